// Stand-in for part of the cn.veltelio deep-link SDK (not served): applies a marketing answer for
// one window key and tells the listener.
package cn.veltelio;

import cn.veltelio.common.domain.response.MarketingResponse;
import cn.veltelio.common.http.ResponseListener;
import cn.veltelio.common.log.DebugLog;
import cn.veltelio.common.util.JSONUtils;

import org.json.JSONObject;

class MarketingResponseListener implements ResponseListener {

    private final String windowKey;
    private final UpdateMarketingListener listener;

    MarketingResponseListener(String windowKey, UpdateMarketingListener listener) {
        this.windowKey = windowKey;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object response) {
        MarketingConfigManager.applyMarketing(JSONUtils.convertToObj((JSONObject) response, MarketingResponse.class));
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onFail(Exception e) {
        DebugLog.e("get Marketing update failed with windowKey:" + windowKey + " " + e);
        if (listener != null) {
            listener.onFail();
        }
    }
}
