/*
 * Assigns HbActivity's title, list and no-data fields from the inflated layout, and wires the back
 * button to target.click through a debouncing listener. unbind reverses both steps and may run
 * only once, since it clears target first and throws when target is already null.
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

import com.drabenia.socialgame.joying.R;

public class HbActivity_ViewBinding implements Unbinder {
  private HbActivity target;

  /**
   * Stored only so that unbind can remove its click listener.
   */
  private View navigationBackView;

  @UiThread
  public HbActivity_ViewBinding(final HbActivity target, View source) {
    this.target = target;

    View view;
    target.navigationTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigationTitle'", TextView.class);
    target.recyvlerview = Utils.findRequiredViewAsType(source, R.id.recyvlerview, "field 'recyvlerview'", RecyclerView.class);
    target.mNodata = Utils.findRequiredViewAsType(source, R.id.fragment_peach_nodata, "field 'mNodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'click'");
    navigationBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HbActivity target = this.target;
    // Checking before clearing makes a second unbind fail instead of writing to a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationTitle = null;
    target.recyvlerview = null;
    target.mNodata = null;

    // Detaching the listener stops the view from holding the activity through the anonymous
    // listener.
    navigationBackView.setOnClickListener(null);
    navigationBackView = null;
  }
}
