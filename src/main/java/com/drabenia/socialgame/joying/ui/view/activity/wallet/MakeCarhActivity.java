/*
 * Runs the balance-withdrawal screen. Each onResume reloads the withdrawal info into withdrawInfo,
 * and refreshViews shows the balance, the minimum, the total and a masked account. Submitting an
 * amount branches on the audit status. Status 2 with a bound account opens ShowPayInputActivity,
 * and only its RESULT_OK sends the withdraw request. Other states open ReviewActivity or a dialog
 * that leads to review or account binding. Results for request code 1 reload the info, and a
 * successful withdrawal sets withdrawn so leaving returns RESULT_OK to the caller.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.bean.TixianBean;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.Review.ReviewActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.Review.SaveOrUpdateAlipayActivity2;
import com.drabenia.socialgame.joying.ui.view.dialog.CommonDialog;

public class MakeCarhActivity extends BaseActivity {


    @BindView(R.id.navigation_title)
    TextView navigation_title;

    @BindView(R.id.changeTv)
    TextView changeTv;

    @BindView(R.id.resultTv)
    TextView resultTv;

    @BindView(R.id.alipayTv)
    TextView alipayTv;

    @BindView(R.id.numberTv)
    EditText numberTv;

    @BindView(R.id.mTv)
    TextView mTv;


    /**
     * Built on the first showAuditDialog call and reused afterwards; its button listeners are
     * reattached on every call.
     */
    private CommonDialog dialog;

    /**
     * Last server payload. While it is null, before the first load succeeds or after an empty one,
     * the submit and change taps do nothing.
     */
    private TixianBean withdrawInfo;

    /**
     * Set after any successful withdrawal and never reset, so finishWithResult reports RESULT_OK
     * even if later requests fail.
     */
    boolean withdrawn = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_makecarh);
        ButterKnife.bind(this);
        navigation_title.setText("余额提现");
    }


    /**
     * Both the back arrow and the system back key come here. The caller sees RESULT_OK once a
     * withdrawal went through, and the default cancelled result otherwise.
     */
    void finishWithResult() {
        if (withdrawn) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @OnClick({R.id.navigation_back, R.id.rechargeBtn, R.id.changeTv})
    void back(View v) {
        switch (v.getId()) {
            case R.id.navigation_back:
                finishWithResult();
                break;
            case R.id.rechargeBtn:
                // Only an empty amount is rejected here; the text is sent as typed, with no check
                // against the minimum shown in the hint.
                if ("".equals(numberTv.getText().toString())) {
                    ToastUtil.error(context, "请填写提现金额").show();
                } else {
                    if (withdrawInfo != null) {
                        // Status 2 leads to payment, and 1 opens ReviewActivity with the status.
                        // Every other value, including 0 and 3, goes to the dialog.
                        int status = withdrawInfo.getAudit();
                        if (status == 2) {
                            // An empty account routes to the binding dialog through the local
                            // status -1.
                            if ("".equals(withdrawInfo.getAccount())) {
                                showAuditDialog(-1);
                            } else {
                                // Request code 2 makes onActivityResult call withdraw only when
                                // that screen returns RESULT_OK.
                                startActivityForResult(new Intent(context, ShowPayInputActivity.class), 2);
                                overridePendingTransition(R.anim.activity_bottom_in, R.anim.fake_anim);
                            }
                        } else if (status == 1) {
                            Intent intent = new Intent(context, ReviewActivity.class);
                            intent.putExtra("reviewStatus", withdrawInfo.getAudit());
                            startActivity(intent);
                        } else {
                            showAuditDialog(status);
                        }
                    }
                }
                break;
            case R.id.changeTv:
                if (withdrawInfo != null) {
                    Intent intent = new Intent(context, SaveOrUpdateAlipayActivity2.class);
                    intent.putExtra("account", withdrawInfo.getAccount());
                    // Request code 1 reloads the info when the binding screen returns RESULT_OK,
                    // so the new account appears.
                    startActivityForResult(intent, 1);
                }
                break;
        }

    }

    /**
     * Fills the shared dialog for the given status and wires its buttons. Status -1 sets only the
     * title and button text. A status with no case sets no text and leaves the button label empty.
     */
    private void showAuditDialog(final int status) {
        if (dialog == null) {
            dialog = new CommonDialog.Builder(context)
                    .setLayoutId(R.layout.tixian_dialog)
                    .build();
        }
        View contentView = dialog.getContentView();
        TextView titleTv = (TextView) contentView.findViewById(R.id.titleTv);
        TextView msgTv = (TextView) contentView.findViewById(R.id.msgTv);
        Button cancleBtn = (Button) contentView.findViewById(R.id.cancleBtn);
        Button rightBtn = (Button) contentView.findViewById(R.id.rightBtn);

        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        String title = "";
        String msg = "";
        String btnS = "";

        switch (status) {
            case -1:
                titleTv.setText("需要绑定支付宝才能提现");
                btnS = "绑定";
                break;
            // No break here: 0 falls through into the 3 and 1 cases, whose status guards fail, so
            // its strings reach the setText calls at the end of case 1. Likewise 3 keeps its
            // strings past the guard for 1.
            case 0:
                title = "资质未审核";
                msg = "现在立即前往去认证";
                btnS = "认证";
            case 3:
                if (status == 3) {
                    title = "审核未通过";
                    msg = "请重新去认证";
                    btnS = "重新认证";
                }
            case 1:
                if (status == 1) {
                    title = "资质审核中";
                    msg = "请耐心等待";
                    btnS = "确定";
                }
                titleTv.setText(title);
                msgTv.setText(msg);
                break;
        }
        rightBtn.setText(btnS);

        // -1 opens account binding, and 0 or 3 open ReviewActivity with type 1. Both use request
        // 1, so a RESULT_OK reloads the info. Status 1 and any other value only dismiss.
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                switch (status) {
                    case -1:
                        Intent intent = new Intent(context, SaveOrUpdateAlipayActivity2.class);
                        intent.putExtra("account", withdrawInfo.getAccount());
                        startActivityForResult(intent, 1);
                        break;
                    case 0:
                    case 3:
                        intent = new Intent(context, ReviewActivity.class);
                        intent.putExtra("type", 1);
                        // For status 3 the reviewStatus extra is left out, so ReviewActivity gets
                        // only type; for 0 it also carries 0.
                        if (withdrawInfo.getAudit() != 3) {
                            intent.putExtra("reviewStatus", withdrawInfo.getAudit());
                        }
                        startActivityForResult(intent, 1);
                        break;
                }
            }
        });
        dialog.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes balance and audit state after returning from any
        // other screen, at the cost of one request each time.
        loadWithdrawInfo();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("AA", "onActivityResult66:" + requestCode + "," + resultCode);
        // Cancelled child screens change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    Log.e("AA", "2222");
                    loadWithdrawInfo();
                    break;
                case 2:
                    // The pay-input screen confirmed, so the amount still in numberTv is submitted
                    // with the key money.
                    withdraw(numberTv.getText().toString(), "money");
            }
        }
    }

    // 请求余额提现
    private void withdraw(String tally, String key) {
        // Both callbacks hide the loading indicator, so each showLoading here is matched.
        showLoading();
        ApiClient.getService().withdraw(tally, key)
                .enqueue(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse model) {
                        hideLoading();
                        ToastUtil.success(context, model.getInfo()).show();
                        // The amount field is cleared and withdrawn is set for finishWithResult.
                        // The reload then shows the new balance and shows its own loading
                        // indicator.
                        numberTv.setText("");
                        withdrawn = true;
                        loadWithdrawInfo();
                    }

                    @Override
                    public void showError(String errorMsg) {
                        hideLoading();
                        ToastUtil.error(context, errorMsg).show();
                    }
                });
    }

    // 请求提现相关信息
    private void loadWithdrawInfo() {
        showLoading();
        ApiClient.getService().getWithdrawalData("money")
                .enqueue(new ApiCallback<ApiResponse<TixianBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<TixianBean> model) {
                        hideLoading();
                        Log.e("AA", "onSuccess: " + model.toString());
                        // Replaces the cached info wholesale. A null payload clears withdrawInfo,
                        // which disables the submit and change taps, and refreshViews then leaves
                        // the views as they were.
                        withdrawInfo = model.getT();
                        refreshViews();
                    }

                    @Override
                    public void showError(String errorMsg) {
                        hideLoading();
                        ToastUtil.error(context, errorMsg).show();
                    }
                });
    }


    private void refreshViews() {
        if (withdrawInfo != null) {
            mTv.setText(withdrawInfo.getMoney() + "");
            numberTv.setHint("最低提现额" + withdrawInfo.getMinwithdrawls() + "元");
            // The same empty-account test that picks this label also routes submit to the -1
            // dialog.
            changeTv.setText("".equals(withdrawInfo.getAccount()) ? "去绑定" : "更换");
            resultTv.setText(withdrawInfo.getCount_money());

            String alipayId = withdrawInfo.getAccount();

            // Mask the middle characters of the Alipay account
            if (!TextUtils.isEmpty(alipayId) && alipayId.length() > 6) {
                // Same mask as on CheckPhoneActivity: indexes 3 to 6 become '*', so abcdefghij
                // shows as abc****hij. Accounts that are empty or 6 characters or fewer are shown
                // as they are.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < alipayId.length(); i++) {
                    char c = alipayId.charAt(i);
                    if (i >= 3 && i <= 6) {
                        builder.append('*');
                    } else {
                        builder.append(c);
                    }
                }
                alipayTv.setText(builder.toString());
            } else {
                alipayTv.setText(alipayId);
            }
        }

    }
}
