package com.drabenia.socialgame.joying;

import android.app.Activity;
import android.content.Intent;

import com.drabenia.socialgame.joying.backend.Backend;
import com.drabenia.socialgame.joying.util.UserInfoStore;
import com.drabenia.socigalgame.joying.basic.UserSession;
import com.drabenia.socigalgame.joying.basic.util.ServiceLocator;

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
        Backend b = AppHost.backend();
        String mobile = "1380000" + (1000 + (int) (Math.random() * 8999));
        Api.post(b, "user/sendcode", "mobile=" + mobile + "&type=1", null);
        Api.post(b, "user/register", "mobile=" + mobile + "&password=secret1&code=" + b.state.codes.get(mobile), null);
        Api.Json info = Api.post(b, "user/login", "mobile=" + mobile + "&password=secret1", null).data();
        UserSession session = ServiceLocator.get(UserSession.class);
        session.uid = info.i("uid");
        session.mobile = mobile;
        session.nickname = info.s("nickname");
        session.authToken = info.s("auth_token");
        session.imToken = info.s("im_token");
        session.neteaseToken = info.s("netease_token");
        UserInfoStore.save(session);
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
