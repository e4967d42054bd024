/*
 * Binds or changes the user's Alipay account after an SMS verification code. The "account" extra
 * picks the mode: exactly an empty string means bind, and anything else, including a missing
 * extra, means update. The mode sets the title and button text, the number sent with the code
 * request, and whether bindAlipay or updateAlipay is called. The get-code button starts a
 * 60-second countdown that keeps it disabled while the code is requested. The bind button checks
 * the account and submits it with the code. On success the screen returns RESULT_OK and closes.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet.Review;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

public class SaveOrUpdateAlipayActivity2 extends BaseActivity {

    @BindView(R.id.navigation_title)
    TextView navigationTitle;
    @BindView(R.id.alipayTv)
    EditText alipayTv;
    @BindView(R.id.qrcodeTv)
    EditText qrcodeTv;
    @BindView(R.id.editPhoneLayout)
    LinearLayout editPhoneLayout;
    @BindView(R.id.getcodeBtn)
    Button getcodeBtn;
    @BindView(R.id.bindBtn)
    Button bindBtn;
    Intent intent;
    /**
     * True only when the extra equals ""; "".equals(null) is false, so a missing extra opens
     * update mode.
     */
    private boolean isBindMode;
    private CodeCountDownTimer codeTimer;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saveorupdate_alipay2);
        ButterKnife.bind(this);
        // 60000 ms total with a 1000 ms tick; onTick divides the remaining time by 1000, so 4500
        // ms left shows "4s".
        codeTimer = new CodeCountDownTimer(60000, 1000);
        intent = getIntent();
        String account = intent.getStringExtra("account");
        isBindMode = "".equals(account);
        navigationTitle.setText(isBindMode ? "绑定支付宝账号" : "修改支付宝账号");
        bindBtn.setText(isBindMode ? "立即绑定" : "立即修改");
        alipayTv.setText(account);
    }

    @OnClick({R.id.navigation_back, R.id.getcodeBtn, R.id.bindBtn})
    void click(View view) {
        switch (view.getId()) {
            case R.id.navigation_back:
                finish();
                break;
            case R.id.getcodeBtn:
                // The countdown starts before and apart from the request, so the button stays
                // disabled for the full minute even if the request fails.
                codeTimer.start();
                requestVerificationCode();
                break;
            case R.id.bindBtn:
                String alipay = alipayTv.getText().toString();
                String code = qrcodeTv.getText().toString();
                // Only the account is checked; an empty verification code is still sent to the
                // server.
                if ("".equals(alipay)) {
                    ToastUtil.error(context, "请填写支付宝账号").show();
                    return;
                }
                submitAccount(code, alipay);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls from touching the button after the
        // activity is destroyed.
        codeTimer.cancel();
        super.onDestroy();
    }

    /**
     * Inner non-static class, so it can update the outer activity's getcodeBtn directly.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is turned off on every tick and turned back on only in onFinish.
            getcodeBtn.setClickable(false);
            getcodeBtn.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            getcodeBtn.setText(R.string.get_verification_code_again);
            getcodeBtn.setClickable(true);
        }
    }

    private void requestVerificationCode() {
        // The number sent depends only on the mode: 4 in bind mode, 5 in update mode.
        ApiClient.getService().sendAccountCode(isBindMode ? 4 : 5).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse data) {
                ToastUtil.success(context, data.getInfo()).show();
                Log.e("AA", "onSuccess: " + data.toString());
            }

            @Override
            public void showError(String msg) {
                ToastUtil.error(context, msg).show();
            }
        });
    }


    private void submitAccount(String code, String account) {
        // Every path through the callback calls hideLoading, matching this showLoading.
        showLoading();
        (isBindMode ? ApiClient.getService().bindAccount(code, account) : ApiClient.getService().updateAccount(code, account)).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse data) {
                hideLoading();
                ToastUtil.success(context, data.getInfo()).show();
                Log.e("AA", "onSuccess: " + data.toString());
                // The launching intent is returned unchanged as the result data.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void showError(String msg) {
                hideLoading();
                ToastUtil.error(context, msg).show();
            }
        });
    }
}
