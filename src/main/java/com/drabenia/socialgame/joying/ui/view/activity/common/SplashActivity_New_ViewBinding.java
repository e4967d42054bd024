/*
 * Routes taps on the regisTv and loginTv views to SplashActivity_New's click method, which tells
 * them apart by view id, and removes both listeners in unbind. Both views are required, so a
 * missing id throws while binding.
 */
package com.drabenia.socialgame.joying.ui.view.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class SplashActivity_New_ViewBinding implements Unbinder {
  private SplashActivity_New target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View viewRegis;

  private View viewLogin;

  @UiThread
  public SplashActivity_New_ViewBinding(final SplashActivity_New target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.regisTv, "method 'click'");
    viewRegis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginTv, "method 'click'");
    viewLogin = view;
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
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewRegis.setOnClickListener(null);
    viewRegis = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
