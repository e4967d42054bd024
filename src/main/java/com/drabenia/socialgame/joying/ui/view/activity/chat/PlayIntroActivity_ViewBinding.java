/*
 * Binds PlayIntroActivity's title and web view fields and routes the back view's clicks to its
 * back method; unbind reverses this once.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class PlayIntroActivity_ViewBinding implements Unbinder {
  private PlayIntroActivity target;

  private View navigationBackView;

  @UiThread
  public PlayIntroActivity_ViewBinding(final PlayIntroActivity target, View source) {
    this.target = target;

    View view;
    // The title field gets the shared navigation_title view and webView gets
    // newer_instruction_web_view; a missing or wrongly typed view throws here.
    target.title = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.newer_instruction_web_view, "field 'webView'", WebView.class);
    // Back clicks pass through a debouncing listener before calling back().
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'back'");
    navigationBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayIntroActivity target = this.target;
    // Throws on a repeated unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.webView = null;

    navigationBackView.setOnClickListener(null);
    navigationBackView = null;
  }
}
