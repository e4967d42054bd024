/*
 * Binds MyPlayActivity's list, placeholder and title views, and routes the back and publish clicks
 * to its onViewClicked. ButterKnife.bind(this) in the activity locates this class by name. unbind
 * clears the four view fields and detaches both listeners, and a second unbind throws.
 */
package com.drabenia.socialgame.joying.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class MyPlayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the binding as cleared and makes a repeat
   * unbind fail.
   */
  private MyPlayActivity target;

  /**
   * These two views have no field on the activity. They are kept only so unbind can remove their
   * listeners.
   */
  private View publishNavBackView;
  private View publishButtonView;

  @UiThread
  public MyPlayActivity_ViewBinding(MyPlayActivity target, View source) {
    this.target = target;

    View view;
    target.mNavigationRightText =
        Utils.findRequiredViewAsType(source, R.id.navigation_right_text, "field 'mNavigationRightText'", TextView.class);
    target.mRecyclerview =
        Utils.findRequiredViewAsType(source, R.id.my_play_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mPlaceHolderRoot = Utils.findRequiredView(source, R.id.fragment_peach_nodata, "field 'mPlaceHolderRoot'");
    target.mPlaceHolderText = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'mPlaceHolderText'", TextView.class);
    // Only the method is named in the description, because this view is used solely as a click
    // target.
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'onViewClicked'");
    publishNavBackView = view;
    // Both listeners call the same onViewClicked, which switches on the view id to either finish
    // or start the publish flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_play_publish, "method 'onViewClicked'");
    publishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationRightText = null;
    target.mRecyclerview = null;
    target.mPlaceHolderRoot = null;
    target.mPlaceHolderText = null;

    // The listeners capture the constructor's target parameter, so they must be removed to stop
    // the views from keeping the activity reachable.
    publishNavBackView.setOnClickListener(null);
    publishNavBackView = null;
    publishButtonView.setOnClickListener(null);
    publishButtonView = null;
  }
}
