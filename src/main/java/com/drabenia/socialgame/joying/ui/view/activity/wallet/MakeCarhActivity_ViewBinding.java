/*
 * Binds MakeCarhActivity's fields to views in the inflated layout and routes clicks on changeTv,
 * navigation_back and rechargeBtn to the activity's back method, which switches on the view id.
 * The three click views are kept so unbind can detach their listeners. unbind also nulls every
 * bound field and throws if called twice.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class MakeCarhActivity_ViewBinding implements Unbinder {
    private MakeCarhActivity target;

    private View changeView;
    private View backView;
    private View rechargeView;

    @UiThread
    public MakeCarhActivity_ViewBinding(final MakeCarhActivity target, View source) {
        this.target = target;

        target.navigation_title = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigation_title'", TextView.class);
        // changeTv is both a field and a click source, so it is found once, cast for the field,
        // and kept as changeView.
        View view = Utils.findRequiredView(source, R.id.changeTv, "field 'changeTv' and method 'back'");
        target.changeTv = Utils.castView(view, R.id.changeTv, "field 'changeTv'", TextView.class);
        changeView = view;
        changeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        target.resultTv = Utils.findRequiredViewAsType(source, R.id.resultTv, "field 'resultTv'", TextView.class);
        target.alipayTv = Utils.findRequiredViewAsType(source, R.id.alipayTv, "field 'alipayTv'", TextView.class);
        // numberTv is bound as EditText, so a layout view of another type fails here instead of at
        // first use.
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", EditText.class);
        target.mTv = Utils.findRequiredViewAsType(source, R.id.mTv, "field 'mTv'", TextView.class);
        backView = Utils.findRequiredView(source, R.id.navigation_back, "method 'back'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        // rechargeBtn has no field in this activity, only the click binding.
        rechargeView = Utils.findRequiredView(source, R.id.rechargeBtn, "method 'back'");
        rechargeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MakeCarhActivity target = this.target;
        // Nulling target first makes a second unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigation_title = null;
        target.changeTv = null;
        target.resultTv = null;
        target.alipayTv = null;
        target.numberTv = null;
        target.mTv = null;

        // Removing the listeners releases the closures that reference the activity.
        changeView.setOnClickListener(null);
        changeView = null;
        backView.setOnClickListener(null);
        backView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
    }
}
