/*
 * Connects a BaoBaoFragment to the views of its inflated layout. The constructor looks up each
 * view id in source and stores it in the matching fragment field, and unbind clears those fields
 * again. The binding keeps the fragment in target until unbind, which may only succeed once.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.widget.ratingbar.ScaleRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BaoBaoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the bindings as cleared.
   */
  private BaoBaoFragment target;

  @UiThread
  public BaoBaoFragment_ViewBinding(BaoBaoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // from source or the view is not of the given class. A layout change must therefore keep every
    // id and type.
    target.mOrderPlayType = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_play_type, "field 'mOrderPlayType'", TextView.class);
    target.mOrderPlayRating = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_play_rating, "field 'mOrderPlayRating'", ScaleRatingBar.class);
    target.mOrderPlayRatingText = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_play_rating_text, "field 'mOrderPlayRatingText'", TextView.class);
    target.mOrderPlayTypeContainer = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_play_type_container, "field 'mOrderPlayTypeContainer'", RelativeLayout.class);
    target.mOrderPlayPrice = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_play_price, "field 'mOrderPlayPrice'", TextView.class);
    target.mOrderPlayTagContainer = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_play_tag_container, "field 'mOrderPlayTagContainer'", TagFlowLayout.class);
    target.mOrderPlayImages = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_play_images, "field 'mOrderPlayImages'", RecyclerView.class);
    target.mOrderPlayDesc = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_play_desc, "field 'mOrderPlayDesc'", TextView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoBaoFragment target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment drop its references to the views.
    target.mOrderPlayType = null;
    target.mOrderPlayRating = null;
    target.mOrderPlayRatingText = null;
    target.mOrderPlayTypeContainer = null;
    target.mOrderPlayPrice = null;
    target.mOrderPlayTagContainer = null;
    target.mOrderPlayImages = null;
    target.mOrderPlayDesc = null;
    target.content_layout = null;
  }
}
