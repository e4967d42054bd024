package com.drabenia.socialgame.joying.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** What the start and the main screen load first: upload token, adverts, version, unread counts. */
class Home {

    static void register(Backend b) {
        State s = b.state;
        // asked by App.onCreate, before anyone logs in (a new account's profile step uploads with it)
        b.on("GET", "qiniutoken", false, req -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("token", b.music.uploadToken());
            return m;
        });
        b.on("GET", "advert/list", false, req -> {
            int where = req.num("deliveaddress", 0);
            List<State.Advert> out = new ArrayList<>();
            for (State.Advert a : s.adverts) if (a.deliveaddress == where) out.add(a);
            return out;
        });
        b.on("GET", "checkversion", false, req -> s.version);
        b.on("GET", "message/count", true, req -> {
            int system = 0, order = 0;
            for (State.Notice n : s.notices) {
                if (n.uid != req.user.uid || n.read) continue;
                if (n.order) order++; else system++;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("system", system);
            m.put("adder", order);
            return m;
        });
        b.on("GET", "chatroom/goindex", true, req -> b.rooms.going(req.user));
    }
}
