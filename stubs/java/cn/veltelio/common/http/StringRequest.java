// Stand-in for part of the cn.veltelio deep-link SDK (not served): a request whose answer is the
// plain response text.
package cn.veltelio.common.http;

public class StringRequest extends Request {

    public StringRequest(HttpMethod method, String url, ResponseListener listener) {
        super(method, url, listener);
    }

    @Override
    protected Object parseResponse(String body) {
        return body;
    }
}
