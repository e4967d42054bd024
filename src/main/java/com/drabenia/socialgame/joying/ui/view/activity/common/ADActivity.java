/*
 * Shows a full-screen start-up ad and then sends the user onward. onCreate reads the ad and a
 * routing type from the intent extras and has the presenter load the ad image, plus a second image
 * when the presenter has chat room info. Tapping the ad opens its target on top of MainActivity.
 * Tapping the skip text calls hideLoading, which opens the screen chosen by the type extra. Both
 * taps stop the presenter's countdown first, and both paths end by finishing this activity.
 */
package com.drabenia.socialgame.joying.ui.view.activity.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.dagger.component.AppComponent;
import com.drabenia.socialgame.joying.dagger.mvp.base.MvpActivity;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractA;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.AdPresenter;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleA;
import com.drabenia.socialgame.joying.table.AdEntity;
import com.drabenia.socialgame.joying.table.StartUpAD;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.NimChatOrderActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.GoingChatRoomActivity;
import com.drabenia.socialgame.joying.ui.view.activity.login.LoginActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.NewUserCenterActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.Wallet_DiRechargeActivity;

public class ADActivity extends MvpActivity<AdPresenter> implements ChatRoomContractA.Callback {

    @Override
    protected void initComponent(AppComponent appComponent) {
        appComponent.createADActivitySubcomponent(new PresenterModuleA(this)).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ad;
    }

    /**
     * The bundle must carry "type" and "ad". It must also carry "chatroom_id" when type is 3, or
     * "account" when type is 4.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ADActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @BindView(R.id.adImage)
    ImageView adImage;
    @BindView(R.id.imgB)
    ImageView imgB;
    @BindView(R.id.jumpTv)
    TextView jumpTv;

    private Bundle extras;
    private StartUpAD adInfo;
    private AdEntity chatRoomInfo;
    /**
     * Routing target for hideLoading: 0 is login, 1 is splash, 2 is main, 3 is a chat room and 4
     * is a chat order. Any other value only finishes the activity.
     */
    private int adType;

    /**
     * Makes the skip text visible. Until this call it keeps the visibility the layout gives it.
     */
    @Override
    public void onLoad() {
        jumpTv.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("TAG", "w:" + getResources().getDisplayMetrics().widthPixels + ",h:" + getResources().getDisplayMetrics().heightPixels + "," + getResources().getDisplayMetrics().density + "," + getResources().getDisplayMetrics().densityDpi);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        extras = getIntent().getExtras();
        // getExtras is used without a null check, so the activity must be started with extras, as
        // start does.
        adType = extras.getInt("type");
        adInfo = (StartUpAD) extras.getSerializable("ad");
        chatRoomInfo = presenter.queryAd();
        if (chatRoomInfo != null) {
            // Posting defers the size read until after layout, when the measured width and height
            // are set. Read directly in onCreate, both would still be 0.
            imgB.post(new Runnable() {
                @Override
                public void run() {
                    int w = imgB.getMeasuredWidth();
                    int h = imgB.getMeasuredHeight();
                    presenter.loadAd(ADActivity.this, chatRoomInfo.getImgpic(), w, h, false, imgB);
                }
            });

        }
        // adInfo must be non-null here, because this runnable dereferences it without the check
        // that onClick makes.
        adImage.post(new Runnable() {
            @Override
            public void run() {
                int w = adImage.getMeasuredWidth();
                int h = adImage.getMeasuredHeight();
                presenter.loadAd(ADActivity.this, adInfo.getImgpic(), w, h, false, adImage);
            }
        });
    }

    @OnClick({R.id.adImage, R.id.jumpTv})
    public void onClick(View view) {
        // The countdown is stopped before either branch runs, so it is stopped even when adInfo is
        // null and the tap does nothing else.
        presenter.stopCountdown();
        switch (view.getId()) {
            case R.id.adImage:
                if (adInfo != null) {
                    openAd(adInfo);
                }
                break;
            case R.id.jumpTv:
                hideLoading();
                break;
        }
    }

    /**
     * The item type picks the target. Type 1 opens recharge. Type 2 opens a chat room with urlid
     * as chatroom_id. Type 3 opens the user center with urlid as uid. Type 4 opens the in-app web
     * view on the address. Type 5 sends an ACTION_VIEW intent so another app opens the address.
     * Any other type leaves intent null.
     */
    public void openAd(StartUpAD item) {
        Intent intent = null;
        switch (item.getType()) {
            case 1:
                intent = new Intent(context, Wallet_DiRechargeActivity.class);
                break;
            case 2:
                intent = new Intent(context, GoingChatRoomActivity.class);
                intent.putExtra("chatroom_id", item.getUrlid());
                break;
            case 3:
                intent = new Intent(context, NewUserCenterActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("uid", item.getUrlid());
                intent.putExtras(bundle);
                break;
            case 4:
                intent = new Intent(context, CommonWebViewActivity.class);
                intent.putExtra("url", item.getAddress());
                intent.putExtra("title", item.getTitle());
                break;
            case 5:
                intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(item.getAddress());
                intent.setData(content_url);
                break;
            default:
                break;
        }

        // MainActivity is always started first so that it sits under the ad target in the back
        // stack. With no target it is started alone, so type 6 simply opens MainActivity.
        Intent mainIntent = new Intent(context, MainActivity.class);
        if (intent == null) startActivity(mainIntent);
        else
            startActivities(new Intent[]{mainIntent, intent});
        finish();
    }

    @Override
    public void showError(String error) {
        // The error replaces the skip label, so the same view still acts as the skip button.
        jumpTv.setText(error);
    }

    @Override
    public void hideLoading() {
        switch (adType) {
            case 0:
                LoginActivity.launch(context);
                break;
            case 1:
                SplashActivity_New.start(context);
                break;
            case 2:
                MainActivity.startMainActivity(context);
                break;
            case 3:
                int id = extras.getInt("chatroom_id");
                // The chat room intent adds NEW_TASK and CLEAR_TOP and reuses the int chatroom_id
                // extra that was passed to this activity.
                startActivities(new Intent[]{new Intent(context, MainActivity.class),
                        new Intent(context, GoingChatRoomActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("chatroom_id", id)
                }, null);
                break;
            case 4:
                int account = extras.getInt("account");
                startActivities(new Intent[]{new Intent(context, MainActivity.class),
                        new Intent(context, NimChatOrderActivity.class).putExtra("account", account)
                },null);
                break;
        }
        finish();
    }
}
