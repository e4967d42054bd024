// Stand-in for part of the cn.veltelio deep-link SDK (not served): told when a marketing update
// has been applied or has failed.
package cn.veltelio;

public interface UpdateMarketingListener {

    void onSuccess();

    void onFail();
}
