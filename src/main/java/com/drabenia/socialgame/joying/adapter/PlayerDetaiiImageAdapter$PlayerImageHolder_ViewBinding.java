/*
 * Finds the image view in a PlayerDetaiiImageAdapter row and stores it in the holder's mImage
 * field. unbind clears that field again.
 */
package com.drabenia.socialgame.joying.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class PlayerDetaiiImageAdapter$PlayerImageHolder_ViewBinding implements Unbinder {
  private PlayerDetaiiImageAdapter.PlayerImageHolder target;

  @UiThread
  public PlayerDetaiiImageAdapter$PlayerImageHolder_ViewBinding(
      PlayerDetaiiImageAdapter.PlayerImageHolder target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerDetaiiImageAdapter.PlayerImageHolder target = this.target;
    // The first unbind nulls the target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
  }
}
