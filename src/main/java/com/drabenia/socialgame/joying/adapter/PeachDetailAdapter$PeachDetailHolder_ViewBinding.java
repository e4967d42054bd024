/*
 * Connects a PeachDetailAdapter.PeachDetailHolder to the five views of one statement row and
 * releases them again. The constructor finds each view by id in source and assigns it to the
 * matching holder field. unbind nulls those fields and its own target.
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

public class PeachDetailAdapter$PeachDetailHolder_ViewBinding implements Unbinder {
  private PeachDetailAdapter.PeachDetailHolder target;

  @UiThread
  public PeachDetailAdapter$PeachDetailHolder_ViewBinding(PeachDetailAdapter.PeachDetailHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'mImg'", ImageView.class);
    target.mEventId = Utils.findRequiredViewAsType(source, R.id.item_event_id, "field 'mEventId'", TextView.class);
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.item_balance, "field 'mBalance'", TextView.class);
    target.mGold = Utils.findRequiredViewAsType(source, R.id.item_gold, "field 'mGold'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeachDetailAdapter.PeachDetailHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mEventId = null;
    target.mBalance = null;
    target.mGold = null;
    target.mTime = null;
  }
}
