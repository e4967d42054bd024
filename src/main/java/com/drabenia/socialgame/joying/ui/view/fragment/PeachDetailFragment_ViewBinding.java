/*
 * Binds PeachDetailFragment's list, refresh layout and placeholder views by id under the source
 * view, failing at once if any id is missing. unbind clears the three fields and nulls target, so
 * calling it a second time throws an IllegalStateException.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.drabenia.socialgame.joying.R;

public class PeachDetailFragment_ViewBinding implements Unbinder {
  private PeachDetailFragment target;

  @UiThread
  public PeachDetailFragment_ViewBinding(PeachDetailFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_peach_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.peach_detail_refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    // The placeholder is declared as a plain View, so it needs no cast to a typed class.
    target.mPlaceHolder = Utils.findRequiredView(source, R.id.fragment_peach_nodata, "field 'mPlaceHolder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PeachDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mPlaceHolder = null;
  }
}
