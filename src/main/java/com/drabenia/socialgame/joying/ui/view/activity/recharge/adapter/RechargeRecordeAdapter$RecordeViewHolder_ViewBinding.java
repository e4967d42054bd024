/*
 * Fills the five TextView fields of RechargeRecordeAdapter.RecordeViewHolder from a row's view
 * tree, and clears them again on unbind. It sets no click listeners, so unlike the activity
 * bindings it keeps no view references of its own.
 */
package com.drabenia.socialgame.joying.ui.view.activity.recharge.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class RechargeRecordeAdapter$RecordeViewHolder_ViewBinding implements Unbinder {
    private RechargeRecordeAdapter.RecordeViewHolder target;

    @UiThread
    public RechargeRecordeAdapter$RecordeViewHolder_ViewBinding(
                    RechargeRecordeAdapter.RecordeViewHolder target, View source) {
        this.target = target;

        target.valueTv = Utils.findRequiredViewAsType(source, R.id.item_recharge_recorde_value, "field 'valueTv'", TextView.class);
        target.fromTv = Utils.findRequiredViewAsType(source, R.id.item_recharge_recorde_from, "field 'fromTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.item_recharge_recorde_date, "field 'dateTv'", TextView.class);
        target.peachTv = Utils.findRequiredViewAsType(source, R.id.item_recharge_get_peach, "field 'peachTv'", TextView.class);
        target.headTv = Utils.findRequiredViewAsType(source, R.id.item_recharge_recorde_head, "field 'headTv'", TextView.class);
    }

    @CallSuper
    @Override public void unbind() {
        RechargeRecordeAdapter.RecordeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.valueTv = null;
        target.fromTv = null;
        target.dateTv = null;
        target.peachTv = null;
        target.headTv = null;
    }
}
