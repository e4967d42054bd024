/*
 * Wires RegisteActivity's widgets and click handling to the views under a given root. The
 * constructor looks up each required view by id and stores it in the activity's fields. Clicks
 * from the code button, register button, login link and back view all go to the activity's single
 * click(View) method through debouncing listeners. unbind() undoes this once, clearing the fields
 * and detaching every listener; a second call throws.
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

public class RegisteActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, which is how a repeated unbind is
   * detected.
   */
  private RegisteActivity target;

  /**
   * Views that got click listeners are kept here so unbind() can detach them; back has no field in
   * the activity, so backView is the only reference to it.
   */
  private View getCodeBtnView;
  private View registeBtnView;
  private View gotoLoginView;
  private View backView;

  /**
   * Must run on the UI thread. Each findRequired call throws if the id is missing from source or
   * the view has the wrong type, so a layout missing any of these ids fails at bind time rather
   * than later with a null field.
   */
  @UiThread
  public RegisteActivity_ViewBinding(final RegisteActivity target, View source) {
    this.target = target;

    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", EditText.class);
    View getCodeBtnClick = Utils.findRequiredView(source, R.id.getCodeBtn, "field 'getCodeBtn' and method 'click'");
    target.getCodeBtn = Utils.castView(getCodeBtnClick, R.id.getCodeBtn, "field 'getCodeBtn'", TextView.class);
    getCodeBtnView = getCodeBtnClick;
    // Every listener forwards to the same click method, which has to tell the views apart by id;
    // the debouncing base class suppresses rapid repeat clicks.
    getCodeBtnClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.codeTv, "field 'codeTv'", EditText.class);
    target.passwordTv = Utils.findRequiredViewAsType(source, R.id.passwordTv, "field 'passwordTv'", EditText.class);
    target.showHiddBox = Utils.findRequiredViewAsType(source, R.id.showHiddBox, "field 'showHiddBox'", CheckBox.class);
    target.passwordTv2 = Utils.findRequiredViewAsType(source, R.id.passwordTv2, "field 'passwordTv2'", EditText.class);
    target.showHiddBox2 = Utils.findRequiredViewAsType(source, R.id.showHiddBox2, "field 'showHiddBox2'", CheckBox.class);
    View registeBtnClick = Utils.findRequiredView(source, R.id.RegisteBtn, "field 'RegisteBtn' and method 'click'");
    target.RegisteBtn = Utils.castView(registeBtnClick, R.id.RegisteBtn, "field 'RegisteBtn'", Button.class);
    registeBtnView = registeBtnClick;
    registeBtnClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    View gotoLoginClick = Utils.findRequiredView(source, R.id.gotoLogin, "field 'gotoLogin' and method 'click'");
    target.gotoLogin = Utils.castView(gotoLoginClick, R.id.gotoLogin, "field 'gotoLogin'", TextView.class);
    gotoLoginView = gotoLoginClick;
    gotoLoginClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    backView = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisteActivity target = this.target;
    // Reads target and then clears it before touching anything else, so a second unbind() throws
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTv = null;
    target.getCodeBtn = null;
    target.codeTv = null;
    target.passwordTv = null;
    target.showHiddBox = null;
    target.passwordTv2 = null;
    target.showHiddBox2 = null;
    target.RegisteBtn = null;
    target.gotoLogin = null;

    // Removing the listeners drops their reference to the activity, so the views no longer hold it
    // after unbinding.
    getCodeBtnView.setOnClickListener(null);
    getCodeBtnView = null;
    registeBtnView.setOnClickListener(null);
    registeBtnView = null;
    gotoLoginView.setOnClickListener(null);
    gotoLoginView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
