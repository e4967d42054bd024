/*
 * Runs a paged, keyword-filtered search over follows and shows the results in a list that supports
 * pull-to-refresh and load-more. Each request goes through loadFollows, which always sends the
 * current keyword, pageNum and pageSize. Whether the callback replaces the list or appends to it
 * depends on the shared loadingMore flag. That flag, together with pageNum, must be set before
 * every request, as search, onRefresh and onLoadMore all do. Tapping a row's follow control calls
 * toggleFollow, which changes the row's local follow state only after the server reports success.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.shizhefei.fragment.LazyFragment;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.FollowResultAdapter;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.bean.Follows;
import com.drabenia.socialgame.joying.bean.OperatePostData;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FollowsResultFragment extends LazyFragment {
    RecyclerView recyclerView;
    FollowResultAdapter adapter;
    List<Follows> follows = new ArrayList<>();
    LinearLayout emptyView;
    private Context context;
    /**
     * The page number starts at 1 and is reset to 1 by both refresh and search, so those requests
     * always fetch the first page.
     */
    int pageNum = 1;
    /**
     * The page size is sent with each request and is also the threshold for load-more. With 10, a
     * page of 10 rows enables load-more, and a page of 7 disables it.
     */
    int pageSize = 10;
    String keyword = "";
    TwinklingRefreshLayout refreshLayout;
    /**
     * Only one flag is kept, so a response is handled according to the value current when it
     * arrives, not the value when it was sent.
     */
    boolean loadingMore;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_result_search);
        context = getActivity();
        recyclerView = (RecyclerView) findViewById(R.id.history_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter is given the follows list itself, so every change made to follows below
        // becomes visible after notifyDataSetChanged.
        adapter = new FollowResultAdapter(context, R.layout.floower_recycler_item, follows);
        adapter.setFragment(this);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });

        adapter.setFollowClickListener(new FollowResultAdapter.OnFollowResultFollowClickListener() {
            @Override
            public void onFollowClick(int position) {
                toggleFollow(position);
            }
        });
        recyclerView.setAdapter(adapter);
        emptyView = (LinearLayout) findViewById(R.id.fragment_peach_nodata);

        refreshLayout = (TwinklingRefreshLayout) findViewById(R.id.circle_list_refreshlayout);

        refreshLayout = (TwinklingRefreshLayout) findViewById(R.id.circle_list_refreshlayout);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setHeaderView(new ProgressLayout(getActivity()));
        refreshLayout.setBottomView(new LoadingView(getActivity()));
        // Load-more starts off and is switched on only after a response returns a full page.
        refreshLayout.setEnableLoadmore(false);


        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadingMore = false;
                pageNum = 1;
                loadFollows(keyword);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadingMore = true;
                // pageNum is advanced before the request and is stepped back in showError, so
                // a failed load retries that page on the next try.
                pageNum++;
                loadFollows(keyword);
            }
        });

    }

    /**
     * Clears the old results at once so they disappear before the first page for the new keyword
     * arrives. The keyword is stored so that later refresh and load-more requests reuse it.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        follows.clear();
        adapter.notifyDataSetChanged();
        loadingMore = false;
        pageNum = 1;
        loadFollows(keyword);
    }

    private void loadFollows(String keyword) {
        ApiCallback<ApiResponse<List<Follows>>> callback = new ApiCallback<ApiResponse<List<Follows>>>() {
            @Override
            public void onSuccess(ApiResponse<List<Follows>> model) {
                // An empty page shows the server's info text. Processing still continues, so an
                // empty first page clears the list and shows the empty view.
                if (model.getT().size() == 0) {
                    ToastUtil.info(context, model.getInfo()).show();
                }
                // A refresh or search replaces the list, while load-more appends this page after
                // the rows already shown.
                if (!loadingMore) {
                    follows.clear();
                }
                follows.addAll(model.getT());
                adapter.notifyDataSetChanged();
                // The empty view depends on the total number of rows shown, not on this page's
                // count.
                emptyView.setVisibility(follows.size() == 0 ? View.VISIBLE : View.GONE);
                if (loadingMore) {
                    refreshLayout.finishLoadmore();
                } else {
                    refreshLayout.finishRefreshing();
                }
                // Compares this page's count, so a short or empty page turns load-more off.
                refreshLayout.setEnableLoadmore(model.getT().size() >= pageSize);
            }

            @Override
            public void showError(String errorMsg) {
                ToastUtil.error(context, errorMsg).show();
                if (loadingMore) {
                    pageNum--;
                    refreshLayout.finishLoadmore();
                } else {
                    refreshLayout.finishRefreshing();
                }
            }
        };
        ApiClient.getService().getFollows(keyword, pageNum, pageSize).enqueue(callback);
    }

    /**
     * The position indexes into follows. The server call comes first, and the local state is
     * flipped only in onSuccess, so a failed call leaves the row unchanged.
     */
    private void toggleFollow(int position) {
        // The Follows object is captured at click time, so the callback updates that object rather
        // than looking up the position again.
        final Follows follow = follows.get(position);
        ApiClient.getService().toggleFollow(follow.getId()).enqueue(new ApiCallback<ApiResponse<OperatePostData>>() {
            @Override
            public void onSuccess(ApiResponse<OperatePostData> model) {
                ToastUtil.success(context, model.getInfo()).show();
                // A value of 1 becomes 0, and any other value becomes 1. For example, 0 turns into
                // 1.
                int isFollow = follow.getIs_follow() == 1 ? 0 : 1;
                follow.setIs_follow(isFollow);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void showError(String errorMsg) {
                ToastUtil.error(context, errorMsg).show();
            }
        });
    }
}
