/*
 * Shows a paged list of orders for one order type, filtered by a status, with pull-to-refresh and
 * load-more. initViews builds the adapter over the shared orders list, sets up the refresh
 * layout's listener and starts the first load through it. A refresh, a status change and an OK
 * result from the detail screen all reset to page 1, while load-more moves to the next page; each
 * path ends in loadOrders. The callback uses the shared loadingMore flag to either replace or
 * extend orders and to finish the matching animation. It turns load-more on only when the server
 * returns a full page.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.order.OrderDetialActivity;
import com.drabenia.socialgame.joying.ui.view.activity.order.adapter.OrderListAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.order.decorRation.DecorationItem;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragment extends BaseFragment {
    @BindView(R.id.fragment_peach_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_peach_nodata)
    LinearLayout mNodata;
    @BindView(R.id.circle_list_refreshlayout)
    TwinklingRefreshLayout mRefreshlayout;
    /**
     * Set by each caller before loadOrders. The callbacks read it to choose between appending and
     * replacing, between finishLoadmore and finishRefreshing, and whether to roll pageNum back on
     * failure.
     */
    private boolean loadingMore;
    /**
     * Rows asked for per request. It is also the threshold: a response with at least this many
     * items leaves load-more enabled.
     */
    private int pageSize = 10;
    /**
     * One-based page sent with the next request. Every full reload puts it back to 1.
     */
    private int pageNum = 1;
    private String tag = getClass().getSimpleName();

    /**
     * The same list object is handed to the adapter. It is only cleared and appended to, never
     * reassigned, so notifyDataSetChanged sees the new rows.
     */
    private List<DecorationItem> orders = new ArrayList<>();
    private OrderListAdapter adapter;
    /**
     * Read from the "type" argument in onCreate. It is sent as the query's type, set as the
     * adapter mode and passed to the detail screen as "orderType".
     */
    private int type = 1;
    /**
     * Filter sent with every request. It starts at 0 and is changed only through setStatus.
     */
    private int status = 0;
    /**
     * Kept across view recreation, so the layout is inflated and initViews runs only once per
     * fragment instance.
     */
    private View rootView;
    private final int maxItems;

    public MyOrderFragment() {
        maxItems = 10;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(tag, "onCreate: ");
        // Arguments must be set, as newInstance does, or getArguments() is null and this throws. A
        // missing "type" key yields 0.
        type = getArguments().getInt("type");
    }

    /**
     * Copies the caller's bundle into a new Bundle, so later changes to the caller's own bundle
     * object do not reach this fragment. It should carry the int "type".
     */
    public static MyOrderFragment newInstance(Bundle bundle) {
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setArguments(new Bundle(bundle));
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        Log.e(tag, "onAttach: ");
    }

    /**
     * Changes the filter and reloads at once from page 1, replacing the list.
     */
    public void setStatus(int status) {
        // Clearing loadingMore makes the callback replace the list and finish the refresh
        // animation, not the load-more one.
        this.status = status;
        loadingMore = false;
        pageNum = 1;
        loadOrders();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e(tag, "onCreateView: ");
        // The view already exists, so only the bindings are restored. Adapter, listeners and rows
        // carry over, and no new first load is started.
        if (rootView != null) {
            unbinder = ButterKnife.bind(this, rootView);
        } else {
            rootView = inflater.inflate(R.layout.fragment_listrecord, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initViews();
        }
        return rootView;
    }

    /**
     * Runs once, on the first onCreateView. Wires the adapter to orders, sets up the list and
     * refresh layout, and triggers the first page.
     */
    private void initViews() {
        adapter = new OrderListAdapter(context, R.layout.item_order, orders);
        adapter.setFragment(this);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                DecorationItem item = orders.get(position);
                Intent intent = new Intent(context, OrderDetialActivity.class);
                intent.putExtra("orderType", type);
                intent.putExtra("orderId", orders.get(position).getId());
                // Request code 10 is the one onActivityResult checks before reloading.
                startActivityForResult(intent, 10);
            }
        });
        adapter.setMode(type);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        mRefreshlayout.setFloatRefresh(true);
        mRefreshlayout.setHeaderView(new ProgressLayout(getActivity()));
        mRefreshlayout.setBottomView(new LoadingView(getActivity()));
        // Load-more starts off and is switched on only after a response returns a full page.
        mRefreshlayout.setEnableLoadmore(false);
        mRefreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadingMore = false;
                pageNum = 1;
                loadOrders();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadingMore = true;
                // The page is advanced before the request and is rolled back if it fails, so a
                // retry asks for the same page.
                pageNum += 1;
                loadOrders();
            }
        });
        // triggers the first load
        mRefreshlayout.onRefresh(mRefreshlayout);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from this detail request reloads from page 1. A cancelled result
        // leaves the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            loadingMore = false;
            pageNum = 1;
            loadOrders();
        }
    }

    /**
     * Requests the page for the current type, status, pageNum and pageSize. Example: after page 1
     * loads, two load-mores ask for pages 2 and 3. If page 3 fails, pageNum returns to 2, and the
     * next load-more asks for 3 again.
     */
    private void loadOrders() {
        ApiClient.getService().getQuizList(type, status, pageNum, pageSize).enqueue(new ApiCallback<ApiResponse<List<DecorationItem>>>() {
            @Override
            public void onSuccess(ApiResponse<List<DecorationItem>> response) {
                Log.e("AA", "onSuccess: " + response.toString());
                // Once the fragment is detached, the response is dropped and no list or view is
                // touched.
                if (!isDetached()) {
                    if (!loadingMore) {
                        orders.clear();
                    }
                    // items holds this page only, and its size decides load-more below. With
                    // pageSize 10, a page of 10 items keeps it on and a page of 7 turns it off.
                    List<DecorationItem> items = response.getT();
                    orders.addAll(items);
                    adapter.notifyDataSetChanged();
                    // The empty state depends on the whole list, so an empty load-more page keeps
                    // existing rows on screen.
                    mNodata.setVisibility(orders.size() == 0 ? View.VISIBLE : View.GONE);
                    if (loadingMore) {
                        mRefreshlayout.finishLoadmore();
                    } else {
                        mRefreshlayout.finishRefreshing();
                    }
                    // a full page means there may be more to load
                    mRefreshlayout.setEnableLoadmore(items.size() >= pageSize ? true : false);
                }
            }

            @Override
            public void showError(String message) {
                if (loadingMore) {
                    // Done before the isDetached check, so the counter is corrected even when no
                    // view is updated.
                    pageNum -= 1;
                }
                if (!isDetached()) {
                    ToastUtil.error(context, message).show();
                    // Finishes the animation that matches the failed request, so the indicator
                    // does not keep spinning.
                    if (loadingMore) {
                        mRefreshlayout.finishLoadmore();
                    } else {
                        mRefreshlayout.finishRefreshing();
                    }
                }

            }
        });
    }

}
