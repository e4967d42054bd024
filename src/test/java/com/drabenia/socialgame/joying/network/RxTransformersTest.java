/*
 * Feeds ApiResponse objects built from JSON through three RxTransformers and inspects the results
 * with RxJava's TestObserver. handleResult unwraps the payload for code 200 and otherwise errors
 * with an ApiException holding the code and info. checkResult passes the whole response on for 200
 * and errors otherwise. handleOrderResponse passes a response with code 201 on unchanged.
 */
package com.drabenia.socialgame.joying.network;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.junit.Test;

/** The result transformers pass a good response on and turn a bad code into an ApiException. */
public class RxTransformersTest {

    private static ApiResponse<String> response(int code, String info, String data) {
        // Values are spliced into the JSON unescaped, so info and data must not contain quotes or
        // backslashes.
        String json = "{\"code\":" + code + ",\"info\":\"" + info + "\",\"data\":\"" + data + "\"}";
        return new Gson().fromJson(json, new TypeToken<ApiResponse<String>>() {}.getType());
    }

    @Test
    public void handleResultPassesPayloadOfGoodCodeAndErrorsOnBadCode() {
        TestObserver<String> good = Observable.just(response(200, "ok", "payload"))
                .compose(RxTransformers.<String>handleResult()).test();
        good.assertValue("payload").assertComplete();

        TestObserver<String> bad = Observable.just(response(403, "no rights", "payload"))
                .compose(RxTransformers.<String>handleResult()).test();
        bad.assertNoValues().assertError(ApiException.class);
        // Casts the first recorded error back to read the code and message it carries, here 403
        // and "no rights".
        ApiException e = (ApiException) bad.errors().get(0);
        assertEquals(403, e.getCode());
        assertEquals("no rights", e.getErrMsg());
    }

    @Test
    public void checkResultKeepsResponseAndErrorsOnBadCode() {
        ApiResponse<String> ok = response(200, "ok", "p");
        Observable.just(ok).compose(RxTransformers.<ApiResponse<String>>checkResult()).test().assertValue(ok);
        Observable.just(response(500, "down", "p")).compose(RxTransformers.<ApiResponse<String>>checkResult())
                .test().assertNoValues().assertError(ApiException.class);
    }

    @Test
    public void orderResponsePassesAnyCode() {
        ApiResponse<String> typed = response(201, "", "p");
        Observable.just(typed).compose(RxTransformers.<ApiResponse<String>>handleOrderResponse()).test().assertValue(typed);
    }
}
