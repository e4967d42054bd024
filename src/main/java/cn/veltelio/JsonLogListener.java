/*
 * Logs a successful HTTP response, cast to JSONObject, through DebugLog.json; failed requests
 * produce no output.
 */
package cn.veltelio;

import cn.veltelio.common.http.ResponseListener;
import cn.veltelio.common.log.DebugLog;
import cn.veltelio.common.util.JSONUtils;

import org.json.JSONObject;

class JsonLogListener implements ResponseListener {

    final JsonLogRequester response;

    JsonLogListener(JsonLogRequester response) {
        this.response = response;
    }

    @Override
    public void onSuccess(Object response) {
        printJson((JSONObject) response);
    }

    public void printJson(JSONObject response) {
        // Blank responses, as judged by JSONUtils.isNotBlank, are skipped so nothing empty is
        // logged.
        if (JSONUtils.isNotBlank(response)) {
            DebugLog.json(response.toString());
        }
    }

    @Override
    public void onFail(Exception e) {

    }
}
