/*
 * Binds LocalListFragment's search bar and sends its clicks to searchLayout(View); unbind undoes
 * both. The constructor fails if the layout has no R.id.searchLayout or if that view is not a
 * LinearLayout.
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

public class LocalListFragment_ViewBinding implements Unbinder {
    private LocalListFragment target;

    private View searchLayoutView;

    @UiThread
    public LocalListFragment_ViewBinding(final LocalListFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.searchLayout, "field 'searchLayout' and method 'searchLayout'");
        target.searchLayout = Utils.castView(view, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
        // Kept so that unbind can remove the click listener.
        searchLayoutView = view;
        // The debouncing listener ignores rapid repeat clicks before passing a click on to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.searchLayout(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LocalListFragment target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchLayout = null;

        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;
    }
}
