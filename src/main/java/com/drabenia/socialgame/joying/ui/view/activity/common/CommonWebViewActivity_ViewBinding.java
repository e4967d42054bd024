/*
 * Connects CommonWebViewActivity's @BindView fields and its back-button handler to views found
 * under the source view, and undoes both in unbind. Lookups use the required variants, so a
 * missing id or a view of the wrong type throws while binding instead of leaving a null field.
 */
package com.drabenia.socialgame.joying.ui.view.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class CommonWebViewActivity_ViewBinding implements Unbinder {
  private CommonWebViewActivity target;

  /**
   * Kept so unbind can remove the click listener it sets.
   */
  private View viewNavigationBack;

  @UiThread
  public CommonWebViewActivity_ViewBinding(final CommonWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mBottomButton = Utils.findRequiredViewAsType(source, R.id.bottom_button, "field 'mBottomButton'", Button.class);
    target.navigation_right_text = Utils.findRequiredViewAsType(source, R.id.navigation_right_text, "field 'navigation_right_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'onViewClicked'");
    viewNavigationBack = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onViewClicked is not run twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebViewActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mBottomButton = null;
    target.navigation_right_text = null;

    viewNavigationBack.setOnClickListener(null);
    viewNavigationBack = null;
  }
}
