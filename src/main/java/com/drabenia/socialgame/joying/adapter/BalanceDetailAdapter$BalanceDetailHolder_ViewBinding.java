/*
 * Connects the five view fields of a BalanceDetailHolder to the views in one balance row, and
 * clears them again. Construction looks up each required view by id and type, failing if the
 * layout lacks one. unbind nulls the fields and refuses a second call.
 */
package com.drabenia.socialgame.joying.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class BalanceDetailAdapter$BalanceDetailHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private BalanceDetailAdapter.BalanceDetailHolder target;

  @UiThread
  public BalanceDetailAdapter$BalanceDetailHolder_ViewBinding(BalanceDetailAdapter.BalanceDetailHolder target,
      View source) {
    this.target = target;

    // The string names the field in the failure message when item_img is missing or not an
    // ImageView.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'mImg'", ImageView.class);
    target.mEventId = Utils.findRequiredViewAsType(source, R.id.item_event_id, "field 'mEventId'", TextView.class);
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.item_balance, "field 'mBalance'", TextView.class);
    target.mGold = Utils.findRequiredViewAsType(source, R.id.item_gold, "field 'mGold'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceDetailAdapter.BalanceDetailHolder target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mEventId = null;
    target.mBalance = null;
    target.mGold = null;
    target.mTime = null;
  }
}
