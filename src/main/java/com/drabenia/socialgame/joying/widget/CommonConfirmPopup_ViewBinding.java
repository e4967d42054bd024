/*
 * Connects the confirm, cancel and background views of a CommonConfirmPopup layout to its
 * onViewClicked method, each through a DebouncingOnClickListener. It keeps the views so unbind can
 * detach them. The constructor runs on the UI thread with the inflated content as source, and
 * unbind may run only once.
 */
package com.drabenia.socialgame.joying.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class CommonConfirmPopup_ViewBinding implements Unbinder {
    private CommonConfirmPopup target;

    private View confirmView;
    private View cancelView;
    private View bgView;

    @UiThread
    public CommonConfirmPopup_ViewBinding(final CommonConfirmPopup target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the string names the bound
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.popup_confirm, "method 'onViewClicked'");
        confirmView = view;
        // Debouncing ignores clicks that follow too closely on one just handled, so a double tap
        // does not confirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.popup_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.popup_bg, "method 'onViewClicked'");
        bgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clearing target marks the binding as spent, so a second unbind fails here instead of
        // touching views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops their references to the popup target.
        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        bgView.setOnClickListener(null);
        bgView = null;
    }
}
