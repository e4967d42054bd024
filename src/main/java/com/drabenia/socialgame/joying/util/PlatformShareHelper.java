/*
 * Shares a link card straight to QQ, WeChat friends or WeChat Moments through ShareSDK platforms,
 * without a selection panel. Each method fills ShareParams, attaches a listener that shows a toast
 * for success, error or cancel, and starts the share. ShareCallback.onSuccess is called only on
 * success and only when a callback is given. The two WeChat methods first check that the client is
 * installed and stop with an error toast if not; the QQ method has no such check.
 */
package com.drabenia.socialgame.joying.util;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.HashMap;

public class PlatformShareHelper {

    public static void shareToQQ(Context context, String title, String text, String titleUrl, String imageUrl, ShareCallback response) {
        Platform.ShareParams shareParams2 = new Platform.ShareParams();
        // QQ receives the link through setTitleUrl, while the WeChat methods use setUrl.
        shareParams2.setTitle(title);
        shareParams2.setText(text);
        shareParams2.setTitleUrl(titleUrl);
        shareParams2.setImageUrl(imageUrl);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The toast is shown first, then the optional callback.
                ToastUtil.success(context, "分享QQ成功").show();
                if (response != null) {
                    response.onSuccess();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Errors and cancels are not passed to the callback, so callers learn only of
                // success.
                ToastUtil.error(context, "分享QQ失败").show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.warning(context, "取消分享至QQ").show();
            }
        });

        qq.share(shareParams2);
    }

    /**
     * 分享至微信好友
     */
    public static void shareToWechatFriend(Context context, String title, String text, String url, String imageUrl, ShareCallback response) {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        // Without the client only a toast appears; the callback is not called and nothing is
        // shared.
        if (!platform.isClientValid()) {
            ToastUtil.error(context, "请先安装微信客户端").show();
        } else {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(4);
            shareParams.setTitle(title);
            shareParams.setText(text);
            shareParams.setUrl(url);
            shareParams.setImageUrl(imageUrl);

            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    ToastUtil.success(context, "分享微信好友成功").show();
                    if (response != null) {
                        response.onSuccess();
                    }
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    ToastUtil.error(context, "分享微信好友失败").show();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    ToastUtil.warning(context, "取消分享至微信好友").show();
                }
            });

            platform.share(shareParams);
        }
    }

    /**
     * Same flow as shareToWechatFriend, on the Moments platform with its own messages.
     */
    public static void shareToWechatMoments(Context context, String title, String text, String url, String imageUrl, ShareCallback response) {
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        if (!platform.isClientValid()) {
            ToastUtil.error(context, "请先安装微信客户端").show();
        } else {
            Platform.ShareParams shareParams1 = new Platform.ShareParams();
            shareParams1.setShareType(4);
            shareParams1.setText(text);
            shareParams1.setTitle(title);
            shareParams1.setUrl(url);
            shareParams1.setImageUrl(imageUrl);

            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    ToastUtil.success(context, "分享朋友圈成功").show();
                    if (response != null) {
                        response.onSuccess();
                    }
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    ToastUtil.error(context, "分享朋友圈失败").show();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    ToastUtil.warning(context, "取消分享至朋友圈").show();
                }
            });

            platform.share(shareParams1);
        }
    }

    /**
     * Has a single success method; there is no failure or cancel notice for callers.
     */
    public interface ShareCallback {
        void onSuccess();
    }
}
