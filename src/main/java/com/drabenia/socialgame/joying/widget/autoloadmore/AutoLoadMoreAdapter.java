/*
 * Wraps another RecyclerView adapter and adds one footer row after its items while finished is
 * false. The footer shows a loading, failed or finish layout, chosen by loadMoreViewType.
 * Position, view-type and binding calls for ordinary rows go to the wrapped adapter. On attach it
 * registers a LoadMoreScrollListener, which calls the OnLoadListener once the last row is visible
 * and scrolling has stopped. It also stretches the footer across the full row in grid and
 * staggered layouts, and the footer's retry click and resetLoadMore set it back to loading.
 */
package com.drabenia.socialgame.joying.widget.autoloadmore;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动加载，加载失败重新加载，加载更多footer的RecyclerView的Adapter
 */

public class AutoLoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Footer view types sit just below Integer.MAX_VALUE so they are unlikely to match a type from
     * the wrapped adapter; a wrapped type equal to one of them would be handled as a footer.
     */
    private static final int LOADMORE = Integer.MAX_VALUE - 4;
    private static final int LOAD_FINISH = Integer.MAX_VALUE - 2;
    private static final int LOAD_FAILED = Integer.MAX_VALUE - 1;
    private static final int LOADING = Integer.MAX_VALUE - 3;

    private OnLoadListener loadListener;
    private View failedView, finishView, loadingView;
    private boolean loading;
    private boolean finished, retryPending;
    private boolean loadFailed;
    private LoadMoreScrollListener scrollListener;
    private LayoutInflater inflater;
    private LoadMoreLayouts layoutConfig;
    /**
     * Footer type reported for the last position; it starts as LOADING and resetLoadMore sets it
     * back to LOADING.
     */
    private int loadMoreViewType = LOADING;
    private RecyclerView.Adapter wrappedAdapter;

    /**
     * Wraps adapter, adds the footer row below its items, and asks the load listener for more when
     * the list is scrolled to its end.
     */
    public AutoLoadMoreAdapter(Context context, RecyclerView.Adapter adapter) {
        inflater = LayoutInflater.from(context);
        layoutConfig = new LoadMoreLayouts();
        wrappedAdapter = adapter;
        // The scroll listener only detects reaching the end; the listener's canLoadMore decides
        // whether a request is made, and with no listener set nothing happens.
        scrollListener = new LoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                if (loadListener != null && loadListener.canLoadMore()) {
                    loadListener.onLoadMore();
                }
            }
        };
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        LoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnLoadListener {
        boolean canLoadMore();

        void onLoadMore();
    }

    /**
     * Puts the footer back into its loading state and rebinds only that row; with 10 wrapped items
     * and the footer shown, getItemCount() is 11 and position 10 is refreshed.
     */
    public void resetLoadMore() {
        loadMoreViewType = LOADING;
        loadFailed = false;
        retryPending = false;
        loading = true;
        // The footer row is the last position, getItemCount() - 1.
        notifyItemChanged(getItemCount() - 1);
    }

    private View inflateView(@LayoutRes int layout) {
        // Inflated with no parent, so the view gets no layout params from a root; the next line
        // gives it full width and wrapped height.
        View view = inflater.inflate(layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Each new holder gets its own inflated footer view; loadingView holds the latest one.
     */
    private LoadMoreViewHolder createLoadingHolder() {
        loadingView = inflateView(layoutConfig.loadingLayout);
        return new LoadMoreViewHolder(loadingView);
    }

    /**
     * The failed and finish views are inflated once and the same view is reused for every holder
     * of their type.
     */
    private LoadMoreViewHolder createFailedHolder() {
        if (failedView == null) {
            failedView = inflateView(layoutConfig.failedLayout);
        }
        return new LoadMoreViewHolder(failedView);
    }

    private LoadMoreViewHolder createFinishHolder() {
        if (finishView == null) {
            finishView = inflateView(layoutConfig.finishLayout);
        }
        return new LoadMoreViewHolder(finishView);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer takes the last position only while finished is false; with 10 wrapped items,
        // position 10 returns loadMoreViewType and positions 0 to 9 go to the wrapped adapter.
        if (position == getItemCount() - 1 && !finished) {
            return loadMoreViewType;
        }
        return wrappedAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOAD_FINISH) {
            return createFinishHolder();
        } else if (viewType == LOADING) {
            return createLoadingHolder();
        } else if (viewType == LOAD_FAILED) {
            return createFailedHolder();
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int itemViewType = holder.getItemViewType();
        if (itemViewType == LOAD_FAILED) {
            // The retry click asks the listener to load again only if canLoadMore is true, then
            // turns the footer back into the loading view.
            failedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadListener != null && loadListener.canLoadMore()) {
                        loadListener.onLoadMore();
                        resetLoadMore();
                        loading = true;
                    }
                }
            });
        } else if (!isFooterType(itemViewType)) {
            wrappedAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = ((GridLayoutManager) manager);
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            // Replaces the grid's span lookup so the footer fills a whole row; with a span count
            // of 3 the footer gets 3, and other rows use the previous lookup, or 1 if there was
            // none.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == getItemCount() - 1 && !finished) {
                        return gridLayoutManager.getSpanCount();
                    } else {
                        if (spanSizeLookup != null && !finished) {
                            return spanSizeLookup.getSpanSize(position);
                        }
                    }
                    return 1;
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = ((StaggeredGridLayoutManager) manager);
        }
        // Added on each attach and removed in onDetachedFromRecyclerView, so end-of-list detection
        // runs only while this adapter is attached.
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Staggered grids have no span lookup, so the footer is made full width through its layout
        // params when it enters the window.
        if (!finished && holder.getLayoutPosition() == getItemCount() - 1) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                lp.setFullSpan(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        int wrappedCount = wrappedAdapter.getItemCount();
        // Adds one row for the footer while not finished; an empty wrapped adapter still gives a
        // count of 1.
        return wrappedCount + (finished ? 0 : 1);
    }


    private boolean isFooterType(int itemType) {
        return itemType == LOADMORE || itemType == LOAD_FAILED || itemType == LOAD_FINISH || itemType == LOADING;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        loadListener = listener;
    }

}
