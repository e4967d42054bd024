/*
 * Binds PublishThirdTagAdapter.TagHolder's mTag field to the row's TextView with id item_tag, and
 * clears it on unbind through ButterKnife's Unbinder contract.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class PublishThirdTagAdapter$TagHolder_ViewBinding implements Unbinder {
  private PublishThirdTagAdapter.TagHolder target;

  @UiThread
  public PublishThirdTagAdapter$TagHolder_ViewBinding(PublishThirdTagAdapter.TagHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no item_tag view or that view is not a TextView.
    target.mTag = Utils.findRequiredViewAsType(source, R.id.item_tag, "field 'mTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishThirdTagAdapter.TagHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTag = null;
  }
}
