/*
 * Binds the six views of a chat room list row into ChatRoomListHolder by id and nulls them again
 * on unbind. Each lookup fails with an exception naming the holder field when the view is missing
 * or of another type, so the row layout must contain all six ids. After unbind the binding holds
 * no target, and calling unbind again throws.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class ChatRoomListAdapter$ChatRoomListHolder_ViewBinding implements Unbinder {
  private ChatRoomListAdapter.ChatRoomListHolder target;

  @UiThread
  public ChatRoomListAdapter$ChatRoomListHolder_ViewBinding(
      ChatRoomListAdapter.ChatRoomListHolder target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'mImage'", ImageView.class);
    target.mOnline = Utils.findRequiredViewAsType(source, R.id.item_online, "field 'mOnline'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mTitle'", TextView.class);
    target.mTag = Utils.findRequiredViewAsType(source, R.id.item_tag, "field 'mTag'", TextView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.item_nickname, "field 'mNickName'", TextView.class);
    target.mLock = Utils.findRequiredViewAsType(source, R.id.item_lock, "field 'mLock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomListAdapter.ChatRoomListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields, which is what makes the repeat check above fire.
    this.target = null;

    target.mImage = null;
    target.mOnline = null;
    target.mTitle = null;
    target.mTag = null;
    target.mNickName = null;
    target.mLock = null;
  }
}
