/*
 * Connects a SaveOrUpdateAlipayActivity2 to its layout. The constructor stores the title, the two
 * input fields, the phone layout and both buttons in the activity's fields. Clicks on getcodeBtn,
 * bindBtn and navigation_back go through debouncing listeners to the activity's single
 * click(View), which tells them apart by view id. The three clicked views are also kept here so
 * that unbind can remove their listeners. unbind clears everything and throws if it is called a
 * second time.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet.Review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class SaveOrUpdateAlipayActivity2_ViewBinding implements Unbinder {
  private SaveOrUpdateAlipayActivity2 target;

  /**
   * Kept separately from the activity fields because navigation_back has no field there, and so
   * that unbind can detach all three listeners the same way.
   */
  private View getcodeButtonView;
  private View bindButtonView;
  private View backButtonView;

  @UiThread
  public SaveOrUpdateAlipayActivity2_ViewBinding(SaveOrUpdateAlipayActivity2 target,
      View source) {
    this.target = target;

    View view;
    target.navigationTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigationTitle'", TextView.class);
    target.alipayTv = Utils.findRequiredViewAsType(source, R.id.alipayTv, "field 'alipayTv'", EditText.class);
    target.qrcodeTv = Utils.findRequiredViewAsType(source, R.id.qrcodeTv, "field 'qrcodeTv'", EditText.class);
    target.editPhoneLayout = Utils.findRequiredViewAsType(source, R.id.editPhoneLayout, "field 'editPhoneLayout'", LinearLayout.class);
    // The view is found once, then cast into the field and given its listener, so the field and
    // the clickable view are the same object.
    view = Utils.findRequiredView(source, R.id.getcodeBtn, "field 'getcodeBtn' and method 'click'");
    target.getcodeBtn = Utils.castView(view, R.id.getcodeBtn, "field 'getcodeBtn'", Button.class);
    getcodeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindBtn, "field 'bindBtn' and method 'click'");
    target.bindBtn = Utils.castView(view, R.id.bindBtn, "field 'bindBtn'", Button.class);
    bindButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound only for its click; the activity never stores this view.
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'click'");
    backButtonView = view;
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
    SaveOrUpdateAlipayActivity2 target = this.target;
    // Clearing target first makes any later unbind call fail fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationTitle = null;
    target.alipayTv = null;
    target.qrcodeTv = null;
    target.editPhoneLayout = null;
    target.getcodeBtn = null;
    target.bindBtn = null;

    // Listeners are detached before the references are nulled, so the views no longer point back
    // to the activity through target.
    getcodeButtonView.setOnClickListener(null);
    getcodeButtonView = null;
    bindButtonView.setOnClickListener(null);
    bindButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
