/*
 * Handles the WeChat SDK's callback after a WeChat payment. onCreate and onNewIntent pass the
 * incoming intent to an IWXAPI built from appId, and the SDK calls back onResp with the result. A
 * successful payment opens a screen chosen by payFrom and, for some payFrom values, posts a
 * success event through PayManager. Each outcome shows a success, cancel or failure toast, and the
 * activity always finishes. The static fields must be set before this activity is started.
 */
package com.changjing.cn.yoha.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.ChatRoomActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.activi.HuodongActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.NewUserCenterActivity;
import com.drabenia.socialgame.joying.ui.view.activity.order.PaySuccessActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.Wallet_DiRechargeActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.Wallet_RechargeActivity;
import com.drabenia.socialgame.joying.util.PayManager;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives the result of a WeChat payment started by PayManager. The static fields are set by the
 * screens before they pay: appId (the WeChat app the payment went through), orderId (the order
 * paid), payFrom (the screen the payment started from, which decides where a paid result goes, as
 * for Alipay in PayManager), fromType and coinNumber (set by the recharge screens).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static String appId;
    public static int orderId;
    public static int payFrom;
    public static int fromType;
    public static int coinNumber;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built from the static appId, so appId must already be set when WeChat starts this
        // activity; onNewIntent reuses this instance.
        api = WXAPIFactory.createWXAPI(this, appId);
        // handleIntent returns false when the intent is not a WeChat callback; finishing here
        // stops an empty, contentless activity from staying open.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this callback instead of
        // the one that created the activity.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment responses are handled here; any other response type falls through to finish
        // without a toast.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // A payFrom value with no case, such as 8, opens no screen but still shows the
                // success toast below.
                switch (payFrom) {
                    case 1:
                        MainActivity.startMainActivity(this);
                        // Only case 1 passes orderId with the event; cases 2, 3, 9, 10 and 11 pass
                        // null, and cases 4 to 7 post no event at all.
                        PayManager.postPaySuccessEvent(payFrom, orderId);
                        break;
                    case 2:
                        Wallet_RechargeActivity.start(this);
                        PayManager.postPaySuccessEvent(payFrom, null);
                        break;
                    case 3:
                        Wallet_DiRechargeActivity.start(this);
                        PayManager.postPaySuccessEvent(payFrom, null);
                        break;
                    case 4:
                        ChatRoomActivity.start(this);
                        break;
                    case 5:
                    case 6:
                        MainActivity.startMainActivity(this);
                        break;
                    case 7:
                        PaySuccessActivity.start(this, orderId);
                        break;
                    case 9:
                    case 10:
                        NewUserCenterActivity.start(this, null);
                        PayManager.postPaySuccessEvent(payFrom, null);
                        break;
                    case 11:
                        HuodongActivity.launch(this, null);
                        PayManager.postPaySuccessEvent(payFrom, null);
                        break;
                }
                ToastUtil.success(this, "支付成功").show();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtil.info(this, "支付取消").show();
            } else {
                ToastUtil.error(this, "支付失败").show();
            }
        }
        // Runs for every response, whatever its type or error code, so this activity never
        // outlives one callback.
        finish();
    }
}
