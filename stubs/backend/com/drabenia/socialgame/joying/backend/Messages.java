package com.drabenia.socialgame.joying.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Messages and the things around them: the message lists of the message tab (order notices and
 * system notices, read once listed), a user's card for a private chat, the current order between
 * two users shown above their chat, complaints about users, the gift/look resource patches and the
 * files that the app downloads (the published app, the patch zips).
 */
public class Messages {

    /** A complaint a user sent about another user (ReportActivity). */
    public static class Complaint {
        public int from;
        public int uid;
        public String remark;
    }

    /** A gift/look resource patch as the operator publishes it (fields of bean/GiftPatchData). */
    public static class Patch {
        public int id;
        public int version;
        /** Listed but its zip not uploaded yet: the download answers 404. */
        public boolean missing;
        /** The files of the zip: name to content. */
        public final Map<String, String> files = new LinkedHashMap<>();
    }

    /** Message list types of the message tab: 4 order ("adder") notices, 9 system notices. */
    public static final int ORDER_LIST = 4, SYSTEM_LIST = 9;

    public final List<Complaint> complaints = new ArrayList<>();
    public final List<Patch> patches = new ArrayList<>();
    /** The published app's package, served at download/app.apk (State.version.downloadUrl points here). */
    public byte[] apk = new byte[0];
    private final Backend b;
    private final State s;

    Messages(Backend b) {
        this.b = b;
        this.s = b.state;
        b.on("GET", "message/record/{type}", true, req -> records(req.user, req.num("type", 0), req.num("p", 1), req.num("row", 10)));
        b.on("GET", "getuser/info", true, req -> {
            State.User u = s.users.get(req.num("uid", 0));
            if (u == null) throw new Backend.Fail(404, "用户不存在");
            return b.profiles.mine(u);
        });
        b.on("GET", "adderorder/chatindex/{uid}", true, req -> chatOrder(req.user, req.num("uid", 0)));
        b.on("POST", "user/complaints", true, req -> {
            String remark = req.need("remark");
            if (!s.users.containsKey(req.num("uid", 0))) throw new Backend.Fail(404, "用户不存在");
            Complaint c = new Complaint();
            c.from = req.user.uid;
            c.uid = req.num("uid", 0);
            c.remark = remark;
            complaints.add(c);
            req.info = "举报成功";
            return null;
        });
        b.on("GET", "chatroom/gift/effect", true, req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Patch p : patches) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", p.id);
                m.put("version", p.version);
                m.put("special_path", b.baseUrl() + "download/patch/" + p.id + "/" + p.version + ".zip");
                out.add(m);
            }
            return out;
        });
        b.on("GET", "download/patch/{id}/{name}", false, req -> {
            for (Patch p : patches) if (p.id == req.num("id", 0) && !p.missing) return new Backend.Raw("application/zip", zip(p.files));
            throw new Backend.Fail(404, "not found");
        });
        b.on("GET", "download/app.apk", false, req -> new Backend.Raw("application/vnd.android.package-archive", apk));
    }

    /** A notice to one user: order notices go to list 4, the rest to list 9. */
    public State.Notice send(int uid, boolean order, int type, int targetId, String msg) {
        State.Notice n = new State.Notice();
        n.uid = uid;
        n.order = order;
        n.type = type;
        n.targetId = targetId;
        n.content = msg;
        n.time = System.currentTimeMillis();
        s.notices.add(n);
        return n;
    }

    /** One page of a message list, newest first (fields of MessageBean); what is listed counts as read. */
    private List<Map<String, Object>> records(State.User u, int type, int page, int row) {
        List<State.Notice> mine = new ArrayList<>();
        for (State.Notice n : s.notices) {
            if (n.uid != u.uid) continue;
            if ((type == ORDER_LIST && n.order) || (type == SYSTEM_LIST && !n.order)) mine.add(0, n);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        for (int i = Math.max(0, (page - 1) * row); i < mine.size() && out.size() < row; i++) {
            State.Notice n = mine.get(i);
            n.read = true;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", n.type);
            m.put("target_id", n.targetId);
            m.put("msg", n.content);
            m.put("send_time_text", f.format(new Date(n.time)));
            out.add(m);
        }
        return out;
    }

    /** The latest order between the two users that is under way (paid to completed), or id 0 (fields of ChatOrderData). */
    private Map<String, Object> chatOrder(State.User me, int other) {
        Orders.Order found = null;
        for (Orders.Order o : b.orders.orders.values()) {
            boolean pair = (o.buyer == me.uid && o.seller == other) || (o.buyer == other && o.seller == me.uid);
            int st = pair ? b.orders.status(o) : 0;
            if (st >= 2 && st <= 5) found = o;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", found == null ? 0 : found.id);
        if (found != null) {
            State.User buyer = s.users.get(found.buyer);
            m.put("uid", found.buyer);
            m.put("head", buyer.head);
            m.put("nickname", buyer.nickname);
            m.put("time", (int) found.beginTime);
            m.put("status", found.status);
            m.put("adder_order_type", 1);
        }
        return m;
    }

    private static byte[] zip(Map<String, String> files) {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(bo)) {
            for (Map.Entry<String, String> e : files.entrySet()) {
                z.putNextEntry(new ZipEntry(e.getKey()));
                z.write(e.getValue().getBytes(StandardCharsets.UTF_8));
                z.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bo.toByteArray();
    }
}
