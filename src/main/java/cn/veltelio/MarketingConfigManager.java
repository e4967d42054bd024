/*
 * Fetches operational configuration from the stats service and applies it. The static
 * requestMarketingUpdate posts a window key with a MarketingResponseListener attached.
 * applyMarketing caches a reply in the static marketingResponse field, persists it, pushes styles
 * into CustomStyle and broadcasts an update. requestServiceConfig posts app identification with a
 * ServiceConfigListener bound to this manager, and applyServiceConfig writes returned settings
 * into SPHelper and CustomStyle.
 */
package cn.veltelio;

import android.content.Intent;

import cn.veltelio.common.domain.response.Marketing;
import cn.veltelio.common.domain.response.MarketingResponse;
import cn.veltelio.common.domain.response.ServiceConfig;
import cn.veltelio.common.domain.response.ServiceConfigResponse;
import cn.veltelio.common.http.HttpFactory;
import cn.veltelio.common.http.JsonRequest;
import cn.veltelio.common.http.Request;
import cn.veltelio.common.log.DebugLog;
import cn.veltelio.common.util.DeviceInfoUtils;
import cn.veltelio.common.util.JSONUtils;
import cn.veltelio.common.util.Preconditions;
import cn.veltelio.common.util.SPHelper;
import cn.veltelio.common.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口请求获取运营相关配置的管理器
 */
public class MarketingConfigManager {

    private static MarketingConfigManager instance;

    // 运营配置的全部响应结果
    public static MarketingResponse marketingResponse;

    private MarketingConfigManager() {

    }

    /**
     * Lazily creates the shared instance on the first call and returns that same one afterwards.
     */
    public static MarketingConfigManager getInstance() {
        if (instance == null) {
            instance = new MarketingConfigManager();
        }
        return instance;
    }

    public static void requestMarketingUpdate(String windowKey,
                                              final UpdateMarketingListener listener) {
        DebugLog.e("get Marketing update start with windowKey:" + windowKey);
        // 立即请求
        JsonRequest jr = new JsonRequest(Request.HttpMethod.POST, "https://stats.sdk-analytics.example/marketing/v2",
                new MarketingResponseListener(windowKey, listener));
        // The body is built from the window key by Util.getMarketingJson; the request is queued,
        // so the listener runs once the queued request completes.
        jr.setBodyParams(Util.getMarketingJson(windowKey));
        HttpFactory.getInstance(MWConfiguration.getContext()).addToRequestQueue( jr );
    }

    /**
     * 更新运营配置
     */
    static void applyMarketing(MarketingResponse response) {
        // The static field is set first, so readers see the new response even before it is
        // persisted.
        marketingResponse = response;

        String json = JSONUtils.objectToJsonString(response);
        SPHelper.create().put("marketing_sp", json);

        // 更新运营配置
        if(Preconditions.isNotBlank(response.getData())) {
            for (int i = 0; i < response.getData().size(); i++) {
                Marketing marketing = response.getData().get(i);
                CustomStyle.setStyle(marketing.k, marketing.getSy());
            }
        }

        // Receivers of this action learn that marketing styles were reapplied; it fires on every
        // call, with or without data.
        MWConfiguration.getContext().sendBroadcast(new Intent("cn.veltelio.marketing.update.MW_MESSAGE"));
    }

    public void requestServiceConfig() {
        DebugLog.debug("ServiceConfigHelper:prepare to init Service Config");
        JSONObject params = new JSONObject();
        try{
            params.put("ak", Util.getMWAppId());
            params.put("av", DeviceInfoUtils.getAppVersionName(MWConfiguration.getContext()));
            params.put("sv", "4.2.180204");
            params.put("pn", DeviceInfoUtils.getPackageName(MWConfiguration.getContext()));
        } catch (JSONException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        JsonRequest jr = new JsonRequest(Request.HttpMethod.POST, "https://stats.sdk-analytics.example/config/v2",
                new ServiceConfigListener(this));
        jr.setBodyParams(params);
        HttpFactory.getInstance(MWConfiguration.getContext()).addToRequestQueue(jr);

    }

    /**
     * 处理配置响应结果
     */
    final void applyServiceConfig(ServiceConfigResponse response) {
        SPHelper splpInstance = SPHelper.create();
        // response and its data must be non-null; a null data object throws NullPointerException
        // at the first setter call.
        ServiceConfig mServiceConfig = response.getData();
        // 应用配置
        SPHelper.create().setDPLsCurrentTime(mServiceConfig.dpt);
        SPHelper.create().setCrashServiceEnable(mServiceConfig.ce);
        SPHelper.create().setWhiteList(mServiceConfig.jcn);

        // Float view colors change only when the abas block is present; otherwise CustomStyle is
        // not touched.
        if (mServiceConfig.abas != null) {
            CustomStyle.setMWFloatViewBgColor(mServiceConfig.abas.bc);
            CustomStyle.setMWFloatViewTextColor(mServiceConfig.abas.tc);
        }

        DebugLog.debug("ServiceConfigHelper:share platform:" + mServiceConfig.getSp());
        splpInstance.setSharesPlatform(mServiceConfig.getSp());
        splpInstance.setSendStrategy(mServiceConfig.getSt());

        // Intervals for u_id and c_id are stored under those keys only when dynpt is present.
        if (mServiceConfig.dynpt != null) {
            SPHelper.create().setDynpTimeInterval("u_id", mServiceConfig.dynpt.u_id);
            SPHelper.create().setDynpTimeInterval("c_id", mServiceConfig.dynpt.c_id);
        }
    }
}
