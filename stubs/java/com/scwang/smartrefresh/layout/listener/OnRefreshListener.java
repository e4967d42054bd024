// Stands in for SmartRefreshLayout's listener.OnRefreshListener (com.scwang.smartrefresh:SmartRefreshLayout 1.1), not served here.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
