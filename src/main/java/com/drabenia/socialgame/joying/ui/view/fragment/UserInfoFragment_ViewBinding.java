/*
 * Connects UserInfoFragment's xiadanTv to the view with that id, and clears it again on unbind
 * under ButterKnife's Unbinder contract.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  @UiThread
  public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
    this.target = target;

    // Required lookup: ButterKnife throws if the id is missing or the view is not a TextView.
    target.xiadanTv = Utils.findRequiredViewAsType(source, R.id.xiadanTv, "field 'xiadanTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind hit the exception above.
    this.target = null;

    target.xiadanTv = null;
  }
}
