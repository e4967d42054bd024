/*
 * Butter Knife binding for SearchFollowActivity: the constructor assigns the required clearView to
 * the activity field and routes debounced clicks on cancleBtn to click(). unbind() clears both and
 * throws if called twice.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.widget.ClearEditText;

public class SearchFollowActivity_ViewBinding implements Unbinder {
  private SearchFollowActivity target;

  private View cancelView;

  @UiThread
  public SearchFollowActivity_ViewBinding(final SearchFollowActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the view is missing or is not a ClearEditText.
    target.clearView = Utils.findRequiredViewAsType(source, R.id.clearView, "field 'clearView'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.cancleBtn, "method 'click'");
    cancelView = view;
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
    SearchFollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearView = null;

    // Removing the listener stops the view from holding the anonymous listener, which captures the
    // activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
