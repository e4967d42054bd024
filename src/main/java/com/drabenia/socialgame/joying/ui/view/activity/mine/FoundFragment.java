/*
 * Shows a web page in a WebView inside a lazily created fragment, with an animated loading image
 * that is hidden once page progress reaches 100. onCreateViewLazy inflates the layout and
 * configures the WebView: JavaScript on, zoom without on-screen controls, wide viewport, DOM
 * storage, and no cache for loads. It then exposes a JsBridge to page scripts as "user" and loads
 * a page whose query carries AppConfig.uid, sending AppConfig.token as the Authorization header.
 * onDestroy destroys the WebView if it was created.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.shizhefei.fragment.LazyFragment;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.ui.view.activity.mine.jsbridge.JsBridge;
import com.drabenia.socigalgame.joying.basic.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 发现界面
 */

public class FoundFragment extends LazyFragment {
  /**
   * Null until onCreateViewLazy runs, which is why onDestroy checks it.
   */
  WebView webView;
  ImageView loadingImage;

  @Override
  public void onCreateViewLazy(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.farment_found);
    this.webView = (WebView) findViewById(R.id.webview);
    this.loadingImage = (ImageView) findViewById(R.id.loadingImg);
    // Plays the drawable resource as a GIF; DiskCacheStrategy.SOURCE keeps the original resource
    // data in the disk cache.
    Glide.with(this).load(Integer.valueOf(R.drawable.icon_webview_loading)).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(loadingImage);
    final WebSettings settings = this.webView.getSettings();

    //支持缩放
    settings.setJavaScriptEnabled(true);
    settings.setSupportZoom(true);
    settings.setBuiltInZoomControls(true);
    settings.setDisplayZoomControls(false);

    // On API 19 and above the view uses a hardware layer and loads images at once; below that it
    // uses a software layer and turns automatic image loading off.
    if (Build.VERSION.SDK_INT >= 19) {
      webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
      settings.setLoadsImagesAutomatically(true);
    } else {
      webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      settings.setLoadsImagesAutomatically(false);
    }

    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    settings.setDomStorageEnabled(true);
    settings.setSaveFormData(true);
    settings.setSupportMultipleWindows(true);
    settings.setAppCacheEnabled(true);
    // LOAD_NO_CACHE makes loads go to the network rather than being served from the cache.
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    settings.setJavaScriptEnabled(true);

    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// Android 5.0之后，设置混合内容兼容模式
      webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    webView.setHorizontalScrollBarEnabled(false);
    webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    webView.requestFocus();
    // Headers passed to loadUrl apply only to that initial request, not to later navigations
    // inside the page.
    Map<String, String> headers = new HashMap<String, String>();
    headers.put("Authorization", AppConfig.token);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
      }
    });
    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        // The image is set to GONE at 100 and never shown again, so later page loads show no
        // loader.
        if (newProgress == 100 && loadingImage != null) {
          loadingImage.setVisibility(View.GONE);
        }
        super.onProgressChanged(view, newProgress);
      }
    });
    // Page scripts reach the JsBridge object under the global name user; the bridge gets the host
    // activity.
    webView.addJavascriptInterface(new JsBridge(getActivity()), "user");
    webView.loadUrl("https://h5.app.example/views/find/index.html?type=android&uid=" + AppConfig.uid, headers);

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Destroying releases the WebView's resources when the fragment goes away.
    if (this.webView != null) {
      this.webView.destroy();
    }
  }
}
