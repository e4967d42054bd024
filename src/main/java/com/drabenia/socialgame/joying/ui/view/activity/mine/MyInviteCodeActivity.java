/*
 * Shows the user's own invite code, lets them copy or share it, and lets them submit a friend's
 * code. onCreate binds the views and starts loadInviteCode, and on success showInviteData fills
 * shareUrl, inviteCode and the views. copyMyInviteCode and shareInvite read those two fields, so
 * until a load succeeds inviteCode is null and shareUrl is empty. save checks the typed code
 * before showOtherClientDialog sends it, and a successful reply locks the field by setting its
 * input type to TYPE_NULL. Each request is handed to addDisposable.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.rx.ApiObserver;
import com.drabenia.socialgame.joying.base.rx.SimpleRxActivity;
import com.drabenia.socialgame.joying.bean.InviteCodeData;
import com.drabenia.socialgame.joying.data.DataManager;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.RxTransformers;
import com.drabenia.socialgame.joying.util.OneKeyShareHelper;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class MyInviteCodeActivity extends SimpleRxActivity {

    @BindView(R.id.my_invite_code_et)
    EditText friendInviteCode;
    @BindView(R.id.my_invite_code_copy)
    TextView myInviteCode;
    @BindView(R.id.my_invite_code_hint)
    TextView inviteView;
    @BindView(R.id.my_invite_code_tv)
    TextView fillView;

    @BindView(R.id.navigation_title)
    TextView titleView;

    @BindView(R.id.my_invite_webview)
    WebView webView;

    /**
     * Starts empty rather than null so shareInvite has a value before loading finishes; it is then
     * replaced by data.shareUrl as given.
     */
    private String shareUrl = "";
    /**
     * Null until showInviteData runs; the copy handler puts whatever it holds on the clipboard.
     */
    private String inviteCode;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invite_code);
        // Binding must come before titleView is used and before loadInviteCode, since both touch
        // bound views.
        ButterKnife.bind(this);
        titleView.setText(R.string.my_invite_code);

        loadInviteCode();
    }

    @OnClick(R.id.navigation_back)
    void back() {
        finish();
    }

    @OnClick(R.id.my_invite_code_layout)
    void copyMyInviteCode() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The label names the clip; the text is the code from the last successful load.
        cm.setPrimaryClip(ClipData.newPlainText("myInviteCode", inviteCode));

        ToastUtil.success(getApplicationContext(), "复制成功")
            .show();
    }

    @OnClick(R.id.my_invite_code_save)
    void save() {
        // This local holds the friend's code typed by the user and shadows the inviteCode field,
        // which holds the user's own code.
        String inviteCode = friendInviteCode.getText()
                                            .toString();
        if (TextUtils.isEmpty(inviteCode)) {
            ToastUtil.error(getApplicationContext(), "邀请码不能为空")
                     .show();
        } else {
            // Only a length below eight is rejected, so longer input passes: for example "1234567"
            // gets an error toast and "12345678" is sent.
            if (inviteCode.length() < 8) {
                ToastUtil.error(context, "请填写八位邀请码")
                         .show();
            } else {
                showOtherClientDialog(inviteCode);
            }
        }
    }

    /**
     * Sends the friend's code through getNoticeList, with ioMain bringing the reply to the main
     * thread. With no handleResult step, onSuccess receives the whole ApiResponse and toasts its
     * info text.
     */
    private void showOtherClientDialog(String inviteCode) {
        addDisposable(DataManager.getInstance()
                                 .getNoticeList(inviteCode)
                                 .compose(RxTransformers.ioMain())
                                 .subscribeWith(new ApiObserver<ApiResponse<List>>() {
                                     @Override protected void onSuccess(
                                             ApiResponse<List> response) {
                                         ToastUtil.success(context,response.getInfo())
                                                 .show();
                                         // Locks the field once the code is accepted, so it cannot
                                         // be edited again on this screen.
                                         friendInviteCode.setInputType(InputType.TYPE_NULL);
                                     }

                                     @Override
                                     protected void onFailure(int errorCode, String message) {
                                         ToastUtil.error(context, message).show();

                                     }
                                 }));
    }

    @OnClick(R.id.my_invite_code_share)
    void share() {
        shareInvite();
    }

    /**
     * handleResult unwraps the response, so onSuccess gets the InviteCodeData itself; on failure a
     * fixed error toast is shown and the fields keep their defaults.
     */
    private void loadInviteCode() {
        addDisposable(DataManager.getInstance()
                                 .getInviteCode()
                                 .compose(RxTransformers.ioMain())
                                 .compose(RxTransformers.handleResult())
                                 .subscribeWith(new ApiObserver<InviteCodeData>() {
                                     @Override protected void onSuccess(InviteCodeData data) {
                                         showInviteData(data);
                                     }

                                     @Override
                                     protected void onFailure(int errorCode, String message) {
                                         ToastUtil.error(context, "获取邀请码失败")
                                                  .show();
                                     }
                                 }));

    }

    /**
     * Null data leaves every field and view unchanged; the web view loads only a non-empty
     * contentUrl, and the other values are copied as given.
     */
    private void showInviteData(InviteCodeData data) {
        if (data != null) {
            if (!TextUtils.isEmpty(data.contentUrl)) {
                webView.loadUrl(data.contentUrl);
            }
            shareUrl = data.shareUrl;
            inviteCode = data.code;
            myInviteCode.setText(inviteCode);
            inviteView.setText(data.invitation);
            // An empty fillcode leaves the field editable with a numeric keyboard.
            if (TextUtils.isEmpty(data.fillcode)) {
                friendInviteCode.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
              // a friend's code was already filled in, so the field becomes read-only
              friendInviteCode.setInputType(InputType.TYPE_NULL);
              friendInviteCode.setText(data.fillcode);
            }
          // The fill text is set whether or not a friend's code exists.
          fillView.setText(data.fill);
        }
    }

    /**
     * Title and text are the same fixed string, and shareUrl is whatever the last load gave.
     * Success and error each show a toast, while a cancel is only logged.
     */
    private void shareInvite() {

        OneKeyShareHelper.share(context, "好玩又好听，上分撩妹两不误。（这里的每一种声音都令我陶醉，来听听我和ta们的故事。）", "好玩又好听，上分撩妹两不误。（这里的每一种声音都令我陶醉，来听听我和ta们的故事。）",
                shareUrl, new PlatformActionListener() {
                    @Override public void onComplete(Platform platform, int action,
                            HashMap<String, Object> hashMap) {
                        ToastUtil.success(context, "分享成功")
                                 .show();
                    }

                    @Override
                    public void onError(Platform platform, int action, Throwable throwable) {
                        ToastUtil.error(context, "分享失败")
                                 .show();
                    }

                    @Override public void onCancel(Platform platform, int action) {
                        Log.e("TAG", "cancke");
                    }
                });
    }
}
