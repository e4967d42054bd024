/*
 * Connects a ReviewActivity to its layout. The constructor looks up six required views by id and
 * stores them, cast to their types, in the activity's fields. It also sends clicks on
 * navigation_back to the activity's click(View) through a debouncing listener. unbind clears those
 * fields and the listener, and it may be called only once.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet.Review;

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

public class ReviewActivity_ViewBinding implements Unbinder {
  private ReviewActivity target;

  /**
   * The only clickable view; kept here because the activity has no field for it and unbind must
   * reach it.
   */
  private View backButtonView;

  @UiThread
  public ReviewActivity_ViewBinding(ReviewActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids fails here during construction
    // rather than later with a null field.
    target.navigation_title = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigation_title'", TextView.class);
    target.noReviewLayout = Utils.findRequiredViewAsType(source, R.id.noReviewLayout, "field 'noReviewLayout'", LinearLayout.class);
    target.reviewStatusLayout = Utils.findRequiredViewAsType(source, R.id.reviewStatusLayout, "field 'reviewStatusLayout'", LinearLayout.class);
    target.reviewStatusTv = Utils.findRequiredViewAsType(source, R.id.reviewStatusTv, "field 'reviewStatusTv'", TextView.class);
    target.feedMsgTv = Utils.findRequiredViewAsType(source, R.id.feedMsgTv, "field 'feedMsgTv'", TextView.class);
    target.recyvlerview = Utils.findRequiredViewAsType(source, R.id.recyvlerview, "field 'recyvlerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'click'");
    backButtonView = view;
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
    ReviewActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation_title = null;
    target.noReviewLayout = null;
    target.reviewStatusLayout = null;
    target.reviewStatusTv = null;
    target.feedMsgTv = null;
    target.recyvlerview = null;

    // The listener captures the activity through target, so it is removed before the reference is
    // dropped.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
