/*
 * Binds PeachDetailActivity's TabLayout and ViewPager by id and forwards debounced navigation_back
 * clicks to the no-argument back(). unbind nulls those fields and detaches the listener, and may
 * run only once.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class PeachDetailActivity_ViewBinding implements Unbinder {
  private PeachDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view.
   */
  private View navigationBackView;

  @UiThread
  public PeachDetailActivity_ViewBinding(final PeachDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.peach_detail_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.peach_detail_viewpager, "field 'mViewPager'", ViewPager.class);
    // navigation_back must be present in the layout; it is looked up only for its click listener.
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'back'");
    navigationBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // back() takes no arguments here, so the clicked view is not passed on.
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PeachDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    navigationBackView.setOnClickListener(null);
    navigationBackView = null;
  }
}
