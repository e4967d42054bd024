/*
 * Looks up the date, avatar, nickname, rating bar and content views in a comment row and assigns
 * them to the PlayerCommentHolder fields. unbind clears all five.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class PlayerDetailCommentAdapter$PlayerCommentHolder_ViewBinding implements Unbinder {
  private PlayerDetailCommentAdapter.PlayerCommentHolder target;

  @UiThread
  public PlayerDetailCommentAdapter$PlayerCommentHolder_ViewBinding(
      PlayerDetailCommentAdapter.PlayerCommentHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type. The
    // row layout must therefore contain all five views with these types.
    target.mDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'mDate'", TextView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'mHead'", CircleImageView.class);
    target.mNick = Utils.findRequiredViewAsType(source, R.id.item_nick, "field 'mNick'", TextView.class);
    target.mRatingbar = Utils.findRequiredViewAsType(source, R.id.item_ratingbar, "field 'mRatingbar'", BaseRatingBar.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerDetailCommentAdapter.PlayerCommentHolder target = this.target;
    // The target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mHead = null;
    target.mNick = null;
    target.mRatingbar = null;
    target.mContent = null;
  }
}
