/*
 * Binds the seven views of a chat-member row (background, avatar, nickname, and the kick, mic,
 * seat-number and manage controls) to a MemberManagerAdapter.ChatMemberHolder. unbind nulls every
 * field and the holder reference. A binding can be cleared only once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberManagerAdapter$ChatMemberHolder_ViewBinding implements Unbinder {
    private MemberManagerAdapter.ChatMemberHolder target;

    @UiThread
    public MemberManagerAdapter$ChatMemberHolder_ViewBinding(MemberManagerAdapter.ChatMemberHolder target, View source) {
        this.target = target;

        target.mBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'mBg'", ImageView.class);
        target.mHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'mHead'", CircleImageView.class);
        target.mNickname = Utils.findRequiredViewAsType(source, R.id.item_nickname, "field 'mNickname'", TextView.class);
        target.mOut = Utils.findRequiredViewAsType(source, R.id.item_out, "field 'mOut'", TextView.class);
        // The mic action field is bound to the view with id item_offline.
        target.mMic = Utils.findRequiredViewAsType(source, R.id.item_offline, "field 'mMic'", TextView.class);
        target.mNumber = Utils.findRequiredViewAsType(source, R.id.item_number, "field 'mNumber'", TextView.class);
        target.mManage = Utils.findRequiredViewAsType(source, R.id.item_manager, "field 'mManage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberManagerAdapter.ChatMemberHolder target = this.target;
        // A null target means unbind already ran, so a repeated call throws rather than silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBg = null;
        target.mHead = null;
        target.mNickname = null;
        target.mOut = null;
        target.mMic = null;
        target.mNumber = null;
        target.mManage = null;
    }
}
