package com.drabenia.socialgame.joying;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.drabenia.socialgame.joying.backend.Backend;
import com.drabenia.socialgame.joying.backend.State;

import java.io.File;
import java.time.Duration;
import java.util.Base64;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app in its host. The Application comes from the manifest, the first screen
 * from the manifest's MAIN/LAUNCHER filter, with the backend replacement on a loopback port. Each
 * activity that the app starts is followed; each screen's class and texts are printed and a PNG of
 * it is saved under target/start/. Run with: mvn test -Dtest=StartApp
 * (freshInstall: nothing saved; savedSession: an account that logged in before; startAd: that, with a
 * start advert up, started twice). Dialogs and toasts shown on a screen are printed with it.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void freshInstall() {
        run("fresh");
    }

    @Test
    public void savedSession() throws Exception {
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        run("saved");
    }

    /** An advert that the operator put up for the start (image on the upload host): Main syncs it, the next start shows it. */
    @Test
    public void startAd() throws Exception {
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        Backend b = AppHost.backend();
        b.music.files.put("start-ad.png", Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        State.Advert ad = new State.Advert();
        ad.deliveaddress = 1;
        ad.imgpic = b.music.url("start-ad.png");
        ad.title = "start";
        ad.type = 1;
        ad.startTime = System.currentTimeMillis() / 1000 - 60;
        ad.endTime = ad.startTime + 3600;
        synchronized (b.state) {
            b.state.adverts.add(ad);
        }
        try {
            run("ad-first");
            run("ad-next");
        } finally {
            synchronized (b.state) {
                b.state.adverts.remove(ad);
            }
        }
    }

    /** Whether the dialog was opened on this screen (screens of an earlier start may still show theirs). */
    private static boolean shownOn(Dialog d, Activity a) {
        Context c = d.getContext();
        while (c instanceof ContextWrapper && c != a) c = ((ContextWrapper) c).getBaseContext();
        return c == a;
    }

    private void run(String name) {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println("=== start: " + name);
        for (int step = 1; intent != null && step <= 8; step++) {
            if (intent.getComponent() == null) {
                System.out.println("== asks the system: " + intent);
                intent = AppHost.nextStarted();
                continue;
            }
            Activity a = AppHost.start(intent);
            System.out.println("== screen " + step + ": " + a.getClass().getName() + (a.isFinishing() ? " (finished)" : ""));
            System.out.println("   texts: " + AppHost.texts(a));
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && shownOn(d, a)) System.out.println("   dialog: " + AppHost.texts(d.getWindow().getDecorView()));
            }
            if (ShadowToast.getTextOfLatestToast() != null) System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            File png = new File("target/start/" + name + "-" + step + "-" + a.getClass().getSimpleName() + ".png");
            AppHost.snapshot(a, png);
            System.out.println("   picture: " + png.getPath());
            intent = AppHost.nextStarted();
            if (intent == null) {
                // Nothing started yet: wait on the screen a few seconds, as a person would (e.g. an ad's countdown).
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                intent = AppHost.nextStarted();
            }
        }
    }
}
