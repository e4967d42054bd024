/*
 * Binds CommonSearchActivity's four fields and routes the back and search buttons to click.
 * ButterKnife.bind in onCreate fills these fields, so it must come before the code that uses them.
 */
package com.drabenia.socialgame.joying.ui.view.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.Indicator;
import com.drabenia.socialgame.joying.R;

public class CommonSearchActivity_ViewBinding implements Unbinder {
  private CommonSearchActivity target;

  private View navigationBackView;
  private View searchButtonView;

  @UiThread
  public CommonSearchActivity_ViewBinding(final CommonSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so a layout mismatch
    // fails at bind time.
    target.navigation_title = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigation_title'", TextView.class);
    target.keywordTv = Utils.findRequiredViewAsType(source, R.id.keywordTv, "field 'keywordTv'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", Indicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The back and search buttons have no fields. Only their views are kept, so unbind can detach
    // the listeners.
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'click'");
    navigationBackView = view;
    // Both listeners call the same click method, which tells the buttons apart by view id. The
    // debouncing base ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'click'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSearchActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation_title = null;
    target.keywordTv = null;
    target.indicator = null;
    target.viewPager = null;

    // Detaching the listeners drops their references to the activity.
    navigationBackView.setOnClickListener(null);
    navigationBackView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
