/*
 * Serves the song library and a Qiniu-style upload host from memory; where it imitates Qiniu's
 * form upload, it checks less than Qiniu does and returns a different hash.
 */
package com.drabenia.socialgame.joying.backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Background music for chat rooms: the shared song library that users upload to (checked by the
 * file's md5, listed hot or new, searched by title, counted on download), and the upload host that
 * the app's Qiniu uploads are pointed at (upload tokens in Qiniu's form, files kept by key and served
 * under upload/{key}).
 */
public class Music {

    /** A song in the library, with the fields the app's OnLineMusic reads. */
    public static class Song {
        public long id;
        public int uid;
        public String title, desc, cover, src, md5;
        public long size;
        public long time;
        public int downloads;
    }

    public final Map<Long, Song> songs = new LinkedHashMap<>();
    /** Uploaded files by key (the upload host). */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private long nextId = 1;
    private long clock;
    private final byte[] secret = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);
    private final Backend b;

    Music(Backend b) {
        this.b = b;
        b.on("GET", "user/musicList", true, req -> list(req.str("type"), req.str("keyword"), req.num("p", 1), req.num("row", 10)));
        b.on("POST", "user/checkMusicByMd5", true, req -> {
            if (byMd5(req.need("md5")) != null) throw new Backend.Fail(400, "该歌曲已存在");
            return new LinkedHashMap<>();
        });
        b.on("POST", "user/userUploadMusic", true, req -> {
            String md5 = req.need("md5");
            if (byMd5(md5) != null) throw new Backend.Fail(400, "该歌曲已存在");
            String src = req.need("src");
            byte[] file = files.get(src);
            if (file == null) throw new Backend.Fail(400, "歌曲文件未上传");
            if (!md5.equalsIgnoreCase(hex("MD5", file))) throw new Backend.Fail(400, "文件校验失败");
            Song s = new Song();
            s.id = nextId++;
            s.uid = req.user.uid;
            s.title = req.need("title");
            s.desc = req.str("desc") == null ? "" : req.str("desc");
            s.cover = req.str("cover") == null ? "" : req.str("cover");
            s.src = src;
            s.md5 = md5.toLowerCase();
            s.size = file.length;
            s.time = ++clock;
            songs.put(s.id, s);
            req.info = "上传成功";
            return bean(s);
        });
        b.on("POST", "user/musicDownloads", true, req -> {
            Song s = songs.get((long) req.num("id", 0));
            if (s == null) throw new Backend.Fail(404, "歌曲不存在");
            s.downloads++;
            return new LinkedHashMap<>();
        });
        // The upload host: Qiniu's form upload (multipart: token, optional key, file).
        b.on("POST", "qiniu", false, req -> {
            Map<String, byte[]> parts = multipart(req);
            byte[] token = parts.get("token"), file = parts.get("file");
            if (token == null || !tokenValid(new String(token, StandardCharsets.UTF_8))) throw new Backend.Fail(401, "bad token");
            if (file == null || file.length == 0) throw new Backend.Fail(400, "file is empty");
            // Qiniu returns its etag as the hash. For a small file that is a URL-safe Base64 of a
            // prefix byte followed by the SHA-1, not the lowercase hex SHA-1 given here. When no
            // key is sent, Qiniu also names the file by that etag rather than by this hex string.
            String hash = hex("SHA-1", file);
            String key = parts.get("key") == null ? hash : new String(parts.get("key"), StandardCharsets.UTF_8);
            // A key that already exists is overwritten without a check. Qiniu, unless the policy's
            // scope allows overwriting, refuses a second upload to a key that holds different
            // content.
            files.put(key, file);
            return json("{\"hash\":\"" + hash + "\",\"key\":\"" + key + "\"}");
        });
        b.on("GET", "upload/{key}", false, req -> {
            byte[] file = files.get(req.path.get("key"));
            if (file == null) throw new Backend.Fail(404, "not found");
            return new Backend.Raw("application/octet-stream", file);
        });
    }

    /** An upload token in Qiniu's form: access key, signature and the encoded put policy. */
    public String uploadToken() {
        String policy = "{\"scope\":\"music\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        String encoded = Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        return "local:" + sign(encoded) + ":" + encoded;
    }

    /**
     * A token passes on its HMAC-SHA1 signature and its deadline alone. The access key before the
     * first colon is never compared, and the policy's scope is never read. Qiniu, by contrast,
     * checks the access key against the account and rejects an upload whose bucket or key falls
     * outside the scope.
     */
    private boolean tokenValid(String token) {
        String[] p = token.split(":");
        if (p.length != 3 || !sign(p[2]).equals(p[1])) return false;
        String policy = new String(Base64.getUrlDecoder().decode(p[2]), StandardCharsets.UTF_8);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"deadline\":(\\d+)").matcher(policy);
        return m.find() && Long.parseLong(m.group(1)) > System.currentTimeMillis() / 1000;
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** type "0" hot (most downloaded first), "1" new (latest first); keyword matches the title. */
    private List<Map<String, Object>> list(String type, String keyword, int page, int row) {
        List<Song> all = new ArrayList<>();
        for (Song s : songs.values()) {
            if (keyword == null || keyword.isEmpty() || s.title.toLowerCase().contains(keyword.toLowerCase())) all.add(s);
        }
        Comparator<Song> latest = (x, y) -> Long.compare(y.time, x.time);
        all.sort("1".equals(type) ? latest : Comparator.comparingInt((Song s) -> -s.downloads).thenComparing(latest));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = Math.max(0, (page - 1) * row); i < all.size() && i < page * row; i++) out.add(bean(all.get(i)));
        return out;
    }

    private Map<String, Object> bean(Song s) {
        State.User u = b.state.users.get(s.uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("title", s.title);
        m.put("nickname", u == null ? "" : u.nickname);
        m.put("size", s.size);
        m.put("size_str", String.format("%.2fM", s.size / 1048576.0));
        m.put("cover", s.cover.isEmpty() ? "" : url(s.cover));
        m.put("src", url(s.src));
        m.put("desc", s.desc);
        return m;
    }

    /** Where an uploaded file is served. */
    public String url(String key) {
        return b.baseUrl() + "upload/" + key;
    }

    private Song byMd5(String md5) {
        for (Song s : songs.values()) if (s.md5.equalsIgnoreCase(md5)) return s;
        return null;
    }

    private static Backend.Raw json(String json) {
        return new Backend.Raw("application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    static String hex(String algorithm, byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance(algorithm).digest(data)) sb.append(String.format("%02x", x & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The parts of a multipart/form-data body by field name. */
    static Map<String, byte[]> multipart(Backend.Req req) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = req.contentType;
        if (type == null || !type.startsWith("multipart/form-data") || type.indexOf("boundary=") < 0) return parts;
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        byte[] body = req.body, delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (m.find()) {
                ByteArrayOutputStream v = new ByteArrayOutputStream();
                v.write(body, headEnd + 4, Math.max(0, next - 2 - (headEnd + 4)));
                parts.put(m.group(1), v.toByteArray());
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}
