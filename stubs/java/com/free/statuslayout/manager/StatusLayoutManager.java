// Stands in for StatusLayout's StatusLayoutManager (com.free.statuslayout.manager), not served here: a
// root layout holding the content view and, made on first use from their layouts, the loading,
// empty-data, error and network-error views, showing one at a time; the retry view in the last three
// calls the OnRetryListener.
package com.free.statuslayout.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class StatusLayoutManager {
    private final Context context;
    private final FrameLayout rootLayout;
    private final int contentLayoutId;
    private final int loadingLayoutId;
    private final int emptyDataLayoutId;
    private final int errorLayoutId;
    private final int netWorkErrorLayoutId;
    private final int retryViewId;
    private final OnRetryListener onRetryListener;
    private final View contentView;
    private View loadingView;
    private View emptyDataView;
    private View errorView;
    private View netWorkErrorView;

    private StatusLayoutManager(Builder builder) {
        context = builder.context;
        contentLayoutId = builder.contentLayoutId;
        loadingLayoutId = builder.loadingLayoutId;
        emptyDataLayoutId = builder.emptyDataLayoutId;
        errorLayoutId = builder.errorLayoutId;
        netWorkErrorLayoutId = builder.netWorkErrorLayoutId;
        retryViewId = builder.retryViewId;
        onRetryListener = builder.onRetryListener;
        rootLayout = new FrameLayout(context);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView = contentLayoutId != 0 ? inflate(contentLayoutId) : null;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public View getRootLayout() {
        return rootLayout;
    }

    public void showContent() {
        show(contentView);
    }

    public void showLoading() {
        if (loadingView == null && loadingLayoutId != 0) loadingView = inflate(loadingLayoutId);
        show(loadingView);
    }

    public void showEmptyData() {
        if (emptyDataView == null && emptyDataLayoutId != 0) emptyDataView = inflateRetry(emptyDataLayoutId);
        show(emptyDataView);
    }

    public void showError() {
        if (errorView == null && errorLayoutId != 0) errorView = inflateRetry(errorLayoutId);
        show(errorView);
    }

    public void showNetWorkError() {
        if (netWorkErrorView == null && netWorkErrorLayoutId != 0) netWorkErrorView = inflateRetry(netWorkErrorLayoutId);
        show(netWorkErrorView);
    }

    private View inflate(int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId, rootLayout, false);
        rootLayout.addView(view);
        return view;
    }

    private View inflateRetry(int layoutId) {
        View view = inflate(layoutId);
        View retry = retryViewId != 0 ? view.findViewById(retryViewId) : null;
        if (retry != null) {
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRetryListener != null) onRetryListener.onRetry();
                }
            });
        }
        return view;
    }

    private void show(View shown) {
        for (int i = 0; i < rootLayout.getChildCount(); i++) {
            View child = rootLayout.getChildAt(i);
            child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
        }
    }

    public static final class Builder {
        private final Context context;
        private int contentLayoutId;
        private int loadingLayoutId;
        private int emptyDataLayoutId;
        private int errorLayoutId;
        private int netWorkErrorLayoutId;
        private int retryViewId;
        private OnRetryListener onRetryListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder contentView(int layoutResId) {
            contentLayoutId = layoutResId;
            return this;
        }

        public Builder loadingView(int layoutResId) {
            loadingLayoutId = layoutResId;
            return this;
        }

        public Builder emptyDataView(int layoutResId) {
            emptyDataLayoutId = layoutResId;
            return this;
        }

        public Builder errorView(int layoutResId) {
            errorLayoutId = layoutResId;
            return this;
        }

        public Builder netWorkErrorView(int layoutResId) {
            netWorkErrorLayoutId = layoutResId;
            return this;
        }

        public Builder retryViewId(int viewId) {
            retryViewId = viewId;
            return this;
        }

        public Builder onRetryListener(OnRetryListener listener) {
            onRetryListener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
