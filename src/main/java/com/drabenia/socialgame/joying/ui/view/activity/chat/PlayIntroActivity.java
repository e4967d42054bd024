/*
 * A single screen with a title bar over a WebView. ButterKnife binds the views in onCreate, and
 * the back button finishes the activity. onDestroy releases the WebView first and the view
 * bindings second.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drabenia.socialgame.joying.R;

/**
 * 玩法介绍：标题栏加网页，地址由 "url" 传入
 */
public class PlayIntroActivity extends AppCompatActivity {

    @BindView(R.id.navigation_title)
    TextView title;
    @BindView(R.id.newer_instruction_web_view)
    WebView webView;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_protocol);
        unbinder = ButterKnife.bind(this);
        title.setText(R.string.play_intro_title);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.navigation_back)
    void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before unbind, because unbinding clears the bound fields and
        // webView would then be null.
        webView.destroy();
        unbinder.unbind();
        super.onDestroy();
    }
}
