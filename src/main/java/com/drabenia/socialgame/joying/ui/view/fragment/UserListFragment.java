/*
 * Lists users matching a search keyword, fetched page by page from searchUsers in a
 * pull-to-refresh layout, and opens NewUserCenterActivity for a tapped user. Hosting code drives
 * it through updateSearch, which stores a new keyword and reloads at once only when the passed
 * type equals this fragment's searchType and the view already exists; otherwise a later load uses
 * the stored keyword. pageNum and isLoadingMore are set before each loadData call and read by its
 * callback, and isLoaded records that some response, success or error, has arrived.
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
import com.drabenia.socialgame.joying.adapter.UserListAdapter;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.bean.SearchUserBean;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;
import com.drabenia.socialgame.joying.ui.view.activity.mine.NewUserCenterActivity;

import java.util.ArrayList;
import java.util.List;

public class UserListFragment extends LazyFragment {


    TwinklingRefreshLayout refreshLayout;

    LinearLayout noDataLayout;

    RecyclerView recyclerView;
    Context context;
    UserListAdapter adapter;

    List<SearchUserBean> dataList = new ArrayList<>();

    /**
     * An empty keyword means no request is sent; see loadData.
     */
    String keyword = "";
    int pageNum = 1;
    int pageSize = 10;

    /**
     * The search type this fragment serves; updateSearch reloads immediately only for a matching
     * type.
     */
    int searchType = 1;


    boolean isLoadingMore;

    /**
     * Set after the first response of either kind, and gates loadIfLoaded.
     */
    boolean isLoaded;



    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fg_friendmath);
        context = getActivity();

        Log.e("onCreateViewLazy", "UserListFragment");


        recyclerView = (RecyclerView) findViewById(R.id.fragment_peach_recyclerview);


        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new UserListAdapter(context, R.layout.search_user_item, dataList);
        adapter.setFragment(this);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {

                SearchUserBean chatRoom = dataList.get(pos);

                Bundle bundle = new Bundle();
                // The user page receives only the uid.
                bundle.putInt("uid", chatRoom.getUid());


                NewUserCenterActivity.start(context, bundle);

            }
        });
        recyclerView.setAdapter(adapter);


        noDataLayout = (LinearLayout) findViewById(R.id.fragment_peach_nodata);


        refreshLayout = (TwinklingRefreshLayout) findViewById(R.id.circle_list_refreshlayout);

        refreshLayout.setFloatRefresh(true);

        refreshLayout.setHeaderView(new ProgressLayout(getActivity()));
        refreshLayout.setBottomView(new LoadingView(getActivity()));
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {

                isLoadingMore = false;
                pageNum = 1;

                // With no keyword loadData sends nothing and no callback will close the header, so
                // the refresh is finished here.
                if ("".equals(keyword)) {
                    refreshLayout.finishRefreshing();
                }
                loadData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

                isLoadingMore = true;
                pageNum += 1;

                loadData();
            }
        });
        // Runs the refresh path once so a keyword stored before the view existed is searched now.
        refreshLayout.onRefresh(refreshLayout);


    }

    /**
     * Reloads from page 1 only after a first load has finished, so a fragment that never loaded
     * stays untouched.
     */
    public void loadIfLoaded() {
        if (isLoaded) {
            isLoadingMore = false;
            pageNum = 1;
            loadData();
        }

    }

    public void loadData() {

        // nothing to search for without a keyword
        if (!"".equals(keyword)) {
            ApiClient.getService().searchUsers(searchType, keyword, pageNum, pageSize).enqueue(new ApiCallback<ApiResponse<List<SearchUserBean>>>() {
                @Override
                public void onSuccess(ApiResponse<List<SearchUserBean>> model) {

                    if (!isLoadingMore) {
                        dataList.clear();
                    }


                    List<SearchUserBean> users = model.getT();
                    dataList.addAll(users);

                    adapter.notifyDataSetChanged();

                    noDataLayout.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);
                    if (isLoadingMore) {
                        refreshLayout.finishLoadmore();
                    } else {
                        refreshLayout.finishRefreshing();
                    }
                    // Load-more is enabled only after a full page: 10 results with pageSize 10
                    // enable it, 4 disable it.
                    refreshLayout.setEnableLoadmore(users.size() >= pageSize);

                    isLoaded = true;


                }

                @Override
                public void showError(String errorMsg) {

                    // Set on failure too, so loadIfLoaded can still retry after a failed first
                    // search.
                    isLoaded = true;

                    ToastUtil.error(context, errorMsg).show();
                    if (isLoadingMore) {
                        // Undoes the page step from onLoadMore so the next attempt repeats the
                        // failed page.
                        pageNum -= 1;
                        refreshLayout.finishLoadmore();
                    } else {
                        refreshLayout.finishRefreshing();
                    }
                }
            });

        }

    }

    public void updateSearch(int type, String keyword) {


        // Same keyword: nothing is cleared or reloaded.
        if (!this.keyword.equals(keyword)) {

            this.keyword = keyword;
            // Results for the old keyword are dropped before any new request.
            dataList.clear();

            // context is assigned in onCreateViewLazy, so null means the adapter has not been
            // created yet.
            if (context != null)
                adapter.notifyDataSetChanged();


            // Resetting paging here means the next load, immediate or deferred, starts at page 1
            // and replaces rows.
            isLoadingMore = false;
            pageNum = 1;
            // only the list of the current search type reloads right away
            if (type == searchType && context != null)
                loadData();

        }


    }
}
