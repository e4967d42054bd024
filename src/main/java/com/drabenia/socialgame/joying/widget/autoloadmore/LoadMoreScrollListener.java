/*
 * Calls onLoadMore when scrolling comes to rest with the adapter's last position visible. It reads
 * that position from a linear or staggered layout manager and keeps the manager in a field between
 * calls.
 */
package com.drabenia.socialgame.joying.widget.autoloadmore;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * 加载更多监听
 */

abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private int lastVisiblePosition;
    private int[] lastPositions;
    private LinearLayoutManager linearLayoutManager;
    private StaggeredGridLayoutManager staggeredLayoutManager;
    private int totalItemCount;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            staggeredLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            lastPositions = staggeredLayoutManager.findLastVisibleItemPositions((int[]) null);
        }

        int visibleItemCount = recyclerView.getChildCount();

        if (linearLayoutManager != null) {
            totalItemCount = linearLayoutManager.getItemCount();
            lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
        } else if (staggeredLayoutManager != null) {
            totalItemCount = staggeredLayoutManager.getItemCount();
            // For a staggered grid, only the first span's last visible position is compared.
            lastVisiblePosition = lastPositions[0];
        }

        // Fires only when there is at least one child and the state is idle; with 11 items,
        // position 10 as the last visible row triggers a load and position 9 does not.
        if (visibleItemCount > 0 && (totalItemCount - 1) == lastVisiblePosition &&
                recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();

}
