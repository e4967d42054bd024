/*
 * Fills Wallet_RechargeH5Activity's title and webView fields from the layout and sends
 * navigation_back clicks to target.back. The title field is bound to navigation_title, and the web
 * view to newer_instruction_web_view. unbind nulls both fields, removes the listener, and throws
 * if it is called a second time.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class Wallet_RechargeH5Activity_ViewBinding implements Unbinder {
  private Wallet_RechargeH5Activity target;

  private View viewNavigationBack;

  @UiThread
  public Wallet_RechargeH5Activity_ViewBinding(final Wallet_RechargeH5Activity target, View source) {
    this.target = target;

    View view;
    // Missing or mistyped views make these required lookups throw during binding.
    target.title = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.newer_instruction_web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'back'");
    viewNavigationBack = view;
    // The debouncing wrapper drops rapid repeat taps on the back view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Wallet_RechargeH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.webView = null;

    viewNavigationBack.setOnClickListener(null);
    viewNavigationBack = null;
  }
}
