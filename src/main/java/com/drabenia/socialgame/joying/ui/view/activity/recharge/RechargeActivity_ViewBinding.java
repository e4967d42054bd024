/*
 * Connects RechargeActivity's annotated fields and click methods to views in a layout. The
 * constructor looks up each view by id and stores it in the activity's package-private fields. It
 * wraps each click method in a DebouncingOnClickListener and resolves the color resource. unbind
 * reverses this by nulling the fields and removing the listeners. Every view that carries a
 * listener is also kept in a private field here, because unbind must reach it even when the
 * activity has no field for it.
 */
package com.drabenia.socialgame.joying.ui.view.activity.recharge;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class RechargeActivity_ViewBinding implements Unbinder {
    private RechargeActivity target;

    @UiThread
    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'titleView'", TextView.class);
        View view;
        // The more view is both a field and a click target, so one lookup serves both.
        // DebouncingOnClickListener drops repeat clicks until the next frame.
        view = Utils.findRequiredView(source, R.id.navigation_more, "field 'more' and method 'jumpToRechargeRecord'");
        target.more = view;
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.jumpToRechargeRecord();
            }
        });
        target.rechargeCard = Utils.findRequiredViewAsType(source, R.id.recharge_recycler_view, "field 'rechargeCard'", RecyclerView.class);
        target.inputMoney = Utils.findRequiredViewAsType(source, R.id.recharge_input_money, "field 'inputMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.recharge_alibaba_check_box, "field 'alibaba' and method 'setAlibaba'");
        // castView checks that the found view is a CheckBox before it is stored; the uncast view
        // is kept for unbind.
        target.alibaba = Utils.castView(view, R.id.recharge_alibaba_check_box, "field 'alibaba'", CheckBox.class);
        alibabaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setAlibaba();
            }
        });
        view = Utils.findRequiredView(source, R.id.recharge_wechat_check_box, "field 'wechat' and method 'setWechat'");
        target.wechat = Utils.castView(view, R.id.recharge_wechat_check_box, "field 'wechat'", CheckBox.class);
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setWechat();
            }
        });
        // back and recharge have no field in the activity, so only this binding holds these views.
        view = Utils.findRequiredView(source, R.id.navigation_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.recharge_btn, "method 'recharge'");
        rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.recharge();
            }
        });

        // The color is read through the source view's context, so it is resolved once, at bind
        // time.
        Context context = source.getContext();
        target.color = ContextCompat.getColor(context, R.color.color_66000000);
    }

    private View moreView;

    private View alibabaView;

    private View wechatView;

    private View backView;

    private View rechargeView;

    @CallSuper
    @Override public void unbind() {
        RechargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.more = null;
        target.rechargeCard = null;
        target.inputMoney = null;
        target.alibaba = null;
        target.wechat = null;

        // Setting null listeners drops the references from the views to these listeners, and
        // through their captured target, to the activity.
        moreView.setOnClickListener(null);
        moreView = null;
        alibabaView.setOnClickListener(null);
        alibabaView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        backView.setOnClickListener(null);
        backView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
    }
}
