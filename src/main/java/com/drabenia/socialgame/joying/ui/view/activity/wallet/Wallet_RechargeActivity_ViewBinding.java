/*
 * Connects Wallet_RechargeActivity's fields to views found by id in source and routes clicks on
 * the back, agreement and recharge views to target.back with the clicked view, whose id decides
 * the action. Required lookups throw when a view is missing or has the wrong type, so the layout
 * must contain all seven ids. The DebouncingOnClickListener wrappers drop rapid repeat clicks.
 * unbind nulls the fields, detaches the three listeners and can run only once.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class Wallet_RechargeActivity_ViewBinding implements Unbinder {
  private Wallet_RechargeActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewNavigationBack;

  private View viewRechargeProtocleTv;

  private View viewRechargeBtn;

  @UiThread
  public Wallet_RechargeActivity_ViewBinding(final Wallet_RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.navigation_title = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigation_title'", TextView.class);
    target.recyvlerview = Utils.findRequiredViewAsType(source, R.id.recyvlerview, "field 'recyvlerview'", RecyclerView.class);
    target.yuwTv = Utils.findRequiredViewAsType(source, R.id.yuwTv, "field 'yuwTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'back'");
    viewNavigationBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rechargeProtocleTv, "method 'back'");
    viewRechargeProtocleTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rechargeBtn, "method 'back'");
    viewRechargeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Wallet_RechargeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation_title = null;
    target.recyvlerview = null;
    target.yuwTv = null;
    target.moneyTv = null;

    // Removing the listeners stops the views from holding references that lead back to the
    // activity after unbind.
    viewNavigationBack.setOnClickListener(null);
    viewNavigationBack = null;
    viewRechargeProtocleTv.setOnClickListener(null);
    viewRechargeProtocleTv = null;
    viewRechargeBtn.setOnClickListener(null);
    viewRechargeBtn = null;
  }
}
