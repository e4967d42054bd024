/*
 * Binds OrderCancleActivity to its layout: it stores the title, reason list and complaint field on
 * the activity and sends clicks on the back and submit buttons to the activity's single
 * click(View) method. That method tells the two apart by view id. unbind clears those fields,
 * removes both listeners and throws if called again.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class OrderCancleActivity_ViewBinding implements Unbinder {
  private OrderCancleActivity target;

  private View viewNavigationBack;

  private View viewSubmitBtn;

  @UiThread
  public OrderCancleActivity_ViewBinding(final OrderCancleActivity target, View source) {
    this.target = target;

    // One local is reused for both buttons, while the two fields keep each button so unbind can
    // detach its listener.
    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in the error.
    target.navigationTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigationTitle'", TextView.class);
    target.reasonList = Utils.findRequiredViewAsType(source, R.id.reasonList, "field 'reasonList'", RecyclerView.class);
    target.complainSuggestion = Utils.findRequiredViewAsType(source, R.id.complain_suggestion, "field 'complainSuggestion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'click'");
    viewNavigationBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because click switches on its id to choose between
        // closing and submitting.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'click'");
    viewSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCancleActivity target = this.target;
    // A null target means unbind already ran; clearing it just below makes every later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationTitle = null;
    target.reasonList = null;
    target.complainSuggestion = null;

    viewNavigationBack.setOnClickListener(null);
    viewNavigationBack = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
  }
}
