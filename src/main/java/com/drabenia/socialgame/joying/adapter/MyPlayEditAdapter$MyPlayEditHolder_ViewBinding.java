/*
 * Connects a MyPlayEditAdapter.MyPlayEditHolder to the four views of its row layout and later
 * releases them. The constructor looks up each view by id inside source and stores it in the
 * holder's fields. unbind nulls those holder fields and the stored target, so it can run only once
 * per binding.
 */
package com.drabenia.socialgame.joying.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class MyPlayEditAdapter$MyPlayEditHolder_ViewBinding implements Unbinder {
  private MyPlayEditAdapter.MyPlayEditHolder target;

  @UiThread
  public MyPlayEditAdapter$MyPlayEditHolder_ViewBinding(MyPlayEditAdapter.MyPlayEditHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.mLimit = Utils.findRequiredViewAsType(source, R.id.item_limit, "field 'mLimit'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'mPrice'", TextView.class);
    target.mSelect = Utils.findRequiredViewAsType(source, R.id.item_select, "field 'mSelect'", ImageView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'mContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPlayEditAdapter.MyPlayEditHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLimit = null;
    target.mPrice = null;
    target.mSelect = null;
    target.mContainer = null;
  }
}
