/*
 * Connects ReportActivity's mBack, mCount and mEdit fields to views under the source view and
 * routes taps on the back and report views to onViewClicked, which tells them apart by view id.
 * unbind clears the fields and both listeners; a missing or wrongly typed view throws at bind
 * time.
 */
package com.drabenia.socialgame.joying.ui.view.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View viewNavigationBack;

  private View viewReport;

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both the mBack field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.navigation_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.navigation_back, "field 'mBack'", ImageButton.class);
    viewNavigationBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCount = Utils.findRequiredViewAsType(source, R.id.report_count, "field 'mCount'", TextView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.report_edit, "field 'mEdit'", EditText.class);
    // The report view has no field; it is found only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.report, "method 'onViewClicked'");
    viewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mCount = null;
    target.mEdit = null;

    // Each stored view has its listener removed before it is dropped.
    viewNavigationBack.setOnClickListener(null);
    viewNavigationBack = null;
    viewReport.setOnClickListener(null);
    viewReport = null;
  }
}
