/*
 * Shows a paged, pull-to-refresh list of search results for the current keyword and opens a user's
 * profile when a row is tapped. onCreateViewLazy builds the view lazily, wires the refresh layout
 * and immediately triggers a first refresh. Refresh and load-more set loadingMore and pageIndex
 * and then call loadData. Its callback reads those same fields to decide whether to replace or
 * append rows and which indicator to close. Nothing is fetched while keyword is empty.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.shizhefei.fragment.LazyFragment;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.ShenxianListAdapter;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.bean.SearchShenxianBean;
import com.drabenia.socialgame.joying.ui.view.activity.mine.NewUserCenterActivity;

import java.util.ArrayList;
import java.util.List;

public class ShenxianListFragment extends LazyFragment {



    Context activity;
    TwinklingRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    ShenxianListAdapter adapter;
    LinearLayout noDataLayout;
    boolean loadingMore;
    boolean dataLoaded;
    /**
     * The same list instance is handed to the adapter and read by position in the click listener.
     */
    List<SearchShenxianBean> shenxianList=new ArrayList<>();
    String keyword = "";
    /**
     * 1-based page number sent to the server; refresh resets it to 1 and a failed load-more steps
     * it back.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Passed unchanged as the first argument of every searchShenxian request.
     */
    int searchType =2;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fg_friendmath);
        Log.e("onCreateViewLazy","ShenxianListFragment");
        activity=getActivity();
        recyclerView=(RecyclerView) findViewById(R.id.fragment_peach_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter=new ShenxianListAdapter(activity,R.layout.search_shenxian_item,shenxianList);
        adapter.setFragment(this);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // position indexes shenxianList directly, so rows and list entries must stay in
                // the same order.
                SearchShenxianBean bean=shenxianList.get(position);

                Bundle bundle=new Bundle();
                bundle.putInt("uid",bean.getUid());

                NewUserCenterActivity.start(activity,bundle);




            }
        });
        recyclerView.setAdapter(adapter);
        noDataLayout=(LinearLayout) findViewById(R.id.fragment_peach_nodata);

        refreshLayout=(TwinklingRefreshLayout) findViewById(R.id.circle_list_refreshlayout);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setHeaderView(new ProgressLayout(getActivity()));
        refreshLayout.setBottomView(new LoadingView(getActivity()));
        // Load-more stays off until a page comes back with at least pageSize rows.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadingMore=false;
                pageIndex=1;
                // With no keyword loadData sends no request, so no callback would close the
                // spinner; it is closed here instead.
                if("".equals(keyword)) refreshLayout.finishRefreshing();
                loadData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadingMore=true;
                pageIndex++;
                loadData();
            }

        });
        // Fires the listener directly, so the first page is requested as soon as the view is
        // built.
        refreshLayout.onRefresh(refreshLayout);



    }





    public void loadData()
    {
        if(!"".equals(keyword)) {
            ApiClient.getService().searchShenxian(searchType,keyword, pageIndex, pageSize)
                    .enqueue(new ApiCallback<ApiResponse<List<SearchShenxianBean>>>() {
                        @Override
                        public void onSuccess(ApiResponse<List<SearchShenxianBean>> data) {

                            dataLoaded=true;

                            // A refresh replaces the list; a load-more appends to it.
                            if(!loadingMore)
                            {
                                shenxianList.clear();
                            }

                            List<SearchShenxianBean> newlist=data.getT();

                            shenxianList.addAll(newlist);

                            adapter.notifyDataSetChanged();


                            noDataLayout.setVisibility(shenxianList.size()==0?View.VISIBLE:View.GONE);

                            if(loadingMore)
                            {
                                refreshLayout.finishLoadmore();
                            }
                            else {

                                refreshLayout.finishRefreshing();

                            }
                            // With pageSize 10, a page of 10 rows enables load-more, while a page
                            // of 7 disables it because no further page is expected.
                            refreshLayout.setEnableLoadmore(newlist.size()>=pageSize?true:false);

                        }

                        @Override
                        public void showError(String errorMessage) {

                            // Set on failure as well as on success, so it marks that a response
                            // arrived, not that rows exist.
                            dataLoaded=true;

                            com.drabenia.socigalgame.joying.basic.widget.ToastUtil.error(activity, errorMessage).show();

                            if(loadingMore)
                            {
                                // Undoes the increment from onLoadMore so the next attempt asks
                                // for the same page again; a failed refresh leaves pageIndex at 1.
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

}
