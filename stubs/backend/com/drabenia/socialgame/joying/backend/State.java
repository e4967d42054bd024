package com.drabenia.socialgame.joying.backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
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
        /** The password as an operator may have stored it (plain); null once it is kept hashed. */
        public String password;
        /** Salted SHA-256 of the password (hex), as register and reset store it. */
        public String passwordHash;
        public String salt;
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
        /** Wallet: charm (and all charm ever received), the pay password, the Alipay account for
         *  withdrawals, and the qualification audit (0 none, 1 in review, 2 passed, 3 refused). */
        public int charm;
        public int totalCharm;
        public String payPassword;
        public String alipayAccount = "";
        public int audit;
        /** Profile, follows, blacklist and coupons (Profiles). */
        public int cityId;
        public String city = "";
        public String sign = "";
        public String voice = "";
        public final List<String> images = new ArrayList<>();
        public final java.util.Set<Integer> follows = new java.util.LinkedHashSet<>();
        public final java.util.Set<Integer> blacklist = new java.util.LinkedHashSet<>();
        public final List<Coupon> coupons = new ArrayList<>();

        /** Stores the password hashed with a fresh salt; the plain form is dropped. */
        public void setPassword(String plain) {
            salt = UUID.randomUUID().toString().replace("-", "");
            passwordHash = hash(salt, plain);
            password = null;
        }

        /** Checks a typed password against the hashed or (for old accounts) the plain stored one. */
        public boolean passwordIs(String plain) {
            if (passwordHash != null) return passwordHash.equals(hash(salt, plain));
            return password != null && password.equals(plain);
        }

        private static String hash(String salt, String plain) {
            try {
                byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + plain).getBytes(StandardCharsets.UTF_8));
                StringBuilder sb = new StringBuilder();
                for (byte b : d) sb.append(String.format("%02x", b & 0xff));
                return sb.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A red packet (coupon) that the operator gave a user; game 0 fits every game. */
    public static class Coupon {
        public int id;
        public int gameId;
        public String gameTitle = "";
        public String price;
        public String limitPrice;
        public long beginTime;
        public long endTime;
        public boolean used;
    }

    /** A feedback a user sent from the settings (complaint/opinion). */
    public static class Opinion {
        public int uid;
        public int type;
        public String content;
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
        /** The message type the app switches on (e.g. 301 an order event) and the id it points to. */
        public int type;
        public int targetId;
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
    public final List<Opinion> opinions = new ArrayList<>();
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
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(mobile, code);
        return code;
    }

    public User newUser(String mobile, String password) {
        User u = new User();
        u.uid = nextUid++;
        u.mobile = mobile;
        u.setPassword(password);
        // no nickname until the user gives one (the app's profile step after registering)
        u.nickname = "";
        u.inviteCode = String.valueOf(10000000 + u.uid);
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
