/*
 * Sends one HTTP request to the backend replacement, at its base URL plus path, with an optional
 * url-encoded form body and Authorization token. The whole response body is read and parsed as a
 * JSON object, and the result is wrapped in Json along with the HTTP status code; post is call
 * fixed to POST.
 */
package com.drabenia.socialgame.joying;

import com.drabenia.socialgame.joying.backend.Backend;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Calls the backend replacement over HTTP, as another client would (to set up accounts in tests). */
public class Api {

    public static class Json {
        final JsonObject o;

        Json(JsonObject o) {
            this.o = o;
        }

        /**
         * Set by call from the response code after parsing, not read from the JSON.
         */
        public int status;

        public Json data() {
            return new Json(o.getAsJsonObject("data"));
        }

        /**
         * Gives null both when k is absent and when its value is JSON null.
         */
        public String s(String k) {
            JsonElement e = o.get(k);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /**
         * A missing k fails, because Gson's get gives null for an absent member.
         */
        public int i(String k) {
            return o.get(k).getAsInt();
        }
    }

    public static Json call(Backend b, String method, String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(b.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // The token goes in as the raw header value, with nothing put before it.
        if (token != null) c.setRequestProperty("Authorization", token);
        // The form must already be url-encoded; it is written as UTF-8 bytes unchanged.
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) {
                os.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = c.getResponseCode();
        // For status 400 and above, HttpURLConnection throws from getInputStream, so error bodies
        // are read from the error stream.
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        // The body must be a JSON object; an array or plain text makes this throw.
        Json j = new Json(new JsonParser().parse(new String(bo.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject());
        j.status = status;
        return j;
    }

    public static Json post(Backend b, String path, String form, String token) throws Exception {
        return call(b, "POST", path, form, token);
    }
}
