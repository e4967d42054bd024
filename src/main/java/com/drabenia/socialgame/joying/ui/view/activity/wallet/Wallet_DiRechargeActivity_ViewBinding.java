/*
 * Binds Wallet_DiRechargeActivity's annotated fields to views in its layout. Clicks from the
 * recharge button, the back arrow and the protocol link all go to its back method, which switches
 * on the view id. The constructor looks up required views by id, and the three clickable views are
 * remembered so unbind can remove their listeners and null every field.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class Wallet_DiRechargeActivity_ViewBinding implements Unbinder {
  private Wallet_DiRechargeActivity target;

  /**
   * The three clickable views are kept only for unbind; navigation_back and rechargeProtocleTv
   * have no matching field on the activity.
   */
  private View viewRechargeBtn;

  private View viewNavigationBack;

  private View viewRechargeProtocleTv;

  @UiThread
  public Wallet_DiRechargeActivity_ViewBinding(final Wallet_DiRechargeActivity target, View source
  ) {
    this.target = target;

    View view;
    target.navigation_title = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigation_title'", TextView.class);
    target.recyvlerview = Utils.findRequiredViewAsType(source, R.id.recyvlerview, "field 'recyvlerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rechargeBtn, "field 'rechargeBtn' and method 'back'");
    target.rechargeBtn = Utils.castView(view, R.id.rechargeBtn, "field 'rechargeBtn'", Button.class);
    viewRechargeBtn = view;
    // All three listeners call the same method, and back tells them apart by view id, so a view
    // added here also needs a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'back'");
    viewNavigationBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rechargeProtocleTv, "method 'back'");
    viewRechargeProtocleTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Wallet_DiRechargeActivity target = this.target;
    // Calling unbind twice throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer refers to its views after unbinding.
    target.navigation_title = null;
    target.recyvlerview = null;
    target.rechargeBtn = null;
    target.countTv = null;
    target.gridview = null;

    viewRechargeBtn.setOnClickListener(null);
    viewRechargeBtn = null;
    viewNavigationBack.setOnClickListener(null);
    viewNavigationBack = null;
    viewRechargeProtocleTv.setOnClickListener(null);
    viewRechargeProtocleTv = null;
  }
}
