/*
 * Binds EvaluateOrderActivity's rating bar, tag layout and edit box by id into its fields,
 * throwing if any is missing or of the wrong type. It routes commit clicks through a debouncing
 * listener to onViewClicked. unbind undoes all of this and may run only once.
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
import com.drabenia.socialgame.joying.widget.ratingbar.ScaleRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EvaluateOrderActivity_ViewBinding implements Unbinder {
  private EvaluateOrderActivity target;

  private View commitView;

  @UiThread
  public EvaluateOrderActivity_ViewBinding(final EvaluateOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mRatingView = Utils.findRequiredViewAsType(source, R.id.activity_rating, "field 'mRatingView'", ScaleRatingBar.class);
    target.mTagView = Utils.findRequiredViewAsType(source, R.id.activity_tag, "field 'mTagView'", TagFlowLayout.class);
    target.mEditView = Utils.findRequiredViewAsType(source, R.id.activity_edit, "field 'mEditView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_evalute_commit, "method 'onViewClicked'");
    commitView = view;
    // The debouncing listener collapses rapid repeated taps into one call of onViewClicked.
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
    EvaluateOrderActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRatingView = null;
    target.mTagView = null;
    target.mEditView = null;

    // Removing the listener drops the button's reference to the activity through it.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
