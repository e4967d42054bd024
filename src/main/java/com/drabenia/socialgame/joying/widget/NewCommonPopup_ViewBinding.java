/*
 * Binds the popup's three clickable views to its onViewClicked method and undoes that on unbind.
 * The constructor looks each view up in the inflated source, stores it, and attaches a ButterKnife
 * debouncing listener that forwards the clicked view. unbind clears the target and every listener
 * so the popup and its views can be released.
 */
package com.drabenia.socialgame.joying.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class NewCommonPopup_ViewBinding implements Unbinder {
  private NewCommonPopup target;

  private View viewConfirmContainer;

  private View viewClose;

  private View viewBg;

  @UiThread
  public NewCommonPopup_ViewBinding(final NewCommonPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the string names the bound method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.popup_confirm_container, "method 'onViewClicked'");
    viewConfirmContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_bg, "method 'onViewClicked'");
    viewBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, since the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewConfirmContainer.setOnClickListener(null);
    viewConfirmContainer = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewBg.setOnClickListener(null);
    viewBg = null;
  }
}
