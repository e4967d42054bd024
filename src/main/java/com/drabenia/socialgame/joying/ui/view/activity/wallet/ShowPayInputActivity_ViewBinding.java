/*
 * Connects ShowPayInputActivity's annotated fields to the views of its layout and routes clicks on
 * the back button and the forget link to its click method. The constructor looks up each view by
 * id and fails if a required one is missing. It keeps the clickable views so unbind can later
 * clear their listeners and null every field.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.widget.InputLayout;

public class ShowPayInputActivity_ViewBinding implements Unbinder {
  private ShowPayInputActivity target;

  /**
   * Held only so unbind can detach the listener installed below.
   */
  private View viewBackbtn;

  private View viewForgetTv;

  @UiThread
  public ShowPayInputActivity_ViewBinding(final ShowPayInputActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backbtn, "field 'backbtn' and method 'click'");
    target.backbtn = Utils.castView(view, R.id.backbtn, "field 'backbtn'", ImageButton.class);
    viewBackbtn = view;
    // A debounced listener collapses rapid repeated taps before click runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout, "field 'inputLayout'", InputLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // forgetTv has a click handler but no field, so the view is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.forgetTv, "method 'click'");
    viewForgetTv = view;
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
    ShowPayInputActivity target = this.target;
    // A second unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backbtn = null;
    target.inputLayout = null;
    target.recyclerview = null;

    viewBackbtn.setOnClickListener(null);
    viewBackbtn = null;
    viewForgetTv.setOnClickListener(null);
    viewForgetTv = null;
  }
}
