/*
 * Binds the activity's annotated fields to views in the inflated layout and routes clicks on the
 * save and back buttons to clickSave. The constructor needs the layout to exist, because each
 * lookup throws with its description when a required view is missing. unbind reverses this once,
 * clearing the fields and the listeners.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class ImageCheckActivity_ViewBinding implements Unbinder {
  private ImageCheckActivity target;

  private View saveView;

  private View backView;

  @UiThread
  public ImageCheckActivity_ViewBinding(final ImageCheckActivity target, View source) {
    this.target = target;

    View view;
    target.mIndex = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'mIndex'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'mSave' and method 'clickSave'");
    target.mSave = view;
    saveView = view;
    // Debouncing drops clicks that follow too closely, so one tap starts one permission request
    // and one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSave(v);
      }
    });
    target.mRoot = Utils.findRequiredView(source, R.id.activity_image_check, "field 'mRoot'");
    target.mNavigation = Utils.findRequiredView(source, R.id.navigation_bar, "field 'mNavigation'");
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'clickSave'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSave(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageCheckActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndex = null;
    target.mViewPager = null;
    target.mSave = null;
    target.mRoot = null;
    target.mNavigation = null;

    // The listeners are removed because they capture target.
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
