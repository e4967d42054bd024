// Stand-in for part of the cn.veltelio deep-link SDK (not served): applies the service settings
// answer.
package cn.veltelio;

import cn.veltelio.common.domain.response.ServiceConfigResponse;
import cn.veltelio.common.http.ResponseListener;
import cn.veltelio.common.log.DebugLog;
import cn.veltelio.common.util.JSONUtils;

import org.json.JSONObject;

class ServiceConfigListener implements ResponseListener {

    private final MarketingConfigManager manager;

    ServiceConfigListener(MarketingConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object response) {
        ServiceConfigResponse config = JSONUtils.convertToObj((JSONObject) response, ServiceConfigResponse.class);
        if (config == null || config.getData() == null) {
            DebugLog.e("ServiceConfigHelper: no service config in the answer");
            return;
        }
        manager.applyServiceConfig(config);
    }

    @Override
    public void onFail(Exception e) {
        DebugLog.e("ServiceConfigHelper: service config request failed " + e);
    }
}
