/*
 * Binds SetActivity's five views by id and wires the back and save buttons to its onClick; unbind
 * reverses each step. The lookups are "required", so a layout missing any id fails at bind time
 * with a message that names the field. Both clicks go through DebouncingOnClickListener, which
 * drops rapid repeated taps before they reach onClick.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * The button views are kept so that unbind can detach their click listeners.
   */
  private View backBtnView;
  private View saveBtnView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target, View view) {
    this.target = target;

    View view1 = Utils.findRequiredView(view, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view1, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    backBtnView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.saveBtn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view2, R.id.saveBtn, "field 'saveBtn'", TextView.class);
    saveBtnView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(view, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.editTv = Utils.findRequiredViewAsType(view, R.id.editTv, "field 'editTv'", EditText.class);
    target.limitTv = Utils.findRequiredViewAsType(view, R.id.limitTv, "field 'limitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.saveBtn = null;
    target.titleTv = null;
    target.editTv = null;
    target.limitTv = null;

    // Detaching the listeners drops the anonymous classes that still hold the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
