/*
 * Binds PublishFirstAdapter.PublishFirstHolder's logo, select and text fields to the row views
 * with ids item_logo, item_select and item_text, and nulls them again on unbind through
 * ButterKnife's Unbinder contract.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PublishFirstAdapter$PublishFirstHolder_ViewBinding implements Unbinder {
  private PublishFirstAdapter.PublishFirstHolder target;

  @UiThread
  public PublishFirstAdapter$PublishFirstHolder_ViewBinding(
      PublishFirstAdapter.PublishFirstHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view has another type, so a
    // broken layout fails when the holder is created.
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.item_logo, "field 'mLogo'", CircleImageView.class);
    target.mSelect = Utils.findRequiredViewAsType(source, R.id.item_select, "field 'mSelect'", ImageView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of running again.
    PublishFirstAdapter.PublishFirstHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogo = null;
    target.mSelect = null;
    target.mText = null;
  }
}
