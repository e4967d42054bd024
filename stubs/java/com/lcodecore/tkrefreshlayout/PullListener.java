// Stands in for TwinklingRefreshLayout's PullListener (com.lcodecore:tkrefreshlayout), not served here.
package com.lcodecore.tkrefreshlayout;

public interface PullListener {
    void onRefresh(TwinklingRefreshLayout refreshLayout);

    void onLoadMore(TwinklingRefreshLayout refreshLayout);

    void onFinishRefresh();

    void onFinishLoadMore();
}
