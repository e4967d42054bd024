/*
 * Binds the row views of a chat record holder. The constructor looks up each of the eighteen views
 * in the row by id and stores it in the matching holder field. unbind later drops those
 * references. The constructor must run before any holder field is read, and unbind may run only
 * once per binding.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class NimChatRecordAdapter$ChatRecordHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null so that a second unbind call can be detected.
   */
  private NimChatRecordAdapter.ChatRecordHolder target;

  @UiThread
  public NimChatRecordAdapter$ChatRecordHolder_ViewBinding(NimChatRecordAdapter.ChatRecordHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row, and the typed lookups also throw if
    // the view has another class. The quoted text names the field in that error. Lookups without a
    // type keep a plain View.
    target.mHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'mHead'", ImageView.class);
    target.mVip = Utils.findRequiredViewAsType(source, R.id.item_vip, "field 'mVip'", ImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.item_nickname, "field 'mNickName'", TextView.class);
    target.mNormalContent = Utils.findRequiredViewAsType(source, R.id.item_normal_content, "field 'mNormalContent'", TextView.class);
    target.mNormalContainer = Utils.findRequiredView(source, R.id.item_normal_container, "field 'mNormalContainer'");
    target.mGiftContainer = Utils.findRequiredView(source, R.id.item_gift_container, "field 'mGiftContainer'");
    target.mPokerContent = Utils.findRequiredView(source, R.id.item_poker_content, "field 'mPokerContent'");
    target.mGiftContent = Utils.findRequiredViewAsType(source, R.id.item_gift_content, "field 'mGiftContent'", TextView.class);
    target.mGiftImg = Utils.findRequiredViewAsType(source, R.id.item_gift_img, "field 'mGiftImg'", ImageView.class);
    target.mRedPacketCount = Utils.findRequiredViewAsType(source, R.id.item_red_packet_count, "field 'mRedPacketCount'", TextView.class);
    target.mNormalLook = Utils.findRequiredViewAsType(source, R.id.item_normal_look, "field 'mNormalLook'", ImageView.class);
    target.mPokerText1 = Utils.findRequiredViewAsType(source, R.id.item_poker_text_1, "field 'mPokerText1'", TextView.class);
    target.mPokerText2 = Utils.findRequiredViewAsType(source, R.id.item_poker_text_2, "field 'mPokerText2'", TextView.class);
    target.mPokerText3 = Utils.findRequiredViewAsType(source, R.id.item_poker_text_3, "field 'mPokerText3'", TextView.class);
    target.mPokerContainer1 = Utils.findRequiredView(source, R.id.item_poker_container_1, "field 'mPokerContainer1'");
    target.mPokerContainer2 = Utils.findRequiredView(source, R.id.item_poker_container_2, "field 'mPokerContainer2'");
    target.mPokerContainer3 = Utils.findRequiredView(source, R.id.item_poker_container_3, "field 'mPokerContainer3'");
    target.mContentContainer = Utils.findRequiredView(source, R.id.item_content_container, "field 'mContentContainer'");
  }

  /**
   * Overriding methods must call this so the holder's views are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before the views are nulled. A repeated unbind
    // therefore fails at the null check instead of passing silently.
    NimChatRecordAdapter.ChatRecordHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from referencing the row's views once the binding is
    // released.
    target.mHead = null;
    target.mVip = null;
    target.mNickName = null;
    target.mNormalContent = null;
    target.mNormalContainer = null;
    target.mGiftContainer = null;
    target.mPokerContent = null;
    target.mGiftContent = null;
    target.mGiftImg = null;
    target.mRedPacketCount = null;
    target.mNormalLook = null;
    target.mPokerText1 = null;
    target.mPokerText2 = null;
    target.mPokerText3 = null;
    target.mPokerContainer1 = null;
    target.mPokerContainer2 = null;
    target.mPokerContainer3 = null;
    target.mContentContainer = null;
  }
}
