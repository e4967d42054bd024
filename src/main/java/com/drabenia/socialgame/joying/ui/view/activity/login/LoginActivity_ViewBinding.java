/*
 * Connects LoginActivity's annotated fields to the views of its layout and routes clicks on four
 * views into its click method. The constructor looks up each required view and assigns it to the
 * target. It also keeps its own reference to every clickable view so that unbind can later detach
 * the listener. unbind reverses all of this and can run only once.
 */
package com.drabenia.socialgame.joying.ui.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private LoginActivity target;

  private View updatePwdView;

  private View loginBtnView;

  private View gotoRegisteView;

  /**
   * The back view has no field on LoginActivity, so this reference is the only handle for removing
   * its listener.
   */
  private View backView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once if the layout lacks the id or the view has a different type,
    // and the description string names the field in that failure.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", EditText.class);
    target.passwordTv = Utils.findRequiredViewAsType(source, R.id.passwordTv, "field 'passwordTv'", EditText.class);
    target.showHiddBox = Utils.findRequiredViewAsType(source, R.id.showHiddBox, "field 'showHiddBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.updatePwdTv, "field 'updatePwdTv' and method 'click'");
    target.updatePwdTv = Utils.castView(view, R.id.updatePwdTv, "field 'updatePwdTv'", TextView.class);
    updatePwdView = view;
    // The debouncing listener drops clicks that arrive before the first one is handled, so a quick
    // double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'click'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoRegiste, "field 'gotoRegiste' and method 'click'");
    target.gotoRegiste = Utils.castView(view, R.id.gotoRegiste, "field 'gotoRegiste'", TextView.class);
    gotoRegisteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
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
    LoginActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTv = null;
    target.passwordTv = null;
    target.showHiddBox = null;
    target.updatePwdTv = null;
    target.loginBtn = null;
    target.gotoRegiste = null;

    // Removing the listeners stops the views from holding the activity through the target.click
    // callbacks.
    updatePwdView.setOnClickListener(null);
    updatePwdView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    gotoRegisteView.setOnClickListener(null);
    gotoRegisteView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
