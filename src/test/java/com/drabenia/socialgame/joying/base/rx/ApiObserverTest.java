/*
 * Checks how ApiObserver turns each kind of error passed to onError into one onFailure(code,
 * message) call, and that an HTTP 401 is instead posted on the default EventBus as a StringHolder
 * carrying the error body's info text. Both tests drive the same anonymous observer directly
 * through onNext and onError and read back what it recorded in plain fields.
 */
package com.drabenia.socialgame.joying.base.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.drabenia.socialgame.joying.network.ApiException;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.event.StringHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** Failures reach onFailure with the server's code and message; a 401 is posted as a forced logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiObserverTest {

    /**
     * Holds the last callback as "code:msg" for a failure or "ok:data" for a success. JUnit makes
     * a new instance for each test, so this starts null in every test, which the 401 test relies
     * on.
     */
    private String failure;
    private String posted;

    private final ApiObserver<String> observer = new ApiObserver<String>() {
        @Override
        protected void onSuccess(String data) {
            failure = "ok:" + data;
        }

        @Override
        protected void onFailure(int code, String msg) {
            failure = code + ":" + msg;
        }
    };

    @Subscribe
    public void onKickout(StringHolder holder) {
        posted = holder.getText();
    }

    /**
     * Wraps a Retrofit error response with a JSON body and the given status. For example,
     * http(400, {"info":"bad phone"}) is expected to come out as "400:bad phone".
     */
    private static HttpException http(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    @Test
    public void errorsAreMappedToCodeAndMessage() {
        observer.onNext("x");
        assertEquals("ok:x", failure);
        observer.onError(new ApiException(201, "closed"));
        assertEquals("201:closed", failure);
        observer.onError(http(400, "{\"info\":\"bad phone\"}"));
        assertEquals("400:bad phone", failure);
        observer.onError(http(404, "{}"));
        assertEquals("404:路由或路径错误", failure);
        observer.onError(new SocketTimeoutException());
        assertEquals("-1:请求超时,请稍后重试", failure);
    }

    @Test
    public void unauthorizedPostsTheKickoutInsteadOfFailing() {
        // Registering is needed for the StringHolder post to reach onKickout. The finally block
        // unregisters so the default bus keeps no reference to this test afterwards.
        EventBus.getDefault().register(this);
        try {
            observer.onError(http(401, "{\"info\":\"logged in elsewhere\"}"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("logged in elsewhere", posted);
        assertNull(failure);
    }
}
