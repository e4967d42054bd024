/*
 * Shows a paged list of money records, either withdrawals or income, depending on the recordType
 * argument, with pull-to-refresh and load-more. initViews builds the adapter over the shared
 * records list, sets up the refresh layout and starts the first load through it. A refresh resets
 * to page 1 and load-more advances one page; both call loadRecords, whose callback uses
 * loadingMore to replace or extend the list. After each success, load-more stays enabled only if a
 * full page arrived. A failure shows a toast and steps the page back.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.base.BaseFragment;
import com.drabenia.socialgame.joying.ui.view.activity.order.adapter.RecordListAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.TixianRecordData;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RecordFragment extends BaseFragment {
    @BindView(R.id.fragment_peach_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_peach_nodata)
    TextView mNodata;
    @BindView(R.id.circle_list_refreshlayout)
    TwinklingRefreshLayout mRefreshlayout;
    /**
     * Set before each request and read by the callbacks. It decides between append and replace,
     * between the two finish calls, and whether a failure rolls pageNum back.
     */
    private boolean loadingMore;
    /**
     * Rows per request. It is also the full-page threshold that keeps load-more on.
     */
    private int pageSize = 10;
    /**
     * One-based page sent with the next request. It is reset to 1 on refresh.
     */
    private int pageNum = 1;
    private String tag = getClass().getSimpleName();

    /**
     * Passed to the adapter as the same object and only cleared or appended to, never reassigned.
     */
    private List<TixianRecordData> records = new ArrayList<>();
    private RecordListAdapter adapter;
    /**
     * Read from the "recordType" argument in onCreate. It picks the endpoint in loadRecords and is
     * given to the adapter.
     */
    private int recordType;
    /**
     * Kept so the view is inflated and initialized only once per fragment instance.
     */
    private View rootView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(tag, "onCreate: ");
        // Arguments must be set, or getArguments() is null and this throws. A missing key gives 0,
        // which loadRecords treats as the income list.
        recordType = getArguments().getInt("recordType");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        Log.e(tag, "onAttach: ");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e(tag, "onCreateView: ");
        // Existing view: only the bindings are restored. Rows and listeners carry over, and no new
        // first load runs.
        if (rootView != null) {
            unbinder = ButterKnife.bind(this, rootView);
        } else {
            rootView = inflater.inflate(R.layout.fragment_listrecord_tixian, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initViews();
        }
        return rootView;
    }

    /**
     * Runs once, on the first onCreateView. Connects adapter, list and refresh layout, then fires
     * the first page.
     */
    private void initViews() {
        adapter = new RecordListAdapter(context, R.layout.item_tixian_record, records);
        adapter.setRecordType(recordType);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        mRefreshlayout.setFloatRefresh(true);
        mRefreshlayout.setHeaderView(new ProgressLayout(getActivity()));
        mRefreshlayout.setBottomView(new LoadingView(getActivity()));
        // Load-more is off until a response returns a full page.
        mRefreshlayout.setEnableLoadmore(false);
        mRefreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadingMore = false;
                pageNum = 1;
                loadRecords(recordType);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadingMore = true;
                // Moved forward before the request; showError moves it back if this load-more
                // fails. Example: after page 2 loads, this asks for 3. On failure pageNum is 2
                // again, so a retry asks for 3.
                pageNum += 1;
                loadRecords(recordType);
            }
        });
        // triggers the first load
        mRefreshlayout.onRefresh(mRefreshlayout);

    }


    /**
     * recordType 1 asks getWithdrawalList for pageNum and pageSize. Any other value, including 0,
     * asks getIncomeList. Both replies are read as lists of TixianRecordData.
     */
    private void loadRecords(int recordType) {
        (recordType == 1 ? ApiClient.getService().getWithdrawalList(pageNum, pageSize)
                : ApiClient.getService().getIncomeList(pageNum, pageSize)).enqueue(new ApiCallback<ApiResponse<List<TixianRecordData>>>() {
            @Override
            public void onSuccess(ApiResponse<List<TixianRecordData>> response) {
                Log.e("AA", "onSuccess: " + response.toString());
                // On a refresh the old rows are dropped before the new page is added. On load-more
                // the page is appended.
                if (!loadingMore) {
                    records.clear();
                }
                List<TixianRecordData> items = response.getT();
                records.addAll(items);
                adapter.notifyDataSetChanged();
                // The empty state depends on the whole list, so an empty load-more page keeps
                // existing rows visible.
                mNodata.setVisibility(records.size() == 0 ? View.VISIBLE : View.GONE);
                if (loadingMore) {
                    mRefreshlayout.finishLoadmore();
                } else {
                    mRefreshlayout.finishRefreshing();
                }
                // a full page means there may be more to load
                mRefreshlayout.setEnableLoadmore(items.size() >= pageSize ? true : false);
            }

            @Override
            public void showError(String message) {
                // The toast is shown before the page and animation are handled.
                ToastUtil.error(context, message).show();
                if (loadingMore) {
                    // Only a load-more advanced the page, so only that path steps it back.
                    pageNum -= 1;
                    mRefreshlayout.finishLoadmore();
                } else {
                    mRefreshlayout.finishRefreshing();
                }
            }
        });

    }

}
