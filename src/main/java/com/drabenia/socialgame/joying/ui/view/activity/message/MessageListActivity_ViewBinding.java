package com.drabenia.socialgame.joying.ui.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.drabenia.socialgame.joying.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  private View navigationBackView;

  @UiThread
  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    target.navigation_title = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigation_title'", TextView.class);
    target.mNodata = Utils.findRequiredViewAsType(source, R.id.fragment_peach_nodata, "field 'mNodata'", LinearLayout.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.circle_list_refreshlayout, "field 'mRefreshlayout'", TwinklingRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.fragment_peach_recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'click'");
    navigationBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation_title = null;
    target.mNodata = null;
    target.mRefreshlayout = null;
    target.recyclerview = null;

    navigationBackView.setOnClickListener(null);
    navigationBackView = null;
  }
}
