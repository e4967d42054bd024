/*
 * Shows the activity feed of one user, whose id comes from the uid argument, as a paged list with
 * pull-to-refresh and load-more. onCreateViewLazy builds the list and refresh layout and fires a
 * first refresh. The refresh and load-more callbacks set loadingMore and pageIndex before calling
 * loadData. Its response handler reads those fields to choose between replacing and appending rows
 * and to pick which indicator to close. Row taps do nothing.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.content.Context;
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
import com.drabenia.socialgame.joying.adapter.TadtAdapter;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.bean.TANews;

import java.util.ArrayList;
import java.util.List;

//动态
public class TadtFragment extends LazyFragment {


    Context activity;
    LinearLayout noDataLayout;
    TwinklingRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TadtAdapter adapter;

    /**
     * Read once from the arguments; getInt gives 0 when uid was not supplied.
     */
    int userId;
    boolean loadingMore;

    /**
     * The same list instance is handed to the adapter; loadData clears and fills it in place
     * before notifying.
     */
    List<TANews> taList=new ArrayList<>();

    /**
     * 1-based page index: refresh resets it to 1, load-more advances it before the request, and a
     * failed load-more steps it back.
     */
    int pageIndex = 1;
    int pageSize = 10;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fg_ta);
        activity=getActivity();
        userId=getArguments().getInt("uid");

        recyclerView=(RecyclerView) findViewById(R.id.fragment_peach_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter=new TadtAdapter(activity,R.layout.tadt_recy_item,taList);
        adapter.setFragment(this);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        recyclerView.setAdapter(adapter);
        noDataLayout=(LinearLayout) findViewById(R.id.fragment_peach_nodata);

        refreshLayout=(TwinklingRefreshLayout) findViewById(R.id.circle_list_refreshlayout);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setHeaderView(new ProgressLayout(getActivity()));
        refreshLayout.setBottomView(new LoadingView(getActivity()));
        // Load-more stays off until a full page arrives, so a short first page never offers it.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadingMore=false;
                pageIndex=1;
                loadData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadingMore=true;
                pageIndex++;
                loadData();
            }

        });
        // Calls the listener directly so the first page is requested without a pull gesture.
        refreshLayout.onRefresh(refreshLayout);



    }



    private void loadData()
    {
        ApiClient.getService().getUserDynamics(userId,pageIndex,pageSize)
                .enqueue(new ApiCallback<ApiResponse<List<TANews>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<TANews>> response) {


                        // On refresh the old rows are dropped; on load-more the new page is
                        // appended after them.
                        if(!loadingMore)
                        {
                            taList.clear();
                        }

                        List<TANews> listData=response.getT();
                        taList.addAll(listData);

                        adapter.notifyDataSetChanged();

                        // The empty view appears only when no rows are held at all after the
                        // merge, for example when a refresh returns nothing.
                        noDataLayout.setVisibility(taList.size()==0?View.VISIBLE:View.GONE);

                        if(loadingMore)
                        {
                            refreshLayout.finishLoadmore();
                        }
                        else {

                            refreshLayout.finishRefreshing();

                        }

                        // more pages only while the last page came back full
                        refreshLayout.setEnableLoadmore(listData.size()>=pageSize?true:false);

                    }

                    @Override
                    public void showError(String errorMessage) {

                        com.drabenia.socigalgame.joying.basic.widget.ToastUtil.error(activity, errorMessage).show();

                        // A failed load-more goes back to the previous page: if page 3 fails,
                        // pageIndex returns to 2 and the next pull asks for 3 again. A failed
                        // refresh only closes the header and keeps the old rows.
                        if(loadingMore)
                        {
                            pageIndex--;
                            refreshLayout.finishLoadmore();
                        }
                        else {

                            refreshLayout.finishRefreshing();

                        }

                    }
                });

    }
}
