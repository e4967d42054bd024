/*
 * Connects the PaySuccessActivity layout to its activity: it fills the activity's view fields and
 * sends clicks from four views to the activity's click method. The constructor looks up each view
 * by id in source and casts it to the field's type. A missing view or a wrong type stops it with
 * an exception. The four clickable views are also kept in private fields so that unbind can remove
 * their listeners later. unbind can run once per binding; a second call throws.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private PaySuccessActivity target;

  /**
   * Holds the notifyBtn view only so unbind can remove its listener; the other three click views
   * are kept here for the same reason and have no field on the activity.
   */
  private View notifyBtnView;

  private View navigationBackView;

  private View compliteBtnView;

  private View gotoOrderBtnView;

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description ends up in the exception message if the id is missing from the layout
    // or the view has another type.
    target.navigationTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigationTitle'", TextView.class);
    target.order_avtor = Utils.findRequiredViewAsType(source, R.id.order_avtor, "field 'order_avtor'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.matchType = Utils.findRequiredViewAsType(source, R.id.matchType, "field 'matchType'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.ageTv, "field 'ageTv'", TextView.class);
    target.beginTmeTv = Utils.findRequiredViewAsType(source, R.id.beginTmeTv, "field 'beginTmeTv'", TextView.class);
    target.countNumberTv = Utils.findRequiredViewAsType(source, R.id.countNumberTv, "field 'countNumberTv'", TextView.class);
    target.totalNumTv = Utils.findRequiredViewAsType(source, R.id.totalNumTv, "field 'totalNumTv'", TextView.class);
    target.complain_suggestion = Utils.findRequiredViewAsType(source, R.id.complain_suggestion, "field 'complain_suggestion'", EditText.class);
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.payTimeTv, "field 'payTimeTv'", TextView.class);
    target.matchType2 = Utils.findRequiredViewAsType(source, R.id.matchType2, "field 'matchType2'", TextView.class);
    // notifyBtn is looked up once as a plain View and then cast, because the same view fills an
    // activity field and also takes a click listener.
    view = Utils.findRequiredView(source, R.id.notifyBtn, "field 'notifyBtn' and method 'click'");
    target.notifyBtn = Utils.castView(view, R.id.notifyBtn, "field 'notifyBtn'", Button.class);
    notifyBtnView = view;
    // All four listeners call the same target.click, so click must tell the buttons apart by the
    // id of v; the debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'click'");
    navigationBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.compliteBtn, "method 'click'");
    compliteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoOrderBtn, "method 'click'");
    gotoOrderBtnView = view;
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
    // The field is copied to a local and nulled before the views are cleared, so a second call
    // hits the null check instead of clearing again.
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationTitle = null;
    target.order_avtor = null;
    target.userName = null;
    target.matchType = null;
    target.ageTv = null;
    target.beginTmeTv = null;
    target.countNumberTv = null;
    target.totalNumTv = null;
    target.complain_suggestion = null;
    target.payTimeTv = null;
    target.matchType2 = null;
    target.notifyBtn = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    notifyBtnView.setOnClickListener(null);
    notifyBtnView = null;
    navigationBackView.setOnClickListener(null);
    navigationBackView = null;
    compliteBtnView.setOnClickListener(null);
    compliteBtnView = null;
    gotoOrderBtnView.setOnClickListener(null);
    gotoOrderBtnView = null;
  }
}
