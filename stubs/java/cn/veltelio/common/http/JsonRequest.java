// Stand-in for part of the cn.veltelio deep-link SDK (not served): a request whose answer is a
// JSON object.
package cn.veltelio.common.http;

import org.json.JSONObject;

public class JsonRequest extends Request {

    public JsonRequest(HttpMethod method, String url, ResponseListener listener) {
        super(method, url, listener);
    }

    @Override
    protected Object parseResponse(String body) throws Exception {
        return new JSONObject(body);
    }
}
