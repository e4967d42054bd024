/*
 * Binds ChatRoomManagerFragment's contentLayout from the fragment's root view and clears it on
 * unbind. The fragment looks up its other views itself.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class ChatRoomManagerFragment_ViewBinding implements Unbinder {
  private ChatRoomManagerFragment target;

  @UiThread
  public ChatRoomManagerFragment_ViewBinding(ChatRoomManagerFragment target, View source) {
    this.target = target;

    // Binding fails at once when the layout has no contentLayout or that view is not a
    // FrameLayout.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomManagerFragment target = this.target;
    // Unbinding is allowed once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
  }
}
