/*
 * Checks the share flow of CommonWebViewActivity. With share_url and content extras, the right
 * navigation text is visible, and tapping it shows a picker dialog; the latest toast records what
 * the chosen platform returned.
 */
package com.drabenia.socialgame.joying.ui.view.activity.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a web page through the share picker; the platform's answer is shown. */
@RunWith(HostRunner.class)
public class WebShareTest {

    /**
     * Taps the share button, picks the item at index platform in the latest AlertDialog, and
     * settles so the result toast is posted before the caller reads it.
     */
    private static void shareTo(Activity web, int platform) {
        web.findViewById(R.id.navigation_right_text).performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(picker).clickOnItem(platform);
        AppHost.settle();
    }

    @Test
    public void sharePickerShowsEachPlatformsResult() throws Exception {
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        Activity web = AppHost.start(CommonWebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("url", "http://h5.app.example/event").putExtra("title", "活动")
                .putExtra("share_url", "http://h5.app.example/event?share=1").putExtra("content", "一起来玩"));
        assertEquals(View.VISIBLE, web.findViewById(R.id.navigation_right_text).getVisibility());

        // With nothing extra installed, item 0 ends in the failure toast.
        shareTo(web, 0);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // Item 1 is tried only after this package name is installed in the shadow package manager;
        // the expected toast then reports a cancel with code 9.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        shareTo(web, 1);
        assertEquals("分享取消:9", ShadowToast.getTextOfLatestToast());
    }
}
