package com.drabenia.socialgame.joying.util;

import android.content.Context;

import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.UserSession;
import com.drabenia.socigalgame.joying.basic.util.ServiceLocator;
import com.google.gson.Gson;

/**
 * Keeps the logged-in user's session: save stores it (the two names of each value made one) and
 * refreshes AppConfig from it; clear forgets it, so AppConfig reads logged out.
 */
public class UserInfoStore {

    public static void save(UserSession session) {
        session.unify();
        ServiceLocator.put(UserSession.class, session);
        ServiceLocator.getPreferences().edit()
                .putString(ServiceLocator.KEY_USER_SESSION, new Gson().toJson(session)).apply();
        AppConfig.init();
    }

    public static void clear(Context context) {
        ServiceLocator.init(context);
        ServiceLocator.getPreferences().edit().remove(ServiceLocator.KEY_USER_SESSION).apply();
        ServiceLocator.put(UserSession.class, new UserSession());
        AppConfig.init();
    }
}
