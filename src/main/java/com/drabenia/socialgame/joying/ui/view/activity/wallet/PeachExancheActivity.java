/*
 * Lets the user enter an integer amount and shows it multiplied by an exchange rate fetched from
 * the server. onCreate binds views, sets fixed labels, attaches a watcher that recomputes resultTv
 * on each edit and requests the rate data. The single back handler closes the screen, opens a web
 * page with the server-supplied URL or submits the exchange. A successful exchange sets RESULT_OK
 * and finishes.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.bean.DuihuanDataBean;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

/**
 * 蟠桃兑换
 */
public class PeachExancheActivity extends BaseActivity {

    @BindView(R.id.navigation_title)
    TextView navigation_title;
    @BindView(R.id.resultTv)
    TextView resultTv;
    @BindView(R.id.inputTv)
    EditText inputTv;
    @BindView(R.id.totalTv)
    TextView totalTv;
    @BindView(R.id.dhwbTv)
    TextView dhwbTv;

    /**
     * Null until the rate request succeeds. The watcher, the protocol link and nothing else depend
     * on it, so both do nothing before it loads.
     */
    DuihuanDataBean exchangeData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peachexchange);
        ButterKnife.bind(this);
        navigation_title.setText("蟠桃兑换");
        navigation_title.setTextColor(Color.WHITE);
        dhwbTv.setText("要兑换的蟠桃");
        // Only afterTextChanged does any work; the other two callbacks are left empty.
        inputTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String gold = inputTv.getText().toString();
                if (exchangeData != null) {
                    // Empty input shows "0". Otherwise the text must parse as an int and is
                    // multiplied by the rate string parsed as a double, so input 10 with rate
                    // "0.5" shows "5.0"; other text leaves the preview as it is.
                    try {
                        resultTv.setText("".equals(gold) ? "0"
                                : "" + Integer.parseInt(gold) * Double.parseDouble(exchangeData.getRate()));
                    } catch (NumberFormatException e) {
                        return;
                    }
                }
            }
        });
        loadExchangeRate();
    }

    /**
     * One method serves three ids and chooses what to do through v.getId().
     */
    @OnClick({R.id.navigation_back, R.id.rechargeProtocleTv, R.id.rechargeBtn})
    void back(View v) {
        switch (v.getId()) {
            case R.id.navigation_back:
                finish();
                break;
            case R.id.rechargeProtocleTv:
                // Taps on the protocol link before the rate data arrives do nothing.
                if (exchangeData != null) {
                    Intent intent = new Intent(context, Peach_ExchangeH5Activity.class);
                    intent.putExtra("url", exchangeData.getUrl());
                    startActivity(intent);
                }
                break;
            case R.id.rechargeBtn:
                String money = inputTv.getText().toString();
                // Only empty input is rejected here; any other text is sent to the server
                // unchanged.
                if ("".equals(money)) {
                    ToastUtil.error(context, "请输入兑换金额").show();
                    return;
                }
                // Submits the exchange request right away; no dialog is shown in this code.
                showOtherClientDialog(money);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //获取蟠桃兑换的汇率信息
    private void loadExchangeRate() {
        // The "money" and "gold" arguments are passed the same way as in the exchange call below.
        ApiClient.getService().getExchangeRate("money", "gold").enqueue(new ApiCallback<ApiResponse<DuihuanDataBean>>() {
            @Override
            public void onSuccess(ApiResponse<DuihuanDataBean> response) {
                exchangeData = response.getT();
                String yuan = "¥" + exchangeData.getMoney();
                Spannable span = new SpannableString(yuan);
                // The spans start at index 1, so the leading "¥" keeps its normal size and color
                // while the amount is enlarged 1.5 times and tinted.
                span.setSpan(new RelativeSizeSpan(1.5f), 1, yuan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#e8b43c")), 1, yuan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                totalTv.setText(span);
            }

            @Override
            public void showError(String errMsg) {
                ToastUtil.error(context, errMsg).show();
            }
        });
    }

    private void showOtherClientDialog(String gold) {
        // Failure only shows the error and keeps the screen open; success shows the server info,
        // returns RESULT_OK to any caller that started it for a result, and closes.
        ApiClient.getService().exchangeCurrency("money", "gold", gold, "money_to_gold").enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                ToastUtil.success(context, response.getInfo()).show();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void showError(String errMsg) {
                ToastUtil.error(context, errMsg).show();
            }
        });
    }
}
