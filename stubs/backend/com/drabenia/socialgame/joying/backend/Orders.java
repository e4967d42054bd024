/*
 * Keeps listings, orders and comments in memory. For WeChat and Alipay orders it returns parameter
 * sets that carry no signature, and such an order leaves status 1 only when paid(int) is called.
 */
package com.drabenia.socialgame.joying.backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Play home, published skills ("adder" listings), direct orders on a listing with their status
 * machine, the buyer's balance payment and the companion's income, and comments. Game categories,
 * services, prices, tags, reasons and banners are a small seed, as an operator would set them up.
 *
 * Order status (as the order screens read it): 1 unpaid, 2 paid and waiting for the companion,
 * 3 accepted and waiting for its begin time, 4 in service (from the begin time on), 5 completed
 * and not rated, 6 in appeal, 7 appeal upheld, 8 appeal rejected, 9 cancelled, 99 rated.
 */
public class Orders {

    /** A game under a category (fields of PublishPlayFirstData.ItemData). */
    public static class Game {
        public int id;
        public int categoryId;
        public String title;
        public String cover = "";
    }

    /** A price step of a unit (PublishPlaySecondData.PriceData); price in cents. */
    public static class Price {
        public int id;
        public int price;
        public String units;
        /** Orders a companion must have taken to use this price (0 = always). */
        public int limit;
    }

    /** A unit of a service (PublishPlaySecondData.UnitData): 局, 小时, ... */
    public static class Unit {
        public int id;
        public String title;
        public List<Price> prices = new ArrayList<>();
    }

    /** A service of a game (PublishPlaySecondData): what a companion offers. */
    public static class Service {
        public int id;
        public int gameId;
        public String title;
        public int hasUpload;
        public List<Unit> units = new ArrayList<>();
    }

    /** A published skill listing. */
    public static class Adder {
        public int id;
        public int uid;
        public int categoryId;
        public int gameId;
        public int serviceId;
        public int unitId;
        public int priceId;
        public List<Integer> tags = new ArrayList<>();
        public String content;
        public String servicePath = "";
        public int displayPosition;
        /** 0 in review, 1 passed, 2 refused. */
        public int audit;
        /** 0 taking orders, 1 stopped. */
        public int stopOrder;
        public boolean deleted;
    }

    /** A direct order on a listing. Money in yuan. */
    public static class Order {
        public int id;
        public String number;
        public int adderId;
        public int buyer;
        public int seller;
        public long beginTime;
        public int nums;
        public int total;
        public int paid;
        public int couponId;
        public int payType;
        public String remark = "";
        public int status;
        public long createTime;
        public long payTime;
        public long cancelTime;
        public String reason = "";
        public int feedbackId;
        public String feedbackText = "";
        public long feedbackTime;
        public String feedbackImages = "";
        public String feedbackMobile = "";
        public String rejectReason = "";
        public int star;
        public String comment = "";
        public boolean anonymous;
        public List<Integer> commentTags = new ArrayList<>();
        public long closeTime;
    }

    /** A play banner (fields of bean/BannerData.BannerActualData). */
    public static class Banner {
        public int id;
        public int delivery;
        /** The same place under the name the Mine tab's bean reads (IndexChatRoomBanner). */
        public int deliveryaddress;
        public int type;
        public int urlid;
        public String imgpic = "";
        public String title;
        public String address = "";
        public String share_url = "";
        public String describe = "";
    }

    /** The operator's QQ group for companions, shown after a listing is edited. */
    static final String QQ_GROUP = "60001234";
    static final String[] CATEGORIES = {"手游", "娱乐"};
    static final String[] TAGS = {"技术好", "声音好听", "有耐心", "幽默", "带飞", "温柔", "高冷"};
    static final String[] CANCEL_REASONS = {"时间冲突", "信息填写错误", "不想要了", "其他原因"};
    static final String[] PROBLEMS = {"陪玩未按时上线", "服务态度差", "技术与描述不符", "其他问题"};
    static final String[] COMMENT_TAGS = {"技术好", "准时", "态度好", "声音好听", "有趣"};

    public final List<Game> games = new ArrayList<>();
    public final List<Service> services = new ArrayList<>();
    public final List<Banner> banners = new ArrayList<>();
    public final Map<Integer, Adder> adders = new LinkedHashMap<>();
    public final Map<Integer, Order> orders = new LinkedHashMap<>();
    /** Companions taking orders (1) or not (2), as the play home tells it. */
    public final Map<Integer, Integer> receipt = new LinkedHashMap<>();
    private final Backend b;
    private final State s;
    private int nextAdder = 1, nextOrder = 1, nextFeedback = 1;

    Orders(Backend b) {
        this.b = b;
        this.s = b.state;
        seed();
    }

    private void seed() {
        String[][] g = {{"1", "王者荣耀"}, {"1", "和平精英"}, {"2", "语音连麦"}};
        int unitId = 1, priceId = 1;
        for (int i = 0; i < g.length; i++) {
            Game game = new Game();
            game.id = i + 1;
            game.categoryId = Integer.parseInt(g[i][0]);
            game.title = g[i][1];
            games.add(game);
            String[] titles = {"陪练", "上分"};
            for (int k = 0; k < titles.length; k++) {
                Service sv = new Service();
                sv.id = game.id * 10 + k + 1;
                sv.gameId = game.id;
                sv.title = titles[k];
                sv.hasUpload = k;
                for (String unit : new String[]{"局", "小时"}) {
                    Unit u = new Unit();
                    u.id = unitId++;
                    u.title = unit;
                    int[][] steps = unit.equals("局") ? new int[][]{{1000, 0}, {1500, 0}, {2000, 10}} : new int[][]{{3000, 0}};
                    for (int[] st : steps) {
                        Price p = new Price();
                        p.id = priceId++;
                        p.price = st[0];
                        p.units = unit;
                        p.limit = st[1];
                        u.prices.add(p);
                    }
                    sv.units.add(u);
                }
                services.add(sv);
            }
        }
        banner(11, 17, 0, "陪玩活动", "http://127.0.0.1/h5/play");
        banner(11, 14, 0, "充值优惠", "");
    }

    private void banner(int delivery, int type, int urlid, String title, String address) {
        Banner x = new Banner();
        x.id = banners.size() + 1;
        x.delivery = delivery;
        x.deliveryaddress = delivery;
        x.type = type;
        x.urlid = urlid;
        x.title = title;
        x.address = address;
        banners.add(x);
    }

    static Orders register(Backend b) {
        Orders o = new Orders(b);
        b.on("GET", "banner/list", false, req -> {
            // one place, or a comma list of places (the Mine tab asks for "14,15")
            List<String> delivery = java.util.Arrays.asList(req.need("delivery").split(","));
            List<Banner> out = new ArrayList<>();
            for (Banner x : o.banners) if (delivery.contains(String.valueOf(x.delivery))) out.add(x);
            return out;
        });
        // Publishing a skill.
        b.on("GET", "addser/addsercategory", true, req -> o.categories());
        b.on("GET", "addser/addsertwocategory", true, req -> o.servicesOf(req.user, req.num("id", 0)));
        b.on("GET", "addser/addertag", true, req -> o.tags(Collections.<Integer>emptyList()));
        b.on("POST", "adder/releaseadder", true, req -> {
            o.release(req);
            return null;
        });
        b.on("GET", "adder/useradder", true, req -> o.myPlays(req.user));
        b.on("POST", "adder/deleteuseradder", true, req -> {
            o.own(req.user, req.num("id", 0)).deleted = true;
            return new ArrayList<>();
        });
        b.on("POST", "adder/updateprice", true, req -> {
            Adder a = o.own(req.user, req.num("id", 0));
            Price p = o.price(a, req.num("priceId", 0));
            if (p == null) throw new Backend.Fail(400, "价格不存在");
            if (o.orderCount(a.uid) < p.limit) throw new Backend.Fail(400, "未达到调价所需场次");
            a.priceId = p.id;
            return new ArrayList<>();
        });
        b.on("POST", "adder/beginadder", true, req -> {
            o.own(req.user, req.num("id", 0)).stopOrder = 0;
            return new ArrayList<>();
        });
        b.on("POST", "adder/stopadder", true, req -> {
            o.own(req.user, req.num("id", 0)).stopOrder = 1;
            return new ArrayList<>();
        });
        b.on("GET", "adder/editinfo", true, req -> o.editInfo(o.own(req.user, req.num("adderId", 0))));
        b.on("POST", "adder/updateadder", true, req -> {
            Adder a = o.own(req.user, req.num("adderId", 0));
            a.content = req.need("content");
            if (req.str("service_path") != null && !req.str("service_path").isEmpty()) a.servicePath = req.str("service_path");
            a.tags = ids(req.str("tags"));
            a.displayPosition = req.num("is_display_position", 1);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("qq", QQ_GROUP);
            return m;
        });
        // A listing as others see it.
        b.on("GET", "adder/{id}", true, req -> o.detail(o.adder(req.num("id", 0))));
        b.on("GET", "adder/{id}/comment", true, req -> o.comments(req.num("id", 0), req.num("p", 1), req.num("row", 10)));
        b.on("GET", "adder/{id}/order/info", true, req -> o.orderInfo(req.user, o.adder(req.num("id", 0))));
        b.on("GET", "adder/{id}/order/packet", true, req -> o.packets(req.user, o.adder(req.num("id", 0)), req.num("num", 1)));
        b.on("POST", "adder/{id}/store/order", true, req -> o.place(req));
        // Orders.
        b.on("GET", "adder/order/quiz/{type}", true, req -> o.list(req.user, req.num("type", 1), req.num("status", 0), req.num("p", 1), req.num("row", 10)));
        b.on("GET", "adder/order/{order_id}", true, req -> o.orderDetail(o.mine(req)));
        b.on("GET", "adder/order/{order_id}/checkstatus", true, req -> {
            Order x = o.mine(req);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", o.status(x));
            m.put("user_type", x.buyer == req.user.uid ? 1 : 2);
            return m;
        });
        b.on("GET", "adder/order/{order_id}/status/{status}", true, req -> o.statusMessage(o.mine(req)));
        b.on("GET", "adder/order/creason", true, req -> texts(CANCEL_REASONS));
        b.on("POST", "adder/order/{order_id}/cancel", true, req -> {
            o.cancel(req);
            return null;
        });
        b.on("POST", "adder/order/{order_id}/receive", true, req -> {
            Order x = o.mine(req);
            if (x.seller != req.user.uid) throw new Backend.Fail(403, "只有接单方可以接单");
            if (o.status(x) != 2) throw new Backend.Fail(400, "订单状态已改变");
            x.status = 3;
            return new ArrayList<>();
        });
        b.on("POST", "adder/order/{order_id}/complete", true, req -> {
            Order x = o.mine(req);
            if (x.buyer != req.user.uid) throw new Backend.Fail(403, "只有下单方可以完成订单");
            if (o.status(x) != 4) throw new Backend.Fail(400, "订单还未开始服务");
            x.status = 5;
            x.closeTime = now();
            b.wallet.move(b.state.users.get(x.seller), "money", x.paid, "订单收入", 0, x.id);
            return new ArrayList<>();
        });
        b.on("GET", "adder/order/{order_id}/problem", true, req -> {
            o.mine(req);
            List<Map<String, Object>> out = texts(PROBLEMS);
            for (int i = 0; i < out.size(); i++) out.get(i).put("id", i + 1);
            return out;
        });
        b.on("POST", "adder/order/{order_id}/feedback", true, req -> {
            Order x = o.mine(req);
            if (x.buyer != req.user.uid) throw new Backend.Fail(403, "只有下单方可以申诉");
            if (o.status(x) != 4) throw new Backend.Fail(400, "服务中的订单才能反馈问题");
            int problem = req.num("people_id", 0);
            if (problem < 1 || problem > PROBLEMS.length) throw new Backend.Fail(400, "请选择问题类型");
            x.status = 6;
            x.feedbackId = o.nextFeedback++;
            x.feedbackText = PROBLEMS[problem - 1] + (req.str("remark") == null || req.str("remark").isEmpty() ? "" : ":" + req.str("remark"));
            x.feedbackTime = now();
            x.feedbackImages = req.str("image") == null ? "" : req.str("image");
            x.feedbackMobile = req.str("mobile") == null ? "" : req.str("mobile");
            return new ArrayList<>();
        });
        b.on("POST", "adder/order/{order_id}/feedback/{feedback_id}/cancel", true, req -> {
            Order x = o.mine(req);
            if (x.buyer != req.user.uid || o.status(x) != 6 || x.feedbackId != req.num("feedback_id", 0)) {
                throw new Backend.Fail(400, "申诉不存在");
            }
            x.status = 4;
            return null;
        });
        b.on("GET", "adder/order/{order_id}/comment/tags", true, req -> {
            o.mine(req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < COMMENT_TAGS.length; i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", i + 1);
                m.put("title", COMMENT_TAGS[i]);
                out.add(m);
            }
            return out;
        });
        b.on("POST", "adder/order/{order_id}/comment", true, req -> {
            Order x = o.mine(req);
            if (x.buyer != req.user.uid) throw new Backend.Fail(403, "只有下单方可以评价");
            if (o.status(x) != 5) throw new Backend.Fail(400, "订单不能评价");
            int star = req.num("star", 0);
            if (star < 1 || star > 5) throw new Backend.Fail(400, "请选择星级");
            x.star = star;
            x.comment = req.str("content") == null ? "" : req.str("content");
            x.commentTags = ids(req.str("tags_id"));
            x.anonymous = req.num("is_anonymous", 0) == 1;
            x.status = 99;
            return new ArrayList<>();
        });
        // Search: 1 users (by nickname or id), 3 open chat rooms (by title or id).
        b.on("GET", "record/search/{type}", true, req -> {
            String key = req.need("keywords");
            int type = req.num("type", 1), page = req.num("p", 1), row = req.num("row", 10);
            List<Map<String, Object>> out = new ArrayList<>();
            if (type == 3) {
                List<Rooms.Room> found = new ArrayList<>();
                for (Rooms.Room r : b.rooms.rooms.values()) {
                    if (r.open && (r.title.contains(key) || String.valueOf(r.id).equals(key))) found.add(r);
                }
                for (Rooms.Room r : page(found, page, row)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", String.valueOf(r.id));
                    m.put("title", r.title);
                    m.put("cover", r.cover);
                    m.put("type", String.valueOf(r.type));
                    m.put("people", r.members.size());
                    m.put("is_full", "0");
                    out.add(m);
                }
                return out;
            }
            List<State.User> found = new ArrayList<>();
            for (State.User u : b.state.users.values()) {
                if (u.nickname.contains(key) || String.valueOf(u.uid).equals(key)) found.add(u);
            }
            for (State.User u : page(found, page, row)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("uid", u.uid);
                m.put("vip", u.vip);
                m.put("nickname", u.nickname);
                m.put("age", 0);
                m.put("sex", u.sex);
                m.put("head", u.head);
                out.add(m);
            }
            return out;
        });
        // The companion's side.
        b.on("GET", "adder/order", true, req -> o.received(req.user, req.num("p", 1), req.num("row", 10)));
        b.on("POST", "adder/startreceipt", true, req -> {
            o.receipt.put(req.user.uid, 1);
            return new ArrayList<>();
        });
        b.on("POST", "adder/stopreceipt", true, req -> {
            o.receipt.put(req.user.uid, 2);
            return new ArrayList<>();
        });
        return o;
    }

    // ---- publishing ----

    List<Map<String, Object>> categories() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int c = 1; c <= CATEGORIES.length; c++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c);
            m.put("levels", 1);
            m.put("title", CATEGORIES[c - 1]);
            m.put("cover", "");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Game g : games) {
                if (g.categoryId != c) continue;
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("levels", 2);
                i.put("id", g.id);
                i.put("title", g.title);
                i.put("cover", g.cover);
                items.add(i);
            }
            m.put("addServiceInfo", items);
            out.add(m);
        }
        return out;
    }

    List<Map<String, Object>> servicesOf(State.User u, int gameId) {
        int done = orderCount(u.uid);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Service sv : services) {
            if (sv.gameId != gameId) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", sv.id);
            m.put("title", sv.title);
            m.put("levels", 3);
            m.put("has_upload", sv.hasUpload);
            m.put("cover", "");
            List<Map<String, Object>> units = new ArrayList<>();
            for (Unit un : sv.units) {
                Map<String, Object> um = new LinkedHashMap<>();
                um.put("levels", 4);
                um.put("id", un.id);
                um.put("title", un.title);
                um.put("has_upload", sv.hasUpload);
                um.put("price", prices(un, done));
                units.add(um);
            }
            m.put("addServiceInfo", units);
            out.add(m);
        }
        return out;
    }

    private static List<Map<String, Object>> prices(Unit un, int done) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Price p : un.prices) {
            Map<String, Object> pm = new LinkedHashMap<>();
            pm.put("id", p.id);
            pm.put("price", p.price);
            pm.put("units", p.units);
            pm.put("limit_count", String.valueOf(p.limit));
            pm.put("is_satisfied", done >= p.limit ? 1 : 0);
            out.add(pm);
        }
        return out;
    }

    List<Map<String, Object>> tags(List<Integer> selected) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < TAGS.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", i + 1);
            m.put("title", TAGS[i]);
            m.put("is_select", selected.contains(i + 1) ? 1 : 0);
            out.add(m);
        }
        return out;
    }

    void release(Backend.Req req) {
        Game g = game(req.num("game_id", 0));
        Service sv = service(req.num("adder_game_id", 0));
        if (g == null || sv == null || sv.gameId != g.id) throw new Backend.Fail(400, "请选择游戏及服务内容");
        Unit un = null;
        for (Unit x : sv.units) if (x.id == req.num("adder_service_id", 0)) un = x;
        if (un == null) throw new Backend.Fail(400, "请选择计量单位");
        Price p = null;
        for (Price x : un.prices) if (x.id == req.num("adder_service_price_id", 0)) p = x;
        if (p == null) throw new Backend.Fail(400, "请选择价格");
        if (orderCount(req.user.uid) < p.limit) throw new Backend.Fail(400, "未达到调价所需场次");
        String path = req.str("service_path");
        if (sv.hasUpload == 1 && (path == null || path.isEmpty())) throw new Backend.Fail(400, "请上传技能封面照");
        for (Adder a : adders.values()) {
            if (a.uid == req.user.uid && !a.deleted && a.serviceId == sv.id) throw new Backend.Fail(400, "该服务已发布");
        }
        Adder a = new Adder();
        a.id = nextAdder++;
        a.uid = req.user.uid;
        a.categoryId = g.categoryId;
        a.gameId = g.id;
        a.serviceId = sv.id;
        a.unitId = un.id;
        a.priceId = p.id;
        a.tags = ids(req.str("tag"));
        a.content = req.need("content");
        a.servicePath = path == null ? "" : path;
        a.displayPosition = req.num("is_display_position", 1);
        adders.put(a.id, a);
    }

    /** The operator's review of a new listing. */
    public void review(int adderId, boolean passed) {
        synchronized (s) {
            adders.get(adderId).audit = passed ? 1 : 2;
        }
    }

    /** The user's listings that passed review and take orders (the member card's skills). */
    List<Map<String, Object>> taking(int uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Adder a : adders.values()) {
            if (a.uid != uid || a.deleted || a.audit != 1 || a.stopOrder != 0) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", a.id);
            m.put("title", service(a.serviceId).title);
            out.add(m);
        }
        return out;
    }

    List<Map<String, Object>> myPlays(State.User u) {
        int done = orderCount(u.uid);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Adder a : adders.values()) {
            if (a.uid != u.uid || a.deleted) continue;
            Service sv = service(a.serviceId);
            Unit un = unit(sv, a.unitId);
            Price p = price(a, a.priceId);
            Map<String, Object> m = new LinkedHashMap<>();
            List<Map<String, Object>> tags = new ArrayList<>();
            for (int t : a.tags) {
                Map<String, Object> tm = new LinkedHashMap<>();
                tm.put("title", TAGS[t - 1]);
                tags.add(tm);
            }
            m.put("tags", tags);
            m.put("different_price", prices(un, done));
            m.put("service_path", url(a.servicePath));
            m.put("order_count", String.valueOf(orderCount(a)));
            m.put("title", game(a.gameId).title + " " + sv.title);
            m.put("units", p.units);
            m.put("id", a.id);
            m.put("adder_service_id", a.unitId);
            m.put("adder_service_price_id", a.priceId);
            m.put("uid", a.uid);
            m.put("game_id", a.gameId);
            m.put("is_audit", a.audit);
            m.put("adder_game_id", a.serviceId);
            m.put("price", p.price);
            m.put("star", star(a));
            m.put("stop_order", a.stopOrder);
            out.add(m);
        }
        return out;
    }

    Map<String, Object> editInfo(Adder a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("tag", tags(a.tags));
        m.put("content", a.content);
        m.put("image_path", url(a.servicePath));
        m.put("service_path", a.servicePath);
        m.put("tags", join(a.tags));
        m.put("id", a.id);
        m.put("game_id", a.gameId);
        m.put("adder_game_id", a.serviceId);
        m.put("is_display_position", a.displayPosition);
        m.put("is_service_path", service(a.serviceId).hasUpload);
        return m;
    }

    // ---- a listing as others see it ----

    Map<String, Object> detail(Adder a) {
        State.User u = s.users.get(a.uid);
        Service sv = service(a.serviceId);
        Price p = price(a, a.priceId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("uid", a.uid);
        m.put("url", b.baseUrl() + "h5/adder/" + a.id);
        List<String> tags = new ArrayList<>();
        for (int t : a.tags) tags.add(TAGS[t - 1]);
        m.put("tags", tags);
        List<String> cover = new ArrayList<>();
        if (!a.servicePath.isEmpty()) cover.add(url(a.servicePath));
        m.put("cover", cover);
        List<Map<String, Object>> relation = new ArrayList<>();
        for (Adder o : adders.values()) {
            if (o.uid != a.uid || o.id == a.id || o.deleted || o.audit != 1) continue;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", o.id);
            r.put("service_title", service(o.serviceId).title);
            r.put("cover", url(o.servicePath));
            r.put("price", price(o, o.priceId).price / 100f);
            r.put("units", price(o, o.priceId).units);
            relation.add(r);
        }
        m.put("relation", relation);
        m.put("service_title", game(a.gameId).title + " " + sv.title);
        m.put("content", a.content);
        m.put("price", p.price / 100f);
        m.put("units", p.units);
        m.put("distance", "");
        m.put("star", star(a));
        int total = 0;
        Map<Integer, Integer> tagCounts = new LinkedHashMap<>();
        for (Order o : orders.values()) {
            if (o.adderId != a.id || o.status != 99) continue;
            total++;
            for (int t : o.commentTags) tagCounts.put(t, tagCounts.containsKey(t) ? tagCounts.get(t) + 1 : 1);
        }
        m.put("total_comment", total);
        List<Map<String, Object>> stars = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : tagCounts.entrySet()) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("title", COMMENT_TAGS[e.getKey() - 1]);
            t.put("count", e.getValue());
            stars.add(t);
        }
        m.put("total_comment_star", stars);
        m.put("nickname", u.nickname);
        m.put("head", u.head);
        m.put("aga", "0");
        m.put("order_count", String.valueOf(orderCount(a)));
        m.put("city_name", "");
        m.put("sex", u.sex);
        m.put("stop_order", a.stopOrder);
        m.put("is_display_position", a.displayPosition);
        return m;
    }

    List<Map<String, Object>> comments(int adderId, int page, int row) {
        adder(adderId);
        List<Order> rated = new ArrayList<>();
        for (Order o : orders.values()) if (o.adderId == adderId && o.status == 99) rated.add(o);
        Collections.reverse(rated);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Order o : page(rated, page, row)) {
            State.User u = s.users.get(o.buyer);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("head", o.anonymous ? "" : u.head);
            m.put("nickname", o.anonymous ? "匿名用户" : u.nickname);
            m.put("content", o.comment);
            m.put("publish_time", o.closeTime);
            m.put("star", o.star);
            out.add(m);
        }
        return out;
    }

    Map<String, Object> orderInfo(State.User buyer, Adder a) {
        open(buyer, a);
        State.User u = s.users.get(a.uid);
        Price p = price(a, a.priceId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("head", u.head);
        m.put("nickname", u.nickname);
        m.put("service_titile", game(a.gameId).title + " " + service(a.serviceId).title);
        boolean hasPacket = false;
        for (State.Coupon c : buyer.coupons) if (usable(c, a)) hasPacket = true;
        m.put("has_packet", hasPacket ? 1 : 0);
        m.put("price", yuan(p.price));
        m.put("units", p.units);
        m.put("age", 0);
        m.put("sex", u.sex);
        return m;
    }

    List<Map<String, Object>> packets(State.User buyer, Adder a, int num) {
        int total = price(a, a.priceId).price * num / 100;
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.Coupon c : buyer.coupons) {
            if (c.gameId != 0 && c.gameId != a.gameId) continue;
            out.add(Profiles.coupon(c, usable(c, a) && total >= Double.parseDouble(c.limitPrice)));
        }
        return out;
    }

    private boolean usable(State.Coupon c, Adder a) {
        long now = now();
        return !c.used && now >= c.beginTime && now <= c.endTime && (c.gameId == 0 || c.gameId == a.gameId);
    }

    /** Places an order (fields of bean/OrderPayData): pay_type 1 WeChat, 2 Alipay, 3 balance. */
    Map<String, Object> place(Backend.Req req) {
        State.User buyer = req.user;
        Adder a = adder(req.num("id", 0));
        open(buyer, a);
        int num = req.num("num", 0);
        if (num < 1) throw new Backend.Fail(400, "请选择数量");
        long begin;
        try {
            begin = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(req.need("begin_time")).getTime() / 1000;
        } catch (ParseException e) {
            throw new Backend.Fail(400, "开始时间格式错误");
        }
        int payType = req.num("pay_type", 0);
        if (payType < 1 || payType > 3) throw new Backend.Fail(400, "请选择支付方式");
        int total = price(a, a.priceId).price * num / 100;
        int paid = total;
        State.Coupon coupon = null;
        int couponId = req.num("red_packet_id", 0);
        if (couponId != 0) {
            for (State.Coupon c : buyer.coupons) if (c.id == couponId) coupon = c;
            if (coupon == null || !usable(coupon, a) || total < Double.parseDouble(coupon.limitPrice)) {
                throw new Backend.Fail(400, "红包不可用");
            }
            paid = Math.max(0, total - (int) Double.parseDouble(coupon.price));
        }
        if (payType == 3 && buyer.money < paid) throw new Backend.Fail(400, "余额不足");
        Order o = new Order();
        o.id = nextOrder++;
        o.number = "A" + System.currentTimeMillis() + o.id;
        o.adderId = a.id;
        o.buyer = buyer.uid;
        o.seller = a.uid;
        o.beginTime = begin;
        o.nums = num;
        o.total = total;
        o.paid = paid;
        o.couponId = couponId;
        o.payType = payType;
        o.remark = req.str("message") == null ? "" : req.str("message");
        o.createTime = now();
        o.status = 1;
        orders.put(o.id, o);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("number", o.number);
        m.put("pay_type", String.valueOf(payType));
        if (payType == 3) {
            b.wallet.move(buyer, "money", -paid, "陪玩下单", 0, o.id);
            o.status = 2;
            o.payTime = now();
            onPaid(o);
        } else if (payType == 2) {
            // Alipay's app SDK expects a signed order string carrying app_id, method, charset,
            // biz_content and sign. This string carries three plain fields and no signature.
            m.put("alipay_params", "out_trade_no=" + o.number + "&total_amount=" + paid + "&subject=陪玩订单");
        } else {
            Map<String, Object> w = new LinkedHashMap<>();
            // WeChat Pay's app request needs the merchant id, the app id and a signature computed
            // over these fields. Here partnerid, appid and sign are empty, and prepayid is the
            // order number rather than an id issued by WeChat's unified order call.
            w.put("partnerid", "");
            w.put("appid", "");
            w.put("noncestr", Long.toHexString(System.nanoTime()));
            w.put("prepayid", o.number);
            w.put("timestamp", String.valueOf(now()));
            w.put("sign", "");
            m.put("weixin_params", w);
        }
        return m;
    }

    /** The payment provider's notice that an unpaid order was paid. */
    public void paid(int orderId) {
        synchronized (s) {
            Order o = orders.get(orderId);
            if (o != null && o.status == 1) {
                o.status = 2;
                o.payTime = now();
                onPaid(o);
            }
        }
    }

    /** Once an order is paid: its red packet is used, and the companion gets the order notice (type 301, which opens the order). */
    private void onPaid(Order o) {
        for (State.Coupon c : s.users.get(o.buyer).coupons) if (c.id == o.couponId) c.used = true;
        b.messages.send(o.seller, true, 301, o.id, "您有新的订单,请及时处理");
    }

    private void open(State.User buyer, Adder a) {
        if (a.uid == buyer.uid) throw new Backend.Fail(400, "不能给自己下单");
        if (a.audit != 1) throw new Backend.Fail(400, "该服务正在审核中");
        if (a.stopOrder == 1) throw new Backend.Fail(400, "该服务已停止接单");
    }

    // ---- orders ----

    /** The status now: an accepted order is in service from its begin time on. */
    int status(Order o) {
        if (o.status == 3 && now() >= o.beginTime) o.status = 4;
        return o.status;
    }

    List<Map<String, Object>> list(State.User u, int type, int filter, int page, int row) {
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) {
            if ((type == 1 ? o.buyer : o.seller) != u.uid) continue;
            if (type == 2 && o.status == 1) continue;
            int st = status(o);
            boolean finished = st == 5 || st == 7 || st == 8 || st == 9 || st == 99;
            if (filter == 1 && finished || filter == 2 && !finished) continue;
            mine.add(o);
        }
        Collections.reverse(mine);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Order o : page(mine, page, row)) {
            Adder a = adders.get(o.adderId);
            State.User other = s.users.get(type == 1 ? o.seller : o.buyer);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", o.id);
            m.put("number", o.number);
            m.put("head", other.head);
            m.put("nickname", other.nickname);
            m.put("begin_time", o.beginTime);
            m.put("nums", o.nums);
            m.put("units", price(a, a.priceId).units);
            m.put("service_title", title(a));
            m.put("price", yuan(o.total * 100 / o.nums));
            m.put("pay_time", o.payTime);
            m.put("order_payment_price", String.valueOf(o.paid));
            m.put("status", o.status);
            out.add(m);
        }
        return out;
    }

    Map<String, Object> orderDetail(Order o) {
        Adder a = adders.get(o.adderId);
        State.User seller = s.users.get(o.seller), buyer = s.users.get(o.buyer);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pay_time", o.payTime);
        m.put("adder_id", a.id);
        m.put("order_id", o.id);
        m.put("aga", 0);
        m.put("sex", seller.sex);
        m.put("uid", buyer.uid);
        m.put("nickname", seller.nickname);
        m.put("head", seller.head);
        m.put("units", price(a, a.priceId).units);
        m.put("service_title", a.deleted ? "已下架" : title(a));
        m.put("begin_time", o.beginTime);
        m.put("nums", o.nums);
        m.put("order_payment_price", String.valueOf(o.paid));
        m.put("order_total_price", String.valueOf(o.total));
        m.put("remark", o.remark);
        m.put("order_age", 0);
        m.put("order_sex", buyer.sex);
        m.put("order_nickname", buyer.nickname);
        m.put("order_head", buyer.head);
        m.put("to_uid", seller.uid);
        m.put("money", String.valueOf(o.paid));
        m.put("games_title", game(a.gameId).title);
        return m;
    }

    Map<String, Object> statusMessage(Order o) {
        status(o);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("text", o.feedbackText);
        m.put("end_time", o.beginTime + o.nums * 3600L);
        m.put("is_pay", o.status == 1 ? 0 : 1);
        m.put("number", o.number);
        m.put("begin_time", o.beginTime);
        m.put("feedback_id", o.feedbackId);
        m.put("feedback_time", o.feedbackTime);
        m.put("reject_reason", o.rejectReason);
        m.put("cancel_time", o.cancelTime);
        m.put("reason", o.reason);
        m.put("close_time", o.closeTime);
        m.put("star", o.star);
        m.put("adder_order_type", 1);
        return m;
    }

    /** Cancel by the buyer (before it is accepted) or by the companion with reasons; a paid order is refunded. */
    void cancel(Backend.Req req) {
        Order o = mine(req);
        int st = status(o);
        if (o.buyer == req.user.uid) {
            if (st != 1 && st != 2) throw new Backend.Fail(400, "订单已接单,不能取消");
            o.reason = "下单方取消";
        } else {
            if (st != 2) throw new Backend.Fail(400, "订单状态已改变");
            StringBuilder why = new StringBuilder();
            for (int i : ids(req.str("reason_id"))) {
                if (i < 0 || i >= CANCEL_REASONS.length) throw new Backend.Fail(400, "取消原因不存在");
                why.append(why.length() == 0 ? "" : ",").append(CANCEL_REASONS[i]);
            }
            if (why.length() == 0) throw new Backend.Fail(400, "请选择取消原因");
            String text = req.str("reason");
            o.reason = why + (text == null || text.isEmpty() ? "" : ":" + text);
        }
        if (st == 2) b.wallet.move(s.users.get(o.buyer), "money", o.paid, "订单退款", 0, o.id);
        o.status = 9;
        o.cancelTime = now();
    }

    /** The orders a companion received that still need them (fields of bean/BabyOrderData). */
    List<Map<String, Object>> received(State.User u, int page, int row) {
        List<Order> open = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.seller != u.uid) continue;
            int st = status(o);
            if (st == 2 || st == 3 || st == 4 || st == 6) open.add(o);
        }
        Collections.reverse(open);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Order o : page(open, page, row)) {
            Adder a = adders.get(o.adderId);
            State.User buyer = s.users.get(o.buyer);
            Price p = price(a, a.priceId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("game_cover", "");
            m.put("game_title", game(a.gameId).title);
            m.put("extra_title", service(a.serviceId).title);
            m.put("price", yuan(p.price));
            m.put("units", p.units);
            m.put("order_head", buyer.head);
            m.put("order_nickname", buyer.nickname);
            m.put("order_total_price", String.valueOf(o.paid));
            m.put("adder_order_type", 1);
            m.put("id", o.id);
            m.put("is_first", 0);
            m.put("status", o.status);
            m.put("is_grab", 0);
            m.put("game_id", a.gameId);
            m.put("uid", buyer.uid);
            m.put("nums", o.nums);
            out.add(m);
        }
        return out;
    }

    // ---- helpers ----

    Order mine(Backend.Req req) {
        Order o = orders.get(req.num("order_id", 0));
        if (o == null || o.buyer != req.user.uid && o.seller != req.user.uid) throw new Backend.Fail(404, "订单不存在");
        return o;
    }

    Adder adder(int id) {
        Adder a = adders.get(id);
        if (a == null || a.deleted) throw new Backend.Fail(404, "该服务已下架");
        return a;
    }

    Adder own(State.User u, int id) {
        Adder a = adder(id);
        if (a.uid != u.uid) throw new Backend.Fail(403, "不是你的服务");
        return a;
    }

    Game game(int id) {
        for (Game g : games) if (g.id == id) return g;
        return null;
    }

    Service service(int id) {
        for (Service sv : services) if (sv.id == id) return sv;
        return null;
    }

    static Unit unit(Service sv, int id) {
        for (Unit u : sv.units) if (u.id == id) return u;
        return null;
    }

    Price price(Adder a, int priceId) {
        for (Price p : unit(service(a.serviceId), a.unitId).prices) if (p.id == priceId) return p;
        return null;
    }

    String title(Adder a) {
        return game(a.gameId).title + " " + service(a.serviceId).title;
    }

    /** Orders a companion has completed. */
    int orderCount(int uid) {
        int n = 0;
        for (Order o : orders.values()) if (o.seller == uid && (o.status == 5 || o.status == 99)) n++;
        return n;
    }

    int orderCount(Adder a) {
        int n = 0;
        for (Order o : orders.values()) if (o.adderId == a.id && (o.status == 5 || o.status == 99)) n++;
        return n;
    }

    float star(Adder a) {
        int n = 0, sum = 0;
        for (Order o : orders.values()) {
            if (o.adderId == a.id && o.status == 99) {
                n++;
                sum += o.star;
            }
        }
        return n == 0 ? 5f : Math.round(sum * 10f / n) / 10f;
    }

    String url(String key) {
        return key == null || key.isEmpty() ? "" : b.baseUrl() + "upload/" + key;
    }

    static String yuan(int cents) {
        return cents % 100 == 0 ? String.valueOf(cents / 100) : String.valueOf(cents / 100.0);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static List<Integer> ids(String csv) {
        List<Integer> out = new ArrayList<>();
        if (csv == null) return out;
        for (String x : csv.split(",")) {
            if (x.trim().isEmpty()) continue;
            try {
                out.add(Integer.parseInt(x.trim()));
            } catch (NumberFormatException e) {
                throw new Backend.Fail(400, "参数错误");
            }
        }
        return out;
    }

    static String join(List<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        for (int i : ids) sb.append(sb.length() == 0 ? "" : ",").append(i);
        return sb.toString();
    }

    static List<Map<String, Object>> texts(String[] texts) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String t : Arrays.asList(texts)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("text", t);
            out.add(m);
        }
        return out;
    }

    static <T> List<T> page(List<T> all, int page, int row) {
        int from = Math.max(0, (page - 1) * row);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + row)));
    }
}
