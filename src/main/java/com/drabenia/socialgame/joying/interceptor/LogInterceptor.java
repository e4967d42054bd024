/*
 * Logs each HTTP exchange to Logcat: it times the call, then writes the request line, any POST
 * form parameters and the response text. It then hands back a copy of the response. The body is
 * read in full here and passed through ResponseParser.parse and decodeUnicode for display only.
 * The raw text is put back as the new body, so later stages get the body unchanged.
 */
package com.drabenia.socialgame.joying.interceptor;

import android.support.annotation.NonNull;
import android.util.Log;

import com.drabenia.socialgame.joying.network.ResponseParser;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @类名: LogInterceptor
 * @描述: 接口日志拦截器
 */
public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request    request         = chain.request();
        final long t1              = System.currentTimeMillis();
        // The elapsed time covers only the downstream call, not the logging that follows.
        Response   response        = chain.proceed(chain.request());
        final long endTime         = System.currentTimeMillis();
        final long millisInterval  = (endTime - t1);
        MediaType  mediaType       = response.body().contentType();
        // string() consumes the body, which can be read only once; that is why the response is
        // rebuilt at the end with the saved text and media type, or callers would get a body
        // already read.
        String     content         = response.body().string();
        Log.i("LogInterceptor", "\n");
        Log.i("LogInterceptor", "----------Start----------------");
        Log.i("LogInterceptor", "| " + request.toString());
        if ("POST".equals(request.method())) {
            StringBuilder sb = new StringBuilder();
            if (request.body() instanceof FormBody) {
                FormBody body = (FormBody) request.body();
                // For parameters a=1 and b=2 the builder holds "a=1,b=2," and is trimmed to
                // "a=1,b=2".
                for (int i = 0; i < body.size(); i++) {
                    sb.append(body.name(i) + "=" + body.value(i) + ",");
                }
                // drop the trailing separator, if any parameter was written
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }
                Log.i("LogInterceptor", "| RequestParams:{" + sb.toString() + "}");
            }
        }
        String resultDes = decodeUnicode(ResponseParser.parse(content));
        if (resultDes.length() > 1000) {
            Log.i("LogInterceptor", "| Response:");
            // Text over 1000 characters is logged in 1000-character slices: 2500 characters give
            // slices 0-1000, 1000-2000 and 2000-2500, the last one cut at the string's end.
            for (int i = 0; i < resultDes.length(); i += 1000) {
                if (i + 1000 < resultDes.length())
                    Log.i("LogInterceptor", resultDes.substring(i, i + 1000));
                else Log.i("LogInterceptor", resultDes.substring(i, resultDes.length()));
            }
        } else {
            Log.i("LogInterceptor", "| Response:" + resultDes);
        }
        Log.i("LogInterceptor", "----------End:" + millisInterval + "毫秒----------");
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build();
    }

    /**
     * Scans left to right, copying ordinary characters and turning each backslash-u sequence with
     * four hex digits into that one character; null input returns null.
     */
    private String decodeUnicode(String s) {
        if (s == null)
            return null;
        StringBuilder sb = new StringBuilder();
        int           i  = 0;
        while (i < s.length()) {
            char b = s.charAt(i);
            if (i + 6 <= s.length() && b == '\\' && s.charAt(i + 1) == 'u') {
                String hex = s.substring(i + 2, i + 6);
                try {
                    sb.append((char) Integer.parseInt(hex, 16));
                } catch (NumberFormatException e) {
                    e.fillInStackTrace();
                }
                // The index moves six places even when the four characters are not hex, so such a
                // sequence is left out of the result.
                i += 6;
            } else {
                sb.append(s.charAt(i));
                i++;
            }
        }
        return sb.toString();
    }
}
