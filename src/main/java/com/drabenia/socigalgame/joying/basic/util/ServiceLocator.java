/*
 * Keeps a map from each class to one shared instance, plus the SharedPreferences of the app
 * context set by init. get creates a missing instance on first use. A UserSession comes from the
 * JSON under KEY_USER_SESSION and is run through unify, and any type the app context is an
 * instance of gets that context. Any other type is built with its no-argument constructor. The
 * preference helpers read the preferences field, so they need init to have run first.
 */
package com.drabenia.socigalgame.joying.basic.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.drabenia.socigalgame.joying.basic.UserSession;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * One shared instance per class (the UserSession among them, loaded from its saved form), and the
 * app's plain settings in SharedPreferences.
 */
public class ServiceLocator {

    public static final String PREFS_NAME = "service_locator";
    public static final String KEY_USER_SESSION = "user_session";

    private static Context appContext;
    private static SharedPreferences preferences;
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static synchronized void init(Context context) {
        // Stores the application context rather than the given one; when getApplicationContext()
        // returns null, the given context is used instead.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A new context swaps the preferences and drops every cached instance, so the next
        // get(UserSession.class) reloads the saved session. A repeat call with the same context
        // keeps the cache.
        if (app != appContext) {
            appContext = app;
            preferences = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            services.clear();
        }
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    public static synchronized <T> T get(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            service = create(type);
            services.put(type, service);
        }
        return type.cast(service);
    }

    /** Replaces the shared instance of a class. */
    public static synchronized <T> void put(Class<T> type, T service) {
        services.put(type, service);
    }

    private static Object create(Class<?> type) {
        if (type == UserSession.class) {
            String json = preferences == null ? null : preferences.getString(KEY_USER_SESSION, null);
            UserSession session = json == null ? new UserSession() : new Gson().fromJson(json, UserSession.class);
            session.unify();
            return session;
        }
        // For example, get(Context.class) returns the stored app context instead of trying to
        // construct one.
        if (type.isInstance(appContext)) {
            return appContext;
        }
        try {
            // Needs an accessible no-argument constructor; if there is none, the failure is
            // rethrown as IllegalArgumentException.
            return type.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("No instance for " + type, e);
        }
    }

    public static Set<String> getStringSet(String key) {
        // The set from SharedPreferences is copied because it must not be modified, so callers can
        // change the copy freely.
        return new HashSet<>(preferences.getStringSet(key, new HashSet<String>()));
    }

    public static void putStringSet(String key, Set<String> values) {
        preferences.edit().putStringSet(key, new HashSet<>(values)).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
