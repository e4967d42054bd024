/*
 * Binds and releases the one ButterKnife-bound view of TargetBangDanFrament. The constructor looks
 * up contentLayout in source and fails if it is absent or of another type, and unbind clears it.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class TargetBangDanFrament_ViewBinding implements Unbinder {
  private TargetBangDanFrament target;

  @UiThread
  public TargetBangDanFrament_ViewBinding(TargetBangDanFrament target, View source) {
    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TargetBangDanFrament target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
  }
}
