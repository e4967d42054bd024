/*
 * Connects ChatRedPacketDialog to its inflated layout. The constructor looks up each required view
 * by id, assigns it to the dialog's fields, and routes clicks on amountTv, dialog_recharge and
 * dialog_reward to onViewClicked through debouncing listeners. unbind undoes all of this exactly
 * once.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class ChatRedPacketDialog_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind uses it to detect a second call.
   */
  private ChatRedPacketDialog target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View amountTvView;

  private View rechargeView;

  private View rewardView;

  @UiThread
  public ChatRedPacketDialog_ViewBinding(final ChatRedPacketDialog target, View source) {
    this.target = target;

    View view;
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.dialog_balance, "field 'mBalance'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.dialog_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.dialog_indicator, "field 'mIndicatorContainer'", LinearLayout.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.dialog_total, "field 'mTotal'", TextView.class);
    // amountTv is both a bound field and a click source, so it is looked up once as a plain View
    // and then cast.
    view = Utils.findRequiredView(source, R.id.amountTv, "field 'amountTv' and method 'onViewClicked'");
    target.amountTv = Utils.castView(view, R.id.amountTv, "field 'amountTv'", TextView.class);
    amountTvView = view;
    // DebouncingOnClickListener filters out clicks that arrive in quick succession before
    // forwarding them to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.amountLayout = Utils.findRequiredViewAsType(source, R.id.amountLayout, "field 'amountLayout'", LinearLayout.class);
    target.mCheckBoxs = Utils.findRequiredViewAsType(source, R.id.dialog_recyclerview, "field 'mCheckBoxs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_recharge, "method 'onViewClicked'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_reward, "method 'onViewClicked'");
    rewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRedPacketDialog target = this.target;
    // A second unbind throws IllegalStateException instead of clearing fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBalance = null;
    target.mViewPager = null;
    target.mIndicatorContainer = null;
    target.mTotal = null;
    target.amountTv = null;
    target.amountLayout = null;
    target.mCheckBoxs = null;

    // Listeners are detached so that these views no longer hold a reference back to the dialog.
    amountTvView.setOnClickListener(null);
    amountTvView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    rewardView.setOnClickListener(null);
    rewardView = null;
  }
}
