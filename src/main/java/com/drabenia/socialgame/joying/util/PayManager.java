/*
 * Starts payment of a server-issued order through either the WeChat or the Alipay SDK, chosen by
 * the order's pay_type. It shares static state with WXPayEntryActivity: orderId and appId are
 * written here, and payFrom is read here to decide which screen to open after success. Only the
 * Alipay result comes back through this class: the SDK call runs on a worker thread and its result
 * map is posted to the handler. The handler turns the status into navigation, an optional success
 * event and a toast. The instance must be built on a thread with a Looper, because the handler
 * binds to it at construction.
 */
package com.drabenia.socialgame.joying.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alipay.sdk.app.PayTask;
import com.changjing.cn.yoha.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.drabenia.socialgame.joying.bean.OrderPayData;
import com.drabenia.socialgame.joying.bean.PayResult;
import com.drabenia.socialgame.joying.ui.event.PaySuccessEvent;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.ChatRoomActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.activi.HuodongActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.NewUserCenterActivity;
import com.drabenia.socialgame.joying.ui.view.activity.order.PaySuccessActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.Wallet_DiRechargeActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.Wallet_RechargeActivity;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class PayManager {

    /**
     * Set by each pay call and later used by the handler, so a second pay before the first Alipay
     * result arrives makes the first result navigate from the second activity.
     */
    private Activity activity;


    public void pay(Activity activity, OrderPayData orderPayData) {

        this.activity = activity;
        // Stored before choosing a route so the handler can read it for payFrom 1 and 7; it is
        // stored even when no payment starts.
        WXPayEntryActivity.orderId = orderPayData.getId();

        // parseInt throws NumberFormatException for a non-numeric pay_type; numbers other than 1
        // and 2 start no payment.
        switch (Integer.parseInt(orderPayData.getPay_type())) {
            case 1:
                // Without the client installed, no request is built and pay returns after the
                // toast.
                if (!ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
                    ToastUtil.warning(activity, "请先安装微信客户端...").show();
                    return;
                }

                /*******************************微信支付*******************************/
                OrderPayData.WeixinParamsBean weixin_params = orderPayData.getWeixin_params();
                String appID = weixin_params.getAppid();
                WXPayEntryActivity.appId = appID;
                IWXAPI api = WXAPIFactory.createWXAPI(activity, appID);

                // The app is registered with the same id before sending the request.
                api.registerApp(appID);

                PayReq payReq = new PayReq();
                payReq.appId = weixin_params.getAppid();
                payReq.partnerId = weixin_params.getPartnerid();
                payReq.prepayId = weixin_params.getPrepayid();
                payReq.nonceStr = weixin_params.getNoncestr();
                // PayReq takes the timestamp as a String, so the number is turned into text by
                // concatenation.
                payReq.timeStamp = weixin_params.getTimestamp() + "";
                payReq.packageValue = weixin_params.getPackageX();
                payReq.sign = weixin_params.getSign();

                // sendReq only hands the request to the WeChat client; its outcome is not
                // delivered to this class's handler.
                api.sendReq(payReq);
                break;
            case 2:
                /*******************************支付宝支付*******************************/
                String aliPayParams = orderPayData.getAlipay_params();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(activity);
                        // payV2 blocks until the user finishes, which is why this runs on its own
                        // thread.
                        Map<String, String> result = alipay.payV2(aliPayParams, false);

                        Message msg = new Message();
                        // The value 1 is the only message type the handler acts on.
                        msg.what = 1;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                break;
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            if (msg.what == 1) {

                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {

                    // 支付成功刷新界面
                    switch (WXPayEntryActivity.payFrom) {
                        case 1:
                            MainActivity.startMainActivity(activity);
                            // Only case 1 sends the order id with its event; cases 2, 3, 9, 10 and
                            // 11 send null, and cases 4 to 7 post no event.
                            int id = WXPayEntryActivity.orderId;
                            postPaySuccessEvent(WXPayEntryActivity.payFrom, id);
                            break;
                        case 2:
                            Wallet_RechargeActivity.start(activity);
                            postPaySuccessEvent(WXPayEntryActivity.payFrom, null);
                            break;
                        case 3:
                            Wallet_DiRechargeActivity.start(activity);
                            postPaySuccessEvent(WXPayEntryActivity.payFrom, null);
                            break;
                        case 4:
                            ChatRoomActivity.start(activity);
                            break;
                        case 5:
                            MainActivity.startMainActivity(activity);
                            break;
                        case 6:
                            MainActivity.startMainActivity(activity);
                            break;
                        case 7:
                            int id2 = WXPayEntryActivity.orderId;
                            PaySuccessActivity.start(activity, id2);
                            break;
                        case 9:
                            NewUserCenterActivity.start(activity, null);
                            postPaySuccessEvent(WXPayEntryActivity.payFrom, null);
                            break;
                        case 10:
                            NewUserCenterActivity.start(activity, null);
                            postPaySuccessEvent(WXPayEntryActivity.payFrom, null);
                            break;
                        case 11:
                            HuodongActivity.launch(activity, null);
                            postPaySuccessEvent(WXPayEntryActivity.payFrom, null);
                            break;
                    }
                    ToastUtil.success(activity, "支付成功").show();
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    // "8000"代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtil.info(activity, "支付结果确认中").show();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtil.info(activity, "支付取消").show();
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        ToastUtil.info(activity, "网络连接出错").show();
                    } else {
                        // 其他值判断为支付失败
                        ToastUtil.error(activity, "支付失败").show();
                    }

                }
            }
        }
    };

    /**
     * Post pay success event.
     *
     * @param type the type
     * @param <T>  the type parameter
     */
    public static <T> void postPaySuccessEvent(int type, T obj) {
        // Posts to the default EventBus, so any subscriber for PaySuccessEvent receives the type
        // and attached object, which may be null.
        PaySuccessEvent<T> paySuccessEvent = new PaySuccessEvent<>(type);
        paySuccessEvent.setObj(obj);
        EventBus.getDefault().post(paySuccessEvent);
    }

}
