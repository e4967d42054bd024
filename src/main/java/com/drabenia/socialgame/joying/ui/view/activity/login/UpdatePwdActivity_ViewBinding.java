/*
 * Binds UpdatePwdActivity's annotated fields to views found under a root. Clicks from the code
 * button, back view and update button go to the activity's click(View) through debouncing
 * listeners. The constructor must run on the UI thread. unbind() clears the fields, detaches the
 * three listeners and nulls target, so calling it twice throws.
 */
package com.drabenia.socialgame.joying.ui.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  private View getCodeBtnView;
  /**
   * back and updateBtn have no fields in the activity, so these references are what let unbind()
   * detach their listeners.
   */
  private View backView;
  private View updateBtnView;

  /**
   * Each lookup throws if its id is missing from source or the view has the wrong type, so the
   * layout must contain all seven ids used here.
   */
  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", EditText.class);
    View getCodeBtnClick = Utils.findRequiredView(source, R.id.getCodeBtn, "field 'getCodeBtn' and method 'click'");
    target.getCodeBtn = Utils.castView(getCodeBtnClick, R.id.getCodeBtn, "field 'getCodeBtn'", TextView.class);
    getCodeBtnView = getCodeBtnClick;
    getCodeBtnClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All three listeners call the same click method, which tells the views apart by id.
        target.click(view);
      }
    });
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.codeTv, "field 'codeTv'", EditText.class);
    target.passwordTv = Utils.findRequiredViewAsType(source, R.id.passwordTv, "field 'passwordTv'", EditText.class);
    target.showHiddBox = Utils.findRequiredViewAsType(source, R.id.showHiddBox, "field 'showHiddBox'", CheckBox.class);
    backView = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    updateBtnView = Utils.findRequiredView(source, R.id.updateBtn, "method 'click'");
    updateBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTv = null;
    target.getCodeBtn = null;
    target.codeTv = null;
    target.passwordTv = null;
    target.showHiddBox = null;

    // Detaching the listeners drops their reference to the activity.
    getCodeBtnView.setOnClickListener(null);
    getCodeBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    updateBtnView.setOnClickListener(null);
    updateBtnView = null;
  }
}
