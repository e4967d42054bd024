/*
 * Connects the PublishPlayFirstActivity layout to its activity: it sets mContainer and sends
 * clicks on the back and next views to onViewClicked. unbind undoes this and can run once per
 * binding.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class PublishPlayFirstActivity_ViewBinding implements Unbinder {
  private PublishPlayFirstActivity target;

  private View navigationBackView;

  private View publishPlayNextView;

  @UiThread
  public PublishPlayFirstActivity_ViewBinding(final PublishPlayFirstActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the container id is missing from the layout or the view is not a LinearLayout.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.activity_publish_play_container, "field 'mContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'onViewClicked'");
    navigationBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both listeners call the same method, which picks its action from the view id; the debouncing
    // listener suppresses rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.activity_publish_play_next, "method 'onViewClicked'");
    publishPlayNextView = view;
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
    // The field is nulled before anything is cleared, so a second call throws instead of running
    // again.
    PublishPlayFirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    navigationBackView.setOnClickListener(null);
    navigationBackView = null;
    publishPlayNextView.setOnClickListener(null);
    publishPlayNextView = null;
  }
}
