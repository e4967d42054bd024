/*
 * Connects PublishPlaySecondActivity's view fields and click handler to its layout. The
 * constructor looks up each required view in source, assigns the four view fields, and routes
 * clicks on the back and next views to onViewClicked through debouncing listeners. unbind undoes
 * this by nulling the fields and removing the listeners, and it may run only once.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class PublishPlaySecondActivity_ViewBinding implements Unbinder {
  private PublishPlaySecondActivity target;

  /**
   * Kept so that unbind can remove the listener set on this view.
   */
  private View navigationBackView;

  private View nextView;

  @UiThread
  public PublishPlaySecondActivity_ViewBinding(final PublishPlaySecondActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // text names the field in that failure.
    target.mContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_publish_play_content_container, "field 'mContentRecyclerView'", RecyclerView.class);
    target.mUnitContainer = Utils.findRequiredViewAsType(source, R.id.activity_publish_play_unit_container, "field 'mUnitContainer'", LinearLayout.class);
    target.mPriceContainer = Utils.findRequiredViewAsType(source, R.id.activity_publish_play_price_container, "field 'mPriceContainer'", LinearLayout.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.activity_publish_play_price, "field 'mPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'onViewClicked'");
    navigationBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_publish_play_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPlaySecondActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentRecyclerView = null;
    target.mUnitContainer = null;
    target.mPriceContainer = null;
    target.mPrice = null;

    navigationBackView.setOnClickListener(null);
    navigationBackView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
