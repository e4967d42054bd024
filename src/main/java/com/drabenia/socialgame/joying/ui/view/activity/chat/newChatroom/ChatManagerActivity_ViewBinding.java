/*
 * Butter Knife binding for ChatManagerActivity. The constructor finds backBtn, indicator and
 * viewPager in source, casts each one to its field type, and throws if a view is missing. It
 * routes back-button clicks through a debouncing listener to onClick. unbind can run only once; it
 * nulls the fields and detaches that listener.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.drabenia.socialgame.joying.R;

public class ChatManagerActivity_ViewBinding implements Unbinder {
  private ChatManagerActivity target;

  private View backBtnView;

  @UiThread
  public ChatManagerActivity_ViewBinding(final ChatManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    // Held only so that unbind can clear its click listener.
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", FixedIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatManagerActivity target = this.target;
    // Throws on a second unbind, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.indicator = null;
    target.viewPager = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
