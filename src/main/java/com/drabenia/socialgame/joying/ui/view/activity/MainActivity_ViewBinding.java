/*
 * Wires MainActivity to its bottom navigation layout, which has five entries (play, chatroom,
 * message, mine and find), plus the content container and the unread-message label. The
 * constructor looks up every view by id from the source view and stores it on the activity's
 * fields. It routes a click on each entry's root to the single MainActivity.onViewClicked. unbind
 * reverses that work: it nulls the activity's fields and detaches the five click listeners. The
 * object is single-use, because a second unbind throws.
 */
package com.drabenia.socialgame.joying.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind clears it. A null value marks the binding as already
   * cleared.
   */
  private MainActivity target;

  /**
   * The five clickable roots are kept here only so unbind can remove their listeners later.
   */
  private View playNaviView;
  private View chatroomNaviView;
  private View messageNaviView;
  private View mineNaviView;
  private View findNaviView;

  /**
   * Must run on the main thread. Every id looked up below must exist in source, or binding stops
   * at the first one that is missing.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException whose message includes the quoted
    // description when the id is absent, so a layout that lacks any of these ids fails immediately
    // at bind time.
    target.mNaviPlayNormalContainer =
        Utils.findRequiredView(source, R.id.bottom_navi_chatroom_normal, "field 'mNaviPlayNormalContainer'");
    target.mNaviPlayAnimContainer =
        Utils.findRequiredView(source, R.id.bottom_navi_chatroom_animation, "field 'mNaviPlayAnimContainer'");
    target.mNaviPlayAnimActual =
        Utils.findRequiredView(source, R.id.bottom_navi_chatroom_animation_actual, "field 'mNaviPlayAnimActual'");
    target.mNaviPlayImg = Utils.findRequiredViewAsType(source, R.id.bottom_navi_play_img, "field 'mNaviPlayImg'", ImageView.class);
    target.mNaviPlayText = Utils.findRequiredViewAsType(source, R.id.bottom_navi_play_text, "field 'mNaviPlayText'", TextView.class);
    // A root is looked up once as a plain View and then cast with castView. The same instance
    // serves both as the typed field and as the listener host that is saved for unbind.
    view = Utils.findRequiredView(source, R.id.bottom_navi_play, "field 'mNaviPlayRoot' and method 'onViewClicked'");
    target.mNaviPlayRoot = Utils.castView(view, R.id.bottom_navi_play, "field 'mNaviPlayRoot'", ViewGroup.class);
    playNaviView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself. All
    // five roots call the same onViewClicked, so the activity must tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNaviChatroomImg = Utils.findRequiredViewAsType(source, R.id.bottom_navi_chatroom_img, "field 'mNaviChatroomImg'", ImageView.class);
    target.mNaviChatroomText = Utils.findRequiredViewAsType(source, R.id.bottom_navi_chatroom_text, "field 'mNaviChatroomText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_navi_chatroom, "field 'mNaviChatroomRoot' and method 'onViewClicked'");
    target.mNaviChatroomRoot = Utils.castView(view, R.id.bottom_navi_chatroom, "field 'mNaviChatroomRoot'", ViewGroup.class);
    chatroomNaviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNaviMessageImg = Utils.findRequiredViewAsType(source, R.id.bottom_navi_message_img, "field 'mNaviMessageImg'", ImageView.class);
    target.mNaviMessageText = Utils.findRequiredViewAsType(source, R.id.bottom_navi_message_text, "field 'mNaviMessageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_navi_message, "field 'mNaviMessageRoot' and method 'onViewClicked'");
    target.mNaviMessageRoot = Utils.castView(view, R.id.bottom_navi_message, "field 'mNaviMessageRoot'", ViewGroup.class);
    messageNaviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNaviMineImg = Utils.findRequiredViewAsType(source, R.id.bottom_navi_mine_img, "field 'mNaviMineImg'", ImageView.class);
    target.mNaviMineText = Utils.findRequiredViewAsType(source, R.id.bottom_navi_mine_text, "field 'mNaviMineText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_navi_mine, "field 'mNaviMineRoot' and method 'onViewClicked'");
    target.mNaviMineRoot = Utils.castView(view, R.id.bottom_navi_mine, "field 'mNaviMineRoot'", ViewGroup.class);
    mineNaviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mContainer and mMessageUnread have no click handling, so no reference to them is kept beyond
    // the activity's own fields.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.activity_container, "field 'mContainer'", FrameLayout.class);
    target.mMessageUnread = Utils.findRequiredViewAsType(source, R.id.bottom_navi_message_unread, "field 'mMessageUnread'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_navi_find, "field 'bottom_navi_find' and method 'onViewClicked'");
    // This root is cast to LinearLayout rather than ViewGroup. castView throws if the layout
    // declares some other view type under this id.
    target.bottom_navi_find = Utils.castView(view, R.id.bottom_navi_find, "field 'bottom_navi_find'", LinearLayout.class);
    findNaviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottom_navi_find_img = Utils.findRequiredViewAsType(source, R.id.bottom_navi_find_img, "field 'bottom_navi_find_img'", ImageView.class);
    target.bottom_navi_find_text = Utils.findRequiredViewAsType(source, R.id.bottom_navi_find_text, "field 'bottom_navi_find_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind, or one made after the target was already cleared, fails here before
    // anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view tree be collected even if the activity object stays
    // reachable.
    target.mNaviPlayNormalContainer = null;
    target.mNaviPlayAnimContainer = null;
    target.mNaviPlayAnimActual = null;
    target.mNaviPlayImg = null;
    target.mNaviPlayText = null;
    target.mNaviPlayRoot = null;
    target.mNaviChatroomImg = null;
    target.mNaviChatroomText = null;
    target.mNaviChatroomRoot = null;
    target.mNaviMessageImg = null;
    target.mNaviMessageText = null;
    target.mNaviMessageRoot = null;
    target.mNaviMineImg = null;
    target.mNaviMineText = null;
    target.mNaviMineRoot = null;
    target.mContainer = null;
    target.mMessageUnread = null;
    target.bottom_navi_find = null;
    target.bottom_navi_find_img = null;
    target.bottom_navi_find_text = null;

    // The anonymous listeners capture the constructor's target parameter directly, not
    // this.target. Clearing them is what stops the views from keeping the activity reachable.
    playNaviView.setOnClickListener(null);
    playNaviView = null;
    chatroomNaviView.setOnClickListener(null);
    chatroomNaviView = null;
    messageNaviView.setOnClickListener(null);
    messageNaviView = null;
    mineNaviView.setOnClickListener(null);
    mineNaviView = null;
    findNaviView.setOnClickListener(null);
    findNaviView = null;
  }
}
