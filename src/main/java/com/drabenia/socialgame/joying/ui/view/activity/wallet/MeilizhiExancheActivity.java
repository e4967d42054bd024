/*
 * Runs an exchange screen whose mode comes from the "type" intent extra: 0 turns money into gold,
 * 1 turns charm into diamonds, 2 turns charm into money, and any other value keeps generic labels.
 * onCreate picks the labels, hint and icons for that mode, then calls loadExchangeData, which
 * fetches the rate and balance into the shared exchangeData field. Until that reply arrives,
 * typing shows no preview and the protocol link does nothing, because both read exchangeData. The
 * bottom button passes the typed amount to showOtherClientDialog, which posts the exchange and
 * opens the wallet on success.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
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
import com.drabenia.socialgame.joying.bean.DuihuanDataBean;
import com.drabenia.socialgame.joying.util.NumberFormatUtil;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

public class MeilizhiExancheActivity extends BaseActivity{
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
    @BindView(R.id.tipTv)
    TextView tipTv;
    @BindView(R.id.rechargeBtn)
    Button rechargeBtn;

    /**
     * Mode from the "type" extra. onCreate, loadExchangeData and showOtherClientDialog each switch
     * on it, so the labels and the currency codes sent to the server stay in step.
     */
    int exchangeType;

    @BindView(R.id.zhuanchuLayout)
    LinearLayout zhuanchuLayout;
    @BindView(R.id.xieyiLayout)
    LinearLayout xieyiLayout;
    @BindView(R.id.shuchuTv)
    TextView shuchuTv;
    @BindView(R.id.textView2)
    TextView textView2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peachexchange);
        ButterKnife.bind(this);

        // With no extra the screen runs in mode 1, charm to diamonds.
        exchangeType = getIntent().getIntExtra("type",1);

        String resultName = "输入金额";
        String inputHint = "请输入金额";
        String tipName = "";
        String pageName = "兑换";
        String actionName = "兑换";
        String actionTipName = "兑换";
        int drawableId = R.drawable.icon_mlz_ic;
        int drawableRId = 0;

        // The default branch runs only for values other than 0, 1 and 2. It clears the left icon,
        // and drawableRId stays 0, so neither totalTv nor resultTv gets an icon in that case.
        switch (exchangeType){
            default:
                tipName = "当前余额";
                pageName = "蟠桃兑换";
                actionTipName = "要兑换的蟠桃";
                resultName = "输入金额";
                drawableId = 0;
                break;
            case 0:
                tipName = "当前余额:";
                pageName = "蟠桃兑换";
                actionTipName = "要兑换的蟠桃";
                drawableRId = R.drawable.icon_pt_r;
                drawableId = 0;

                resultName = "输入金额";
                actionName = "兑换";

                // The agreement row is shown only in modes 0 and 2. Its text embeds actionName, so
                // it names the same label that rechargeBtn shows below.
                xieyiLayout.setVisibility(View.VISIBLE);
                textView2.setText("点击["+actionName+"],即表示已阅读并同意");
                break;
            case 1:
                resultName = "转出魅力值";
                tipName = "当前魅力值剩余:";
                pageName = "转为钻石";
                actionTipName = "要兑换的钻石";
                // Modes 1 and 2 keep the initial left icon on totalTv. Mode 1 also adds a right
                // icon on the preview.
                drawableRId = R.drawable.icon_dh_zs;
                inputHint = "请整百输入";

                actionName = "确认转出为钻石";
                break;
            case 2:
                resultName = "转出魅力值";
                tipName = "当前魅力值剩余:";
                pageName = "转至账户";
                actionTipName = "要转化的金额";
                inputHint = "请整百输入";

                actionName = "确认转出";

                xieyiLayout.setVisibility(View.VISIBLE);
                textView2.setText("点击["+actionName+"],即表示已阅读并同意");
                break;
        }

        inputTv.setHint(inputHint);
        shuchuTv.setText(resultName);
        tipTv.setText(tipName);

        //设置图标
        if(drawableId != 0){
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // the intrinsic size first. Without that, the icon would have empty bounds and would
            // not appear.
            Drawable drawable = context.getResources().getDrawable(drawableId);
            drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
            totalTv.setCompoundDrawables(drawable,null,null,null);
            totalTv.setCompoundDrawablePadding(15);
        }
        //navigation_title
        navigation_title.setText(pageName);

        dhwbTv.setText(actionTipName);
        //设置图标
        if(drawableRId != 0){
            // Adds a right-side icon on the preview text. Only modes 0 and 1 set drawableRId.
            Drawable drawable = context.getResources().getDrawable(drawableRId);
            drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
            resultTv.setCompoundDrawables(null,null,drawable,null);
            resultTv.setCompoundDrawablePadding(5);
        }

        //底部按钮
        rechargeBtn.setText(actionName);

        // Recomputes the converted amount on every edit. Only afterTextChanged does any work.
        inputTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input previews 0. Non-empty text must parse as an int, because
                // Integer.parseInt throws on anything else. Example: input 300 with rate "0.1"
                // gives a sum of 30.0, which is shown with two decimals as 30.00.
                String number = inputTv.getText().toString();
                // Skipped while exchangeData is still null. Text typed before loadExchangeData
                // succeeds gets no preview until the next edit.
                if(exchangeData != null){
                    //转化汇率
                    int result;
                    try {
                        result = "".equals(number)?0:Integer.parseInt(number);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    //转换为double
                    double sum = "".equals(number)?0:result*Double.parseDouble(exchangeData.getRate());

                    String sumStr = NumberFormatUtil.format(Double.parseDouble(""+sum),"##0.00");
                    // Only mode 2 appends the yuan sign, since its target currency is money.
                    switch (exchangeType){
                        case 2:
                            sumStr+="元";
                            break;
                    }
                    resultTv.setText(sumStr);
                }
            }
        });


        //在这里加载数据
        loadExchangeData();
    }

    /**
     * A single handler serves three click targets and dispatches on the view id.
     */
    @OnClick({R.id.navigation_back,R.id.rechargeBtn,R.id.rechargeProtocleTv})
    void back(View v){
        switch (v.getId()){
            case R.id.navigation_back:{
                finish();
            }
            break;
            case R.id.rechargeProtocleTv:{
                //协议文本框
                if(exchangeData != null){
                    // Opens the protocol page with the URL from the loaded exchange data. Before
                    // that data arrives, the tap is ignored.
                    Intent _intent = new Intent(context,Peach_ExchangeH5Activity.class);
                    _intent.putExtra("url",exchangeData.getUrl());
                    startActivity(_intent);
                }
            }
            break;
            case R.id.rechargeBtn:{
                //底部按钮
                String number = inputTv.getText().toString();
                // Only emptiness is checked here. The text goes to the server exactly as typed.
                if("".equals(number)){
                    ToastUtil.error(context,"请输入兑换金额").show();
                    return;
                }
                // Despite its name, this submits the exchange request at once.
                showOtherClientDialog(number);
            }
            break;
        }
    }

    /**
     * Null until loadExchangeData succeeds. It is loaded only from onCreate, so it is not
     * refreshed while this screen stays open.
     */
    DuihuanDataBean exchangeData;
    //加载兑换数据
    private void loadExchangeData() {
        // In the default mode both codes stay empty and are sent that way.
        String from_currency = "";
        String to_currency = "";

        switch (exchangeType){
            default:
                break;
            case 0:{
                from_currency = "money";
                to_currency = "gold";
            }
            break;
            case 1:{
                from_currency = "charm";
                to_currency = "diamonds";
            }
            break;
            case 2:{
                from_currency = "charm";
                to_currency = "money";
            }
            break;
        }
        // The request runs asynchronously. Its callbacks write exchangeData and update totalTv
        // after onCreate has already returned.
        ApiClient.getService().getExchangeRate(from_currency,to_currency).enqueue(new ApiCallback<ApiResponse<DuihuanDataBean>>() {
            @Override
            public void onSuccess(ApiResponse<DuihuanDataBean> response) {
                //加载到的数据
                exchangeData = response.getT();
                // A null payload leaves the balance text and exchangeData-dependent features
                // unchanged.
                if(exchangeData != null){
                    if(exchangeType == 0){
                        String contentStr = "¥"+exchangeData.getMoney();
                        Spannable a_span = new SpannableString(contentStr);
                        // The spans start at index 1 so the leading ¥ keeps its size and colour.
                        // Example: money "12.5" gives "¥12.5", and only "12.5" is enlarged 1.5
                        // times and coloured.
                        a_span.setSpan(new RelativeSizeSpan(1.5f),1,contentStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        a_span.setSpan(new ForegroundColorSpan(Color.parseColor("#e8b43c")) , 1 , contentStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        totalTv.setText(a_span);
                    }else{
                        // Modes other than 0 show the balance as returned, with no currency sign.
                        totalTv.setText(exchangeData.getMoney());
                    }
                }
            }
            @Override
            public void showError(String errorMsg) {
                // 错误信息
                ToastUtil.error(context,errorMsg).show();
            }
        });
    }

    //提交兑换
    private void showOtherClientDialog(String total_amount) {
        // Uses the same currency pairs as loadExchangeData and adds the action name the exchange
        // call expects. Any other mode sends three empty strings.
        String from_currency = "";
        String to_currency = "";
        String actionName = "";

        switch (exchangeType){
            case 0:{
                from_currency = "money";
                to_currency = "gold";
                actionName = "money_to_gold";
            }
            break;
            case 1:{
                from_currency = "charm";
                to_currency = "diamonds";
                actionName = "charm_to_diamonds";//魅力值转化为钻石
            }
            break;
            case 2:{
                from_currency = "charm";
                to_currency = "money";
                actionName = "charm_to_money";
            }
            break;
        }

        ApiClient.getService().exchangeCurrency(from_currency,to_currency,total_amount,actionName).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                //兑换成功跳转到我的钱包
                MyWalletActivity.start(MeilizhiExancheActivity.this.context);

                ToastUtil.success(context,response.getInfo()).show();
            }

            @Override
            public void showError(String errorMsg) {
                // 错误信息
                ToastUtil.error(context,errorMsg).show();
            }
        });
    }
}
