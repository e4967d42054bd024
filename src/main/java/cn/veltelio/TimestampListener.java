/*
 * Decides whether marketing data for a window key needs refreshing by comparing a server timestamp
 * with the one last saved in SPHelper. A newer or equal timestamp triggers MarketingHelper.update
 * and is then saved; a failed request triggers the update unconditionally.
 */
package cn.veltelio;

import cn.veltelio.common.domain.response.TimestampResponse;
import cn.veltelio.common.http.ResponseListener;
import cn.veltelio.common.log.DebugLog;
import cn.veltelio.common.util.JSONUtils;
import cn.veltelio.common.util.SPHelper;

import org.json.JSONObject;

class TimestampListener  implements ResponseListener {

    final String windowKey;

    final MarketingHelper helper;

    TimestampListener(MarketingHelper helper, String windowKey) {
        this.helper = helper;
        this.windowKey = windowKey;
    }

    @Override
    public void onSuccess(Object response) {
        handleTimestamp((JSONObject) response);
    }

    public void handleTimestamp(JSONObject response) {
        try {
            if (JSONUtils.isNotBlank(response)) {
                TimestampResponse timestampResponse = JSONUtils.convertToObj(
                        response, TimestampResponse.class);
                long time = timestampResponse.getData().ts;
                long lastTime = SPHelper.create().getMarketingTime();

                // Equal values also refresh: with 100 saved, a ts of 100 or 120 updates and is
                // saved, while 80 does nothing; the absolute value is compared, so -120 updates
                // too.
                if (Math.abs(time) >= lastTime) {
                    helper.update(windowKey, null);
                    SPHelper.create().setMarketingTime(time);
                }
            } else {
                DebugLog.debug("get Timestamp error!");
            }
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            DebugLog.debug(e.getMessage());
        }
    }

    @Override
    public void onFail(Exception e) {
        // Without a timestamp the refresh still runs, and the saved time stays unchanged.
        helper.update(windowKey, null);
    }
}
