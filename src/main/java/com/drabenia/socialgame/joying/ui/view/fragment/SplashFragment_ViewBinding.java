/*
 * Assigns the three views of SplashFragment's layout to its img, title and text fields, and clears
 * them again in unbind, which may run only once.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  @UiThread
  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another class.
    target.img = Utils.findRequiredViewAsType(source, R.id.fragment_splash_img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.fragment_splash_title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.fragment_splash_text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a second unbind throw.
    this.target = null;

    target.img = null;
    target.title = null;
    target.text = null;
  }
}
