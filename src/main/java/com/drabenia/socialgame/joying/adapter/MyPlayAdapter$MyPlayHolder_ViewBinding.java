/*
 * Connects the views of one play list row to the fields of its holder, and later releases them.
 * The constructor looks each view up in source by ID and assigns it to the matching
 * package-private holder field. unbind clears the same fields, so the holder stops referencing the
 * views. The IDs and types here must match the @BindView annotations on MyPlayHolder.
 */
package com.drabenia.socialgame.joying.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.widget.ratingbar.BaseRatingBar;
import com.drabenia.socigalgame.joying.basic.widget.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MyPlayAdapter$MyPlayHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a second call is detected.
   */
  private MyPlayAdapter.MyPlayHolder target;

  @UiThread
  public MyPlayAdapter$MyPlayHolder_ViewBinding(MyPlayAdapter.MyPlayHolder target, View source) {
    this.target = target;

    // A view missing from source throws IllegalStateException, and so does a view of a different
    // type for the typed lookups. The field description becomes part of the message.
    target.mNormalRoot = Utils.findRequiredView(source, R.id.item_normal_root, "field 'mNormalRoot'");
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.item_unit, "field 'mUnit'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'mImage'", RoundedImageView.class);
    target.mRatingbar = Utils.findRequiredViewAsType(source, R.id.item_ratingbar, "field 'mRatingbar'", BaseRatingBar.class);
    target.mRatingText = Utils.findRequiredViewAsType(source, R.id.item_rating_text, "field 'mRatingText'", TextView.class);
    target.mOperate = Utils.findRequiredViewAsType(source, R.id.item_operate, "field 'mOperate'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mTitle'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.item_distance, "field 'mDistance'", TextView.class);
    target.mOrder = Utils.findRequiredViewAsType(source, R.id.item_order, "field 'mOrder'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'mPrice'", TextView.class);
    target.mTagFlow = Utils.findRequiredViewAsType(source, R.id.item_tag_flow, "field 'mTagFlow'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPlayAdapter.MyPlayHolder target = this.target;
    // A second unbind throws rather than being ignored, because target was already set to null by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNormalRoot = null;
    target.mUnit = null;
    target.mImage = null;
    target.mRatingbar = null;
    target.mRatingText = null;
    target.mOperate = null;
    target.mTitle = null;
    target.mDistance = null;
    target.mOrder = null;
    target.mPrice = null;
    target.mTagFlow = null;
  }
}
