/*
 * Shows a user's profile as a web page inside a WebView, with native buttons for going back,
 * editing, sharing and a block or unblock menu. The uid comes from the launch Intent extras or
 * from saved state. loadUid asks the presenter for the profile data, then configures the WebView
 * and loads it for that uid. The presenter answers through showUserCenter or showCenterError, and
 * showUserCenter stores userInfo, which the share and more actions read. Pay-success events from
 * the EventBus subscriber either reload the page or call a page JavaScript function. The block
 * menu calls the server API, mirrors the change into the NIM friend service and reloads the
 * profile.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.bean.UserCenterBean;
import com.drabenia.socialgame.joying.util.OneKeyShareHelper;
import com.drabenia.socialgame.joying.dagger.component.AppComponent;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleP;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.UserCenterPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.contract.UserCenterContract;
import com.drabenia.socialgame.joying.dagger.mvp.base.XMvpActivity;
import com.drabenia.socialgame.joying.ui.event.PaySuccessEvent;
import com.drabenia.socialgame.joying.ui.view.activity.chat.NimChatOrderActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.StatusFragment;
import com.drabenia.socialgame.joying.ui.view.activity.mine.jsbridge.JsBridge;
import com.drabenia.socialgame.joying.ui.view.dialog.CommonDialog;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class NewUserCenterActivity extends XMvpActivity<UserCenterPresenter> implements UserCenterContract.View2 {
    /**
     * Profile returned by the presenter. It is null until showUserCenter runs, and the share
     * button does nothing while it is null.
     */
    UserCenterBean userInfo;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.loadingImg)
    ImageView loadingImg;
    @BindView(R.id.navigation_back)
    ImageButton navigationBack;
    @BindView(R.id.editImage)
    ImageButton editImage;
    @BindView(R.id.shareImage)
    ImageButton shareImage;
    @BindView(R.id.moreImage)
    ImageButton moreImage;
    @BindView(R.id.toa)
    RelativeLayout toa;
    /**
     * User whose profile is shown, 0 when neither an extra nor a saved value supplied one. The
     * same value goes into the page URL, the share link, the blacklist calls and the chat order
     * screen.
     */
    private int uid = 0;

    /**
     * Link handed to the share sheet, built in initWebView from the same URL the WebView loads.
     */
    private String shareUrl;
    /**
     * Bottom sheet for the block menu, created on first use in showMoreDialog and reused
     * afterwards.
     */
    private CommonDialog dialog2;

    @Override
    protected void initComponent(AppComponent appComponent) {
        // Dagger injection fills presenter, and PresenterModuleP receives this activity as the
        // view the presenter reports back to.
        appComponent.createNewUserCenterActivitySubcomponent(new PresenterModuleP(this)).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_newusercenter;
    }

    @Override
    public StatusFragment createStatusFragment() {
        return null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps uid across recreation so loadUid can read it back from the Bundle instead of the
        // Intent.
        outState.putInt("uid", uid);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the saved Bundle when the activity is recreated, otherwise the launch Intent.
        loadUid(savedInstanceState, getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new Intent for an existing instance passes null as the saved state, so the uid comes
        // from the new extras. If the new Intent has none, the previous uid is kept and loaded
        // again.
        loadUid(null, intent);
    }

    private void loadUid(@Nullable Bundle savedInstanceState, Intent intent) {
        // The saved Bundle wins over the Intent: a recreated activity reads uid from outState even
        // though getIntent still holds the original extras.
        if (savedInstanceState == null) {
            Bundle arguments = intent.getExtras();
            if (arguments != null) {
                // A missing key gives 0, while missing extras leave uid unchanged.
                uid = arguments.getInt("uid", 0);
            }
        } else {
            uid = savedInstanceState.getInt("uid", 0);
        }
        // The profile request goes through the presenter and its result arrives in showUserCenter.
        // The WebView is set up and loaded for the same uid without waiting for that result.
        presenter.loadUserCenter(uid);
        initWebView();
    }

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, NewUserCenterActivity.class);

        // A null bundle starts the activity without extras, so loadUid leaves uid at 0.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    private void initWebView() {
        // Animated loading image, shown until the chrome client below sees progress reach 100.
        Glide.with(this).load(R.drawable.icon_webview_loading).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(loadingImg);
        WebSettings settings = mWebView.getSettings();

        /* 支持javascript */
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // KitKat and later render with a hardware layer and load images right away. Older versions
        // use a software layer with automatic image loading turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            settings.setLoadsImagesAutomatically(true);
        } else {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            settings.setLoadsImagesAutomatically(false);
        }
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setSaveFormData(true);
        settings.setSupportMultipleWindows(true);

        /* 设置缓存 */
        settings.setAppCacheEnabled(true);
        // LOAD_NO_CACHE sends every load to the network instead of reading cached copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop, WebView blocks HTTP content on HTTPS pages by default; compatibility
            // mode lets some of it load.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.requestFocus();


        // The Authorization header carries AppConfig.phone and is sent only with the loadUrl call
        // that receives this map.
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("Authorization", AppConfig.phone);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load every link itself rather than handing it
                // to another app.
                return false;
            }
        });


        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // loadingImg is checked for null because the binding's unbind sets it to null, and
                // progress callbacks can still arrive after that.
                if (newProgress == 100 && loadingImg != null) {
                    loadingImg.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // Page scripts reach JsBridge through the global object named user.
        mWebView.addJavascriptInterface(new JsBridge(this), "user");
        // Example: uid 42 loads the home page with uid=42 at the end of its query.
        mWebView.loadUrl("http://h5.app.example/views/home/index.html?type=android&isShare=true&uid=" + uid, extraHeaders);

        shareUrl = "http://h5.app.example/views/home/index.html?type=android&isShare=true&uid=" + uid;
    }


    @OnClick({R.id.navigation_back, R.id.editImage, R.id.shareImage, R.id.moreImage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_back://返回
                finish();
                break;
            case R.id.moreImage://更多
                showMoreDialog();
                break;
            case R.id.editImage://编辑资料
                // Opens the edit screen; the button is only visible when the shown profile belongs
                // to the signed-in user.
                ModifyAccountActivity2.start(this, 1, 1);
                break;
            case R.id.shareImage://分享
                // Sharing waits for profile data because the share title is the user's nickname.
                if (userInfo != null) {
                    OneKeyShareHelper.share(context, userInfo.getNickname(), "我在yoha发现了一个宝宝,大家快来围观！", shareUrl, new PlatformActionListener() {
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
                            // The cancel toast appends the action code passed by the share SDK.
                            ToastUtil.error(context, "分享取消:" + i).show();
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onRecivedPaySuccessEvent(PaySuccessEvent event) {
        // Type 10 reloads the page and opens the chat order screen for this uid. Type 9 calls
        // getRechargeResult in the page's JavaScript. Other types are ignored.
        switch (event.getType()) {
            case 10:
                mWebView.reload();
                NimChatOrderActivity.start(context, uid);
                break;
            case 9:
                mWebView.loadUrl("javascript:getRechargeResult()");
                break;
            default:
                break;
        }
    }

    protected void showMoreDialog() {
        // Built once. Later calls reuse the same dialog and only refresh its button text and
        // listeners.
        if (dialog2 == null) {
            dialog2 = new CommonDialog.Builder(this).setGravity(Gravity.BOTTOM).setLayoutId(R.layout.layout_lahei).build();
        }
        View contentView = dialog2.getContentView();
        Button laheiBtn = (Button) contentView.findViewById(R.id.laheiBtn);
        // When getOther_backlist() equals 1, the remove branch runs; any other value runs the add
        // branch. Both the label and the click action read this value again on each show.
        laheiBtn.setText(userInfo.getOther_backlist() == 1 ? "取消拉黑" : "拉黑");
        Button cancleBtn = (Button) contentView.findViewById(R.id.cancleBtn);
        laheiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userInfo.getOther_backlist() != 1) {
                    // On success, the server change is mirrored to the NIM friend service with uid
                    // as a string, the dialog closes, and the profile is reloaded so the flag and
                    // label update. On error, only a toast appears and the dialog stays open.
                    ApiClient.getService().addUserToBlacklist(uid).enqueue(new ApiCallback<ApiResponse>() {
                        @Override
                        public void onSuccess(ApiResponse result) {
                            NIMClient.getService(FriendService.class).addToBlackList("" + uid);
                            ToastUtil.success(context, result.getInfo()).show();
                            dialog2.dismiss();
                            presenter.loadUserCenter(uid);
                        }

                        @Override
                        public void showError(String message) {
                            ToastUtil.error(context, message).show();
                        }
                    });
                } else {
                    //取消拉黑
                    ApiClient.getService().removeUserFromBlacklist(uid).enqueue(new ApiCallback<ApiResponse>() {
                        @Override
                        public void onSuccess(ApiResponse result) {
                            // Same sequence as the add branch, but it removes the block in the NIM
                            // friend service.
                            NIMClient.getService(FriendService.class).removeFromBlackList("" + uid);
                            ToastUtil.success(context, result.getInfo()).show();
                            dialog2.dismiss();
                            presenter.loadUserCenter(uid);
                        }

                        @Override
                        public void showError(String message) {
                            ToastUtil.error(context, message).show();
                        }
                    });
                }
            }
        });
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog2 != null && dialog2.isShowing()) {
                    dialog2.dismiss();
                }
            }
        });
        // Skips showing while the activity is finishing, since a dialog window cannot attach to a
        // closing activity.
        if (!this.isFinishing()) {
            dialog2.show();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mWebView is null once the binding's unbind has run.
        if (mWebView != null) {
            mWebView.destroy();
        }
        // Dismissing an open dialog here keeps its window from outliving the activity.
        if (dialog2 != null && dialog2.isShowing()) {
            dialog2.dismiss();
        }
    }

    @Override
    public void showUserCenter(UserCenterBean userCenter) {
        this.userInfo = userCenter;
        shareImage.setVisibility(View.VISIBLE);
        // The edit button appears only when the profile's uid equals the signed-in
        // AppConfig.userId.
        editImage.setVisibility(userCenter.getUid() == AppConfig.userId ? View.VISIBLE : View.GONE);
        moreImage.setVisibility(View.VISIBLE);
    }


    @Override
    public void showCenterError(String message) {
        // A failed load only shows a toast and leaves userInfo as it was.
        ToastUtil.error(context, message).show();
    }
}
