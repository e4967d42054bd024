/*
 * Connects six view fields of MyInviteCodeActivity to views found under source and routes four
 * clicks to its back, copyMyInviteCode, save and share methods; unbind undoes both. The
 * constructor stores each clickable view so unbind can remove its listener. unbind clears target
 * first, so a second call throws instead of running again.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class MyInviteCodeActivity_ViewBinding implements Unbinder {
  private MyInviteCodeActivity target;

  private View viewBack;

  private View viewCopy;

  private View viewSave;

  private View viewShare;

  /**
   * A lookup throws if an id is missing from source or its view has the wrong type, so the
   * activity's layout must define all ten ids used here.
   */
  @UiThread
  public MyInviteCodeActivity_ViewBinding(final MyInviteCodeActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'titleView'", TextView.class);
    target.friendInviteCode = Utils.findRequiredViewAsType(source, R.id.my_invite_code_et, "field 'friendInviteCode'", EditText.class);
    target.myInviteCode = Utils.findRequiredViewAsType(source, R.id.my_invite_code_copy, "field 'myInviteCode'", TextView.class);
    target.inviteView = Utils.findRequiredViewAsType(source, R.id.my_invite_code_hint, "field 'inviteView'", TextView.class);
    target.fillView = Utils.findRequiredViewAsType(source, R.id.my_invite_code_tv, "field 'fillView'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.my_invite_webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // The copy click is bound to my_invite_code_layout rather than to the my_invite_code_copy text
    // view, so the whole layout acts as the copy target.
    view = Utils.findRequiredView(source, R.id.my_invite_code_layout, "method 'copyMyInviteCode'");
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copyMyInviteCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_invite_code_save, "method 'save'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_invite_code_share, "method 'share'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and cleared first, so a repeated unbind throws before any field is touched.
    MyInviteCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.friendInviteCode = null;
    target.myInviteCode = null;
    target.inviteView = null;
    target.fillView = null;
    target.webView = null;

    // Detaching the listeners stops the views from calling the activity after unbind; the stored
    // references are then dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
