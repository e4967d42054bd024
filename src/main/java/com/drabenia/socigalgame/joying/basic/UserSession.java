package com.drabenia.socigalgame.joying.basic;

/**
 * The logged-in user's session, shared through ServiceLocator and persisted by util.UserInfoStore.
 * Callers fill it under two sets of names for the same values (uid/userId, mobile/userName,
 * nickname/avatarUrl, head/sessionToken, vip/level, authToken/phone, imToken/address,
 * neteaseToken/remark, qiniuToken/email); unify() makes each pair hold one value again.
 */
public class UserSession {

    public int uid;
    public String mobile = "";
    public String nickname = "";
    public String head = "";
    public int vip;
    public String authToken = "";
    public String imToken = "";
    public String neteaseToken = "";
    public String chatroomInMsg = "";
    public String qiniuToken = "";

    public int userId;
    public String userName = "";
    public String avatarUrl = "";
    public String sessionToken = "";
    public int level;
    public String phone = "";
    public String address = "";
    public String remark = "";
    public String email = "";

    /** The NIM account, which is the uid as text (the app logs in to NIM with "" + uid). */
    public String imAccount = "";

    /** The values as they stood at the last unify(), to tell which name of a pair was written. */
    private transient UserSession last;

    /**
     * Makes each pair of names hold one value: a name written since the last call wins over its
     * unchanged partner.
     */
    public void unify() {
        UserSession l = last != null ? last : new UserSession();
        if (userId != l.userId && uid == l.uid) uid = userId;
        userId = uid;
        mobile = pick(mobile, userName, l.mobile, l.userName);
        userName = mobile;
        nickname = pick(nickname, avatarUrl, l.nickname, l.avatarUrl);
        avatarUrl = nickname;
        head = pick(head, sessionToken, l.head, l.sessionToken);
        sessionToken = head;
        if (level != l.level && vip == l.vip) vip = level;
        level = vip;
        authToken = pick(authToken, phone, l.authToken, l.phone);
        phone = authToken;
        imToken = pick(imToken, address, l.imToken, l.address);
        address = imToken;
        neteaseToken = pick(neteaseToken, remark, l.neteaseToken, l.remark);
        remark = neteaseToken;
        qiniuToken = pick(qiniuToken, email, l.qiniuToken, l.email);
        email = qiniuToken;
        imAccount = String.valueOf(uid);
        last = copy();
    }

    private static String pick(String main, String synonym, String lastMain, String lastSynonym) {
        boolean mainChanged = main == null ? lastMain != null : !main.equals(lastMain);
        boolean synonymChanged = synonym == null ? lastSynonym != null : !synonym.equals(lastSynonym);
        return synonymChanged && !mainChanged ? synonym : main;
    }

    private UserSession copy() {
        UserSession c = new UserSession();
        c.uid = uid; c.userId = userId;
        c.mobile = mobile; c.userName = userName;
        c.nickname = nickname; c.avatarUrl = avatarUrl;
        c.head = head; c.sessionToken = sessionToken;
        c.vip = vip; c.level = level;
        c.authToken = authToken; c.phone = phone;
        c.imToken = imToken; c.address = address;
        c.neteaseToken = neteaseToken; c.remark = remark;
        c.qiniuToken = qiniuToken; c.email = email;
        return c;
    }
}
