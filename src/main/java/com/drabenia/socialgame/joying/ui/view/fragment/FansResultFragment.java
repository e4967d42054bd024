/*
 * Shows a paged list of the fans of the user given by the "uid" argument, filtered by a keyword,
 * and lets each row toggle following that fan. Nothing is fetched when the view is created.
 * Loading starts with search or a pull-to-refresh, both of which reset to page 1, while load-more
 * advances the page. loadFans replaces or appends to the shared fans list depending on
 * loadingMore. toggleFollow flips a row's follow flag in place once the server accepts the change.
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
import com.drabenia.socialgame.joying.adapter.FansResultAdapter;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.bean.Fnas;
import com.drabenia.socialgame.joying.bean.OperatePostData;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FansResultFragment extends LazyFragment  {
    /**
     * Backing list handed to the adapter; it is modified in place so the adapter keeps seeing it.
     */
    List<Fnas> fans=new ArrayList<>();

    private Context context;
    FansResultAdapter adapter;
    int page=1;
    /**
     * A reply with fewer than 10 items turns load-more off.
     */
    int pageSize=10;
    String keyword="";
    RecyclerView recyclerView;
    LinearLayout noDataView;
    TwinklingRefreshLayout refreshLayout;
    boolean loadingMore;
    int uid;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_result_search);
        // Requires an arguments bundle; a missing "uid" key gives 0.
        uid=getArguments().getInt("uid");
        context = getActivity();
        recyclerView = (RecyclerView) findViewById(R.id.history_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new FansResultAdapter(context, R.layout.floower_recycler_item,fans);
        adapter.setFragment(this);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        adapter.setFollowClickListener(new FansResultAdapter.OnFansResultFollowClickListener() {
            @Override
            public void onFollowClick(int position) {
                toggleFollow(position);
            }
        });
        recyclerView.setAdapter(adapter);
        noDataView = (LinearLayout) findViewById(R.id.fragment_peach_nodata);
        refreshLayout = (TwinklingRefreshLayout) findViewById(R.id.circle_list_refreshlayout);
        refreshLayout=(TwinklingRefreshLayout) findViewById(R.id.circle_list_refreshlayout);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setHeaderView(new ProgressLayout(getActivity()));
        refreshLayout.setBottomView(new LoadingView(getActivity()));
        // Stays off until a full page arrives.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadingMore=false;
                page=1;
                loadFans(keyword);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadingMore=true;
                page++;
                loadFans(keyword);
            }
        });
    }

    /**
     * Must run after onCreateViewLazy, since adapter is created there and is used here without a
     * null check. The list is cleared at once so old results vanish before the new page arrives.
     */
    public void search(String keyword){
        this.keyword=keyword;
        fans.clear();
        adapter.notifyDataSetChanged();
        loadingMore=false;
        page=1;
        loadFans(keyword);
    }

    /**
     * The keyword argument goes into the request, while the page and loadingMore fields decide
     * which page is asked for and how the reply is merged.
     */
    private void loadFans(String keyword){
        ApiClient
                .getService()
                .getFans(uid,keyword,page,pageSize)
                .enqueue(new ApiCallback<ApiResponse<List<Fnas>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<Fnas>> res) {
                        // An empty page shows the server's info message as a toast, even when it
                        // is a load-more page that adds nothing.
                        if(res.getT().size()==0){
                            ToastUtil.info(context,res.getInfo()).show();
                        }
                        if(!loadingMore)fans.clear();
                        fans.addAll(res.getT());
                        adapter.notifyDataSetChanged();
                        noDataView.setVisibility(fans.size()==0?View.VISIBLE:View.GONE);
                        if(loadingMore){
                            refreshLayout.finishLoadmore();
                        }else{
                            refreshLayout.finishRefreshing();
                        }
                        // more pages exist only while the last page came back full
                        refreshLayout.setEnableLoadmore(res.getT().size()>=pageSize);
                    }

                    @Override
                    public void showError(String err_) {
                        ToastUtil.error(context, err_).show();
                        if (loadingMore) {
                            // Rolls back the increment from onLoadMore so a retry asks for the
                            // same page again.
                            page--;
                            refreshLayout.finishLoadmore();
                        } else {
                            refreshLayout.finishRefreshing();
                        }
                    }
                });
    }

    /**
     * Reads the row at click time and keeps that object, so the reply updates that same fan even
     * if the list changes meanwhile.
     */
    private void toggleFollow(int position){
        Fnas fan=fans.get(position);
        ApiClient
                .getService()
                .toggleFollow(fan.getId())
                .enqueue(new ApiCallback<ApiResponse<OperatePostData>>() {
                    @Override
                    public void onSuccess(ApiResponse<OperatePostData> res) {
                        ToastUtil.success(context,res.getInfo()).show();
                        // Local flip without refetching: 1 becomes 0 and any other value becomes
                        // 1, so 0 becomes 1.
                        int follow=fan.getIs_follow()==1?0:1;
                        fan.setIs_follow(follow);
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void showError(String err_) {
                        // On failure the follow flag is left unchanged.
                        ToastUtil.error(context, err_).show();
                    }
                });

    }
}
