// Stand-in for part of the cn.veltelio deep-link SDK (not served): the answer to one HTTP request,
// given on the main thread. onSuccess gets what the request parsed (a JSONObject or a String).
package cn.veltelio.common.http;

public interface ResponseListener {

    void onSuccess(Object response);

    void onFail(Exception e);
}
