/*
 * Exercises the app's start path with a logged-in session. The launcher activity finishes and
 * routes to Main, and once Main has synced a live start advert from the backend, the next launch
 * routes to ADActivity instead. The first test also checks the ad's skip countdown and that a tap
 * on the ad opens its target; the second builds StartUpAD objects directly and checks which screen
 * each ad type opens. putUpAdvert adds an advert to the shared backend state, and takeDown removes
 * it after each test.
 */
package com.drabenia.socialgame.joying.ui.view.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Backend;
import com.drabenia.socialgame.joying.backend.State;
import com.drabenia.socialgame.joying.table.StartUpAD;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.GoingChatRoomActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.NewUserCenterActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.Wallet_DiRechargeActivity;
import com.drabenia.socigalgame.joying.basic.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** With a saved session the start opens Main; an advert that Main synced shows on the next start. */
@RunWith(HostRunner.class)
public class StartAdTest {

    /**
     * Image bytes served as the advert picture under the start-ad.png key.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /**
     * Set by putUpAdvert and removed in takeDown; it stays null in a test that never puts one up.
     */
    private State.Advert advert;

    /** The operator puts up a start advert (deliveaddress 1) for the coming hour, opening a user's page. */
    private void putUpAdvert(int uid) {
        Backend b = AppHost.backend();
        b.music.files.put("start-ad.png", PNG);
        advert = new State.Advert();
        // The id is offset from the uid, so adverts put up for different users get different ids.
        advert.id = 900000 + uid;
        advert.deliveaddress = 1;
        advert.imgpic = b.music.url("start-ad.png");
        advert.title = "开屏";
        advert.type = 3;
        advert.urlid = uid;
        // Times are in seconds: a start one minute in the past makes the advert live at once, and
        // it runs for 3600 seconds.
        advert.startTime = System.currentTimeMillis() / 1000 - 60;
        advert.endTime = advert.startTime + 3600;
        // The adverts list is changed only under the state object's lock, both here and in
        // takeDown.
        synchronized (b.state) {
            b.state.adverts.add(advert);
        }
    }

    @After
    public void takeDown() {
        Backend b = AppHost.backend();
        synchronized (b.state) {
            b.state.adverts.remove(advert);
        }
    }

    /** Starts the app from its launcher icon; returns the intent that the start routes to. */
    private static Intent launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity startup = AppHost.start(intent);
        // The launcher activity finishes itself once it has routed.
        assertTrue(startup.isFinishing());
        return AppHost.nextStarted();
    }

    @Test
    public void savedSessionOpensMainAndTheSyncedAdShowsOnTheNextStart() throws Exception {
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        putUpAdvert(AppConfig.userId);

        Intent first = launch();
        assertEquals(MainActivity.class.getName(), first.getComponent().getClassName());
        // Starting Main is what syncs the advert, so the next launch can show it.
        AppHost.start(first);

        Intent second = launch();
        assertEquals(ADActivity.class.getName(), second.getComponent().getClassName());
        // The ad screen is opened with the type extra 2 and the advert as a serialized StartUpAD.
        assertEquals(2, second.getIntExtra("type", -1));
        assertEquals(advert.imgpic, ((StartUpAD) second.getSerializableExtra("ad")).getImgpic());

        Activity ad = AppHost.start(second);
        TextView skip = (TextView) ad.findViewById(R.id.jumpTv);
        assertEquals(View.VISIBLE, skip.getVisibility());
        // The skip label counts down from 3 once a second; after three seconds in all, the ad
        // finishes and Main follows.
        assertEquals("3s 跳过", skip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2s 跳过", skip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ad.isFinishing());
        assertEquals(MainActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());

        ad = AppHost.start(launch());
        // Drains the intents already recorded, so the loop below sees only those caused by the
        // tap.
        while (AppHost.nextStarted() != null) { }
        ad.findViewById(R.id.adImage).performClick();
        assertTrue(ad.isFinishing());
        java.util.List<String> opened = new java.util.ArrayList<>();
        Intent target = null;
        for (Intent i; (i = AppHost.nextStarted()) != null; ) {
            opened.add(i.getComponent().getClassName());
            if (i.getComponent().getClassName().equals(NewUserCenterActivity.class.getName())) target = i;
        }
        assertTrue(opened.contains(MainActivity.class.getName()));
        // With type 3 and urlid set to this user's uid, the tap opens the user page for that uid
        // alongside Main.
        assertEquals(AppConfig.userId, target.getIntExtra("uid", 0));
    }

    /** A tap on the ad opens what its type names, over Main: recharge, a room, a web page, the browser. */
    @Test
    public void aTapOpensTheTargetOfTheAdsType() throws Exception {
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        AppHost.backend().music.files.put("start-ad.png", PNG);
        String[][] cases = {
                {"1", Wallet_DiRechargeActivity.class.getName()},
                {"2", GoingChatRoomActivity.class.getName()},
                {"4", CommonWebViewActivity.class.getName()},
                {"5", Intent.ACTION_VIEW},
        };
        for (String[] c : cases) {
            // The sixth argument, 77, is what the room case expects as chatroom_id; the type comes
            // from the case row.
            StartUpAD item = new StartUpAD(1L, AppHost.backend().music.url("start-ad.png"), "活动", "http://h5.app.example/event",
                    Integer.parseInt(c[0]), 77, 0, 0);
            Bundle extras = new Bundle();
            extras.putInt("type", 2);
            extras.putSerializable("ad", item);
            Activity ad = AppHost.start(ADActivity.class, new Intent(RuntimeEnvironment.getApplication(), ADActivity.class).putExtras(extras));
            while (AppHost.nextStarted() != null) { }
            ad.findViewById(R.id.adImage).performClick();
            assertTrue(ad.isFinishing());
            // A tap starts two screens, Main and the target, in either order, so the target is
            // whichever one is not Main.
            Intent a = AppHost.nextStarted(), b = AppHost.nextStarted();
            boolean aIsMain = a.getComponent() != null && a.getComponent().getClassName().equals(MainActivity.class.getName());
            Intent target = aIsMain ? b : a;
            assertEquals(MainActivity.class.getName(), (aIsMain ? a : b).getComponent().getClassName());
            // Type 5 hands the address to the browser as an ACTION_VIEW intent with the address as
            // its data.
            if (c[0].equals("5")) {
                assertEquals(Intent.ACTION_VIEW, target.getAction());
                assertEquals(item.getAddress(), target.getDataString());
                continue;
            }
            assertEquals(c[1], target.getComponent().getClassName());
            if (c[0].equals("2")) assertEquals(77, target.getIntExtra("chatroom_id", 0));
            if (c[0].equals("4")) assertEquals(item.getAddress(), target.getStringExtra("url"));
        }
    }
}
