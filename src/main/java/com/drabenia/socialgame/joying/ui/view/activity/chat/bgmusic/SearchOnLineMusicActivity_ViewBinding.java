/*
 * Connects SearchOnLineMusicActivity to its layout. The constructor finds each bound view by id in
 * source, casts it into the matching field and routes clicks on backImg and searchTv to
 * target.onClick. unbind undoes all of this, and can run only once.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class SearchOnLineMusicActivity_ViewBinding implements Unbinder {
  private SearchOnLineMusicActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View viewBackImg;

  private View viewSearchTv;

  @UiThread
  public SearchOnLineMusicActivity_ViewBinding(final SearchOnLineMusicActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and this description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageButton.class);
    viewBackImg = view;
    // The debouncing listener drops further clicks until a posted re-enable runs on the main
    // thread, then forwards the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'onClick'");
    target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", TextView.class);
    viewSearchTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOnLineMusicActivity target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.searchEdit = null;
    target.searchTv = null;
    target.container = null;

    // Clearing the listeners releases the anonymous callbacks, which hold target.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewSearchTv.setOnClickListener(null);
    viewSearchTv = null;
  }
}
