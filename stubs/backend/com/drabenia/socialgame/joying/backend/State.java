package com.drabenia.socialgame.joying.backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/** The backend replacement's in-memory state: accounts, log-in tokens and sent verify codes. */
public class State {

    public static class User {
        public int uid;
        public String mobile;
        public String password;
        public String nickname;
        public String head = "";
        public int sex;
        public int birthday;
        public int vip;
        public int money;
        public int diamonds;
        public int gold;
        public String authToken;
        public String imToken;
        public String fromcode;
        public String inviteCode;
    }

    /** A start or banner advert, as an operator sets it up (fields of table/StartUpAD). */
    public static class Advert {
        public long id;
        public int deliveaddress;
        public String imgpic;
        public String title;
        public String address;
        public int type;
        public int urlid;
        public long startTime;
        public long endTime;
    }

    /** A system or order notice to one user; "adder" notices are about play orders. */
    public static class Notice {
        public int uid;
        public boolean order;
        public String title;
        public String content;
        public long time;
        public boolean read;
    }

    /** The latest version of the app that the operator has published. */
    public static class Version {
        public int versionCode = 1;
        public String since = "1.4.6";
        public String downloadUrl = "";
        public int isForce;
        public String content = "";
    }

    public final List<Advert> adverts = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public Version version = new Version();
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, User> tokens = new LinkedHashMap<>();
    /** The last verify code sent to each mobile number (what the SMS would carry). */
    public final Map<String, String> codes = new LinkedHashMap<>();
    private final Random random = new Random();
    private int nextUid = 10001;

    public User byMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    public User byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public String newCode(String mobile) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(mobile, code);
        return code;
    }

    public User newUser(String mobile, String password) {
        User u = new User();
        u.uid = nextUid++;
        u.mobile = mobile;
        u.password = password;
        u.nickname = "用户" + u.uid;
        u.inviteCode = Integer.toString(u.uid, 36).toUpperCase();
        users.put(u.uid, u);
        return u;
    }

    /** A new session: a fresh log-in token and IM token; the old token stops working. */
    public void logIn(User u) {
        if (u.authToken != null) tokens.remove(u.authToken);
        u.authToken = UUID.randomUUID().toString().replace("-", "");
        u.imToken = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.authToken, u);
    }
}
