package com.drabenia.socialgame.joying.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement of the app's HTTP backend, which can't be had: a small server on a loopback port with
 * in-memory state, written from the app's callers (the paths, parameters and bean fields of
 * network/ApiService). Every answer has the shape that network/ApiResponse reads:
 * {"code":200,"info":"...","data":...}; a refused request answers a 4xx status with
 * {"code":status,"info":"..."}, and a missing or wrong token on a guarded path answers 401.
 * The areas register their paths in their own classes (Accounts, ...).
 */
public class Backend {

    /** A request as a handler sees it. */
    public static class Req {
        public final String method;
        public final Map<String, String> path = new HashMap<>();
        public final Map<String, String> params = new HashMap<>();
        public State.User user;
        /** The request body when it is not a form (e.g. a multipart upload). */
        public byte[] body;
        public String contentType;
        /** The message of a successful answer (the app shows it in a toast). */
        public String info = "操作成功";
        /** The code in the answer's envelope (HTTP stays 200), for endpoints whose callers switch on it. */
        public int code = 200;

        Req(String method) {
            this.method = method;
        }

        public String str(String name) {
            String v = params.get(name);
            if (v == null) v = path.get(name);
            return v;
        }

        public String need(String name) {
            String v = str(name);
            if (v == null || v.isEmpty()) throw new Fail(400, "缺少参数 " + name);
            return v;
        }

        public int num(String name, int def) {
            String v = str(name);
            if (v == null || v.isEmpty()) return def;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数错误 " + name);
            }
        }
    }

    /** A refused request: the HTTP status and the message shown to the user. */
    public static class Fail extends RuntimeException {
        public final int status;

        public Fail(int status, String info) {
            super(info);
            this.status = status;
        }
    }

    public interface Handler {
        Object handle(Req req);
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.auth = auth;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{([a-z_A-Z]+)\\}").matcher(path);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(sb, "([^/]+)");
            }
            m.appendTail(sb);
            this.pattern = Pattern.compile(sb.toString() + "/?");
        }
    }

    private static Backend shared;

    /** The one server of this JVM (tests and the start share it). */
    public static synchronized Backend shared() {
        if (shared == null) {
            try {
                shared = new Backend().start();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return shared;
    }

    public final State state = new State();
    /** Skills, orders, wallets and comments (the play area). */
    public final Orders orders;
    private final Gson gson = new Gson();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    /** Balances, recharges, exchanges, withdrawals, pay passwords and audits. */
    public final Wallet wallet;
    /** Profiles, follows, blacklists, coupons, invite codes, cities and feedback (the Mine section). */
    public final Profiles profiles;
    /** Voice chat rooms: rooms, seats, members, roles, gags, gifts, rankings. */
    public final Rooms rooms;
    /** Message lists, chat cards, complaints, resource patches and downloads. */
    public final Messages messages;
    /** Background music: the song library and the upload host (Qiniu's form upload). */
    public final Music music;

    public Backend() {
        Accounts.register(this);
        wallet = new Wallet(this);
        Home.register(this);
        orders = Orders.register(this);
        profiles = Profiles.register(this);
        rooms = new Rooms(this);
        messages = new Messages(this);
        music = new Music(this);
    }

    /** Adds a path; auth paths answer 401 without a valid Authorization token. */
    public void on(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, path, auth, handler));
    }

    public Backend start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            String path = ex.getRequestURI().getPath().substring("/api/".length());
            Req req = new Req(ex.getRequestMethod());
            parse(ex.getRequestURI().getRawQuery(), req.params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(read(ex.getRequestBody()), req.params);
            } else {
                req.contentType = type;
                req.body = readBytes(ex.getRequestBody());
            }
            if (System.getProperty("backend.trace") != null) System.err.println("backend: " + req.method + " " + path + " " + req.params);
            Route route = find(req, path);
            req.user = state.byToken(ex.getRequestHeaders().getFirst("Authorization"));
            if (route.auth && req.user == null) throw new Fail(401, "登录已过期,请重新登录");
            Object data;
            synchronized (state) {
                data = route.handler.handle(req);
            }
            if (data instanceof Raw) {
                ((Raw) data).send(ex);
                return;
            }
            out.put("code", req.code);
            out.put("info", req.info);
            out.put("data", data);
        } catch (Fail f) {
            status = f.status;
            out.put("code", f.status);
            out.put("info", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out.put("code", 500);
            out.put("info", String.valueOf(e));
        }
        if (System.getProperty("backend.trace") != null) System.err.println("backend: -> " + status + " " + out.get("info"));
        byte[] body = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private Route find(Req req, String path) {
        boolean pathKnown = false;
        // A path without placeholders (adder/game) wins over a pattern that also matches it (adder/{id}).
        List<Route> ordered = new ArrayList<>();
        for (Route r : routes) if (r.names.isEmpty()) ordered.add(r);
        for (Route r : routes) if (!r.names.isEmpty()) ordered.add(r);
        for (Route r : ordered) {
            Matcher m = r.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(req.method)) continue;
            for (int i = 0; i < r.names.size(); i++) req.path.put(r.names.get(i), m.group(i + 1));
            return r;
        }
        throw new Fail(pathKnown ? 405 : 404, "not found");
    }

    private static void parse(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    /** An answer sent as it is, not wrapped in {"code","info","data"} (a web page, an upload reply). */
    public static class Raw {
        final String contentType;
        final byte[] body;

        public Raw(String contentType, String body) {
            this.contentType = contentType;
            this.body = body.getBytes(StandardCharsets.UTF_8);
        }

        public Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }

        void send(HttpExchange ex) throws IOException {
            ex.getResponseHeaders().set("Content-Type", contentType);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return new String(bo.toByteArray(), StandardCharsets.UTF_8);
    }
}
