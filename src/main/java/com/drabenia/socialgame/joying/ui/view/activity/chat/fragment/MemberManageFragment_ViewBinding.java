/*
 * Binds the refresh layout, the member RecyclerView and the search EditText of
 * MemberManageFragment to its fields, and nulls them again on unbind. No listeners are added here,
 * since the fragment wires its own in initView.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.drabenia.socialgame.joying.R;

public class MemberManageFragment_ViewBinding implements Unbinder {
  private MemberManageFragment target;

  @UiThread
  public MemberManageFragment_ViewBinding(MemberManageFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, so a broken layout
    // fails at bind time rather than later in initView.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_member_refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_member_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.fragment_chat_member_search, "field 'mEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberManageFragment target = this.target;
    // Clearing target before touching the fields makes a repeated unbind throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEdit = null;
  }
}
