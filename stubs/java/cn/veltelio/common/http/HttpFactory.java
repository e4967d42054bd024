// Stand-in for part of the cn.veltelio deep-link SDK (not served): the request queue. Requests run
// one at a time on a worker thread over HttpURLConnection; the listener hears on the main thread.
package cn.veltelio.common.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpFactory {

    private static final int TIMEOUT_MS = 10000;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static HttpFactory instance;

    private final ExecutorService queue = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpFactory() {
    }

    public static synchronized HttpFactory getInstance(Context context) {
        if (instance == null) {
            instance = new HttpFactory();
        }
        return instance;
    }

    public void addToRequestQueue(final Request request) {
        queue.execute(new Runnable() {
            @Override
            public void run() {
                Object response;
                try {
                    response = request.parseResponse(perform(request));
                } catch (final Exception e) {
                    deliver(request, null, e);
                    return;
                }
                deliver(request, response, null);
            }
        });
    }

    private void deliver(final Request request, final Object response, final Exception error) {
        if (request.listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    request.listener.onFail(error);
                } else {
                    request.listener.onSuccess(response);
                }
            }
        });
    }

    private static String perform(Request request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(request.method.name());
            if (request.method == Request.HttpMethod.POST && request.bodyParams != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(request.bodyParams.toString().getBytes(UTF_8));
                } finally {
                    out.close();
                }
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " from " + request.url);
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                return new String(body.toByteArray(), UTF_8);
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
