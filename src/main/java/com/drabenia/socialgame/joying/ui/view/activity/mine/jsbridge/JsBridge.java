/*
 * Exposes native actions to JavaScript running in a WebView, with every public method marked
 * @JavascriptInterface and acting on the Activity passed to the constructor. The page can open
 * screens, finish the host activity, start a payment, or control audio playback. Payment parses a
 * JSON string into OrderPayData and either treats the order as already settled or hands it to
 * PayManager. Audio calls all go through the VoiceRecorder singleton, so playback state is shared
 * with the rest of the app. The WebView invokes these methods on its own background thread, not on
 * the main thread.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine.jsbridge;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.changjing.cn.yoha.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.drabenia.socialgame.joying.bean.OrderPayData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.NimChatOrderActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.GoingChatRoomActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.NewUserCenterActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.Wallet_DiRechargeActivity;
import com.drabenia.socialgame.joying.util.PayManager;
import com.drabenia.socialgame.joying.widget.record.VoiceRecorder;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

public class JsBridge {

    /**
     * Log tag, resolved from the runtime class so subclasses log under their own name.
     */
    private final String tag = getClass().getSimpleName();

    /**
     * Host activity used to launch screens, show toasts and finish; it is held for the bridge's
     * whole lifetime.
     */
    private Activity activity;

    public JsBridge(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public String getToken() {
        return AppConfig.phone;
    }

    @JavascriptInterface
    public void goingChatRoom(int roomId) {
        GoingChatRoomActivity.start(activity, roomId);
    }

    @JavascriptInterface
    public void contact(int uid) {
        // Chat opens only when uid differs from the signed-in user's id, so the page cannot open a
        // chat with the user themself.
        if (uid != AppConfig.userId) {
            NimChatOrderActivity.start(activity, uid);
        }
    }

    @JavascriptInterface
    public void recharge() {
        Wallet_DiRechargeActivity.startForResult(activity, 1, 9);
    }

    @JavascriptInterface
    public void close() {
        activity.finish();
    }

    @JavascriptInterface
    public void pay(String dataStr, int uid) {
        Gson gson = new Gson();
        OrderPayData payData = gson.fromJson(dataStr, OrderPayData.class);
        // For this pay type no payment call is made; the user sees a toast and then goes through
        // contact(uid), which still skips the chat when uid is the current user.
        if ("3".equalsIgnoreCase(payData.getPay_type())) {   // 余额支付成功
            ToastUtil.success(activity, "余额支付完成").show();
            contact(uid);
        } else {
            // A static field is set before the payment starts, so it overwrites whatever value an
            // earlier payment left there.
            WXPayEntryActivity.payFrom = 10;
            new PayManager().pay(activity, payData);
        }
    }

    @JavascriptInterface
    public void goingHomePage(int uid) {
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        NewUserCenterActivity.start(activity, bundle);
    }

    @JavascriptInterface
    public void playPauseMusic(boolean status, String src) {
        Log.d(tag, "status = " + status + " , src = " + src);

        // True means play: any clip already playing is stopped first, so only src is heard; false
        // only pauses and keeps the current position.
        if (status) {
            if (VoiceRecorder.getInstance().isPlaying()) {
                VoiceRecorder.getInstance().stopPlayback();
            }

            VoiceRecorder.getInstance().play(src);
        } else {
            VoiceRecorder.getInstance().pausePlayback();
        }

    }


}
