/*
 * Binds the single CheckBox of a mic selection row into ChatRedPacketCheckHolder and releases it
 * on unbind. A missing or wrongly typed item_check view makes construction fail. A second unbind
 * throws because the target is already cleared.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class ChatRedPacketCheckAdapter$ChatRedPacketCheckHolder_ViewBinding implements Unbinder {
  private ChatRedPacketCheckAdapter.ChatRedPacketCheckHolder target;

  @UiThread
  public ChatRedPacketCheckAdapter$ChatRedPacketCheckHolder_ViewBinding(
      ChatRedPacketCheckAdapter.ChatRedPacketCheckHolder target, View source) {
    this.target = target;

    target.mCheck = Utils.findRequiredViewAsType(source, R.id.item_check, "field 'mCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRedPacketCheckAdapter.ChatRedPacketCheckHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheck = null;
  }
}
