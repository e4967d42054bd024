/*
 * Connects CheckPhoneActivity to its inflated layout. The constructor looks up each required view
 * by id, casts it to the field's type and stores it on the activity. It also points the
 * navigation_back, timeTv and rechargeBtn clicks at the activity's back method. unbind undoes all
 * of this and must be called at most once.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.widget.InputLayout;

public class CheckPhoneActivity_ViewBinding implements Unbinder {
    private CheckPhoneActivity target;

    /**
     * These views are kept only so unbind can remove the listeners set in the constructor.
     */
    private View rechargeView;
    private View timeView;
    private View backView;

    @UiThread
    public CheckPhoneActivity_ViewBinding(final CheckPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType raises an error naming the quoted field when the id is missing or
        // the view has another type, so layout and fields must agree.
        target.navigation_title = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigation_title'", TextView.class);
        target.inputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout, "field 'inputLayout'", InputLayout.class);
        target.mTv = Utils.findRequiredViewAsType(source, R.id.mTv, "field 'mTv'", TextView.class);
        // rechargeBtn is both a field and a click source, so it is found once, cast for the field,
        // and kept as rechargeView for unbind.
        view = Utils.findRequiredView(source, R.id.rechargeBtn, "field 'rechargeBtn' and method 'back'");
        target.rechargeBtn = Utils.castView(view, R.id.rechargeBtn, "field 'rechargeBtn'", Button.class);
        rechargeView = view;
        // DebouncingOnClickListener filters rapid repeated clicks across the bound views, so a
        // quick double tap does not call back twice.
        rechargeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.timeTv, "field 'timeTv' and method 'back'");
        target.timeTv = Utils.castView(view, R.id.timeTv, "field 'timeTv'", TextView.class);
        timeView = view;
        timeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
        // navigation_back has no field; it is bound only for its click.
        backView = Utils.findRequiredView(source, R.id.navigation_back, "method 'back'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckPhoneActivity target = this.target;
        // Because target is nulled on the first call, a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigation_title = null;
        target.inputLayout = null;
        target.mTv = null;
        target.rechargeBtn = null;
        target.recyclerview = null;
        target.timeTv = null;
        target.phoneTv = null;

        // Clearing the listeners drops the closures that hold the activity.
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        timeView.setOnClickListener(null);
        timeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
