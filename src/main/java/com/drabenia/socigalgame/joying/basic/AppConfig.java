package com.drabenia.socigalgame.joying.basic;

import android.content.Context;

import com.drabenia.socigalgame.joying.basic.util.ServiceLocator;

/**
 * Static view of the logged-in session. init() (also run by util.UserInfoStore on save and clear)
 * copies the saved UserSession into these fields; the several names of one value all read it.
 */
public class AppConfig {

    // uid
    public static int userId;
    public static int uid;
    public static int loginUid;
    public static int spPrefix;
    public static int FANS_TYPE;
    // mobile
    public static String userName = "";
    // auth token (the Authorization header)
    public static String phone = "";
    public static String authorization = "";
    public static String token = "";
    // NIM tokens
    public static String imToken = "";
    public static String remark = "";
    // profile
    public static String nickname = "";
    public static String head = "";
    public static int vip;
    // Qiniu upload token
    public static String uploadToken = "";
    public static String email = "";
    public static String qiniuToken = "";
    public static String UPLOAD_TOKEN = "";

    public static void init(Context context) {
        ServiceLocator.init(context);
        init();
    }

    public static void init() {
        UserSession s = ServiceLocator.get(UserSession.class);
        userId = uid = loginUid = spPrefix = FANS_TYPE = s.uid;
        userName = s.mobile;
        phone = authorization = token = s.authToken;
        imToken = s.imToken;
        remark = s.neteaseToken;
        nickname = s.nickname;
        head = s.head;
        vip = s.vip;
        uploadToken = email = qiniuToken = UPLOAD_TOKEN = s.qiniuToken;
    }
}
