/*
 * Assigns LookDialog's pager and dot container from a source view, with no click handlers, and
 * clears both fields once in unbind.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class LookDialog_ViewBinding implements Unbinder {
  private LookDialog target;

  @UiThread
  public LookDialog_ViewBinding(LookDialog target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.dialog_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.dialog_indicator, "field 'mIndicatorContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookDialog target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIndicatorContainer = null;
  }
}
