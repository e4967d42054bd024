/*
 * Fills RechargeRecordeActivity's title, record list and swipe-refresh fields from the given view
 * tree, and routes the navigation back button to the activity's back method. Only the back view is
 * kept here, because it is the only view with a listener that unbind must remove.
 */
package com.drabenia.socialgame.joying.ui.view.activity.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class RechargeRecordeActivity_ViewBinding implements Unbinder {
    private RechargeRecordeActivity target;

    @UiThread
    public RechargeRecordeActivity_ViewBinding(final RechargeRecordeActivity target, View source) {
        this.target = target;

        // Each lookup is required and type-checked; a missing id or a view of another class
        // throws, and the message names the field.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'titleView'", TextView.class);
        target.recordListView = Utils.findRequiredViewAsType(source, R.id.recharge_recorde_list_view, "field 'recordListView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.recharge_swipe_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.navigation_back, "method 'back'");
        backView = view;
        // Debounced, so a quick second tap on back is dropped until the next frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.back();
            }
        });

    }

    private View backView;

    @CallSuper
    @Override public void unbind() {
        RechargeRecordeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.recordListView = null;
        target.refreshLayout = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
