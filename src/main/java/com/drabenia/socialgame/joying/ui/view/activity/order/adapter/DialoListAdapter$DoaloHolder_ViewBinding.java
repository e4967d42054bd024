/*
 * Binds DialoListAdapter.DoaloHolder's itemView field to the row's TextView with id itemView, and
 * clears that field again on unbind through ButterKnife's Unbinder contract.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class DialoListAdapter$DoaloHolder_ViewBinding implements Unbinder {
  private DialoListAdapter.DoaloHolder target;

  @UiThread
  public DialoListAdapter$DoaloHolder_ViewBinding(DialoListAdapter.DoaloHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the row has no view with this id or if that view is not a TextView, so
    // a broken layout fails as soon as the holder is created.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.itemView, "field 'itemView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialoListAdapter.DoaloHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
  }
}
