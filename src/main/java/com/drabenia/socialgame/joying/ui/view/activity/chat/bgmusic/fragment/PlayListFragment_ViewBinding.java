/*
 * ButterKnife binding for the play list fragment. The constructor finds the required search layout
 * in the source view, stores it in the fragment's field and routes debounced clicks to
 * searchLayout(View). unbind() undoes all of this once.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class PlayListFragment_ViewBinding implements Unbinder {
  private PlayListFragment target;

  private View searchLayoutView;

  @UiThread
  public PlayListFragment_ViewBinding(final PlayListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.searchLayout, "field 'searchLayout' and method 'searchLayout'");
    target.searchLayout = Utils.castView(view, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchLayout(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayListFragment target = this.target;
    // A second unbind() throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLayout = null;

    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
