/*
 * Connects ChatRoomManageActivity's bound fields and click handler to the views inside a given
 * source view, and undoes this in unbind. The constructor looks up each id as required, assigns
 * the typed view to the activity's field, and hooks the back button and both tab buttons to
 * onViewClicked. The three clicked views are kept so their listeners can be removed later. unbind
 * clears the activity's fields and listeners and may run only once.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class ChatRoomManageActivity_ViewBinding implements Unbinder {
  private ChatRoomManageActivity target;

  private View viewMember;

  private View viewChatroom;

  private View viewBack;

  @UiThread
  public ChatRoomManageActivity_ViewBinding(final ChatRoomManageActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a missing view or one of the wrong
    // type fails with a message that points at them.
    view = Utils.findRequiredView(source, R.id.activity_chat_manage_member, "field 'mRdMember' and method 'onViewClicked'");
    target.mRdMember = Utils.castView(view, R.id.activity_chat_manage_member, "field 'mRdMember'", RadioButton.class);
    viewMember = view;
    // Clicks pass through DebouncingOnClickListener, which drops a second click that arrives
    // before the first has been handled, and then reach onViewClicked with the clicked view, whose
    // id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_chat_manage_chatroom, "field 'mRdChatroom' and method 'onViewClicked'");
    target.mRdChatroom = Utils.castView(view, R.id.activity_chat_manage_chatroom, "field 'mRdChatroom'", RadioButton.class);
    viewChatroom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.activity_chat_manage_viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTvMember = Utils.findRequiredViewAsType(source, R.id.activity_chat_manage_single, "field 'mTvMember'", TextView.class);
    target.mRgChat = Utils.findRequiredView(source, R.id.activity_chat_manage, "field 'mRgChat'");
    view = Utils.findRequiredView(source, R.id.activity_chat_manage_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomManageActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so a second unbind call throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRdMember = null;
    target.mRdChatroom = null;
    target.mViewpager = null;
    target.mTvMember = null;
    target.mRgChat = null;

    viewMember.setOnClickListener(null);
    viewMember = null;
    viewChatroom.setOnClickListener(null);
    viewChatroom = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
