// Stands in for LRecyclerView's interfaces.OnLoadMoreListener (com.github.jdsjlzx:LRecyclerView), not served here.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
