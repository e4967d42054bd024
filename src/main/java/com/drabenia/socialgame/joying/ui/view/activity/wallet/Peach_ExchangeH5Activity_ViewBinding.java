/*
 * Binds Peach_ExchangeH5Activity's title TextView and WebView fields to layout views by id, and
 * sends clicks on the back view to its back method. unbind clears those fields and the listener,
 * and throws if it is called twice.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class Peach_ExchangeH5Activity_ViewBinding implements Unbinder {
    private Peach_ExchangeH5Activity target;

    private View viewBack;

    @UiThread
    public Peach_ExchangeH5Activity_ViewBinding(final Peach_ExchangeH5Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step, since these two views have no click
        // handlers.
        target.title = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'title'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.newer_instruction_web_view, "field 'webView'", WebView.class);
        // The back view has no field; it is kept only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.navigation_back, "method 'back'");
        viewBack = view;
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
        Peach_ExchangeH5Activity target = this.target;
        // A null target means the bindings were already cleared, so calling again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.webView = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
