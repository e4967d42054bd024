package com.drabenia.socialgame.joying.backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** Accounts: verify codes, register, log in and out, reset password, the basic info of a user. */
class Accounts {

    static void register(Backend b) {
        State s = b.state;
        b.on("POST", "user/sendcode", false, req -> {
            String mobile = req.need("mobile");
            if (!mobile.matches("1\\d{10}")) throw new Backend.Fail(400, "手机号格式不正确");
            // type 1: a code to register with; 2: a code to reset the password with
            int type = req.num("type", 1);
            if (type == 1 && s.byMobile(mobile) != null) throw new Backend.Fail(400, "该手机号已注册");
            if (type == 2 && s.byMobile(mobile) == null) throw new Backend.Fail(400, "该手机号未注册");
            String code = s.newCode(mobile);
            // the text message that would go out, in the replacement's log
            System.out.println("[backend] SMS to " + mobile + ": 验证码 " + code);
            req.info = "验证码已发送";
            return null;
        });
        b.on("POST", "user/register", false, req -> {
            String mobile = req.need("mobile");
            checkCode(s, mobile, req.need("code"));
            if (s.byMobile(mobile) != null) throw new Backend.Fail(400, "该手机号已注册");
            State.User u = s.newUser(mobile, req.need("password"));
            u.fromcode = req.str("fromcode");
            req.info = "注册成功";
            return null;
        });
        b.on("POST", "user/login", false, req -> {
            State.User u = s.byMobile(req.need("mobile"));
            if (u == null || !u.passwordIs(req.need("password"))) {
                throw new Backend.Fail(400, "账号或密码错误");
            }
            s.logIn(u);
            req.info = "登录成功";
            return basicInfo(u);
        });
        b.on("PUT", "user/forget", false, req -> {
            String mobile = req.need("mobile");
            checkCode(s, mobile, req.need("code"));
            State.User u = s.byMobile(mobile);
            if (u == null) throw new Backend.Fail(400, "该手机号未注册");
            u.setPassword(req.need("password"));
            req.info = "密码修改成功";
            return null;
        });
        b.on("POST", "user/logout", true, req -> {
            s.tokens.remove(req.user.authToken);
            req.user.authToken = null;
            req.info = "已退出登录";
            return null;
        });
        b.on("GET", "user/basicinfo", true, req -> basicInfo(req.user));
    }

    private static void checkCode(State s, String mobile, String code) {
        if (!code.equals(s.codes.get(mobile))) throw new Backend.Fail(400, "验证码错误");
        s.codes.remove(mobile);
    }

    /** The fields of bean/BasicInfoBean. */
    static Map<String, Object> basicInfo(State.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.uid);
        m.put("beautiful_uid", u.uid);
        m.put("vip", u.vip);
        m.put("money", u.money);
        m.put("diamonds", u.diamonds);
        m.put("gold", u.gold);
        m.put("mobile", u.mobile);
        m.put("username", u.mobile);
        m.put("nickname", u.nickname);
        m.put("head", u.head);
        m.put("sex", u.sex);
        m.put("birthday", u.birthday);
        m.put("auth_token", u.authToken);
        m.put("im_token", u.imToken);
        m.put("netease_token", u.imToken);
        m.put("fromcode", u.inviteCode);
        m.put("is_fromcode", u.fromcode == null || u.fromcode.isEmpty() ? 0 : 1);
        m.put("qiniu_domain", "");
        return m;
    }
}
