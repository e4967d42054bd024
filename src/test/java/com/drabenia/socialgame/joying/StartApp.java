package com.drabenia.socialgame.joying;

import android.app.Activity;
import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: runs the app in its host. The Application comes from the manifest, the first screen
 * from the manifest's MAIN/LAUNCHER filter, with the backend replacement on a loopback port. Each
 * activity that the app starts is followed; each screen's class and texts are printed and a PNG of
 * it is saved under target/start/. Run with: mvn test -Dtest=StartApp
 * (freshInstall: nothing saved; savedSession: an account that logged in before).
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

    private void run(String name) {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int step = 1; intent != null && step <= 8; step++) {
            if (intent.getComponent() == null) {
                System.out.println("== asks the system: " + intent);
                intent = AppHost.nextStarted();
                continue;
            }
            Activity a = AppHost.start(intent);
            System.out.println("== screen " + step + ": " + a.getClass().getName() + (a.isFinishing() ? " (finished)" : ""));
            System.out.println("   texts: " + AppHost.texts(a));
            File png = new File("target/start/" + name + "-" + step + "-" + a.getClass().getSimpleName() + ".png");
            AppHost.snapshot(a, png);
            System.out.println("   picture: " + png.getPath());
            intent = AppHost.nextStarted();
        }
    }
}
