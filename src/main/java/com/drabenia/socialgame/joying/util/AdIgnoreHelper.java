package com.drabenia.socialgame.joying.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.drabenia.socialgame.joying.bean.BannerDataSpash;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;

import java.util.List;

/**
 * The main screen's full-screen ad (widget.AdDialog) and its "不再显示" choice: register() asks the
 * server for the ad and shows the first one the user has not turned off; ignoreAd() turns off the
 * one on screen, for good.
 */
public class AdIgnoreHelper {

    /**
     * Placement of the main-screen ad in banner/list. The code names no number for it (the splash
     * pages use 7, 1), so this one is chosen here; the server must serve the ad under it.
     */
    private static final int MAIN_AD_DELIVERY = 9;

    private static final int MAIN_AD_CATEGORY = 1;

    private static final String PREFS = "ad_ignore";

    /** The dialog is named, not imported, so that this helper stays below the screens. */
    private static final String AD_DIALOG = "com.drabenia.socialgame.joying.widget.AdDialog";

    private static Context appContext;

    private static int shownAdId;

    public static void register(final Activity activity, final FragmentManager fragmentManager) {
        appContext = activity.getApplicationContext();
        ApiClient.getService().getSplashBanners(MAIN_AD_DELIVERY, MAIN_AD_CATEGORY)
                .enqueue(new ApiCallback<ApiResponse<List<BannerDataSpash>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<BannerDataSpash>> response) {
                        List<BannerDataSpash> ads = response == null ? null : response.getT();
                        if (ads == null || activity.isFinishing()) return;
                        for (BannerDataSpash ad : ads) {
                            if (ad != null && !isIgnored(ad.id)) {
                                show(activity, fragmentManager, ad);
                                return;
                            }
                        }
                    }

                    @Override
                    public void showError(String errMsg) {
                    }
                });
    }

    private static void show(Context context, FragmentManager fragmentManager, BannerDataSpash ad) {
        Bundle args = new Bundle();
        args.putSerializable("bean", ad);
        args.putString("imageUrl", ad.imgpic);
        shownAdId = ad.id;
        fragmentManager.beginTransaction().add(Fragment.instantiate(context, AD_DIALOG, args), "ad")
                .commitAllowingStateLoss();
    }

    /**
     * Records the ad on screen as turned off, so register() passes over it from now on.
     */
    public static void ignoreAd() {
        if (appContext == null) return;
        prefs().edit().putBoolean(String.valueOf(shownAdId), true).apply();
    }

    private static boolean isIgnored(int adId) {
        return prefs().getBoolean(String.valueOf(adId), false);
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
