/*
 * Binds ChatRedFragment's RecyclerView field from the inflated layout and clears it again on
 * unbind. The lookup throws if fragment_recyclerView is missing or not a RecyclerView, and a
 * second unbind throws because the target is already cleared.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class ChatRedFragment_ViewBinding implements Unbinder {
  private ChatRedFragment target;

  @UiThread
  public ChatRedFragment_ViewBinding(ChatRedFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
