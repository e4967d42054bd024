/*
 * Wires SplashActivity's views: the constructor finds the view pager, the dot RecyclerView and the
 * register and login buttons in source, assigns the two view fields on the target, and attaches
 * listeners that forward page selection and debounced clicks to target methods. The views and the
 * page listener are also kept here so that unbind can detach exactly what was attached. unbind may
 * run only once, and afterwards the target's view fields are null.
 */
package com.drabenia.socialgame.joying.ui.view.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View viewPagerView;

  private OnPageChangeListener viewPagerOnPageChangeListener;

  private View registerNowView;

  private View loginView;

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout missing any of these ids fails at
    // bind time rather than leaving a null field behind.
    view = Utils.findRequiredView(source, R.id.splash_view_pager, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.splash_view_pager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // Only onPageSelected is forwarded to the target, and the scroll callbacks do nothing. The
    // listener is kept in a field because removeOnPageChangeListener needs this same instance.
    viewPagerOnPageChangeListener = new OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerOnPageChangeListener);
    target.dotRecyclerView = Utils.findRequiredViewAsType(source, R.id.splash_dot_view, "field 'dotRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.splash_register_now, "method 'register'");
    registerNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.splash_login, "method 'login'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // The target is cleared before anything else, so a second unbind call hits this check and
    // throws instead of touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.dotRecyclerView = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerOnPageChangeListener);
    viewPagerOnPageChangeListener = null;
    viewPagerView = null;

    // Removing the click listeners drops the anonymous listeners' reference to the target
    // activity.
    registerNowView.setOnClickListener(null);
    registerNowView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
