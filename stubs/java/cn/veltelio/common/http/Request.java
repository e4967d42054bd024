// Stand-in for part of the cn.veltelio deep-link SDK (not served): one HTTP request with a JSON
// body, run by HttpFactory; subclasses turn the response body into what the listener gets.
package cn.veltelio.common.http;

import org.json.JSONObject;

public abstract class Request {

    public enum HttpMethod {
        GET, POST
    }

    final HttpMethod method;
    final String url;
    final ResponseListener listener;
    JSONObject bodyParams;

    protected Request(HttpMethod method, String url, ResponseListener listener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
    }

    public void setBodyParams(JSONObject bodyParams) {
        this.bodyParams = bodyParams;
    }

    /** Turns the response body into the object handed to the listener; throws when it cannot. */
    protected abstract Object parseResponse(String body) throws Exception;
}
