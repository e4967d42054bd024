/*
 * Runs the share helpers under Robolectric. A WeChat friend share without the client must show an
 * install toast, a QQ share must report failure, and a Moments share with a fake WeChat package
 * installed must end cancelled. OneKeyShareHelper must show a platform list whose first item
 * passes one error, named QQ, to the caller's listener. After each share call the test idles the
 * main looper, because the toasts and listener calls are posted to it.
 */
package com.drabenia.socialgame.joying.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.mob.MobSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

    private Activity activity;
    /**
     * A one-element array lets the lambda write the flag, since a lambda can only capture
     * effectively final variables; the flag stays false unless a share reports success.
     */
    private final boolean[] succeeded = new boolean[1];
    private final PlatformShareHelper.ShareCallback callback = () -> succeeded[0] = true;

    @Before
    public void setUp() {
        // The share SDK is initialised with the test application before any share call, and each
        // test gets a freshly set-up activity.
        MobSDK.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void wechatShareNeedsTheClientAndQqShareReportsFailure() {
        PlatformShareHelper.shareToWechatFriend(activity, "t", "x", "http://u", "http://i", callback);
        // Idling runs the posted work, so the toast exists before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());

        PlatformShareHelper.shareToQQ(activity, "t", "x", "http://u", "http://i", callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享QQ失败", ShadowToast.getTextOfLatestToast());
        // Neither failure path may reach the success callback.
        assertFalse(succeeded[0]);
    }

    @Test
    public void wechatMomentsShareWithClientInstalledEndsCancelled() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering a package named com.tencent.mm in the shadow package manager makes the
        // client look installed, so the share gets past the install check.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);

        PlatformShareHelper.shareToWechatMoments(activity, "t", "x", "http://u", "http://i", callback);
        shadowOf(Looper.getMainLooper()).idle();
        // With the client present, the flow ends in the Moments-cancel toast rather than the
        // install prompt.
        assertEquals("取消分享至朋友圈", ShadowToast.getTextOfLatestToast());
        assertFalse(succeeded[0]);
    }

    @Test
    public void oneKeySharePassesTheResultToTheCallersListener() {
        List<String> events = new ArrayList<>();
        OneKeyShareHelper.share(activity, "t", "x", "http://u", new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                events.add("complete");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                events.add("error " + platform.getName());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                events.add("cancel");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The helper shows its platform choices as an AlertDialog item list.
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Item 0 picks the platform whose share fails here with an error named QQ.
        dialog.clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one event means the listener got one result and neither complete nor cancel
        // fired.
        assertEquals(1, events.size());
        assertEquals("error QQ", events.get(0));
    }
}
