/*
 * Covers both the Retrofit callback path (ApiCallback.onResponse) and the RxJava path
 * (ApiObserver.onNext/onError) with one shared set of recorders. These record bodies delivered to
 * onSuccess, messages given to showError, and texts of StringHolder events posted on the default
 * EventBus. Each test registers on the bus in @Before and unregisters in @After, so logout events
 * reach onLogout only during a test. The "info" of a JSON error body becomes the shown message. A
 * 401 goes to the bus instead of showError, and an error with no info falls back to a fixed text
 * per status.
 */
package com.drabenia.socialgame.joying.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.event.StringHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;
import retrofit2.Response;

/** ApiCallback and ApiObserver: success, an error body's "info", and 401 as the forced-logout event. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiCallbackTest {

    /**
     * JUnit creates a new instance for each test method, so the sizes asserted below count only
     * that test's calls.
     */
    private final List<String> shown = new ArrayList<>();
    private final List<Object> delivered = new ArrayList<>();
    private final List<String> logouts = new ArrayList<>();

    @Subscribe
    public void onLogout(StringHolder holder) {
        logouts.add(holder.getText());
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Parses through Gson with a TypeToken so the generic String payload type is kept. The "data"
     * field is read back through getT().
     */
    private static ApiResponse<String> body(String json) {
        return new Gson().fromJson(json, new TypeToken<ApiResponse<String>>() {}.getType());
    }

    private static ResponseBody errorBody(String json) {
        return ResponseBody.create(MediaType.parse("application/json"), json);
    }

    /**
     * Each call returns a new callback, but all of them write into the same lists, so a test can
     * feed several responses and count the results together.
     */
    private ApiCallback<ApiResponse<String>> callback() {
        return new ApiCallback<ApiResponse<String>>() {
            @Override
            public void onSuccess(ApiResponse<String> model) {
                delivered.add(model);
            }

            @Override
            public void showError(String msg) {
                shown.add(msg);
            }
        };
    }

    private ApiObserver<ApiResponse<String>> observer() {
        return new ApiObserver<ApiResponse<String>>() {
            @Override
            public void onSuccess(ApiResponse<String> model) {
                delivered.add(model);
            }

            @Override
            public void showError(String msg) {
                shown.add(msg);
            }
        };
    }

    @Test
    public void callbackDeliversBodyOn200() {
        ApiResponse<String> ok = body("{\"code\":200,\"info\":\"done\",\"data\":\"payload\"}");
        callback().onResponse(null, Response.success(ok));
        assertEquals(1, delivered.size());
        assertEquals("payload", ((ApiResponse<?>) delivered.get(0)).getT());
        assertEquals("done", ((ApiResponse<?>) delivered.get(0)).getInfo());
        assertTrue(shown.isEmpty());
    }

    @Test
    public void callbackShowsInfoOfErrorBodyAndPostsLogoutOn401() {
        callback().onResponse(null, Response.<ApiResponse<String>>error(400, errorBody("{\"info\":\"wrong code\"}")));
        callback().onResponse(null, Response.<ApiResponse<String>>error(401, errorBody("{\"info\":\"log in again\"}")));
        callback().onResponse(null, Response.<ApiResponse<String>>error(500, errorBody("{}")));
        // Three errors give two shown messages. The 400 shows its info, the 401 goes only to the
        // bus, and the 500 with the empty body {} shows the fixed server error text.
        assertEquals(2, shown.size());
        assertEquals("wrong code", shown.get(0));
        assertEquals("服务器错误", shown.get(1));
        assertEquals(1, logouts.size());
        assertEquals("log in again", logouts.get(0));
        assertTrue(delivered.isEmpty());
    }

    @Test
    public void observerDeliversNextAndHandlesHttpErrors() {
        ApiObserver<ApiResponse<String>> observer = observer();
        observer.onNext(body("{\"code\":200,\"info\":\"\",\"data\":\"x\"}"));
        // Errors reach the observer as Retrofit HttpException, the type Retrofit's RxJava adapter
        // raises for non-2xx responses.
        observer.onError(new HttpException(Response.error(403, errorBody("{\"info\":\"not allowed\"}"))));
        observer.onError(new HttpException(Response.error(401, errorBody("{\"info\":\"expired\"}"))));
        observer.onError(new HttpException(Response.error(404, errorBody("{}"))));
        assertEquals(1, delivered.size());
        assertEquals("x", ((ApiResponse<?>) delivered.get(0)).getT());
        assertEquals(2, shown.size());
        assertEquals("not allowed", shown.get(0));
        // The 404 body has no info, so the shown text is the fixed 404 message, the same one
        // ApiObserverTest expects.
        assertEquals("路由或路径错误", shown.get(1));
        assertEquals(1, logouts.size());
        assertEquals("expired", logouts.get(0));
    }

    @Test
    public void missingPayloadReadsAsNull() {
        // With no "data" key, Gson leaves the payload field at its default of null.
        assertNull(body("{\"code\":200,\"info\":\"ok\"}").getT());
    }
}
