/*
 * Connects OrderPayActivity's annotated view fields to views found in the given layout root, and
 * sends clicks on the pay and back views to target.click(). unbind() clears the same fields and
 * listeners and can run only once per binding.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind(), which is how a second unbind() call is detected.
   */
  private OrderPayActivity target;

  /**
   * Kept so unbind() can detach the click listener from this view.
   */
  private View payBtnView;

  private View navigationBackView;

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so layout and fields must stay in step.
    target.navigationTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigationTitle'", TextView.class);
    target.orderAvtor = Utils.findRequiredViewAsType(source, R.id.order_avtor, "field 'orderAvtor'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.matchType = Utils.findRequiredViewAsType(source, R.id.matchType, "field 'matchType'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.ageTv, "field 'ageTv'", TextView.class);
    target.beginTmeTv = Utils.findRequiredViewAsType(source, R.id.beginTmeTv, "field 'beginTmeTv'", TextView.class);
    target.countNumberTv = Utils.findRequiredViewAsType(source, R.id.countNumberTv, "field 'countNumberTv'", TextView.class);
    target.totalNumTv = Utils.findRequiredViewAsType(source, R.id.totalNumTv, "field 'totalNumTv'", TextView.class);
    target.complain_suggestion = Utils.findRequiredViewAsType(source, R.id.complain_suggestion, "field 'complain_suggestion'", TextView.class);
    target.recyvlerview = Utils.findRequiredViewAsType(source, R.id.recyvlerview, "field 'recyvlerview'", RecyclerView.class);
    // The pay button is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.payBtn, "field 'payBtn' and method 'click'");
    target.payBtn = Utils.castView(view, R.id.payBtn, "field 'payBtn'", Button.class);
    payBtnView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, which keeps a double tap from sending
    // click() twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.bottom_MoneyTv = Utils.findRequiredViewAsType(source, R.id.bottom_MoneyTv, "field 'bottom_MoneyTv'", TextView.class);
    target.bottom_cutMoneyTv = Utils.findRequiredViewAsType(source, R.id.bottom_cutMoneyTv, "field 'bottom_cutMoneyTv'", TextView.class);
    // The back view has no field; it is found only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'click'");
    navigationBackView = view;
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
    OrderPayActivity target = this.target;
    // A second unbind() call fails here, because target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationTitle = null;
    target.orderAvtor = null;
    target.userName = null;
    target.matchType = null;
    target.ageTv = null;
    target.beginTmeTv = null;
    target.countNumberTv = null;
    target.totalNumTv = null;
    target.complain_suggestion = null;
    target.recyvlerview = null;
    target.payBtn = null;
    target.bottom_MoneyTv = null;
    target.bottom_cutMoneyTv = null;

    // Detaching listeners stops old views from keeping a reference to the activity after
    // unbinding.
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    navigationBackView.setOnClickListener(null);
    navigationBackView = null;
  }
}
