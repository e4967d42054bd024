/*
 * Fills SetPayPwdActivity's title, input, prompt, button and list fields from the layout. Clicks
 * on inputLayout, rechargeBtn and navigation_back all go to the activity's back method, which
 * branches on view id. unbind nulls those fields, detaches the three listeners and throws if it
 * has already been called.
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

public class SetPayPwdActivity_ViewBinding implements Unbinder {
    private SetPayPwdActivity target;

    private View viewInputLayout;
    private View viewRechargeBtn;
    private View viewBack;

    @UiThread
    public SetPayPwdActivity_ViewBinding(final SetPayPwdActivity target, View source) {
        this.target = target;

        View view;
        target.navigation_title = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigation_title'", TextView.class);
        // inputLayout is both a field and a click target, so it is found as a plain View first and
        // then cast.
        view = Utils.findRequiredView(source, R.id.inputLayout, "field 'inputLayout' and method 'back'");
        target.inputLayout = Utils.castView(view, R.id.inputLayout, "field 'inputLayout'", InputLayout.class);
        viewInputLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        // mTv, navigation_title and recyclerview have no click handlers, so they are only looked
        // up and cast.
        target.mTv = Utils.findRequiredViewAsType(source, R.id.mTv, "field 'mTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rechargeBtn, "field 'rechargeBtn' and method 'back'");
        target.rechargeBtn = Utils.castView(view, R.id.rechargeBtn, "field 'rechargeBtn'", Button.class);
        viewRechargeBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // The back view has no field and is kept only so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.navigation_back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPayPwdActivity target = this.target;
        // A null target means unbind already ran, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigation_title = null;
        target.inputLayout = null;
        target.mTv = null;
        target.rechargeBtn = null;
        target.recyclerview = null;

        // Listeners are removed before the stored views are dropped, so none of them keeps a
        // reference to the activity.
        viewInputLayout.setOnClickListener(null);
        viewInputLayout = null;
        viewRechargeBtn.setOnClickListener(null);
        viewRechargeBtn = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
