package com.drabenia.socialgame.joying.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Voice chat rooms: the room types and gift list (an operator's seed), rooms created by users,
 * who is in each room, the eight mic seats (taken, held, locked), the host seat, roles (owner,
 * managers), gags, kicks, collections, gifts paid from the sender's diamonds to the receivers'
 * charm, and the ranking boards made from the gifts. Fields are those the app's beans read.
 */
public class Rooms {

    /** Roles as the app reads manager_role: 0 member, 1 host (on the host seat), 2 manager, 3 owner. */
    static final int MEMBER = 0, HOST = 1, MANAGER = 2, OWNER = 3;
    static final int SEATS = 8;

    public static class Seat {
        public int uid;
        public boolean locked;
    }

    /** A gift as it was sent: for the ranking boards. */
    static class Gift {
        int room, from, to;
        long value, time;
    }

    public static class Room {
        public int id;
        public String easemob;
        public int owner;
        public String title = "", cover = "", background = "", intro = "", password = "";
        /** The upload keys the cover and background came from. */
        public String coverKey = "", backgroundKey = "";
        public int type;
        public boolean open = true;
        public int wheatMode = 2;
        public int quality = 1;
        public int showIndex = 1;
        /** The user on the host seat, 0 when empty. */
        public int host;
        public final Seat[] seats = new Seat[SEATS];
        public final Map<Integer, Long> members = new LinkedHashMap<>();
        public final Set<Integer> managers = new LinkedHashSet<>();
        public final Set<Integer> kicked = new LinkedHashSet<>();
        public final Set<Integer> gagged = new LinkedHashSet<>();
        public final Set<Integer> collectors = new LinkedHashSet<>();
        public final Set<Integer> applicants = new LinkedHashSet<>();
        public long money;

        Room() {
            for (int i = 0; i < SEATS; i++) seats[i] = new Seat();
        }

        /** The seat position (1..8) of a user, 0 when not seated. */
        public int seatOf(int uid) {
            for (int i = 0; i < SEATS; i++) if (seats[i].uid == uid) return i + 1;
            return 0;
        }

        int role(int uid) {
            if (host == uid) return HOST;
            if (owner == uid) return OWNER;
            return managers.contains(uid) ? MANAGER : MEMBER;
        }

        boolean canManage(int uid) {
            return role(uid) != MEMBER;
        }
    }

    private final State s;
    private final Backend backend;
    public final Map<Integer, Room> rooms = new LinkedHashMap<>();
    private final List<Gift> gifts = new ArrayList<>();
    private final List<Map<String, Object>> types = new ArrayList<>();
    private final List<Map<String, Object>> giftList = new ArrayList<>();
    private final List<Map<String, Object>> looks = new ArrayList<>();
    /** The reasons a member can be reported for (AppealData: id, text). */
    private final List<Map<String, Object>> reportTags = new ArrayList<>();
    /** Member reports as the app sent them, for the operator. */
    public final List<Map<String, Object>> complaints = new ArrayList<>();
    private int nextId = 1;

    Rooms(Backend b) {
        this.backend = b;
        this.s = b.state;
        seed();
        routes(b);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private void seed() {
        String[] names = {"交友", "唱歌", "游戏", "电台"};
        String[] colors = {"ff7e67", "5ab0ff", "7ed56f", "b57bff"};
        for (int i = 0; i < names.length; i++) types.add(map("id", i + 1, "title", names[i], "bg_color", colors[i]));
        String[] gifts = {"玫瑰", "棒棒糖", "啤酒", "蛋糕", "跑车", "城堡"};
        int[] values = {1, 5, 10, 66, 520, 1314};
        for (int i = 0; i < gifts.length; i++) {
            giftList.add(map("id", i + 1, "logo", "", "title", gifts[i], "gift_value", values[i], "gift_currency", "钻石"));
        }
        String[] lookNames = {"大笑", "害羞", "生气"};
        for (int i = 0; i < lookNames.length; i++) looks.add(map("id", i + 1, "title", lookNames[i], "icon", ""));
        String[] reasons = {"色情低俗", "辱骂攻击", "广告骚扰", "其他"};
        for (int i = 0; i < reasons.length; i++) reportTags.add(map("id", i + 1, "text", reasons[i]));
    }

    // ---- lookups ----

    Room room(Backend.Req req, String name) {
        Room r = rooms.get(req.num(name, 0));
        if (r == null) throw new Backend.Fail(400, "聊天室不存在");
        return r;
    }

    private State.User user(int uid) {
        State.User u = s.users.get(uid);
        if (u == null) throw new Backend.Fail(400, "用户不存在");
        return u;
    }

    private String nick(int uid) {
        State.User u = s.users.get(uid);
        return u == null ? "" : u.nickname;
    }

    /** The open room the user is in now, or null. */
    public Room roomOf(int uid) {
        for (Room r : rooms.values()) if (r.open && r.members.containsKey(uid)) return r;
        return null;
    }

    private void needManager(Room r, State.User u) {
        if (!r.canManage(u.uid)) throw new Backend.Fail(400, "你没有权限");
    }

    private void leave(Room r, int uid) {
        r.members.remove(uid);
        r.applicants.remove(uid);
        int seat = r.seatOf(uid);
        if (seat > 0) r.seats[seat - 1].uid = 0;
        if (r.host == uid) r.host = 0;
    }

    // ---- answers ----

    /** GoingChatRoomData: the room the user is in, or {} when none. */
    public Map<String, Object> going(State.User u) {
        Room r = roomOf(u.uid);
        if (r == null) return new LinkedHashMap<>();
        return map("chatroom_id", r.id, "uid", r.owner, "title", r.title, "cover", r.cover,
                "nickname", nick(r.owner), "anchor_nickname", nick(r.host), "easemob_chatroom_id", r.easemob);
    }

    private Map<String, Object> listItem(Room r) {
        List<Map<String, Object>> tags = new ArrayList<>();
        for (Map<String, Object> t : types) if (t.get("id").equals(r.type)) tags.add(map("title", t.get("title"), "bg_color", t.get("bg_color")));
        return map("id", r.id, "easemob_chatroom_id", r.easemob, "title", r.title, "uid", r.owner,
                "anchor_nickname", nick(r.host), "nickname", nick(r.owner), "is_password", r.password.isEmpty() ? 0 : 1,
                "people", r.members.size(), "cover", r.cover, "type_tag", tags);
    }

    private Map<String, Object> person(int uid) {
        State.User u = s.users.get(uid);
        return map("uid", uid, "vip", u == null ? 0 : u.vip, "nickname", u == null ? null : u.nickname, "head", u == null ? null : u.head);
    }

    /** ChatRoomDetaileBean as the given user sees it. */
    Map<String, Object> detail(Room r, State.User u) {
        List<Map<String, Object>> users = new ArrayList<>();
        for (int i = 0; i < SEATS; i++) {
            Seat seat = r.seats[i];
            State.User on = seat.uid == 0 ? null : s.users.get(seat.uid);
            users.add(map("uid", seat.uid, "position", i + 1, "is_lock", seat.locked ? 1 : 0,
                    "nickname", on == null ? "" : on.nickname, "is_gag", r.gagged.contains(seat.uid) ? 1 : 0,
                    "head", on == null ? "" : on.head));
        }
        Map<String, Object> m = map("id", r.id, "title", r.title, "chatroom_cover", r.background,
                "easemob_chatroom_id", r.easemob, "intro", r.intro, "tong_quality", r.quality,
                "emcee", person(r.owner), "password", "",
                // the others in the room: the app adds one for the join notice it sends on entering
                "init_count", r.members.size() - (r.members.containsKey(u.uid) ? 1 : 0),
                "wheat_mode", r.wheatMode, "is_joined", r.members.containsKey(u.uid) ? 1 : 0,
                "is_gag", r.gagged.contains(u.uid) ? 1 : 0, "role", r.seatOf(u.uid) > 0 ? 2 : 1,
                "money", String.valueOf(r.money), "url", "", "manager_role", r.role(u.uid),
                "beautiful_id", r.id, "cover", r.cover, "collection", r.collectors.contains(u.uid) ? 1 : 2,
                "users", users);
        m.put("chatroom_emcee", r.host == 0 ? map("uid", 0) : person(r.host));
        return m;
    }

    /** Takes a free seat (position 0: the first free one) for a user; answers PositionBean. */
    private Map<String, Object> seat(Room r, int uid, int position) {
        if (!r.members.containsKey(uid)) throw new Backend.Fail(400, "不在聊天室中");
        if (r.seatOf(uid) > 0) throw new Backend.Fail(400, "已在麦上");
        if (r.host == uid) throw new Backend.Fail(400, "你在主持位上");
        if (position == 0) {
            for (int i = 0; i < SEATS && position == 0; i++) if (r.seats[i].uid == 0 && !r.seats[i].locked) position = i + 1;
            if (position == 0) throw new Backend.Fail(400, "麦位已满");
        }
        if (position < 1 || position > SEATS) throw new Backend.Fail(400, "麦位不存在");
        Seat seat = r.seats[position - 1];
        if (seat.locked) throw new Backend.Fail(400, "该麦位已锁");
        if (seat.uid != 0) throw new Backend.Fail(400, "该麦位已有人");
        seat.uid = uid;
        r.applicants.remove(uid);
        return map("position", position);
    }

    private List<Map<String, Object>> board(int room, int type, int dateType, Backend.Req req, long[] total) {
        long since = 0, now = System.currentTimeMillis(), day = 24L * 3600 * 1000;
        if (dateType == 1) since = now - day;
        else if (dateType == 2) since = now - 7 * day;
        else if (dateType == 3) since = now - 30 * day;
        final Map<Integer, Long> sums = new LinkedHashMap<>();
        for (Gift g : gifts) {
            if (g.time < since || (room != 0 && g.room != room)) continue;
            int key = type == 1 ? g.room : type == 2 ? g.from : g.to;
            sums.put(key, (sums.containsKey(key) ? sums.get(key) : 0L) + g.value);
            total[0] += g.value;
        }
        List<Integer> keys = new ArrayList<>(sums.keySet());
        Collections.sort(keys, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Long.compare(sums.get(b), sums.get(a));
            }
        });
        int p = Math.max(1, req.num("p", 1)), row = req.num("row", 20);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = (p - 1) * row; i < keys.size() && i < p * row; i++) {
            int k = keys.get(i);
            Map<String, Object> m;
            if (type == 1) {
                Room r = rooms.get(k);
                m = map("chatroom_id", String.valueOf(k), "uid", String.valueOf(r.owner), "cover", r.cover, "title", r.title,
                        "head", "", "nickname", nick(r.owner), "sex", "0", "vip", "0");
            } else {
                State.User u = s.users.get(k);
                m = map("chatroom_id", String.valueOf(room), "uid", String.valueOf(k), "cover", "", "title", "",
                        "head", u.head, "nickname", u.nickname, "sex", String.valueOf(u.sex), "vip", String.valueOf(u.vip));
            }
            m.put("money", String.valueOf(sums.get(k)));
            out.add(m);
        }
        return out;
    }

    private Map<String, Object> rank(int room, Backend.Req req) {
        int type = req.num("type", 1), dateType = req.num("date_type", 0);
        long[] total = {0};
        List<Map<String, Object>> data = dateType == 0 ? new ArrayList<Map<String, Object>>() : board(room, type, dateType, req, total);
        return map("type", "1,2,3,4", "total_money", String.valueOf(total[0]), "data", data);
    }

    // ---- routes ----

    private void routes(Backend b) {
        b.on("GET", "chatroom/type/list", true, req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(map("id", -1, "title", "精选"));
            out.add(map("id", 0, "title", "热门"));
            out.addAll(types);
            return out;
        });
        // type -1: the rooms shown on the index; 0: every open room, the fullest first; else one room type.
        b.on("GET", "chatroom/index", true, req -> {
            int type = req.num("type", 0), p = Math.max(1, req.num("p", 1)), row = req.num("row", 10);
            List<Room> list = new ArrayList<>();
            for (Room r : rooms.values()) {
                if (!r.open) continue;
                if (type == -1 ? r.showIndex == 1 : type == 0 || r.type == type) list.add(r);
            }
            if (type == 0) {
                Collections.sort(list, new Comparator<Room>() {
                    @Override
                    public int compare(Room a, Room c) {
                        return c.members.size() - a.members.size();
                    }
                });
            } else {
                Collections.reverse(list);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = (p - 1) * row; i < list.size() && i < p * row; i++) out.add(listItem(list.get(i)));
            return out;
        });
        // The index ticker: the top three of the room, contribution and charm boards (all time).
        b.on("GET", "chatroom/rank", true, req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int type = 1; type <= 3; type++) {
                List<Map<String, Object>> top = new ArrayList<>();
                Backend.Req page = new Backend.Req("GET");
                page.params.put("row", "3");
                for (Map<String, Object> m : board(0, type, 4, page, new long[1])) top.add(map("cover", m.get("cover"), "head", m.get("head")));
                out.add(map("type", type, "data", top));
            }
            return out;
        });
        b.on("GET", "chatroom/rank/info", true, req -> rank(0, req));
        b.on("GET", "chatroom/{chatroom_id}/rank", true, req -> rank(room(req, "chatroom_id").id, req));

        b.on("GET", "chatroom/publish", true, req -> map("title", "", "cover", "", "type", 0, "intro", "", "qiniu_cover", "", "typesArray", types));
        b.on("POST", "chatroom/group/publish", true, req -> {
            String title = req.need("title").trim();
            if (title.isEmpty()) throw new Backend.Fail(400, "请输入标题");
            for (Room r : rooms.values()) if (r.owner == req.user.uid) throw new Backend.Fail(400, "你已创建过聊天室");
            Room r = new Room();
            r.id = nextId++;
            r.easemob = String.valueOf(160000000L + r.id);
            r.owner = req.user.uid;
            r.title = title;
            r.type = req.num("type", 0);
            r.coverKey = req.str("cover") == null ? "" : req.str("cover");
            r.cover = cover(r.coverKey);
            r.intro = req.str("intro") == null ? "" : req.str("intro");
            rooms.put(r.id, r);
            return map("id", r.id, "easemob_chatroom_id", r.easemob);
        });
        b.on("POST", "chatroom/owner", true, req -> {
            for (Room r : rooms.values()) {
                if (r.owner == req.user.uid) return map("code", r.open ? 222 : 223, "chatroom_id", r.id, "easemob_chatroom_id", r.easemob);
            }
            return map("code", 221, "chatroom_id", 0, "easemob_chatroom_id", "");
        });

        // The gate: the code in the envelope says whether and how the user may come in.
        b.on("POST", "chatroom/{chatroom_id}/checkstatus", true, req -> {
            Room r = rooms.get(req.num("chatroom_id", 0));
            int uid = req.user.uid;
            if (r == null) {
                req.code = 101;
                req.info = "聊天室不存在或者不可用";
                return map();
            }
            boolean staff = r.owner == uid || r.managers.contains(uid);
            Map<String, Object> m = map("chatroom_id", String.valueOf(r.id), "easemob_chatroom_id", r.easemob, "title", r.title,
                    "uid", r.host, "is_password", !staff && !r.password.isEmpty() ? 1 : 0, "manager_role", r.role(uid),
                    "tong_quality", r.quality);
            Room hosting = null;
            for (Room o : rooms.values()) if (o != r && o.open && o.host == uid) hosting = o;
            if (!r.open) req.code = 102;
            else if (r.members.containsKey(uid)) req.code = 103;
            else if (r.kicked.contains(uid)) req.code = 111;
            else if (hosting != null) req.code = 121;
            else req.code = r.owner == uid ? 151 : staff ? 122 : 112;
            return m;
        });
        b.on("POST", "chatroom/confirmpassword", true, req -> {
            Room r = room(req, "chatroomId");
            if (!r.password.equals(req.str("password"))) throw new Backend.Fail(400, "密码错误");
            return null;
        });
        b.on("POST", "chatroom/{chatroom_id}/group/join", true, req -> {
            Room r = room(req, "chatroom_id");
            int uid = req.user.uid;
            if (!r.open) throw new Backend.Fail(400, "聊天室已关闭");
            if (r.kicked.contains(uid)) throw new Backend.Fail(400, "你已被踢出了该房间");
            boolean staff = r.owner == uid || r.managers.contains(uid);
            if (!staff && !r.password.isEmpty() && !r.members.containsKey(uid) && !r.password.equals(req.str("password"))) {
                throw new Backend.Fail(400, "密码错误");
            }
            for (Room o : rooms.values()) if (o != r && o.members.containsKey(uid)) leave(o, uid);
            if (!r.members.containsKey(uid)) r.members.put(uid, System.currentTimeMillis());
            if (r.owner == uid && r.host == 0) r.host = uid;
            return null;
        });
        b.on("GET", "chatroom/{chatroom_id}/newshow", true, req -> detail(room(req, "chatroom_id"), req.user));
        b.on("POST", "chatroom/{chatroom_id}/quit", true, req -> {
            Room r = room(req, "chatroom_id");
            if (!r.members.containsKey(req.user.uid)) throw new Backend.Fail(400, "你不在该聊天室中");
            leave(r, req.user.uid);
            return null;
        });
        b.on("GET", "chatroom/{chatroom_id}/quitinfo", true, req -> {
            Room r = room(req, "chatroom_id");
            Long since = r.members.get(req.user.uid);
            long minutes = since == null ? 0 : (System.currentTimeMillis() - since) / 60000;
            State.User owner = s.users.get(r.owner);
            return map("collection", r.collectors.contains(req.user.uid) ? 1 : 2, "mintue", String.valueOf(minutes),
                    "is_owner", r.owner == req.user.uid ? 1 : 0, "is_more_time", minutes >= 10 ? 1 : 0,
                    "is_follow", req.user.follows.contains(r.owner) ? 1 : 0, "manager_role", r.role(req.user.uid));
        });
        b.on("POST", "chatroom/{chatroom_id}/ownerclose", true, req -> {
            Room r = room(req, "chatroom_id");
            if (r.owner != req.user.uid) throw new Backend.Fail(400, "只有房主可以关闭聊天室");
            r.open = false;
            for (Integer uid : new ArrayList<>(r.members.keySet())) leave(r, uid);
            return null;
        });
        b.on("POST", "user/collection/chatroom", true, req -> {
            Room r = room(req, "chatroom_id");
            if (r.collectors.remove(req.user.uid)) {
                req.info = "取消收藏成功";
            } else {
                r.collectors.add(req.user.uid);
                req.info = "收藏成功";
            }
            return null;
        });

        // Seats.
        b.on("POST", "chatroom/{chatroom_id}/newfreewheat", true, req -> {
            Room r = room(req, "chatroom_id");
            if (r.wheatMode != 2) throw new Backend.Fail(400, "当前为抱麦模式");
            req.info = "上麦成功";
            return seat(r, req.user.uid, req.num("position", 0));
        });
        b.on("POST", "chatroom/{chatroom_id}/embracewheat", true, req -> {
            Room r = room(req, "chatroom_id");
            if (!r.canManage(req.user.uid)) {
                if (!r.members.containsKey(req.user.uid)) throw new Backend.Fail(400, "不在聊天室中");
                r.applicants.add(req.user.uid);
                req.info = "已申请上麦";
                return map("position", 0);
            }
            req.info = "上麦成功";
            return seat(r, req.user.uid, req.num("position", 0));
        });
        // type 1 puts the user on a free seat (a manager holds someone on the mic), type 2 takes the user down.
        Backend.Handler wheat = req -> {
            Room r = room(req, "chatroom_id");
            int uid = req.num("uid", 0), type = req.num("type", 0);
            if (uid != req.user.uid) needManager(r, req.user);
            if (type == 1) {
                req.info = "已上麦";
                return seat(r, uid, 0);
            }
            int seat = r.seatOf(uid);
            if (seat == 0) throw new Backend.Fail(400, "不在麦上");
            r.seats[seat - 1].uid = 0;
            req.info = "已下麦";
            return map("position", seat);
        };
        b.on("POST", "chatroom/{chatroom_id}/group/wheat/{type}", true, wheat);
        b.on("POST", "chatroom/changewheat", true, req -> {
            Room r = room(req, "chatroomId");
            needManager(r, req.user);
            int position = req.num("position", 0), type = req.num("type", 0);
            if (position < 1 || position > SEATS) throw new Backend.Fail(400, "麦位不存在");
            Seat seat = r.seats[position - 1];
            if (type == 1 && seat.uid != 0) throw new Backend.Fail(400, "该麦位已有人");
            seat.locked = type == 1;
            req.info = seat.locked ? "锁麦成功" : "开麦成功";
            return null;
        });
        b.on("POST", "chatroom/becomehost", true, req -> {
            Room r = room(req, "chatroomId");
            if (r.owner != req.user.uid && !r.managers.contains(req.user.uid)) throw new Backend.Fail(400, "你没有权限");
            if (r.host != 0) throw new Backend.Fail(400, "已有主持人");
            int seat = r.seatOf(req.user.uid);
            if (seat > 0) r.seats[seat - 1].uid = 0;
            r.host = req.user.uid;
            return null;
        });
        // The host leaves the host seat (the host or the owner asks).
        b.on("POST", "chatroom/wheat", true, req -> {
            Room r = room(req, "chatroomId");
            int uid = req.num("uid", 0);
            if (r.host == 0 || r.host != uid) throw new Backend.Fail(400, "该用户不是主持人");
            if (req.user.uid != uid && req.user.uid != r.owner) throw new Backend.Fail(400, "你没有权限");
            r.host = 0;
            return null;
        });

        // Gifts.
        b.on("GET", "chatroom/red/setting", true, req -> giftList);
        b.on("GET", "chatroom/{chatroom_id}/group/wheatmembers", true, req -> {
            Room r = room(req, "chatroom_id");
            List<Map<String, Object>> out = new ArrayList<>();
            if (r.host != 0) out.add(map("position", 0, "uid", r.host, "nickname", nick(r.host)));
            for (int i = 0; i < SEATS; i++) {
                if (r.seats[i].uid != 0) out.add(map("position", i + 1, "uid", r.seats[i].uid, "nickname", nick(r.seats[i].uid)));
            }
            return out;
        });
        b.on("POST", "chatroom/{chatroom_id}/gift/reward", true, req -> {
            Room r = room(req, "chatroom_id");
            Map<String, Object> gift = null;
            for (Map<String, Object> g : giftList) if (g.get("id").equals(req.num("chatroom_redpacket_id", 0))) gift = g;
            if (gift == null) throw new Backend.Fail(400, "礼物不存在");
            int amount = req.num("amount", 0);
            if (amount < 1) throw new Backend.Fail(400, "数量错误");
            List<State.User> to = new ArrayList<>();
            for (String id : req.need("uids").split(",")) {
                if (id.trim().isEmpty()) continue;
                State.User u = user(Integer.parseInt(id.trim()));
                if (!r.members.containsKey(u.uid)) throw new Backend.Fail(400, u.nickname + "不在聊天室中");
                if (!to.contains(u)) to.add(u);
            }
            if (to.isEmpty()) throw new Backend.Fail(400, "请选择打赏人员");
            long each = (long) ((Integer) gift.get("gift_value")) * amount;
            long cost = each * to.size();
            if (req.user.diamonds < cost) throw new Backend.Fail(400, "钻石不足");
            req.user.diamonds -= cost;
            List<Map<String, Object>> names = new ArrayList<>();
            for (State.User u : to) {
                u.charm += each;
                u.totalCharm += each;
                Gift g = new Gift();
                g.room = r.id;
                g.from = req.user.uid;
                g.to = u.uid;
                g.value = each;
                g.time = System.currentTimeMillis();
                gifts.add(g);
                names.add(map("nickname", u.nickname, "uid", String.valueOf(u.uid)));
            }
            r.money += cost;
            return map("from_nickname", req.user.nickname, "to_nickname", names, "money", String.valueOf(cost), "vip", req.user.vip);
        });
        b.on("GET", "chatroom/look", true, req -> looks);

        // Members and their management.
        b.on("POST", "chatroom/{chatroom_id}/group/shot", true, req -> {
            Room r = room(req, "chatroom_id");
            int uid = req.num("uid", 0);
            needManager(r, req.user);
            if (uid == r.owner || uid == req.user.uid) throw new Backend.Fail(400, "不能踢出该用户");
            if (r.managers.contains(uid) && r.owner != req.user.uid) throw new Backend.Fail(400, "不能踢出管理员");
            leave(r, uid);
            r.kicked.add(uid);
            return new ArrayList<>();
        });
        b.on("POST", "chatroom/{chatroom_id}/group/gag", true, req -> {
            Room r = room(req, "chatroom_id");
            int uid = req.num("uid", 0);
            needManager(r, req.user);
            if (uid == r.owner) throw new Backend.Fail(400, "不能禁言房主");
            if (!r.gagged.remove(uid)) r.gagged.add(uid);
            req.info = r.gagged.contains(uid) ? "禁言成功" : "已解除禁言";
            return map("is_gag", r.gagged.contains(uid) ? 1 : 0);
        });
        // status 1 makes the user a manager, any other takes it back; the owner only.
        b.on("POST", "chatroom/{chatroom_id}/manager/{uid}/status/{status}", true, req -> {
            Room r = room(req, "chatroom_id");
            int uid = req.num("uid", 0);
            if (r.owner != req.user.uid) throw new Backend.Fail(400, "只有房主可以设置管理");
            if (uid == r.owner) throw new Backend.Fail(400, "不能设置房主");
            user(uid);
            if (req.num("status", 0) == 1) {
                r.managers.add(uid);
                req.info = "设置管理成功";
            } else {
                r.managers.remove(uid);
                req.info = "已取消管理";
            }
            return new ArrayList<>();
        });
        // The members in the room (the asker and the owner left out); keyword filters by nickname.
        b.on("GET", "chatroom/{chatroom_id}/anchormembers", true, req -> {
            Room r = room(req, "chatroom_id");
            String keyword = req.str("keyword");
            List<Map<String, Object>> all = new ArrayList<>();
            for (int uid : r.members.keySet()) {
                if (uid == req.user.uid || uid == r.owner) continue;
                State.User u = user(uid);
                if (keyword != null && !keyword.isEmpty() && !u.nickname.contains(keyword)) continue;
                int seat = r.seatOf(uid);
                all.add(map("uid", uid, "head", u.head, "vip", u.vip, "nickname", u.nickname, "position", seat > 0 ? 0 : 1,
                        "role", r.host == uid ? 1 : seat > 0 ? 2 : 3, "manager_role", r.managers.contains(uid) ? 2 : 3, "owner_uid", r.owner));
            }
            int p = Math.max(1, req.num("p", 1)), row = req.num("row", 15);
            return new ArrayList<>(all.subList(Math.min(all.size(), (p - 1) * row), Math.min(all.size(), p * row)));
        });
        // Reporting a member from the member card: the reasons, then the report with one of them.
        b.on("GET", "backlist/tag", true, req -> reportTags);
        b.on("POST", "chatroom/addbacklist", true, req -> {
            Room r = room(req, "chatroomId");
            State.User to = user(req.num("to_uid", 0));
            int problem = req.num("problemId", 0);
            if (problem < 1 || problem > reportTags.size()) throw new Backend.Fail(400, "请选择投诉原因");
            complaints.add(map("chatroom_id", r.id, "from_uid", req.user.uid, "to_uid", to.uid, "problem_id", problem,
                    "remark", req.str("remark") == null ? "" : req.str("remark")));
            req.info = "投诉成功";
            return new ArrayList<>();
        });
        b.on("GET", "chatroom/{chatroom_id}/userinfo", true, req -> {
            Room r = room(req, "chatroom_id");
            State.User u = user(req.num("uid", 0));
            return map("uid", u.uid, "head", u.head, "vip", u.vip, "age", 0, "nickname", u.nickname, "sex", u.sex,
                    "chatroom_id", r.id, "is_follow", req.user.follows.contains(u.uid) ? 1 : 0,
                    "is_gag", r.gagged.contains(u.uid) ? 1 : 0, "adder", b.orders.taking(u.uid));
        });

        // Room settings: the owner's room (id 0: a new one, not yet saved).
        b.on("GET", "chatroom/membermanagement", true, req -> {
            Room r = rooms.get(req.num("chatroomId", 0));
            if (r == null) {
                r = new Room();
                r.owner = req.user.uid;
                r.easemob = "";
            } else if (!r.canManage(req.user.uid)) {
                throw new Backend.Fail(400, "你没有权限");
            }
            return map("id", r.id, "title", r.title, "cover", r.cover, "intro", r.intro, "chatroom_cover", r.background,
                    "tong_quality", r.quality, "easemob_chatroom_id", r.easemob, "password", r.password,
                    "chatroom_status", r.open ? 1 : 2, "wheat_mode", r.wheatMode, "is_show_index", r.showIndex,
                    "is_open", r.password.isEmpty() ? 0 : 1, "qiniu_cover", r.coverKey, "qiniu_chatroom_cover", r.backgroundKey);
        });
        // is_close: 1 open, 2 closed; is_open 1: the password guards the room.
        b.on("POST", "chatroom/new/edit", true, req -> {
            Room r = rooms.get(req.num("chatroomId", 0));
            if (r == null) {
                for (Room o : rooms.values()) if (o.owner == req.user.uid) throw new Backend.Fail(400, "你已创建过聊天室");
                r = new Room();
                r.id = nextId++;
                r.easemob = String.valueOf(160000000L + r.id);
                r.owner = req.user.uid;
                r.type = types.isEmpty() ? 0 : (Integer) types.get(0).get("id");
            } else if (r.owner != req.user.uid && !r.managers.contains(req.user.uid)) {
                throw new Backend.Fail(400, "你没有权限");
            }
            String title = req.need("title").trim();
            if (title.isEmpty() || title.length() > 15) throw new Backend.Fail(400, "请输入15位房间名称");
            String password = req.str("password") == null ? "" : req.str("password");
            if (req.num("is_open", 0) == 1 && password.length() != 6) throw new Backend.Fail(400, "请输入6位数密码");
            r.title = title;
            r.password = req.num("is_open", 0) == 1 ? password : "";
            r.wheatMode = req.num("wheat_mode", r.wheatMode) == 1 ? 1 : 2;
            r.showIndex = req.num("is_index", r.showIndex) == 1 ? 1 : 0;
            r.quality = req.num("tong_quality", r.quality) == 2 ? 2 : 1;
            if (req.str("intro") != null) r.intro = req.str("intro");
            if (req.str("cover") != null) {
                r.coverKey = req.str("cover");
                r.cover = cover(r.coverKey);
            }
            if (req.str("chatroom_cover") != null) {
                r.backgroundKey = req.str("chatroom_cover");
                r.background = cover(r.backgroundKey);
            }
            boolean open = req.num("is_close", r.open ? 1 : 2) == 1;
            if (r.open && !open) {
                for (Integer uid : new ArrayList<>(r.members.keySet())) leave(r, uid);
            }
            r.open = open;
            rooms.put(r.id, r);
            req.info = "保存成功";
            return map("id", r.id, "easemob_chatroom_id", r.easemob);
        });
    }

    /** A cover: the key an upload answered, served where uploads are; a URL as it is; none: "". */
    private String cover(String key) {
        if (key == null || key.isEmpty()) return "";
        return key.startsWith("http") ? key : backend.profiles.url(key);
    }
}
