/*
 * Shows a web page named by the launching Intent, with an optional share action and an optional
 * bottom button. onCreate reads the extras, leaves with an error toast when no url is given,
 * configures the WebView, exposes a JsBridge to page scripts under the name "user", and loads the
 * page with AppConfig.token sent as an Authorization header. The share control and the bottom
 * button appear only when their extras allow it. Pausing the screen pauses VoiceRecorder playback
 * and destroying it stops that playback.
 */
package com.drabenia.socialgame.joying.ui.view.activity.common;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.util.OneKeyShareHelper;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.util.ServiceLocator;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;
import com.drabenia.socialgame.joying.ui.view.activity.mine.jsbridge.JsBridge;
import com.drabenia.socialgame.joying.widget.record.VoiceRecorder;

import java.util.HashMap;
import java.util.Map;

public class CommonWebViewActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.navigation_right_text)
    TextView navigation_right_text;
    @BindView(R.id.bottom_button)
    Button mBottomButton;

    /**
     * Filled from Intent extras in onCreate. They start empty but become null when the matching
     * extra is absent, so later checks use TextUtils.isEmpty, which treats null and "" alike.
     */
    String shareUrl = "";
    String title = "";
    String url = "";
    String content = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        ButterKnife.bind(this);

        if(getIntent() != null) {
            url = getIntent().getStringExtra("url");
            shareUrl = getIntent().getStringExtra("share_url");
            title = getIntent().getStringExtra("title");
            content = getIntent().getStringExtra("content");
        }

        // The title is applied before the url check, so the header shows it even on the path that
        // closes the screen.
        setNavTitle(title);

        // finish() alone does not end onCreate, so the return is what keeps the share and WebView
        // setup from running on a screen that is closing.
        if(TextUtils.isEmpty(url)) {
            ToastUtil.error(context, "地址为空").show();
            finish();
            return;
        }

        Drawable shareIcon = getResources().getDrawable(R.drawable.ic_web_share);
        // setCompoundDrawables draws a drawable at its own bounds, so without these bounds the
        // icon would have zero size and not show.
        shareIcon.setBounds(0,0,shareIcon.getIntrinsicWidth(),shareIcon.getIntrinsicHeight());
        // The share control shows only when both content and shareUrl are non-empty; for example,
        // content "x" with a missing share_url hides it.
        navigation_right_text.setVisibility((TextUtils.isEmpty(content)||TextUtils.isEmpty(shareUrl))?View.GONE:View.VISIBLE);
        navigation_right_text.setCompoundDrawables(shareIcon, null, null, null);
        navigation_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // content is always non-empty when this control is visible, but title can still be
                // empty, so both fall back to a fixed text.
                OneKeyShareHelper.share(context, TextUtils.isEmpty(title) ? "yoha活动" : title, TextUtils.isEmpty(content) ? "yoha活动" : content, shareUrl, new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        ToastUtil.success(context, "分享成功").show();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        ToastUtil.error(context, "分享失败").show();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        // The cancel toast appends the action code that the share callback
                        // reports.
                        ToastUtil.error(context, "分享取消:"+i).show();
                    }
                });
            }
        });

        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);

        // Pinch and built-in zoom stay enabled while the on-screen zoom buttons are hidden.
        mWebSettings.setDisplayZoomControls(false);
        // From KitKat on the view uses a hardware layer and loads images at once; older devices
        // use a software layer with automatic image loading off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            mWebSettings.setLoadsImagesAutomatically(true);
        } else {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            mWebSettings.setLoadsImagesAutomatically(false);
        }

        // The page is laid out at the width of its viewport meta tag and then zoomed out to fit
        // the screen.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setSaveFormData(true);
        mWebSettings.setSupportMultipleWindows(true);
        mWebSettings.setAppCacheEnabled(true);
        // LOAD_NO_CACHE makes loads go to the network instead of using cached responses.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // From Lollipop on, an https page may load some http content in compatibility mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.requestFocus();

        // Extra headers passed to loadUrl apply to that one request, so pages reached later by
        // links do not carry the Authorization header.
        Map<String,String> header  = new HashMap<>();
        header.put("Authorization",AppConfig.token);
        //定义JsBribge供JS调用
        mWebView.addJavascriptInterface(new JsBridge(this), "user");
        // Returning false lets this WebView load each link the page navigates to itself, so
        // browsing stays inside the screen.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        mWebView.loadUrl(url,header);
        // The bottom button appears only when bottom_show is true; its label comes from
        // bottom_text and its tap starts the Intent stored in start_intent.
        if(getIntent().getBooleanExtra("bottom_show",false)) {
            mBottomButton.setVisibility(View.VISIBLE);
            mBottomButton.setText(getIntent().getStringExtra("bottom_text"));
            mBottomButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The key_first_publish_play flag is set to false before the stored Intent is
                    // launched.
                    ServiceLocator.putBoolean("key_first_publish_play",false);
                    startActivity((Intent) getIntent().getParcelableExtra("start_intent"));
                }
            });
        } else
            mBottomButton.setVisibility(View.GONE);
    }

    @OnClick(R.id.navigation_back)
    public void onViewClicked() {
        finish();
    }
    @Override
    protected void onPause() {
        super.onPause();
        VoiceRecorder.getInstance().pausePlayback();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed and the field cleared, so later lifecycle code sees null rather
        // than a destroyed view.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }

        VoiceRecorder.getInstance().stopPlayback();
    }
}
