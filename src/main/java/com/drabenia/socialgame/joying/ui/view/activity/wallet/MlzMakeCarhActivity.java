/*
 * Runs the charm withdrawal screen. onResume, and every OK result for request 1, reload the
 * withdrawal info into withdrawInfo; showWithdrawInfo then renders the balance, payable amount,
 * tips and a masked account. The submit button works as a gate. Audit status 2 with a bound
 * account opens ShowPayInputActivity as request 2, and its OK result calls submitWithdraw with the
 * typed amount. Status 1 opens ReviewActivity. Other statuses, or an empty account, show a shared
 * dialog whose button leads to account binding or review as request 1. needsRefresh records a
 * completed withdrawal, so leaving the screen reports RESULT_OK.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.app.Activity;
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
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.bean.TixianBean;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.Review.ReviewActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.Review.SaveOrUpdateAlipayActivity2;
import com.drabenia.socialgame.joying.ui.view.dialog.CommonDialog;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

public class MlzMakeCarhActivity extends BaseActivity{
    @BindView(R.id.navigation_title)
    TextView navigation_title;
    @BindView(R.id.mTv)
    TextView mTv;
    @BindView(R.id.changeTv)
    TextView changeTv;
    @BindView(R.id.numberTv)
    EditText numberTv;
    @BindView(R.id.resultTv)
    TextView resultTv;
    @BindView(R.id.tipMinTv)
    TextView tipMinTv;

    /**
     * Set only after a successful withdrawal. finishWithResult reads it when the screen is left.
     */
    boolean needsRefresh;
    @BindView(R.id.alipayTv)
    TextView alipayTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mlzmakecarh);
        ButterKnife.bind(this);
        navigation_title.setText("魅力值提现");
    }
    /**
     * When nothing was withdrawn, no result is set, so the caller receives the default cancelled
     * result.
     */
    void finishWithResult(){
        if(needsRefresh)
        setResult(Activity.RESULT_OK);
        finish();
    }
    @Override
    public void onBackPressed() {
        // The back key takes the same path as the navigation button, so the result is reported
        // either way.
        finishWithResult();
    }
    @OnClick({R.id.navigation_back,R.id.rechargeBtn,R.id.changeTv})
    void back(View v){
        switch (v.getId()){
            case R.id.navigation_back:{
                finishWithResult();
            }
            break;
            case R.id.changeTv:{
                // Ignored until the first load has filled withdrawInfo.
                if(withdrawInfo != null){
                    Intent _intent = new Intent(context, SaveOrUpdateAlipayActivity2.class);
                    _intent.putExtra("account", withdrawInfo.getAccount());
                    startActivityForResult(_intent,1);
                }
            }
            break;
            case R.id.rechargeBtn:{
                //在这里提现
                if("".equals(numberTv.getText().toString())){
                    ToastUtil.error(context,"请填写提现金额").show();
                    return;
                }
                if(withdrawInfo != null){
                    // As the dialog texts show, audit 0 means not yet reviewed, 1 under review, 2
                    // approved and 3 rejected.
                    int audit = withdrawInfo.getAudit();
                    if(audit != 2){
                        if(audit == 1){
                            Intent _intent = new Intent(context, ReviewActivity.class);
                            _intent.putExtra("reviewStatus", withdrawInfo.getAudit());
                            startActivity(_intent);
                        }else{
                            //显示弹层
                            showAuditDialog(audit);
                        }
                    }else{
                        //看看有没有填写支付宝
                        if("".equals(withdrawInfo.getAccount())){
                            // An empty account string counts as unbound and shows the dialog in
                            // its -1 form.
                            showAuditDialog(-1);
                        }else{
                            Intent _intent = new Intent(context, ShowPayInputActivity.class);
                            // An OK result for request 2 triggers the withdrawal in
                            // onActivityResult, using the amount still in numberTv.
                            startActivityForResult(_intent, 2);//显示支付界面
                            overridePendingTransition(R.anim.activity_bottom_in,R.anim.fake_anim);
                        }
                    }
                }

            }
            break;
        }
    }
    private TixianBean withdrawInfo;

    /**
     * Created once and reused. Each showAuditDialog call rebinds its texts and listeners.
     */
    private CommonDialog dialog;
    //显示用户资质的状态
    private void showAuditDialog(final int audit) {
        if(dialog == null){
            dialog = new CommonDialog.Builder(context).setLayoutId(R.layout.tixian_dialog).build();
        }
        View cView = dialog.getContentView();

        TextView titletv = (TextView) cView.findViewById(R.id.titleTv);
        TextView msgTv = (TextView) cView.findViewById(R.id.msgTv);

        Button cancleBtn = (Button) cView.findViewById(R.id.cancleBtn);
        Button rightBtn = (Button) cView.findViewById(R.id.rightBtn);
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        String name = "";
        String des = "";
        String btName = "";
        // -1 is a local code for "no account bound", not a server status. That branch sets only
        // the title and the button text.
        switch (audit){
            //0：未审核
            case 0:
            case 1:
            case 3:{
                if(audit == 0){
                    name = "资质未审核";
                    des = "现在立即前往去认证";
                    btName = "认证";
                }
                if(audit == 1){
                    name = "资质审核中";
                    des = "请耐心等待";
                    btName = "确定";
                }
                if(audit == 3){
                    name = "审核未通过";
                    des = "请重新去认证";
                    btName = "重新认证";
                }
                titletv.setText(name);
                msgTv.setText(des);
            }
            break;
            case -1:{
                btName = "绑定";
                titletv.setText("需要绑定支付宝才能提现");
            }
            break;
        }
        rightBtn.setText(btName);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Audit 1 has no case here, so its button only dismisses. For 0 and 3,
                // ReviewActivity opens with type 1, and reviewStatus is left out when the status
                // is 3.
                switch (audit){
                    case -1:{
                        Intent _intent = new Intent(context, SaveOrUpdateAlipayActivity2.class);
                        _intent.putExtra("account", withdrawInfo.getAccount());
                        startActivityForResult(_intent,1);
                    }
                    break;
                    case 0:
                    case 3:{
                        Intent _intent = new Intent(context, ReviewActivity.class);
                        _intent.putExtra("type",1);
                        if(withdrawInfo.getAudit() != 3){
                            _intent.putExtra("reviewStatus",withdrawInfo.getAudit());
                        }
                        startActivityForResult(_intent,1);
                    }
                    break;
                }
            }
        });


        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including returns from the child screens. An OK result for
        // request 1 therefore loads twice, once in onActivityResult and once here.
        loadWithdrawInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("AA","onActivityResult66:"+requestCode+","+resultCode);

        // Results that are not OK are ignored, so backing out of the pay input submits nothing.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 1:{
                    Log.e("AA","2222");
                    loadWithdrawInfo();
                }
                break;
                case 2:{
                    submitWithdraw(numberTv.getText().toString(), "charm");
                }
                break;
            }
        }
    }

    //提交提现
    private void submitWithdraw(String money, String type) {
        // Each callback calls hideLoading, so the indicator closes on both success and error.
        showLoading();
        ApiClient.getService().withdraw(money,type).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                hideLoading();
                //提现成功
                ToastUtil.success(context,response.getInfo()).show();
                //清空input框
                numberTv.setText("");

                // After this, leaving the screen reports RESULT_OK so the caller can refresh.
                needsRefresh = true;
                //提交完成后，重新更新数据
                loadWithdrawInfo();
            }
            @Override
            public void showError(String errorMsg) {
                hideLoading();
                ToastUtil.error(context,errorMsg).show();
            }
        });
    }
    //加载钱包数据
    private void loadWithdrawInfo() {
        // onResume, the result handler and submitWithdraw can each start this load. Every reply
        // overwrites withdrawInfo.
        showLoading();
        ApiClient.getService().getWithdrawalData("charm").enqueue(new ApiCallback<ApiResponse<TixianBean>>() {
            @Override
            public void onSuccess(ApiResponse<TixianBean> response) {
                //getT是返回的某个具体类型
                hideLoading();
                Log.e("AA","onSuccess: "+response.toString());
                // May be null. showWithdrawInfo then leaves the screen as it was.
                withdrawInfo = response.getT();
                showWithdrawInfo();
            }

            @Override
            public void showError(String errorMsg) {
                hideLoading();
                ToastUtil.error(context,errorMsg).show();
            }
        });
    }
    //显示钱包信息
    private void showWithdrawInfo() {
        if(withdrawInfo != null){
            mTv.setText(""+withdrawInfo.getMoney());
            // The link reads as bind when the account is an empty string, and as change otherwise.
            changeTv.setText("".equals(withdrawInfo.getAccount())?"去绑定":"更换");
            resultTv.setText(withdrawInfo.getCount_money());
            //提示文本
            if(withdrawInfo.getText() != null && withdrawInfo.getText().size() != 0){
                StringBuffer tArr = new StringBuffer();
                for (String item:withdrawInfo.getText()) {
                    tArr.append(item+"\n");
                }
                tipMinTv.setText(tArr.toString());
            }
            //处理用户数据
            String account = withdrawInfo.getAccount();
            // Accounts longer than 6 characters have indices 3 to 6 replaced by stars. Examples:
            // "abcdefghij" becomes "abc****hij", and "abcdefg" becomes "abc****". Shorter accounts
            // are shown unchanged.
            if(!TextUtils.isEmpty(account) && account.length() > 6){
                StringBuilder _account = new StringBuilder();
                for (int i = 0; i < account.length(); i++) {
                    char charAt = account.charAt(i);
                    if(i >= 3 && i <= 6){
                        _account.append('*');
                    }else{
                        _account.append(charAt);
                    }
                }
                alipayTv.setText(_account.toString());
            }else{
                alipayTv.setText(account);
            }
        }
    }
}
