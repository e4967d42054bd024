/*
 * Binds PublishSecondContentAdapter.PublishSecondContentHolder's image, shield, container and text
 * fields to the row views with ids item_image, item_shield, item_container and item_text. The same
 * fields are nulled again on unbind through ButterKnife's Unbinder contract.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socigalgame.joying.basic.widget.roundedimageview.RoundedImageView;

public class PublishSecondContentAdapter$PublishSecondContentHolder_ViewBinding implements Unbinder {
  private PublishSecondContentAdapter.PublishSecondContentHolder target;

  @UiThread
  public PublishSecondContentAdapter$PublishSecondContentHolder_ViewBinding(
      PublishSecondContentAdapter.PublishSecondContentHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type, so a
    // layout missing any of the four views fails at holder creation.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'mImage'", RoundedImageView.class);
    target.mShield = Utils.findRequiredViewAsType(source, R.id.item_shield, "field 'mShield'", ImageView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'mContainer'", FrameLayout.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so calling unbind twice throws IllegalStateException.
    PublishSecondContentAdapter.PublishSecondContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mShield = null;
    target.mContainer = null;
    target.mText = null;
  }
}
