// Stand-in for part of the cn.veltelio deep-link SDK (not served): asks for the marketing windows
// of one window key.
package cn.veltelio;

public class MarketingHelper {

    public void update(String windowKey, UpdateMarketingListener listener) {
        MarketingConfigManager.requestMarketingUpdate(windowKey, listener);
    }
}
