/*
 * Connects the four sheet buttons of PlayEditChooseDialog to its single onViewClicked method,
 * which tells them apart by view id. The constructor looks up each view, attaches a debouncing
 * listener and keeps a reference to it. unbind uses those references to detach the listeners and
 * drop every reference, and it may run only once.
 */
package com.drabenia.socialgame.joying.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class PlayEditChooseDialog_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, so the null check there catches a second call.
   */
  private PlayEditChooseDialog target;

  private View priceView;

  private View editView;

  private View deleteView;

  private View cancelView;

  @UiThread
  public PlayEditChooseDialog_ViewBinding(final PlayEditChooseDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description in its error when the layout lacks this
    // id, so renaming a view id breaks binding at startup.
    view = Utils.findRequiredView(source, R.id.popup_price, "method 'onViewClicked'");
    priceView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous click has
    // been released, so a rapid double tap cannot start two delete requests or two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_edit, "method 'onViewClicked'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_cancel, "method 'onViewClicked'");
    cancelView = view;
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
    // A second unbind throws instead of silently dereferencing the fields it already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching listeners stops the views from keeping the target activity reachable after
    // unbinding.
    priceView.setOnClickListener(null);
    priceView = null;
    editView.setOnClickListener(null);
    editView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
