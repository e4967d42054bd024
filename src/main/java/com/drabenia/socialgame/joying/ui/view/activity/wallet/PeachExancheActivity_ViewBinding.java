/*
 * Binds PeachExancheActivity's five text views from a root view and sends clicks on
 * navigation_back, rechargeProtocleTv and rechargeBtn through debouncing listeners to the one
 * back(v) handler. unbind reverses this by nulling the fields and detaching each listener, and
 * throws if called twice.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class PeachExancheActivity_ViewBinding implements Unbinder {
  private PeachExancheActivity target;

  /**
   * These three views have no matching fields on the activity; they are kept only so unbind can
   * remove their listeners.
   */
  private View navigationBackView;

  private View rechargeProtocleTvView;

  private View rechargeBtnView;

  @UiThread
  public PeachExancheActivity_ViewBinding(final PeachExancheActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing from the layout or the view has
    // another type, for example if inputTv is not an EditText.
    target.navigation_title = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigation_title'", TextView.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.resultTv, "field 'resultTv'", TextView.class);
    target.inputTv = Utils.findRequiredViewAsType(source, R.id.inputTv, "field 'inputTv'", EditText.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.totalTv, "field 'totalTv'", TextView.class);
    target.dhwbTv = Utils.findRequiredViewAsType(source, R.id.dhwbTv, "field 'dhwbTv'", TextView.class);
    // All three click views forward the clicked view to the same back(v), which picks its action
    // from the view id.
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'back'");
    navigationBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    // The protocol link goes through the same debounced handler, so fast repeat taps do not open
    // the web page twice.
    view = Utils.findRequiredView(source, R.id.rechargeProtocleTv, "method 'back'");
    rechargeProtocleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    // Debouncing also keeps a fast double tap on rechargeBtn from sending two exchange requests.
    view = Utils.findRequiredView(source, R.id.rechargeBtn, "method 'back'");
    rechargeBtnView = view;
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
    PeachExancheActivity target = this.target;
    // target is cleared before the fields, so a second call throws instead of running again on a
    // half-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation_title = null;
    target.resultTv = null;
    target.inputTv = null;
    target.totalTv = null;
    target.dhwbTv = null;

    // Every stored click view is detached and then dropped, leaving no listener that still points
    // at the activity.
    navigationBackView.setOnClickListener(null);
    navigationBackView = null;
    rechargeProtocleTvView.setOnClickListener(null);
    rechargeProtocleTvView = null;
    rechargeBtnView.setOnClickListener(null);
    rechargeBtnView = null;
  }
}
