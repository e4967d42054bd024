package com.drabenia.socialgame.joying.util;

import android.content.Context;

import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.UserSession;
import com.drabenia.socigalgame.joying.basic.util.ServiceLocator;
import com.google.gson.Gson;

/**
 * Keeps the logged-in user's session: save stores it (the two names of each value made one) and
 * refreshes AppConfig from it; clear forgets it but the mobile number, so AppConfig reads logged out.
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
        // only the mobile number stays, for the login screen to fill in (LoginActivity reads userName)
        UserSession left = new UserSession();
        left.mobile = ServiceLocator.get(UserSession.class).mobile;
        save(left);
    }
}
