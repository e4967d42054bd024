/*
 * Connects ModifyAccountActivity2's annotated fields and click handler to views in the source
 * view. The constructor looks up contentLayout and btn_save, with Utils failing if a required view
 * is missing. Clicks on btn_save and backBtn are routed through debouncing listeners to
 * target.click, where the view id decides the action.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

/**
 * 修改帐号绑定
 */

public class ModifyAccountActivity2_ViewBinding implements Unbinder {
    private ModifyAccountActivity2 target;
    private View btnSaveView;
    private View backBtnView;

    @UiThread
    public ModifyAccountActivity2_ViewBinding(final ModifyAccountActivity2 target, View source) {
        this.target = target;
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", FrameLayout.class);
        View btnSave = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'click'");
        target.btn_save = Utils.castView(btnSave, R.id.btn_save, "field 'btn_save'", Button.class);
        // The button views are kept so that unbind can detach their listeners later.
        btnSaveView = btnSave;
        btnSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });

        backBtnView = Utils.findRequiredView(source, R.id.backBtn, "method 'click'");
        backBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyAccountActivity2 target = this.target;
        // target is cleared on the first unbind, so any later call throws instead of clearing the
        // bindings twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.contentLayout = null;
        target.btn_save = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
