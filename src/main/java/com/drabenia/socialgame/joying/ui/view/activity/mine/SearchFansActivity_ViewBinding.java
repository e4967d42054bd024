/*
 * Binds SearchFansActivity's clearView field and routes debounced clicks on the cancel button to
 * click(); unbind clears both, and it may run only once.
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

public class SearchFansActivity_ViewBinding implements Unbinder {
  private SearchFansActivity target;

  private View cancelView;

  @UiThread
  public SearchFansActivity_ViewBinding(final SearchFansActivity target, View source) {
    this.target = target;

    View view;
    target.clearView = Utils.findRequiredViewAsType(source, R.id.clearView, "field 'clearView'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.cancleBtn, "method 'click'");
    cancelView = view;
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
    SearchFansActivity target = this.target;
    // Nulling the target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearView = null;

    // Removing the listener drops the button's reference back to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
