// Stands in for LRecyclerView's interfaces.OnRefreshListener (com.github.jdsjlzx:LRecyclerView), not served here.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
