/*
 * Shows a paged list of peach or balance history records inside a pull-to-refresh layout, choosing
 * the list by the "from" argument. onCreate reads the time range, type, status and source from the
 * arguments that newInstance copied in. initView then builds the matching adapter and starts a
 * refresh, whose callback calls loadData for page 1, while a pull-up calls it for the next page.
 * pageNum and loadingMore are shared by the refresh callbacks and the request callbacks: a
 * successful page goes to ListRefreshHelper together with the flag, and a failed one rolls the
 * page back and shows the placeholder.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.BalanceDetailAdapter;
import com.drabenia.socialgame.joying.adapter.PeachDetailAdapter;
import com.drabenia.socialgame.joying.base.rx.ApiObserver;
import com.drabenia.socialgame.joying.base.rx.LoadingView2;
import com.drabenia.socialgame.joying.base.rx.SimpleRxFragment;
import com.drabenia.socialgame.joying.bean.BalanceDetailData;
import com.drabenia.socialgame.joying.bean.PeachStateDetailData;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.RxTransformers;
import com.drabenia.socialgame.joying.util.ListRefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class PeachDetailFragment extends SimpleRxFragment implements LoadingView2 {

    private long startTime;  //开始时间*1000
    private long endTime;  //结束时间*1000
    /**
     * When above 0 it is sent as the type filter and the time range is sent empty; otherwise the
     * range is sent and the type is empty.
     */
    private int detailType;

    /**
     * Sent unchanged to both history endpoints.
     */
    private int status;

    @BindView(R.id.fragment_peach_nodata)
    View mPlaceHolder;
    @BindView(R.id.fragment_peach_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.peach_detail_refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    /**
     * Pages start at 1; onRefresh resets the count to 1, and each load-more request advances it by
     * one.
     */
    private int pageNum = 1;
    private final int pageSize = 10;

    /**
     * Cached across view recreation so the adapter and the loaded rows survive while the fragment
     * instance lives.
     */
    private View rootView;

    private PeachDetailAdapter peachAdapter;
    private BalanceDetailAdapter balanceAdapter;
    private List<PeachStateDetailData> peachDataList = new ArrayList<>();
    private List<BalanceDetailData> balanceDataList = new ArrayList<>();


    /**
     * Values 1, 2 and 4 pick the peach list and 3 the balance list; loadData sends a request only
     * for 1 through 4.
     */
    private int fromType = 0;
    /**
     * Tells the request callbacks whether the response is the next page or a fresh first page.
     */
    private boolean loadingMore = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set, as newInstance does; a key that is missing reads as 0.
        startTime = getArguments().getLong("start");
        endTime = getArguments().getLong("end");
        detailType = getArguments().getInt("type");
        status = getArguments().getInt("status");
        fromType = getArguments().getInt("from");
    }

    public static PeachDetailFragment newInstance(Bundle bundle){
        PeachDetailFragment fragment = new PeachDetailFragment();
        // Copies the bundle, so later puts into the caller's bundle do not change this fragment's
        // arguments.
        fragment.setArguments(new Bundle(bundle));
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // On reuse only the binding is redone: initView is skipped, so no second adapter or
        // listener is made and no new refresh starts.
        if (rootView != null) {
            unbinder = ButterKnife.bind(this, rootView);
            return rootView;
        }

        rootView = inflater.inflate(R.layout.fragment_peach_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    protected void initView() {

        //准备layoutManager和adapter
        if (fromType == 1 || fromType == 2 || fromType == 4) {
            peachAdapter = new PeachDetailAdapter(context, fromType, R.layout.item_peach_statement);
            peachAdapter.setItems(peachDataList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mRecyclerView.setAdapter(peachAdapter);
        } else {
            balanceAdapter = new BalanceDetailAdapter(context, R.layout.item_peach_statement);
            balanceAdapter.setItems(balanceDataList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mRecyclerView.setAdapter(balanceAdapter);
        }

        // Sets the pull-down progress header and the loading footer that load-more shows.
        mRefreshLayout.setHeaderView(new ProgressLayout(context));
        mRefreshLayout.setBottomView(new LoadingView(context));
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNum = 1;
                loadingMore = false;
                loadData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page is advanced before the request; a failed load-more rolls it back.
                pageNum++;
                loadingMore = true;
                loadData();
            }
        });
        // Starts the first load through the onRefresh callback, with pageNum 1 and loadingMore
        // false.
        mRefreshLayout.startRefresh();
    }

    protected void loadData() {
        if (fromType == 1 || fromType == 2 || fromType == 4) {
            int finalFromType = fromType == 4 ? 3 : fromType; // type 4 is requested as 3
            // Times are kept in milliseconds and sent as whole seconds; for example, a startTime
            // of 5000 is sent as "5" when detailType is 0, and a detailType of 2 sends "", "" and
            // "2".
            addDisposable(ApiClient.getRxService()
                    .getPeachHistory(detailType > 0 ? "" : startTime / 1000 + "", detailType > 0 ? "" : endTime / 1000 + "",
                            detailType > 0 ? detailType + "" : "", status, pageNum, finalFromType)
                    .compose(RxTransformers.applySchedulers())
                    .compose(RxTransformers.handleResult())
                    .subscribeWith(new ApiObserver<List<PeachStateDetailData>>() {
                        @Override
                        protected void onSuccess(List<PeachStateDetailData> t) {
                            // The flag goes to the helper along with the page, adapter and backing
                            // list, so it can tell a first page from a later one.
                            ListRefreshHelper.updateList(PeachDetailFragment.this, mRefreshLayout, t, peachAdapter, peachDataList, loadingMore);
                        }

                        @Override
                        protected void onFailure(int code, String text) {
                            // Stop the spinner (and undo the page step) first, then swap the list
                            // for the placeholder.
                            finishFailedLoad();
                            setLoading(true);
                        }
                    }));
        } else if (fromType == 3) {
            addDisposable(ApiClient.getRxService()
                    .getBalanceHistory(detailType > 0 ? "" : startTime / 1000 + "", detailType > 0 ? "" : endTime / 1000 + "",
                            detailType > 0 ? detailType + "" : "", status, pageNum)
                    .compose(RxTransformers.applySchedulers())
                    .compose(RxTransformers.handleResult())
                    .subscribeWith(new ApiObserver<List<BalanceDetailData>>() {


                        @Override
                        protected void onSuccess(List<BalanceDetailData> t) {
                            ListRefreshHelper.updateList(PeachDetailFragment.this, mRefreshLayout, t, balanceAdapter, balanceDataList, loadingMore);
                        }

                        @Override
                        protected void onFailure(int code, String text) {
                            finishFailedLoad();
                            setLoading(true);
                        }
                    }));
        }

    }

    /**
     * A failed load-more undoes its page step; for example, a failed request for page 3 sets
     * pageNum back to 2, so the next pull-up asks for page 3 again.
     */
    private void finishFailedLoad() {
        if (loadingMore) {
            pageNum--;
            mRefreshLayout.finishLoadmore();
        } else {
            mRefreshLayout.finishRefreshing();
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            if (mRecyclerView.getVisibility() != View.GONE) {
                mRecyclerView.setVisibility(View.GONE);
            }
            if (mPlaceHolder.getVisibility() != View.VISIBLE) {
                mPlaceHolder.setVisibility(View.VISIBLE);
            }
        } else {
            if (mRecyclerView.getVisibility() != View.VISIBLE) {
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            if (mPlaceHolder.getVisibility() != View.GONE) {
                mPlaceHolder.setVisibility(View.GONE);
            }
        }
    }
}
