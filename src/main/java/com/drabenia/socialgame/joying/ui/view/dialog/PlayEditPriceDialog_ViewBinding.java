/*
 * Binds the price sheet's label and grid fields to their views in the layout and routes the
 * confirm button's clicks to the dialog's no-argument onViewClicked(). The confirm view is kept
 * here so unbind() can remove its listener, and unbind() may run only once.
 */
package com.drabenia.socialgame.joying.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class PlayEditPriceDialog_ViewBinding implements Unbinder {
    private PlayEditPriceDialog target;

    /**
     * Confirm button, held only so its listener can be detached on unbind.
     */
    private View viewOk;

    @UiThread
    public PlayEditPriceDialog_ViewBinding(final PlayEditPriceDialog target, View source) {
        this.target = target;

        View view;
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.popu_price, "field 'mPrice'", TextView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.popu_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.popu_ok, "method 'onViewClicked'");
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayEditPriceDialog target = this.target;
        // The first call nulls target, so any repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPrice = null;
        target.mRecyclerview = null;

        viewOk.setOnClickListener(null);
        viewOk = null;
    }
}
