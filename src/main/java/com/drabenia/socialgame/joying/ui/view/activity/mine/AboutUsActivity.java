/*
 * "About us" page (opened from Settings). It asks the server for the address of the about page
 * (GET siglepageurl/{mode}, answered as an AboutUsBean) and shows that page in a WebView. A failed
 * request or an empty address only shows a toast.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.bean.AboutUsBean;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

public class AboutUsActivity extends BaseActivity {

    /**
     * The {mode} path value naming the about page among the server's single pages.
     */
    static final String MODE = "about";

    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setNavTitle("关于我们");
        webView = (WebView) findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient());
        loadPage();
    }

    private void loadPage() {
        ApiClient.getService().getAboutPage(MODE).enqueue(new ApiCallback<ApiResponse<AboutUsBean>>() {
            @Override
            public void onSuccess(ApiResponse<AboutUsBean> response) {
                AboutUsBean bean = response.getT();
                if (bean == null || TextUtils.isEmpty(bean.getUrl())) {
                    ToastUtil.error(context, "地址为空").show();
                    return;
                }
                webView.loadUrl(bean.getUrl());
            }

            @Override
            public void showError(String error) {
                ToastUtil.error(context, error).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
