/*
 * Butter Knife view binding for ReviewListAdapter.PeachDetailHolder: the constructor looks up the
 * required reviewitem TextView in source and assigns it to the holder, and unbind clears that
 * field.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class ReviewListAdapter$PeachDetailHolder_ViewBinding implements Unbinder {
  private ReviewListAdapter.PeachDetailHolder target;

  @UiThread
  public ReviewListAdapter$PeachDetailHolder_ViewBinding(ReviewListAdapter.PeachDetailHolder target,
      View source) {
    this.target = target;

    target.reviewitem = Utils.findRequiredViewAsType(source, R.id.reviewitem, "field 'reviewitem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewListAdapter.PeachDetailHolder target = this.target;
    // The first unbind nulls target, so any second call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewitem = null;
  }
}
