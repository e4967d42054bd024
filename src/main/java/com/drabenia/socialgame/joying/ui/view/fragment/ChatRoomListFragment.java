/*
 * Lists chat rooms matching a search keyword in a two-column grid, with pull-to-refresh and paged
 * load-more. The keyword, page number and loadingMore flag are shared state. Every entry point
 * (pull, load-more, setSearchKeyword, refreshIfLoaded) sets page and loadingMore first and then
 * calls loadRooms. The loadRooms callback then uses loadingMore to decide whether to replace or
 * append rooms. Responses for a keyword that has since changed are dropped, and nothing is
 * requested while the keyword is empty.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.shizhefei.fragment.LazyFragment;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.ChatRoomListAdapter;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.bean.SearchChatRoomBean;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.GoingChatRoomActivity;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomListFragment extends LazyFragment {
    RecyclerView recyclerView;
    TwinklingRefreshLayout refreshLayout;
    ChatRoomListAdapter adapter;
    Context context;
    LinearLayout noDataView;
    /**
     * Backing list shared with the adapter; it is cleared and appended in place, never reassigned.
     */
    List<SearchChatRoomBean> rooms=new ArrayList<>();
    String keyword="";
    int page=1;
    int pageSize=20;
    /**
     * Only setSearchKeyword calls whose type equals this value trigger a load.
     */
    int searchType=3;

    /**
     * hasLoaded turns true after the first response or error; loadingMore tells the callback to
     * append rather than replace.
     */
    boolean hasLoaded,loadingMore;
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fg_friendmath);
        context=getActivity();
        Log.e("onCreateViewLazy","ChatRoomListFragment");
        recyclerView=(RecyclerView) findViewById(R.id.fragment_peach_recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(context,2));
        adapter=new ChatRoomListAdapter(context,R.layout.item_chat_room,rooms);
        adapter.setFragment(this);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                SearchChatRoomBean group=rooms.get(position);
                // Integer.parseInt throws NumberFormatException if the room id is not a decimal
                // integer.
                GoingChatRoomActivity.start(context,Integer.parseInt(group.getId()));
            }
        });
        recyclerView.setAdapter(adapter);
        noDataView=(LinearLayout) findViewById(R.id.fragment_peach_nodata);
        refreshLayout=(TwinklingRefreshLayout) findViewById(R.id.circle_list_refreshlayout);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setHeaderView(new ProgressLayout(getActivity()));
        refreshLayout.setBottomView(new LoadingView(getActivity()));
        // Load-more starts off and is only re-enabled by a full page in the success callback.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadingMore=false;
                page=1;
                loadRooms();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadingMore=true;
                page++;
                loadRooms();
            }
        });
        // Runs the refresh listener above so the first page is requested at once; with an empty
        // keyword this just ends the refresh.
        refreshLayout.onRefresh(refreshLayout);
    }

    /**
     * Reloads page 1 only once something has been loaded, so a call before the first response does
     * nothing.
     */
    public void refreshIfLoaded(){
        if(hasLoaded){
            loadingMore=false;
            page=1;
            loadRooms();
        }
    }

    public void loadRooms(){
        if(!"".equals(keyword)){
            // Captured so a late response can be matched against the current keyword. For example,
            // searching "a" then "ab" makes the "a" reply fail the check below, so it is ignored.
            final String requestKeyword=keyword;
            ApiClient
                    .getService()
                    .searchChatRooms(searchType,keyword,page,pageSize)
                    .enqueue(new ApiCallback<ApiResponse<List<SearchChatRoomBean>>>() {
                        @Override
                        public void onSuccess(ApiResponse<List<SearchChatRoomBean>> res) {
                            if(!requestKeyword.equals(keyword))return;
                            hasLoaded=true;
                            if(!loadingMore)rooms.clear();
                            List<SearchChatRoomBean> groups=res.getT();
                            rooms.addAll(groups);
                            if(adapter!=null)adapter.notifyDataSetChanged();
                            noDataView.setVisibility(rooms.size()==0?View.VISIBLE:View.GONE);
                            if(loadingMore){
                                refreshLayout.finishLoadmore();
                            }else{
                                refreshLayout.finishRefreshing();
                            }
                            refreshLayout.setEnableLoadmore(groups.size()>=pageSize);
                        }

                        @Override
                        public void showError(String err_) {
                            if(!requestKeyword.equals(keyword))return;
                            hasLoaded=true;
                            ToastUtil.error(context,err_).show();
                            if(loadingMore){
                                // Undoes the page++ from onLoadMore so the next load-more retries
                                // the same page: page 2 fails, drops back to 1, and the retry asks
                                // for 2 again.
                                page--;
                                refreshLayout.finishLoadmore();
                            }else{
                                refreshLayout.finishRefreshing();
                            }
                        }
                    });
        }else if(refreshLayout!=null){
            // Null until the view is created; where it exists, ending the refresh stops the
            // animation even though no request is made.
            refreshLayout.finishRefreshing();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ToastUtil.success(context,hidden?"隐藏":"显示").show();
    }

    public void setSearchKeyword(int searchType,String keyword) {
        if(this.keyword.equals(keyword))return;
        this.keyword = keyword;
        rooms.clear();
        // context is set in onCreateViewLazy together with the adapter, so it serves as the
        // view-created check here and below.
        if(context!=null)adapter.notifyDataSetChanged();
        loadingMore=false;
        page=1;
        // Before the view exists the keyword is only stored; the initial refresh in
        // onCreateViewLazy then loads it.
        if(searchType==this.searchType&&context!=null){
            loadRooms();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
