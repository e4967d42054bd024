/*
 * Starts a local HttpServer on a free loopback port and points the api.base.url system property at
 * it. It then checks that ApiClient sends a real getQiniuToken request there, with the token saved
 * in the UserSession as the Authorization header. It also checks that the JSON reply parses into
 * ApiResponse<QiuNiuBean>. The handler records the header it saw in an AtomicReference, so the
 * test thread can assert it after execute returns.
 */
package com.drabenia.socialgame.joying.network;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.drabenia.socialgame.joying.bean.QiuNiuBean;
import com.drabenia.socialgame.joying.util.UserInfoStore;
import com.drabenia.socigalgame.joying.basic.UserSession;
import com.drabenia.socigalgame.joying.basic.util.ServiceLocator;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Response;

/** The api.base.url setting picks the server; requests carry the saved auth token; bodies parse. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {

    @Test
    public void requestsGoToTheSetServerWithTheSessionToken() throws Exception {
        AtomicReference<String> authorization = new AtomicReference<>();
        // Port 0 lets the system pick a free port, read back later through getAddress, so no fixed
        // port is needed.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/qiniutoken", exchange -> {
            // An AtomicReference is used because the handler runs on the server's thread while the
            // value is read on the test thread.
            authorization.set(exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] body = "{\"code\":200,\"info\":\"ok\",\"data\":{\"token\":\"up-token\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // Sends the exact byte length as the content length, so the client knows where the
            // body ends.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Keeps the previous value so the finally block can restore or clear it and not leave the
        // setting behind for other tests.
        String setting = System.getProperty("api.base.url");
        try {
            System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
            ServiceLocator.init(RuntimeEnvironment.getApplication());
            ApiClient.init(RuntimeEnvironment.getApplication());
            // ApiClient builds its services once; start from a fresh one so the setting is read.
            java.lang.reflect.Field instance = ApiClient.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            UserSession session = ServiceLocator.get(UserSession.class);
            session.authToken = "token-1";
            // The token is saved before the request is made, and the test expects exactly this
            // value in the Authorization header.
            UserInfoStore.save(session);

            Response<ApiResponse<QiuNiuBean>> response = ApiClient.getService().getQiniuToken().execute();
            assertEquals(200, response.code());
            assertEquals("up-token", response.body().getT().getToken());
            assertEquals("token-1", authorization.get());
        } finally {
            if (setting == null) System.clearProperty("api.base.url");
            else System.setProperty("api.base.url", setting);
            // stop(0) shuts the server down at once, without waiting for open exchanges.
            server.stop(0);
        }
    }
}
