package com.drabenia.socialgame.joying.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Mine section: profiles (own and others'), profile edits, follows and fans, the blacklist,
 * red packets (coupons), invite codes, cities, feedback and the operator's single pages.
 * Cities, feedback types and page addresses are a small seed, as an operator would set them up.
 */
public class Profiles {

    /** A city of the city list (fields of bean/ChinaCityData). */
    public static class City {
        public int id;
        public String name;
        public String pinyin;

        City(int id, String name, String pinyin) {
            this.id = id;
            this.name = name;
            this.pinyin = pinyin;
        }
    }

    public final List<City> cities = new ArrayList<>();
    public final List<String> complaintTypes = new ArrayList<>(Arrays.asList("功能建议", "使用问题", "其他"));
    /** The addresses of the operator's single pages (siglepageurl/{mode}). */
    public final Map<String, String> pages = new LinkedHashMap<>();
    /** What the invite page says, and the page and link the app shows and shares. */
    public String invitation = "邀请好友注册，双方各得红包";
    public String inviteContentUrl = "http://h5.app.example/views/invite/index.html";
    public String inviteShareUrl = "http://h5.app.example/views/invite/share.html";
    public String vipUrl = "http://h5.app.example/views/vip/index.html";
    private int nextCoupon = 1;
    private final State s;
    private final Backend b;

    Profiles(Backend b) {
        this.b = b;
        this.s = b.state;
        String[][] seed = {{"北京", "beijing"}, {"上海", "shanghai"}, {"广州", "guangzhou"}, {"深圳", "shenzhen"},
                {"杭州", "hangzhou"}, {"成都", "chengdu"}, {"武汉", "wuhan"}, {"南京", "nanjing"}};
        for (int i = 0; i < seed.length; i++) cities.add(new City(i + 1, seed[i][0], seed[i][1]));
        pages.put("about", "http://h5.app.example/views/about/index.html");
    }

    static Profiles register(Backend b) {
        Profiles p = new Profiles(b);
        State s = b.state;
        p.banner(b.orders, 14, 17, 0, "会员特权", p.vipUrl);
        p.banner(b.orders, 15, 14, 0, "充值有礼", "");
        b.on("GET", "user/info", true, req -> p.mine(req.user));
        b.on("GET", "user/{uid}/info", true, req -> p.profile(req.user, p.user(req.num("uid", 0))));
        b.on("POST", "user/info/edit", true, req -> {
            p.edit(req.user, req);
            req.info = "保存成功";
            return new LinkedHashMap<String, Object>();
        });
        b.on("POST", "user/follow/{uid}/action", true, req -> {
            State.User other = p.user(req.num("uid", 0));
            if (other == req.user) throw new Backend.Fail(400, "不能关注自己");
            Map<String, Object> m = new LinkedHashMap<>();
            if (req.user.follows.remove(other.uid)) {
                m.put("status", 0);
                req.info = "取消关注成功";
            } else {
                if (other.blacklist.contains(req.user.uid)) throw new Backend.Fail(400, "对方已将你拉黑");
                req.user.follows.add(other.uid);
                m.put("status", 1);
                req.info = "关注成功";
            }
            return m;
        });
        b.on("GET", "user/follow", true, req -> {
            List<State.User> out = new ArrayList<>();
            for (int uid : req.user.follows) out.add(s.users.get(uid));
            return p.page(req.user, out, req);
        });
        b.on("GET", "user/{uid}/fans", true, req -> {
            State.User who = p.user(req.num("uid", 0));
            List<State.User> out = new ArrayList<>();
            for (State.User u : s.users.values()) if (u.follows.contains(who.uid)) out.add(u);
            return p.page(req.user, out, req);
        });
        b.on("POST", "user/addbacklist", true, req -> {
            State.User other = p.user(req.num("uid", 0));
            if (other == req.user) throw new Backend.Fail(400, "不能拉黑自己");
            req.user.blacklist.add(other.uid);
            other.follows.remove(req.user.uid);
            req.info = "拉黑成功";
            return null;
        });
        b.on("POST", "user/removebacklist", true, req -> {
            if (!req.user.blacklist.remove(req.num("uid", 0))) throw new Backend.Fail(400, "对方不在黑名单中");
            req.info = "已取消拉黑";
            return null;
        });
        b.on("GET", "adder/redpacket", true, req -> p.coupons(req.user, -1));
        b.on("GET", "adderorder/redpacket", true, req -> p.coupons(req.user, req.num("game_id", 0)));
        b.on("GET", "member/fromcode", true, req -> {
            State.User u = req.user;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", u.inviteCode);
            m.put("invitation", p.invitation);
            boolean filled = u.fromcode != null && !u.fromcode.isEmpty();
            m.put("fillcode", filled ? u.fromcode : "");
            m.put("fill", filled ? "已填写好友邀请码" : "填写好友邀请码");
            m.put("contentUrl", p.inviteContentUrl);
            m.put("shareUrl", p.inviteShareUrl + "?code=" + u.inviteCode);
            return m;
        });
        b.on("POST", "member/fillcode", true, req -> {
            String code = req.need("fromcode");
            State.User u = req.user;
            if (u.fromcode != null && !u.fromcode.isEmpty()) throw new Backend.Fail(400, "已填写过邀请码");
            if (code.equals(u.inviteCode)) throw new Backend.Fail(400, "不能填写自己的邀请码");
            State.User inviter = null;
            for (State.User x : s.users.values()) if (code.equals(x.inviteCode)) inviter = x;
            if (inviter == null) throw new Backend.Fail(400, "邀请码不存在");
            u.fromcode = code;
            req.info = "填写成功";
            return new ArrayList<>();
        });
        b.on("GET", "city", true, req -> p.cities);
        b.on("GET", "complaint/type", true, req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < p.complaintTypes.size(); i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", i);
                m.put("title", p.complaintTypes.get(i));
                out.add(m);
            }
            return out;
        });
        b.on("POST", "complaint/opinion", true, req -> {
            int type = req.num("type", -1);
            if (type < 0 || type >= p.complaintTypes.size()) throw new Backend.Fail(400, "请选择反馈类型");
            State.Opinion o = new State.Opinion();
            o.uid = req.user.uid;
            o.type = type;
            o.content = req.need("content");
            s.opinions.add(o);
            req.info = "感谢您的反馈";
            return null;
        });
        b.on("GET", "siglepageurl/{mode}", false, req -> {
            String url = p.pages.get(req.need("mode"));
            if (url == null) throw new Backend.Fail(404, "页面不存在");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("url", url);
            return m;
        });
        return p;
    }

    /** Gives a user a red packet (what the operator does); returns it. */
    public State.Coupon give(State.User u, int gameId, String price, String limitPrice, long endTime) {
        State.Coupon c = new State.Coupon();
        c.id = nextCoupon++;
        c.gameId = gameId;
        c.price = price;
        c.limitPrice = limitPrice;
        c.beginTime = System.currentTimeMillis() / 1000;
        c.endTime = endTime;
        u.coupons.add(c);
        return c;
    }

    /** The Mine tab's banners (banner/list): 14 the header background, 15 the advert below the menu. */
    private void banner(Orders o, int delivery, int type, int urlid, String title, String address) {
        Orders.Banner x = new Orders.Banner();
        x.id = o.banners.size() + 1;
        x.delivery = delivery;
        x.deliveryaddress = delivery;
        x.type = type;
        x.urlid = urlid;
        x.title = title;
        x.address = address;
        o.banners.add(x);
    }

    /** Where an uploaded file (a key the upload answered) is served. */
    String url(String key) {
        return b.music.url(key);
    }

    State.User user(int uid) {
        State.User u = s.users.get(uid);
        if (u == null) throw new Backend.Fail(404, "用户不存在");
        return u;
    }

    static int age(int birthday) {
        if (birthday == 0) return 0;
        Calendar now = Calendar.getInstance(), born = Calendar.getInstance();
        born.setTimeInMillis(birthday * 1000L);
        return Math.max(0, now.get(Calendar.YEAR) - born.get(Calendar.YEAR));
    }

    /** The fields of bean/UserInfoData: the Mine tab's header and counts. */
    Map<String, Object> mine(State.User u) {
        int fans = 0;
        for (State.User x : s.users.values()) if (x.follows.contains(u.uid)) fans++;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.uid);
        m.put("nickname", u.nickname);
        m.put("head", u.head);
        m.put("age", age(u.birthday));
        m.put("sex", u.sex);
        m.put("level", u.vip);
        m.put("beautiful_uid", u.uid);
        m.put("beautiful_cover", "");
        m.put("vip_url", vipUrl);
        m.put("follow", String.valueOf(u.follows.size()));
        m.put("fans", String.valueOf(fans));
        return m;
    }

    /** The fields of bean/UsersData and bean/UserCenterBean, as the viewer sees that user. */
    Map<String, Object> profile(State.User viewer, State.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.uid);
        m.put("nickname", u.nickname);
        m.put("head", u.head);
        m.put("age", age(u.birthday));
        m.put("sex", u.sex);
        m.put("beautiful_uid", u.uid);
        m.put("city", u.city);
        m.put("city_id", u.cityId);
        m.put("voice", u.voice);
        m.put("sign", u.sign);
        m.put("user_image", new ArrayList<>(u.images));
        m.put("is_follow", viewer.follows.contains(u.uid) ? 1 : 0);
        m.put("other_backlist", viewer.blacklist.contains(u.uid) ? 1 : 0);
        return m;
    }

    /** user/info/edit: every field at once; sex can be chosen once; the first photo is the head. */
    void edit(State.User u, Backend.Req req) {
        String nickname = req.need("nickname");
        int sex = req.num("sex", 0);
        if (sex != 1 && sex != 2) throw new Backend.Fail(400, "性别错误");
        if (u.sex != 0 && u.sex != sex) throw new Backend.Fail(400, "性别不能修改");
        String cityName = "";
        int cityId = req.num("city", 0);
        if (cityId != 0) {
            for (City c : cities) if (c.id == cityId) cityName = c.name;
            if (cityName.isEmpty()) throw new Backend.Fail(400, "城市不存在");
        }
        List<String> images = new ArrayList<>();
        String imgs = req.str("imgs");
        if (imgs != null) for (String key : imgs.split(",")) if (!key.trim().isEmpty()) images.add(url(key.trim()));
        if (images.isEmpty()) throw new Backend.Fail(400, "头像不能为空");
        if (images.size() > 6) throw new Backend.Fail(400, "最多只能上传6张图片");
        String voice = req.str("voice");
        u.nickname = nickname;
        u.sex = sex;
        u.cityId = cityId;
        u.city = cityName;
        u.sign = req.str("sign") == null ? "" : req.str("sign");
        u.birthday = req.num("birthday", u.birthday);
        u.voice = voice == null || voice.isEmpty() ? "" : url(voice);
        u.images.clear();
        u.images.addAll(images);
        u.head = images.get(0);
    }

    /** One page (p from 1, row per page) of a user list filtered by nickname, as fans/follows rows. */
    List<Map<String, Object>> page(State.User viewer, List<State.User> users, Backend.Req req) {
        String keyword = req.str("keyword");
        List<State.User> hits = new ArrayList<>();
        for (State.User u : users) {
            if (keyword == null || keyword.isEmpty() || u.nickname.contains(keyword)) hits.add(u);
        }
        int row = req.num("row", 10), p = req.num("p", 1);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = (p - 1) * row; i >= 0 && i < hits.size() && i < p * row; i++) {
            State.User u = hits.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", u.uid);
            m.put("head", u.head);
            m.put("nickname", u.nickname);
            m.put("age", age(u.birthday));
            m.put("sex", u.sex);
            m.put("is_follow", viewer.follows.contains(u.uid) ? 1 : 0);
            out.add(m);
        }
        return out;
    }

    /** The fields of bean/HbBean; gameId -1 lists all, else only packets that fit that game. */
    List<Map<String, Object>> coupons(State.User u, int gameId) {
        long now = System.currentTimeMillis() / 1000;
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.Coupon c : u.coupons) {
            boolean fits = gameId == -1 || c.gameId == 0 || c.gameId == gameId;
            if (!fits) continue;
            out.add(coupon(c, !c.used && now >= c.beginTime && now <= c.endTime));
        }
        return out;
    }

    /** One red packet (fields of bean/HbBean), usable or not. */
    static Map<String, Object> coupon(State.Coupon c, boolean useful) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("is_useful", useful ? 1 : 0);
        m.put("game_title", c.gameTitle);
        m.put("price", c.price);
        m.put("limit_price", c.limitPrice);
        m.put("begin_time", c.beginTime);
        m.put("end_time", c.endTime);
        return m;
    }
}
