/*
 * Connects an OrderDetialActivity to the views of its inflated layout and later releases them. The
 * constructor looks up each view by id under source, checks its type, stores it in the matching
 * field of target, and routes three views to target.click through debounced listeners. unbind
 * undoes all of that. The binding keeps only target and the three clickable views, so unbind can
 * still clear their listeners after the fields are gone. The constructor must run on the UI thread
 * before target uses any bound field, and unbind may run only once.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.widget.ratingbar.ScaleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderDetialActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind is detected.
   */
  private OrderDetialActivity target;

  /**
   * The three click-bound views are held here only so unbind can detach their listeners. The back
   * button has no field on the activity, so this is the only reference kept to it.
   */
  private View viewNavigationBack;

  private View viewNavigationRightText;

  private View viewMatchType;

  /**
   * Each required lookup throws if the id is missing under source or the view has the wrong class,
   * and the error quotes the description string. A layout change therefore fails at bind time
   * rather than as a later null.
   */
  @UiThread
  public OrderDetialActivity_ViewBinding(final OrderDetialActivity target, View source) {
    this.target = target;

    View view;
    target.navigationTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigationTitle'", TextView.class);
    // The view is first found as a plain View so the same object can be cast into the field and
    // also given a listener; the description names both uses.
    view = Utils.findRequiredView(source, R.id.navigation_right_text, "field 'navigation_right_text' and method 'click'");
    target.navigation_right_text = Utils.castView(view, R.id.navigation_right_text, "field 'navigation_right_text'", TextView.class);
    viewNavigationRightText = view;
    // The debounced listener drops rapid repeat taps, so click gets one call per burst instead of
    // several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.order_avtor = Utils.findRequiredViewAsType(source, R.id.order_avtor, "field 'order_avtor'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.ageTv, "field 'ageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.matchType, "field 'matchType' and method 'click'");
    target.matchType = Utils.castView(view, R.id.matchType, "field 'matchType'", TextView.class);
    viewMatchType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.beginTmeTv = Utils.findRequiredViewAsType(source, R.id.beginTmeTv, "field 'beginTmeTv'", TextView.class);
    target.countNumberTv = Utils.findRequiredViewAsType(source, R.id.countNumberTv, "field 'countNumberTv'", TextView.class);
    target.totalNumTv = Utils.findRequiredViewAsType(source, R.id.totalNumTv, "field 'totalNumTv'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.containerLayout, "field 'containerLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.order_service_new = Utils.findRequiredViewAsType(source, R.id.order_service_new, "field 'order_service_new'", LinearLayout.class);
    target.item_text1 = Utils.findRequiredViewAsType(source, R.id.item_text1, "field 'item_text1'", TextView.class);
    target.item_text2 = Utils.findRequiredViewAsType(source, R.id.item_text2, "field 'item_text2'", TextView.class);
    target.complain_suggestion = Utils.findRequiredViewAsType(source, R.id.complain_suggestion, "field 'complain_suggestion'", EditText.class);
    target.orderLayoutTv = Utils.findRequiredViewAsType(source, R.id.orderLayoutTv, "field 'orderLayoutTv'", LinearLayout.class);
    target.orderLayou = Utils.findRequiredViewAsType(source, R.id.orderLayou, "field 'orderLayou'", LinearLayout.class);
    target.ordLayout = Utils.findRequiredViewAsType(source, R.id.ordLayout, "field 'ordLayout'", LinearLayout.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.orderStatusTv, "field 'orderStatusTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.orderNumTv, "field 'orderNumTv'", TextView.class);
    target.orderReasonTv = Utils.findRequiredViewAsType(source, R.id.orderReasonTv, "field 'orderReasonTv'", TextView.class);
    target.orderReasonMsgTv = Utils.findRequiredViewAsType(source, R.id.orderReasonMsgTv, "field 'orderReasonMsgTv'", TextView.class);
    target.dicussLayout = Utils.findRequiredViewAsType(source, R.id.dicussLayout, "field 'dicussLayout'", LinearLayout.class);
    // The view id rattingBar fills the field scaleRatingBar; because the names differ, renaming
    // either one means changing this line too.
    target.scaleRatingBar = Utils.findRequiredViewAsType(source, R.id.rattingBar, "field 'scaleRatingBar'", ScaleRatingBar.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.scoreTv, "field 'scoreTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.orderTimeTv, "field 'orderTimeTv'", TextView.class);
    target.tipStatusTv = Utils.findRequiredViewAsType(source, R.id.tipStatusTv, "field 'tipStatusTv'", TextView.class);
    // Bound only for its click: the activity has no field for this view, only the click method.
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'click'");
    viewNavigationBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Subclasses that override this must call super, since only this method clears the fields and
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetialActivity target = this.target;
    // Copying target to a local and nulling the field first makes a second call fail fast with
    // IllegalStateException instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationTitle = null;
    target.navigation_right_text = null;
    target.order_avtor = null;
    target.userName = null;
    target.ageTv = null;
    target.matchType = null;
    target.beginTmeTv = null;
    target.countNumberTv = null;
    target.totalNumTv = null;
    target.containerLayout = null;
    target.bottomLayout = null;
    target.order_service_new = null;
    target.item_text1 = null;
    target.item_text2 = null;
    target.complain_suggestion = null;
    target.orderLayoutTv = null;
    target.orderLayou = null;
    target.ordLayout = null;
    target.orderStatusTv = null;
    target.orderNumTv = null;
    target.orderReasonTv = null;
    target.orderReasonMsgTv = null;
    target.dicussLayout = null;
    target.scaleRatingBar = null;
    target.scoreTv = null;
    target.orderTimeTv = null;
    target.tipStatusTv = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    viewNavigationRightText.setOnClickListener(null);
    viewNavigationRightText = null;
    viewMatchType.setOnClickListener(null);
    viewMatchType = null;
    viewNavigationBack.setOnClickListener(null);
    viewNavigationBack = null;
  }
}
