/*
 * Looks up the add cell's container layout and photo view in a PickPhotoAdapter row and assigns
 * them to the holder's fields. It clears them again on unbind.
 */
package com.drabenia.socialgame.joying.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class PickPhotoAdapter$AddHolder_ViewBinding implements Unbinder {
  private PickPhotoAdapter.AddHolder target;

  @UiThread
  public PickPhotoAdapter$AddHolder_ViewBinding(PickPhotoAdapter.AddHolder target, View source) {
    this.target = target;

    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'photo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickPhotoAdapter.AddHolder target = this.target;
    // The target is nulled on the first unbind, so a second call fails here and each binding can
    // be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAdd = null;
    target.photo = null;
  }
}
