/*
 * Opens the one-key share panel with the caller's title, text and link, using the same link for
 * the title and for the shared page, and passes the platform results to the given listener.
 */
package com.drabenia.socialgame.joying.util;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

public class OneKeyShareHelper {

    public static void share(Context context, String title, String text, String url, PlatformActionListener listener) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(title);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(url);
        // text是分享文本
        oks.setText(text);
        // The image is fixed here, so every share carries the same picture whatever the caller
        // passes.
        String imageUrl = "http://image.share.example/uploads/images/1538293106764";
        oks.setImageUrl(imageUrl);
        // url是分享的链接
        oks.setUrl(url);
        // comment是对这条分享的评论
        oks.setComment("我是测试评论文本");
        oks.setCallback(listener);

        // 启动分享GUI
        oks.show(context);
    }
}
