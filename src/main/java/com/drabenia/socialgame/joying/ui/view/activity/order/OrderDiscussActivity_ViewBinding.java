/*
 * Connects an OrderDiscussActivity to its layout's views. The constructor finds each view by id
 * under source, type-checks it and stores it in the activity's field. It also sends clicks on the
 * back button, the feedback text and the submit button to target.click through debounced
 * listeners. unbind, which may run only once, nulls those fields and detaches the three listeners.
 * The constructor must run on the UI thread, and the activity's view fields stay null until it
 * has.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.widget.ratingbar.ScaleRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderDiscussActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  private OrderDiscussActivity target;

  private View viewNavigationBack;

  /**
   * The submit button has no field on the activity, so this reference exists only to let unbind
   * remove its listener.
   */
  private View viewDiscussBtn;

  private View viewNavigationRightText;

  @UiThread
  public OrderDiscussActivity_ViewBinding(final OrderDiscussActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View so it can be cast into navigationBack and also given a listener. A
    // missing id or wrong class throws here, quoting the description.
    view = Utils.findRequiredView(source, R.id.navigation_back, "field 'navigationBack' and method 'click'");
    target.navigationBack = Utils.castView(view, R.id.navigation_back, "field 'navigationBack'", ImageButton.class);
    viewNavigationBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.navigationTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigationTitle'", TextView.class);
    target.order_avtor = Utils.findRequiredViewAsType(source, R.id.order_avtor, "field 'order_avtor'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.matchType = Utils.findRequiredViewAsType(source, R.id.matchType, "field 'matchType'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.ageTv, "field 'ageTv'", TextView.class);
    target.beginTmeTv = Utils.findRequiredViewAsType(source, R.id.beginTmeTv, "field 'beginTmeTv'", TextView.class);
    target.countNumberTv = Utils.findRequiredViewAsType(source, R.id.countNumberTv, "field 'countNumberTv'", TextView.class);
    target.totalNumTv = Utils.findRequiredViewAsType(source, R.id.totalNumTv, "field 'totalNumTv'", TextView.class);
    // Every required lookup fails at bind time if the layout lacks the id, so a view removed from
    // the layout must also lose its field in the activity.
    target.rattingBar = Utils.findRequiredViewAsType(source, R.id.rattingBar, "field 'rattingBar'", ScaleRatingBar.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.nimingBox = Utils.findRequiredViewAsType(source, R.id.nimingBox, "field 'nimingBox'", CheckBox.class);
    target.complain_suggestion = Utils.findRequiredViewAsType(source, R.id.complain_suggestion, "field 'complain_suggestion'", EditText.class);
    target.pjTv = Utils.findRequiredViewAsType(source, R.id.pjTv, "field 'pjTv'", EditText.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.navigation_right_text, "field 'navigation_right_text' and method 'click'");
    target.navigation_right_text = Utils.castView(view, R.id.navigation_right_text, "field 'navigation_right_text'", TextView.class);
    viewNavigationRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // All three click views call the same click method, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.discussBtn, "method 'click'");
    viewDiscussBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDiscussActivity target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind throw rather
    // than act on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBack = null;
    target.navigationTitle = null;
    target.order_avtor = null;
    target.userName = null;
    target.matchType = null;
    target.ageTv = null;
    target.beginTmeTv = null;
    target.countNumberTv = null;
    target.totalNumTv = null;
    target.rattingBar = null;
    target.tagFlowLayout = null;
    target.nimingBox = null;
    target.complain_suggestion = null;
    target.pjTv = null;
    target.headLayout = null;
    target.navigation_right_text = null;

    // Detaching the listeners drops the anonymous classes that hold target, so the views stop
    // keeping the activity reachable.
    viewNavigationBack.setOnClickListener(null);
    viewNavigationBack = null;
    viewNavigationRightText.setOnClickListener(null);
    viewNavigationRightText = null;
    viewDiscussBtn.setOnClickListener(null);
    viewDiscussBtn = null;
  }
}
