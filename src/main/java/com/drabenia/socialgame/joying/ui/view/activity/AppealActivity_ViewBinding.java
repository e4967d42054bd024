/*
 * Binds AppealActivity's views. The constructor fetches the tag layout and the edit box by id into
 * the activity's fields, throwing if either is absent or of the wrong type. It routes
 * commit-button clicks through a debouncing listener to onViewClicked. unbind clears those fields
 * and the listener; it nulls target first, so a second call throws IllegalStateException.
 */
package com.drabenia.socialgame.joying.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AppealActivity_ViewBinding implements Unbinder {
  private AppealActivity target;

  private View commitView;

  @UiThread
  public AppealActivity_ViewBinding(final AppealActivity target, View source) {
    this.target = target;

    View view;
    target.mTagView = Utils.findRequiredViewAsType(source, R.id.activity_appeal_tag, "field 'mTagView'", TagFlowLayout.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.activity_appeal_edit, "field 'mEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_appeal_commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagView = null;
    target.mEdit = null;

    // Removing the listener drops the button's reference to the activity through it.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
