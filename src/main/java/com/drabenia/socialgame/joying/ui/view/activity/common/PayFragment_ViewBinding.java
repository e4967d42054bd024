/*
 * Connects PayFragment's listview and get fields to views under the source view and routes taps on
 * get to its get method, then undoes both in unbind. Required lookups throw at bind time if an id
 * is missing or of the wrong type.
 */
package com.drabenia.socialgame.joying.ui.view.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class PayFragment_ViewBinding implements Unbinder {
  private PayFragment target;

  private View viewGet;

  @UiThread
  public PayFragment_ViewBinding(final PayFragment target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // One lookup serves both the get field and its click handler, so the id is searched only once.
    view = Utils.findRequiredView(source, R.id.get, "field 'get' and method 'get'");
    // castView checks that the found view really is a Button before storing it in the field.
    target.get = Utils.castView(view, R.id.get, "field 'get'", Button.class);
    viewGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.get(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.get = null;

    // The listener is removed from the stored view, since the target's field was already cleared
    // above.
    viewGet.setOnClickListener(null);
    viewGet = null;
  }
}
