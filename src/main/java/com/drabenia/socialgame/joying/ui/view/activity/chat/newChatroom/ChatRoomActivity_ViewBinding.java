/*
 * Binds the chat room activity's views and buttons through ButterKnife's generated-binding style.
 * The constructor looks up each required view and assigns it to the activity's fields. It then
 * routes the three button clicks, debounced, to ChatRoomActivity.click. unbind clears the fields
 * and listeners, and it may run only once.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.drabenia.socialgame.joying.R;

public class ChatRoomActivity_ViewBinding implements Unbinder {
  private ChatRoomActivity target;

  private View backBtnView;
  private View leaveBtnView;
  private View shareBtnView;

  @UiThread
  public ChatRoomActivity_ViewBinding(ChatRoomActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or has a different type, naming
    // the field in the message.
    target.roomNameTv = Utils.findRequiredViewAsType(source, R.id.roomNameTv, "field 'roomNameTv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", FixedIndicatorView.class);
    target.roomIdTv = Utils.findRequiredViewAsType(source, R.id.roomIdTv, "field 'roomIdTv'", TextView.class);
    target.activity_bg = Utils.findRequiredViewAsType(source, R.id.activity_bg, "field 'activity_bg'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'click'");
    backBtnView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after another, so double taps
    // do not open the leave flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.leaveBtn, "method 'click'");
    leaveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareBtn, "method 'click'");
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomNameTv = null;
    target.viewPager = null;
    target.indicator = null;
    target.roomIdTv = null;
    target.activity_bg = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    leaveBtnView.setOnClickListener(null);
    leaveBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
