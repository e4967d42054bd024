/*
 * Shows a web page in a WebView, taking its address and a transparent flag from the launch extras
 * or, after recreation, from the saved state. A flag of 1 keeps the requested theme, makes the
 * root background transparent and hides the back button once a page has loaded. Any other value
 * uses AppTheme, a white background and the icon_bk back image. The page runs with JavaScript on
 * and a JsBridge exposed as "user", and a PaySuccessEvent of type 11 reloads it. Chat-room
 * callbacks close the screen when the host leaves or the current user is removed, and voice
 * playback is paused on pause and stopped on destroy.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.activi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.netease.nim.uikit.ChatRoomCallback;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.ui.event.PaySuccessEvent;
import com.drabenia.socialgame.joying.ui.view.activity.mine.jsbridge.JsBridge;
import com.drabenia.socialgame.joying.widget.record.VoiceRecorder;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

/**
 * <h2>活动页面</h2>
 */
public class HuodongActivity extends BaseActivity implements ChatRoomCallback {
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.loadingTv)
    TextView loadingTv;
    @BindView(R.id.activity_loading)
    ImageView loadingView;
    @BindView(R.id.activity_back)
    ImageView backView;
    @BindView(R.id.fl_huodong_root)
    FrameLayout flRoot;

    /**
     * Address passed to loadUrl; it is the empty string when neither the extras nor the saved
     * state carry "url".
     */
    String url;
    /**
     * 1 selects the transparent look; 0, the default when the key is absent, and every other value
     * select the white look.
     */
    private int transparentMode;
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
        outState.putInt("transparent", transparentMode);
    }

    /**
     * Binds views before anything touches them, then resolves url and mode, then starts the GIF,
     * then loads the page. initWebView must come after both binding and the url lookup, because it
     * uses mWebView and calls loadUrl(url).
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activitive);
        ButterKnife.bind(this);
        if (savedInstanceState == null) {
            // A launch without extras falls back to Bundle.EMPTY, so the reads below yield "" and
            // 0 instead of failing on null.
            Bundle extras = getIntent().getExtras() == null ? Bundle.EMPTY : getIntent().getExtras();
            url = extras.getString("url", "");
            transparentMode = extras.getInt("transparent", 0);
        } else {
            url = savedInstanceState.getString("url", "");
            transparentMode = savedInstanceState.getInt("transparent", 0);
        }
        //加载loadingView
        Glide.with(this)
                .load(Integer.valueOf(R.drawable.icon_webview_loading))
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(loadingView);

        // The back button simply finishes the activity; it does not step back through the
        // WebView's history.
        backView.setOnClickListener(view -> finish());
        initWebView();
        // flRoot's colour shows through the WebView, which is made fully transparent in
        // initWebView.
        if (transparentMode == 1) {
            flRoot.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            flRoot.setBackgroundColor(getResources().getColor(R.color.white));
            backView.setImageResource(R.drawable.icon_bk);
        }
    }

    /**
     * Reads the flag from the intent rather than from the field, so the result does not depend on
     * onCreate having run. With "transparent" = 1 the given resid is kept; otherwise it is
     * replaced by R.style.AppTheme.
     */
    @Override
    public void setTheme(int resid) {
        transparentMode = getIntent().getIntExtra("transparent", 0);
        if (transparentMode == 1) {
            super.setTheme(resid);
        } else {
            super.setTheme(R.style.AppTheme);
        }
    }

    /**
     * Extras are copied only when a bundle is given; without one the page opens with an empty url
     * and the white look.
     */
    public static void launch(Context context, @Nullable Bundle bundle) {
        Intent intent = new Intent(context, HuodongActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * Only type 11 reloads the current page; every other payment type is ignored here.
     */
    @Subscribe
    public void onRecivedPaySuccessEvent(PaySuccessEvent event) {
        switch (event.getType()) {
            case 11:
                mWebView.reload();
                break;
            default:
                break;
        }

    }

    /**
     * Configures settings, clients and the JS bridge, then starts the load; the clients must be
     * set before loadUrl so the first page's callbacks reach them.
     */
    private void initWebView() {
//声明WebSettings子类
        WebSettings webSettings = mWebView.getSettings();

//如果访问的页面中要与Javascript交互，则webView必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setBuiltInZoomControls(true); //启用内置缩放装置
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件

        int sysVersion = Build.VERSION.SDK_INT;

        // From KitKat on, the view uses a hardware layer and loads network images automatically;
        // older devices use a software layer with automatic image loading off.
        if (sysVersion >= Build.VERSION_CODES.KITKAT) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            //setLoadsImagesAutomatically设置是否自动加载网络图片
            // setUseWideViewport设置webview是否支持viewport属性，默认值false
            webSettings.setLoadsImagesAutomatically(true);

        } else {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            webSettings.setLoadsImagesAutomatically(false);
        }

        // Together with overview mode, a wide viewport lets the page's viewport tag set its width,
        // and the page is first shown scaled to fit the screen.
        webSettings.setUseWideViewPort(true);
        //setLoadWithOverviewMode  是否使用overview模式加载页面
        webSettings.setLoadWithOverviewMode(true);

//开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);

//表单数据
        webSettings.setSaveFormData(true);
//支持多窗口打开
        webSettings.setSupportMultipleWindows(true);

//开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        // LOAD_NO_CACHE makes each load, including the reload after a payment, fetch from the
        // network rather than serve cached content.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The mixed-content setting only exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        mWebView.requestFocus();

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", AppConfig.token);

        // Returning false lets the WebView follow links itself instead of handing them to another
        // app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hiding the loading GIF on page finish means it stays visible for the whole first
                // load.
                loadingView.setVisibility(View.GONE);
                if (transparentMode == 1) {
                    backView.setVisibility(View.GONE);
                }
            }
        });

        // A JavaScript alert is shown as a toast, and then the default handling decides the
        // result.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                ToastUtil.makeAlert(context, message).show();
                return super.onJsAlert(view, url, message, result);
            }
        });
        // A zero colour and zero alpha on the background let flRoot's white or transparent colour
        // show through.
        mWebView.setBackgroundColor(0);
        mWebView.getBackground().setAlpha(0);
        // Page scripts reach the bridge as the global object "user"; it holds this activity.
        mWebView.addJavascriptInterface(new JsBridge(this), "user");
        mWebView.loadUrl(url);
    }


    /**
     * The message is toasted only while the activity is in the foreground, but the screen closes
     * in either case.
     */
    @Override
    public void onHostLeave(String msg) {
        if (resumed) {
            ToastUtil.makeText(context, msg)
                    .show();
        }
        finish();
    }

    @Override
    public void onShutOffMember(int uid, String msg) {
        // Only a removal aimed at the signed-in user closes this screen; removals of other members
        // are ignored.
        if (AppConfig.userId == uid) {
            if (resumed) {
                ToastUtil.makeText(context, msg)
                        .show();
            }
            finish();
        }
    }

    /**
     * Pausing, not stopping, lets playback resume later; onDestroy stops it for good.
     */
    @Override
    protected void onPause() {
        super.onPause();
        VoiceRecorder.getInstance().pausePlayback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VoiceRecorder.getInstance().stopPlayback();
    }
}
