/*
 * Binds MemberManagerFragment's contentLayout and edit_query from the fragment's root view and
 * clears both on unbind.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class MemberManagerFragment_ViewBinding implements Unbinder {
  private MemberManagerFragment target;

  @UiThread
  public MemberManagerFragment_ViewBinding(MemberManagerFragment target, View source) {
    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", FrameLayout.class);
    // Both views are required. A missing id, or a view of the wrong type, makes binding fail at
    // once rather than leaving the field null.
    target.edit_query = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'edit_query'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberManagerFragment target = this.target;
    // target is cleared before the fields, so the binding stops holding the fragment, and a second
    // unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.edit_query = null;
  }
}
