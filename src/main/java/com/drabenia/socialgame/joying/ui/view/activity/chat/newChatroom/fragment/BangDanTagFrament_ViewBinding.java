/*
 * Binds BangDanTagFrament.contentLayout to the FrameLayout with id contentLayout in the source
 * view and clears it on unbind. The lookup throws if that view is missing or is of another type.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class BangDanTagFrament_ViewBinding implements Unbinder {
  private BangDanTagFrament target;

  @UiThread
  public BangDanTagFrament_ViewBinding(BangDanTagFrament target, View source) {
    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BangDanTagFrament target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
  }
}
