/*
 * Butter Knife binding for SettingsActivity. The constructor finds four view fields and wires
 * debounced clicks on seven views to their activity methods. The settings_login_out view serves
 * both as the button field and as the loginOut trigger. It also resolves the two colour resources
 * into black and bgColor. unbind() nulls the view fields, removes every listener, and throws if it
 * is called a second time.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Each listener view is kept so unbind can detach its click listener later.
   */
  private View feedbackView;

  private View shareView;

  private View modifyPasswordView;

  private View clearCacheView;

  private View aboutUsView;

  private View loginOutView;

  private View backView;

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.cache = Utils.findRequiredViewAsType(source, R.id.settings_cache, "field 'cache'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'title'", TextView.class);
    // One lookup serves two bindings; castView then checks that the view is a Button before
    // assigning the field.
    view = Utils.findRequiredView(source, R.id.settings_login_out, "field 'button' and method 'loginOut'");
    target.button = Utils.castView(view, R.id.settings_login_out, "field 'button'", Button.class);
    loginOutView = view;
    // DebouncingOnClickListener drops a quick repeat click, so a double tap does not run loginOut
    // twice and stack two loading popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginOut();
      }
    });
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.versionTv, "field 'versionTv'", TextView.class);
    // Views bound only for clicks are not stored on the activity, just kept here for unbind.
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_feedback, "method 'feedBack'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.feedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_share, "method 'share'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_modify_password, "method 'modifyPassword'");
    modifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_clear_cache, "method 'clearCache'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_about_us, "method 'aboutUs'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aboutUs();
      }
    });
    // Colours are read from the source view's context with ContextCompat, so black and bgColor are
    // plain ints that unbind leaves untouched.
    Context context = source.getContext();
    target.black = ContextCompat.getColor(context, R.color.color_232323);
    target.bgColor = ContextCompat.getColor(context, R.color.transparent_background);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cache = null;
    target.title = null;
    target.button = null;
    target.versionTv = null;

    // Every listener captures the activity, so detaching them stops the views from keeping the
    // activity reachable after unbind.
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    modifyPasswordView.setOnClickListener(null);
    modifyPasswordView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
