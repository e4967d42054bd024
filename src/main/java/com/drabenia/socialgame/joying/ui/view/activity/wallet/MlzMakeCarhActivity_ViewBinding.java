/*
 * Binds MlzMakeCarhActivity's views from a root view and wires its click handlers, then undoes all
 * of it in unbind. The constructor stores the activity, looks up each required view by id and
 * casts it into the matching activity field. It attaches a debouncing listener to three clickable
 * views, and each listener forwards to target.back(v). Those views are kept in fields so that
 * unbind can detach the listeners later. After unbind the activity's view fields are null, so it
 * must run only after the views are no longer used.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class MlzMakeCarhActivity_ViewBinding implements Unbinder {
  private MlzMakeCarhActivity target;

  /**
   * The changeTv view is kept here only so unbind can remove its click listener, even though the
   * activity also holds it as a TextView.
   */
  private View changeTvView;

  private View navigationBackView;

  private View rechargeBtnView;

  @UiThread
  public MlzMakeCarhActivity_ViewBinding(final MlzMakeCarhActivity target, View source) {
    this.target = target;

    View view;
    target.navigation_title = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigation_title'", TextView.class);
    // changeTv is both a bound field and a click source, so it is fetched once as a plain View,
    // cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.changeTv, "field 'changeTv' and method 'back'");
    target.changeTv = Utils.castView(view, R.id.changeTv, "field 'changeTv'", TextView.class);
    changeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.resultTv, "field 'resultTv'", TextView.class);
    target.alipayTv = Utils.findRequiredViewAsType(source, R.id.alipayTv, "field 'alipayTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", EditText.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.mTv, "field 'mTv'", TextView.class);
    target.tipMinTv = Utils.findRequiredViewAsType(source, R.id.tipMinTv, "field 'tipMinTv'", TextView.class);
    // navigation_back has no field on the activity; it exists here only to route clicks to back.
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'back'");
    navigationBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    // rechargeBtn also forwards to back(v), so the activity's back method must tell the ids apart
    // through v.getId() if they are to act differently.
    view = Utils.findRequiredView(source, R.id.rechargeBtn, "method 'back'");
    rechargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MlzMakeCarhActivity target = this.target;
    // A second unbind call finds target already null and throws instead of silently clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation_title = null;
    target.changeTv = null;
    target.resultTv = null;
    target.alipayTv = null;
    target.numberTv = null;
    target.mTv = null;
    target.tipMinTv = null;

    // Listeners are detached before the view references are dropped, so the inner classes no
    // longer hold the activity through the views.
    changeTvView.setOnClickListener(null);
    changeTvView = null;
    navigationBackView.setOnClickListener(null);
    navigationBackView = null;
    rechargeBtnView.setOnClickListener(null);
    rechargeBtnView = null;
  }
}
