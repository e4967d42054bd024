/*
 * Binds FansActivity's views from its layout and routes clicks on the search row and the back
 * button to the activity's click method, which tells them apart by view id. The back button has no
 * activity field, so it is kept only here for unbind to reach. unbind clears the fields, removes
 * both listeners and throws if called a second time.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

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

public class FansActivity_ViewBinding implements Unbinder {
  private FansActivity target;

  private View searchLayoutView;
  private View navigationBackView;

  @UiThread
  public FansActivity_ViewBinding(final FansActivity target, View source) {
    this.target = target;

    View view;
    target.navigation_title = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigation_title'", TextView.class);
    target.mNodata = Utils.findRequiredViewAsType(source, R.id.fragment_peach_nodata, "field 'mNodata'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.fragment_peach_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.circle_list_refreshlayout, "field 'mRefreshlayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.searchLayout, "field 'searchLayout' and method 'click'");
    target.searchLayout = Utils.castView(view, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The description names only the method because no field receives this view. A missing id
    // still throws.
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'click'");
    navigationBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FansActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation_title = null;
    target.mNodata = null;
    target.recyclerview = null;
    target.mRefreshlayout = null;
    target.searchLayout = null;

    // Detaching the listeners drops the anonymous classes that capture the activity.
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    navigationBackView.setOnClickListener(null);
    navigationBackView = null;
  }
}
