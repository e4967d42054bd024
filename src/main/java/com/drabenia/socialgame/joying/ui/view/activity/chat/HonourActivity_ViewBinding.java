/*
 * Fills HonourActivity's back button, indicator and pager fields from a source view and routes
 * back-button clicks to back(); unbind reverses this once.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat;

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

public class HonourActivity_ViewBinding implements Unbinder {
  private HonourActivity target;

  private View viewBack;

  @UiThread
  public HonourActivity_ViewBinding(final HonourActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.navigation_back, "field 'navigation_back' and method 'back'");
    target.navigation_back = Utils.castView(view, R.id.navigation_back, "field 'navigation_back'", ImageButton.class);
    viewBack = view;
    // The debouncing listener calls back(), which finishes the activity; taps that land together
    // are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", FixedIndicatorView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HonourActivity target = this.target;
    // Clearing target first marks the binding as spent, so a repeated unbind throws rather than
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation_back = null;
    target.indicator = null;
    target.view_pager = null;

    // The stored view is used here because the activity's navigation_back field was already nulled
    // above.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
