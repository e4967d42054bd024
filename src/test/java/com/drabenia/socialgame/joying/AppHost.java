package com.drabenia.socialgame.joying;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabenia.socialgame.joying.backend.Backend;
import com.drabenia.socialgame.joying.backend.State;
import com.drabenia.socialgame.joying.util.UserInfoStore;
import com.drabenia.socigalgame.joying.basic.UserSession;
import com.drabenia.socigalgame.joying.basic.util.ServiceLocator;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, as the device would do it: one backend replacement for the JVM with the app's
 * setting pointed at it, starting activities from intents, letting the main looper and the network
 * settle, and following the activities that the app starts.
 */
public class AppHost {

    private static Application bound;

    /** The backend replacement (HostRunner points the app's base URL setting at it). */
    public static Backend backend() {
        return Backend.shared();
    }

    /** Lets the app bind the services of its manifest, as the system would. */
    @SuppressWarnings("unchecked")
    private static void bindServices() {
        Application app = RuntimeEnvironment.getApplication();
        if (bound == app) return;
        bound = app;
        try {
            PackageInfo pi = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
            for (ServiceInfo si : pi.services) {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(si.name);
                Service service = Robolectric.buildService(cls).create().get();
                IBinder binder = service.onBind(new Intent(app, cls));
                shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, cls), binder);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static int accounts;

    /** Registers a new account on the backend replacement (as its owner did once); returns the mobile. */
    public static String newAccount(String password) throws Exception {
        Backend b = backend();
        String mobile = String.format("139%04d%04d", (int) (System.nanoTime() % 10000), ++accounts);
        Api.post(b, "user/sendcode", "mobile=" + mobile + "&type=1", null);
        Api.Json r = Api.post(b, "user/register", "mobile=" + mobile + "&password=" + password
                + "&code=" + b.state.codes.get(mobile), null);
        if (r.status != 200) throw new IllegalStateException(r.s("info"));
        State.User u = b.state.byMobile(mobile);
        u.nickname = "用户" + u.uid; // as the profile step after registering saves it
        return mobile;
    }

    /** A saved session, as the app keeps it after that account logged in; returns the log-in token. */
    public static String logIn(String mobile, String password) throws Exception {
        Api.Json info = Api.post(backend(), "user/login", "mobile=" + mobile + "&password=" + password, null).data();
        UserSession session = ServiceLocator.get(UserSession.class);
        session.uid = info.i("uid");
        session.mobile = mobile;
        session.nickname = info.s("nickname");
        session.authToken = info.s("auth_token");
        session.imToken = info.s("im_token");
        session.neteaseToken = info.s("netease_token");
        UserInfoStore.save(session);
        return session.authToken;
    }

    /** Runs the main looper until the app's requests have come back. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Tests share one process: ButterKnife's click debouncer is re-armed by a post to the main
     * looper, and a post left by the previous test's last click never runs, which would leave every
     * later click ignored. A new screen starts as in a fresh process, with clicks enabled.
     */
    private static void rearmClicks() {
        try {
            java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final List<ActivityController<?>> started = new ArrayList<>();
    private static Application startedIn;

    /**
     * Keeps the activities a test started; when a later test (a new Application) starts its first
     * one, those of the earlier test are destroyed, as the system would have done, so that what
     * they registered in process-wide places (the event bus, SDK observers) is let go.
     */
    private static <T extends Activity> ActivityController<T> track(ActivityController<T> c) {
        Application app = RuntimeEnvironment.getApplication();
        if (startedIn != app) {
            for (ActivityController<?> old : started) {
                // each step on its own: an activity may already be paused, stopped or destroyed
                try {
                    old.pause();
                } catch (Throwable ignored) {
                }
                try {
                    old.stop();
                } catch (Throwable ignored) {
                }
                try {
                    old.destroy();
                } catch (Throwable ignored) {
                }
            }
            started.clear();
            startedIn = app;
        }
        started.add(c);
        return c;
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        rearmClicks();
        bindServices();
        ActivityController<T> c = track(Robolectric.buildActivity(cls, intent));
        c.setup();
        settle();
        return c.get();
    }

    /** Like start, but hands back the controller, to pause and resume the screen as a user leaves and comes back. */
    public static <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        rearmClicks();
        bindServices();
        ActivityController<T> c = track(Robolectric.buildActivity(cls, intent));
        c.setup();
        settle();
        return c;
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return start(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The next activity that the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts a person sees on the screen. */
    public static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    /** The texts shown in a window's views (e.g. a dialog's decor view). */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Saves what the screen shows as a PNG. */
    public static void snapshot(Activity a, File file) {
        View root = a.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
