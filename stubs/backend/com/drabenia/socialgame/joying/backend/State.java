package com.drabenia.socialgame.joying.backend;

import java.util.LinkedHashMap;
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
