/*
 * Connects HuodongActivity's five view fields to views found by ID in a source view, and clears
 * them again on unbind. The constructor resolves every field, failing if a view is missing or has
 * the wrong type. unbind can run only once per binding.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.activi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class HuodongActivity_ViewBinding implements Unbinder {
    private HuodongActivity target;

    @UiThread
    public HuodongActivity_ViewBinding(HuodongActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the ID is absent or its view is not of
        // the given class.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        target.loadingTv = Utils.findRequiredViewAsType(source, R.id.loadingTv, "field 'loadingTv'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.activity_loading, "field 'loadingView'", ImageView.class);
        target.backView = Utils.findRequiredViewAsType(source, R.id.activity_back, "field 'backView'", ImageView.class);
        target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_huodong_root, "field 'flRoot'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HuodongActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.loadingTv = null;
        target.loadingView = null;
        target.backView = null;
        target.flRoot = null;
    }
}
