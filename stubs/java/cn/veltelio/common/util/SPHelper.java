// Stand-in for part of the cn.veltelio deep-link SDK (not served): the SDK's stored settings, in
// the app's preferences file "veltelio_sp".
package cn.veltelio.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.veltelio.MWConfiguration;

import java.util.List;

public class SPHelper {

    private final SharedPreferences sp;

    private SPHelper(SharedPreferences sp) {
        this.sp = sp;
    }

    public static SPHelper create() {
        return new SPHelper(MWConfiguration.getContext().getSharedPreferences("veltelio_sp", Context.MODE_PRIVATE));
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String get(String key) {
        return sp.getString(key, null);
    }

    /** How long (ms) a deep link stays valid. */
    public void setDPLsCurrentTime(long time) {
        sp.edit().putLong("dpls_time", time).apply();
    }

    public void setCrashServiceEnable(boolean enable) {
        sp.edit().putBoolean("crash_service_enable", enable).apply();
    }

    public void setWhiteList(List<String> whiteList) {
        sp.edit().putString("white_list", whiteList == null ? "" : TextUtils.join(",", whiteList)).apply();
    }

    public void setSharesPlatform(String platforms) {
        sp.edit().putString("shares_platform", platforms).apply();
    }

    public void setSendStrategy(int strategy) {
        sp.edit().putInt("send_strategy", strategy).apply();
    }

    /** A refresh interval (ms), stored under its own key. */
    public void setDynpTimeInterval(String key, long interval) {
        sp.edit().putLong("dynp_" + key, interval).apply();
    }

    public long getMarketingTime() {
        return sp.getLong("marketing_time", 0L);
    }

    public void setMarketingTime(long time) {
        sp.edit().putLong("marketing_time", time).apply();
    }
}
