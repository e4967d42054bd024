/*
 * Checks the signed-in user's phone number with a verification code, then hands off to
 * SetPayPwdActivity with type 1. onCreate masks the number taken from AppConfig.userName and
 * builds a 3-column on-screen keypad that feeds inputLayout. It enables the submit button only
 * while that input reports full. Tapping timeTv requests a code and, on success, starts a
 * 60-second countdown that blocks re-sending. Submitting checks the code and, on success, opens
 * the next screen and closes this one.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.GridPwdAdapter;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.widget.InputLayout;
import com.drabenia.socialgame.joying.widget.PwdItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CheckPhoneActivity extends BaseActivity {


    @BindView(R.id.navigation_title)
    TextView navigation_title;

    @BindView(R.id.inputLayout)
    InputLayout inputLayout;

    @BindView(R.id.mTv)
    TextView mTv;


    @BindView(R.id.rechargeBtn)
    Button rechargeBtn;


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    /**
     * Created in onCreate and started only after a successful send, so timeTv stays clickable
     * until the first code request succeeds.
     */
    CodeCountDown countDownTimer;

    /**
     * Keypad labels in grid order; onItemClick indexes this list by adapter position, so the order
     * here decides which position does what.
     */
    List<String> keys = new ArrayList<>();

    @BindView(R.id.timeTv)
    TextView timeTv;

    @BindView(R.id.phoneTv)
    TextView phoneTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpaypwd);
        ButterKnife.bind(this);

        // 60 000 ms in total with a 1 000 ms interval, so onTick runs about once a second and
        // shows the whole seconds left until onFinish.
        countDownTimer = new CodeCountDown(60 * 1000, 1 * 1000);


        navigation_title.setText("找回密码");

        // The unmasked value is kept in the phone field for sendCode and verifyCode; the copy
        // below is masked only for display.
        phone = AppConfig.userName;
        String userName = AppConfig.userName;

        // Mask the middle digits of the phone number
        if (!TextUtils.isEmpty(userName) && userName.length() > 6) {
            // Characters at indexes 3 to 6 become '*', so 13812345678 shows as 138****5678. A
            // 7-character name keeps only its first three characters, and one of 6 or fewer goes
            // through the else branch unmasked.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < userName.length(); i++) {
                char c = userName.charAt(i);
                if (i >= 3 && i <= 6) {
                    builder.append('*');
                } else {
                    builder.append(c);
                }
            }
            phoneTv.setText(builder.toString());
        } else {
            phoneTv.setText(userName);
        }


        // The submit button follows the input's full state, so it can only be pressed while
        // inputLayout reports every slot filled.
        inputLayout.setOnAddComppliteListener(new InputLayout.InputCompleteListener() {
            @Override
            public void onFullChanged(boolean isFull) {
                if (isFull) {
                    rechargeBtn.setEnabled(true);
                } else {
                    rechargeBtn.setEnabled(false);
                }
            }
        });

        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.addItemDecoration(new PwdItemDecoration());
        // Three columns lay the twelve keys out as four rows of three.
        recyclerview.setLayoutManager(new GridLayoutManager(context, 3));

        // Positions 0 to 8 hold 1 to 9, position 9 the finish label, 10 the 0 key and 11 the back
        // label, matching the checks in onItemClick.
        for (int i = 1; i <= 9; i++) {
            keys.add(i + "");
        }
        keys.add("完成");
        keys.add("0");
        keys.add("后退");
        GridPwdAdapter gridPwdAdapter = new GridPwdAdapter(context, R.layout.item_grid_pwd, keys);
        gridPwdAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 9 only shows a toast and submits nothing, and position 11 removes the
                // last character. Every other position appends its label, e.g. position 10 appends
                // 0.
                if (position == 9) {
                    Toast.makeText(context, "输入完毕", Toast.LENGTH_SHORT).show();
                } else if (position == 11) {
                    inputLayout.deleteLast();
                } else {
                    inputLayout.appendValue(keys.get(position));
                }
            }
        });
        recyclerview.setAdapter(gridPwdAdapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * One handler serves all three clickable views, dispatched by view id;
     * CheckPhoneActivity_ViewBinding routes the clicks here.
     */
    @OnClick({R.id.navigation_back, R.id.timeTv, R.id.rechargeBtn})
    void back(View v) {
        switch (v.getId()) {
            case R.id.navigation_back:
                finish();
                break;
            case R.id.rechargeBtn:
                final String items = inputLayout.getValues();
                // Guards against an empty value even though the button is normally disabled until
                // the input is full.
                if ("".equals(items)) {
                    ToastUtil.error(context, "请输入验证码").show();
                } else {
                    verifyCode(items, phone);
                }
                break;
            case R.id.timeTv:
                // Uses the unmasked number captured in onCreate, not the masked text shown in
                // phoneTv.
                sendCode(phone, 6);
                break;
        }

    }

    /**
     * Unmasked number copied from AppConfig.userName in onCreate; null before that.
     */
    String phone;

    /**
     * Requests a code for the number. Only the success path starts the countdown, so after a
     * failure timeTv stays tappable for an immediate retry.
     */
    private void sendCode(String phone, int flag) {
        ApiClient.getService().sendVerifyCode(phone, flag)
                .enqueue(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse model) {
                        ToastUtil.success(context, model.getInfo()).show();
                        Log.e("AA", "onSuccess: " + model.toString());
                        countDownTimer.start();
                    }

                    @Override
                    public void showError(String errorMsg) {
                        ToastUtil.error(context, errorMsg).show();
                    }
                });
    }

    /**
     * Submits the entered code with the number. On success it opens SetPayPwdActivity with extra
     * type 1 and finishes, so back navigation skips this screen. On error the entered value is
     * left in place.
     */
    private void verifyCode(String code, String phone) {
        ApiClient.getService().checkPasswordCode(code, phone)
                .enqueue(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse model) {
                        ToastUtil.success(context, model.getInfo()).show();
                        Intent intent = new Intent(context, SetPayPwdActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void showError(String errorMsg) {
                        ToastUtil.error(context, errorMsg).show();
                    }
                });
    }


    /**
     * Drives the resend label: each tick makes timeTv unclickable and shows the seconds left by
     * integer division, e.g. 42 500 ms shows 42s. onFinish restores the label from a string
     * resource and makes it clickable again.
     */
    class CodeCountDown extends CountDownTimer {

        CodeCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            timeTv.setClickable(false);
            timeTv.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            timeTv.setText(R.string.get_verification_code_again);
            timeTv.setClickable(true);
        }


    }
}
