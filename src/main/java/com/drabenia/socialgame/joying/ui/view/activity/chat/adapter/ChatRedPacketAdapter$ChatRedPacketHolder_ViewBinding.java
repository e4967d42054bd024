/*
 * Binds and releases the views of a red packet list row for ChatRedPacketHolder. The constructor
 * looks up four children of the row by id and stores them in the holder's fields. It fails with an
 * exception naming the field if a view is missing or of the wrong type. unbind clears the fields
 * again and may run only once per binding.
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

public class ChatRedPacketAdapter$ChatRedPacketHolder_ViewBinding implements Unbinder {
  private ChatRedPacketAdapter.ChatRedPacketHolder target;

  @UiThread
  public ChatRedPacketAdapter$ChatRedPacketHolder_ViewBinding(
      ChatRedPacketAdapter.ChatRedPacketHolder target, View source) {
    this.target = target;

    target.mPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'mPrice'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'mImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mTitle'", TextView.class);
    target.mContainer = Utils.findRequiredView(source, R.id.item_container, "field 'mContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRedPacketAdapter.ChatRedPacketHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any second unbind hit the check above.
    this.target = null;

    target.mPrice = null;
    target.mImg = null;
    target.mTitle = null;
    target.mContainer = null;
  }
}
