/*
 * Drives the recharge screen. onCreate sets the layout, binds views through ButterKnife and shows
 * the navigation "more" view, whose click opens RechargeRecordeActivity. The two payment check
 * boxes are kept mutually exclusive by their click handlers. Tapping the recharge button waits 500
 * ms and then checks the amount field. An empty field gives an error toast followed by the pay
 * popup, and any text gives the success popup. Both popups cover the whole window and use the
 * bound color as their backdrop.
 */
package com.drabenia.socialgame.joying.ui.view.activity.recharge;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

public class RechargeActivity extends BaseActivity {

    @BindView(R.id.navigation_title)
    TextView titleView;
    @BindView(R.id.navigation_more)
    View more;
    @BindView(R.id.recharge_recycler_view)
    RecyclerView rechargeCard;
    @BindView(R.id.recharge_input_money)
    EditText inputMoney;
    @BindView(R.id.recharge_alibaba_check_box)
    CheckBox alibaba;
    @BindView(R.id.recharge_wechat_check_box)
    CheckBox wechat;

    /**
     * Filled by the generated binding from a color resource. It becomes the background drawable of
     * both popups, and that background is what lets an outside touch dismiss them.
     */
    @BindColor(R.color.color_66000000)
    int color;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Must follow setContentView, because binding looks up views in the inflated layout; a
        // missing required view makes it throw.
        ButterKnife.bind(this);
        titleView.setText(R.string.recharge);
        // Made visible explicitly so this screen shows the record entry; its click goes to
        // jumpToRechargeRecord.
        more.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.navigation_more) void jumpToRechargeRecord() {
        Intent intent = new Intent(this, RechargeRecordeActivity.class);
        startActivity(intent);
    }

    /**
     * A CheckBox toggles itself on click before this runs, so both states are set explicitly.
     * Tapping the already-checked alibaba box leaves it checked instead of clearing it, and wechat
     * always ends unchecked; setWechat mirrors this.
     */
    @OnClick(R.id.recharge_alibaba_check_box) void setAlibaba() {
        alibaba.setChecked(true);
        wechat.setChecked(false);
    }

    @OnClick(R.id.recharge_wechat_check_box) void setWechat() {
        alibaba.setChecked(false);
        wechat.setChecked(true);
    }

    @OnClick(R.id.navigation_back) void back() {
        finish();
    }

    /**
     * The check runs inside a Runnable posted on the more view with a 500 ms delay, so it executes
     * later on the UI thread, and not at all once the screen is finishing. TextUtils.isEmpty treats
     * both null and zero-length text as empty, so a field holding only spaces counts as filled and
     * leads to the pay popup.
     */
    @OnClick(R.id.recharge_btn) void recharge() {
        more.postDelayed(new Runnable() {
            @Override public void run() {
                if (isFinishing()) {
                    return;
                }
                if (TextUtils.isEmpty(inputMoney.getText())) {
                    ToastUtil.error(getApplicationContext(), "充值金额不能为空").show();
                } else {
                    showPayPopup();
                }
            }
        }, 500);
    }

    /**
     * A new PopupWindow is built on every call and no reference is kept. setOutsideTouchable,
     * setFocusable and the background drawable together let a touch outside it or the back key
     * close it.
     */
    private void showSuccessPopup() {
        View successLayout = LayoutInflater.from(this)
                        .inflate(R.layout.toast_recharge_success, null);
        PopupWindow successPop = new PopupWindow(successLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        successPop.setOutsideTouchable(true);
        successPop.setFocusable(true);
        successPop.setBackgroundDrawable(new ColorDrawable(color));
        // Anchored to the decor view with CENTER gravity, zero offsets and MATCH_PARENT size, so
        // it covers the whole window.
        successPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Uses the same full-screen setup as the success popup, but the pay and cancel views each
     * close it 500 ms after being tapped, and pay then shows the success popup. payPop is final so
     * the anonymous listeners can capture it.
     */
    private void showPayPopup() {
        View payLayout = LayoutInflater.from(this).inflate(R.layout.toast_recharge_pay, null);
        final PopupWindow payPop = new PopupWindow(payLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        View pay = payLayout.findViewById(R.id.recharge_pay_on);
        View cancel = payLayout.findViewById(R.id.recharge_pay_cancel);
        pay.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The delay is posted on the tapped view, so the dismissal runs on the UI thread.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        payPop.dismiss();
                        showSuccessPopup();
                    }
                }, 500);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                v.postDelayed(new Runnable() {
                    @Override public void run() {
                        payPop.dismiss();
                    }
                }, 500);
            }
        });
        payPop.setFocusable(true);
        payPop.setOutsideTouchable(true);
        payPop.setBackgroundDrawable(new ColorDrawable(color));
        payPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

}
