/*
 * Connects MeilizhiExancheActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's matching field. It also routes clicks on the back button, the
 * bottom button and the protocol text to the activity's one back(View) handler. The three
 * clickable views are kept here so unbind can detach their listeners. unbind also nulls every
 * bound field and may run only once.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class MeilizhiExancheActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound. unbind clears it and treats null as a sign that unbinding already happened.
   */
  private MeilizhiExancheActivity target;

  private View viewNavigationBack;

  private View viewRechargeBtn;

  private View viewRechargeProtocleTv;

  @UiThread
  public MeilizhiExancheActivity_ViewBinding(final MeilizhiExancheActivity target, View source) {
    this.target = target;

    View view;
    target.navigation_title = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigation_title'", TextView.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.resultTv, "field 'resultTv'", TextView.class);
    target.inputTv = Utils.findRequiredViewAsType(source, R.id.inputTv, "field 'inputTv'", EditText.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.totalTv, "field 'totalTv'", TextView.class);
    target.dhwbTv = Utils.findRequiredViewAsType(source, R.id.dhwbTv, "field 'dhwbTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tipTv, "field 'tipTv'", TextView.class);
    // rechargeBtn is both a field and a click target. It is looked up once, cast for the field,
    // and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.rechargeBtn, "field 'rechargeBtn' and method 'back'");
    target.rechargeBtn = Utils.castView(view, R.id.rechargeBtn, "field 'rechargeBtn'", Button.class);
    viewRechargeBtn = view;
    // A debouncing listener drops repeat taps that arrive before the first is handled, so a fast
    // double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    target.zhuanchuLayout = Utils.findRequiredViewAsType(source, R.id.zhuanchuLayout, "field 'zhuanchuLayout'", LinearLayout.class);
    target.xieyiLayout = Utils.findRequiredViewAsType(source, R.id.xieyiLayout, "field 'xieyiLayout'", LinearLayout.class);
    target.shuchuTv = Utils.findRequiredViewAsType(source, R.id.shuchuTv, "field 'shuchuTv'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    // The back button and the protocol text have no activity fields. Only their listeners are
    // attached, and the views are kept here.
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
    MeilizhiExancheActivity target = this.target;
    // A second call fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation_title = null;
    target.resultTv = null;
    target.inputTv = null;
    target.totalTv = null;
    target.dhwbTv = null;
    target.tipTv = null;
    target.rechargeBtn = null;
    target.zhuanchuLayout = null;
    target.xieyiLayout = null;
    target.shuchuTv = null;
    target.textView2 = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    viewRechargeBtn.setOnClickListener(null);
    viewRechargeBtn = null;
    viewNavigationBack.setOnClickListener(null);
    viewNavigationBack = null;
    viewRechargeProtocleTv.setOnClickListener(null);
    viewRechargeProtocleTv = null;
  }
}
