/*
 * Shows a paged, pull-to-refresh list of items fetched from getUserAdders for the uid in the
 * fragment arguments, built lazily when the view is first created. The refresh listener and the
 * request callback share pageNum and isLoadingMore: the listener sets them before calling
 * loadData, and the callback reads them to decide whether to replace or append rows and which
 * indicator to close. Tapping a row opens PlayerDetailActivity with that row's adder id.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.shizhefei.fragment.LazyFragment;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.TaywAdapter;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.bean.TAYws;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;
import com.drabenia.socialgame.joying.ui.view.activity.PlayerDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class TaywFragment extends LazyFragment {
    TwinklingRefreshLayout refreshLayout;

    LinearLayout noDataLayout;

    RecyclerView recyclerView;
    Context context;
    TaywAdapter adapter;

    List<TAYws> dataList = new ArrayList<>();


    /**
     * Page counter starting at 1; a refresh resets it and each load-more adds one.
     */
    int pageNum = 1;
    int pageSize = 10;

    /**
     * True while the pending request is a load-more, so its result is appended rather than
     * replacing the list.
     */
    boolean isLoadingMore;


    int uid;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fg_ta);
        context = getActivity();
        // Reads the owner id from the arguments; Bundle.getInt yields 0 when the key is absent.
        uid = getArguments().getInt("uid");
        recyclerView = (RecyclerView) findViewById(R.id.fragment_peach_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        adapter = new TaywAdapter(context, R.layout.tawy_recy_item, dataList);
        adapter.setFragment(this);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // pos indexes dataList, the list the adapter was built with.
                startActivity(new Intent(context, PlayerDetailActivity.class)
                        .putExtra("play_id", dataList.get(pos).getAdder_id()));
            }
        });

        recyclerView.setAdapter(adapter);
        noDataLayout = (LinearLayout) findViewById(R.id.fragment_peach_nodata);


        refreshLayout = (TwinklingRefreshLayout) findViewById(R.id.circle_list_refreshlayout);
        refreshLayout.setFloatRefresh(true);

        refreshLayout.setHeaderView(new ProgressLayout(getActivity()));
        refreshLayout.setBottomView(new LoadingView(getActivity()));
        // Load-more stays off until a response shows a full page.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {

                isLoadingMore = false;
                pageNum = 1;
                loadData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

                isLoadingMore = true;
                pageNum += 1;
                loadData();
            }
        });
        // Starts the first load through the same refresh path a pull would take, so page 1 is
        // fetched once the view exists.
        refreshLayout.onRefresh(refreshLayout);
    }






    private void loadData() {

        ApiClient.getService().getUserAdders(uid, pageNum, pageSize).enqueue(new ApiCallback<ApiResponse<List<TAYws>>>() {
            @Override
            public void onSuccess(ApiResponse<List<TAYws>> model) {

                if (!isLoadingMore) {
                    // A refresh replaces the rows; a load-more keeps them and appends the new
                    // page.
                    dataList.clear();
                }

                List<TAYws> beans = model.getT();
                dataList.addAll(beans);

                adapter.notifyDataSetChanged();

                noDataLayout.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);
                // close whichever indicator started this load
                if (isLoadingMore) {
                    refreshLayout.finishLoadmore();
                } else {
                    refreshLayout.finishRefreshing();
                }
                // A full page suggests more data: with pageSize 10, a page of 10 enables load-more
                // and a page of 7 turns it off.
                refreshLayout.setEnableLoadmore(beans.size() >= pageSize);
            }

            @Override
            public void showError(String errorMsg) {



                ToastUtil.error(context, errorMsg).show();
                if (isLoadingMore) {
                    // Rolls back the increment from onLoadMore, so after a failed request for page
                    // 3 the next pull asks for page 3 again.
                    pageNum -= 1;
                    refreshLayout.finishLoadmore();
                } else {
                    refreshLayout.finishRefreshing();
                }

            }
        });
    }


}
