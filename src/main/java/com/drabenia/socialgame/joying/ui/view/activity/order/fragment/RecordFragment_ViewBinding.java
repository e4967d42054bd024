/*
 * Holds the ButterKnife view binding for RecordFragment. The constructor finds the list, the
 * empty-state text and the refresh layout in source by id and assigns them to the fragment's
 * fields. unbind sets the three fields back to null and can run only once per binding.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.drabenia.socialgame.joying.R;

public class RecordFragment_ViewBinding implements Unbinder {
  private RecordFragment target;

  @UiThread
  public RecordFragment_ViewBinding(RecordFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_peach_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // Here the empty state is bound as a TextView. A layout with another view type under this id
    // makes the lookup throw.
    target.mNodata = Utils.findRequiredViewAsType(source, R.id.fragment_peach_nodata, "field 'mNodata'", TextView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.circle_list_refreshlayout, "field 'mRefreshlayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordFragment target = this.target;
    // A second unbind sees target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind call is caught by the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mNodata = null;
    target.mRefreshlayout = null;
  }
}
