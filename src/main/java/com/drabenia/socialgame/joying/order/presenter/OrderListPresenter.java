/*
 * Drives an order list screen. It pages through orders, switches order taking on and off, and runs
 * per-order actions, most of them through one dataManager request whose result goes either to the
 * view or to an error toast. Subscriptions are registered through addDisposable. Per-item actions
 * carry the caller's list position through to the view callback, and pageIndex holds the paging
 * state between loadOrders calls.
 */
package com.drabenia.socialgame.joying.order.presenter;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.drabenia.socialgame.joying.base.rx.ApiObserver;
import com.drabenia.socialgame.joying.base.rx.BasePresenter;
import com.drabenia.socialgame.joying.bean.BabyOrderData;
import com.drabenia.socialgame.joying.bean.BannerData;
import com.drabenia.socialgame.joying.bean.PlayHomeData;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.RxTransformers;
import com.drabenia.socialgame.joying.contract.BabyOrderContract;
import com.drabenia.socialgame.joying.ui.view.activity.order.OrderCancleActivity;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for BabyOrderContract.View2; view, activity and dataManager are inherited from
 * BasePresenter.
 */
public class OrderListPresenter extends BasePresenter<BabyOrderContract.View2> implements BabyOrderContract.Presenter {

    /**
     * Package-private access is enough for OrderListPresenter_Factory, which lives in the same
     * package, to call it.
     */
    @Inject
    OrderListPresenter() {
    }


    /**
     * Last requested page of the order list, starting at 1; only loadOrders changes it.
     */
    private int pageIndex = 1;

    public void loadBanners() {
        // Same banner request and arguments as GamePresenter.loadBanners.
        addDisposable(dataManager.getBanners(11, 1)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<List<BannerData.BannerActualData>>handleResult())
                .subscribeWith(new ApiObserver<List<BannerData.BannerActualData>>() {
                    @Override
                    protected void onSuccess(List<BannerData.BannerActualData> dataList) {
                        view.showBanners(dataList);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastUtil.error(activity, "获取Banner失败: " + msg).show();
                    }
                }));
    }


    public void loadOrders(final boolean showEmpty) {
        // With showEmpty true this loads the next page (pageIndex is raised before the request, so
        // 1 becomes 2); otherwise it resets to page 1. If a "more" load fails, the index is
        // stepped back so the same page is requested on the next try.
        final int index = showEmpty ? ++pageIndex : (pageIndex = 1);
        // Page size is 10. handleOrderResponse keeps the ApiResponse, so both the list and the
        // server code reach showBabyOrders.
        addDisposable(dataManager.getBabyOrders(index, 10)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<ApiResponse<List<BabyOrderData>>>handleOrderResponse())
                .subscribeWith(new ApiObserver<ApiResponse<List<BabyOrderData>>>() {
                    @Override
                    protected void onSuccess(ApiResponse<List<BabyOrderData>> response) {
                        view.showBabyOrders(response.getT(), showEmpty, response.getCode());
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastUtil.error(activity, "获取订单列表失败").show();
                        // The index check skips the step back if another loadOrders call changed
                        // pageIndex while this one was pending. For example, page 2 failing after
                        // a refresh has already reset pageIndex to 1 leaves it at 1, not 0.
                        if (showEmpty && pageIndex == index) {
                            pageIndex--;
                        }
                        // The view is still called on failure, with a null list and 201 in place
                        // of the response code, so it gets a callback whether the request succeeds
                        // or fails.
                        view.showBabyOrders(null, showEmpty, 201);
                    }
                }));
    }

    public void startTakingOrders() {
        // Starting sends getAlbumList and ignores the returned list. Success passes state 1 to
        // showBabyOrderState, the same parameter that loadHomeData fills from role.darl_order.
        addDisposable(dataManager.getAlbumList()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ApiObserver<List>() {
                    @Override
                    protected void onSuccess(List dataList) {
                        view.showBabyOrderState(1, true);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastUtil.error(activity, "开始接单失败:" + msg).show();
                    }
                }));
    }

    public void stopTakingOrders() {
        // Mirrors startTakingOrders, using getRecommendList and state 2.
        addDisposable(dataManager.getRecommendList()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ApiObserver<List>() {
                    @Override
                    protected void onSuccess(List dataList) {
                        view.showBabyOrderState(2, true);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastUtil.error(activity, "停止接单失败:" + msg).show();
                    }
                }));
    }

    /**
     * id selects the order for the request, while position is only captured for the view callback.
     * operateOrder, finishOrder and cancelOrder differ only in the dataManager call, the toasts
     * and which view method receives position.
     */
    public void operateOrder(int id, final int position) {
        addDisposable(dataManager.getOrderDetails(id)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ApiObserver<List>() {
                    @Override
                    protected void onSuccess(List dataList) {
                        ToastUtil.success(activity, "操作成功").show();
                        view.showBabyOrderCancel(position);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastUtil.error(activity, "操作失败:" + msg).show();
                    }
                }));
    }

    public void finishOrder(int id, final int position) {
        addDisposable(dataManager.getWalletRecords(id)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ApiObserver<List>() {
                    @Override
                    protected void onSuccess(List dataList) {
                        ToastUtil.success(activity, "操作成功").show();
                        view.showBabyOrderCount(position);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastUtil.error(activity, "完成失败:" + msg).show();
                    }
                }));
    }

    public void cancelOrder(int id, final int position) {
        addDisposable(dataManager.getMyOrders(id)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ApiObserver<List>() {
                    @Override
                    protected void onSuccess(List dataList) {
                        ToastUtil.success(activity, "取消成功").show();
                        view.showBabyOrderError(position);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastUtil.error(activity, "取消失败:" + msg).show();
                    }
                }));
    }

    public void loadHomeData() {
        // This subscription is passed to addDisposable, so it is tracked with the others.
        addDisposable(dataManager.getPlayHome()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ApiObserver<PlayHomeData>() {
                    @Override
                    protected void onSuccess(PlayHomeData playHomeData) {
                        // Both null checks guard the field read, so a null body or role leaves the
                        // view unchanged and shows no toast. The false flag sets this load apart
                        // from the start and stop calls, which pass true.
                        if (playHomeData != null && playHomeData.role != null) {
                            view.showBabyOrderState(playHomeData.role.darl_order, false);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastUtil.error(activity, "获取首页数据失败: " + msg).show();
                    }
                }));
    }

    public void grabOrder(int id, final int position) {
        // Uses ioToMain and handleResponse instead of applySchedulers and handleResult, so
        // onSuccess receives the whole ApiResponse. The request made is dataManager.cancelOrder
        // with id.
        addDisposable(dataManager.cancelOrder(id)
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.handleResponse())
                .subscribeWith(new ApiObserver<ApiResponse>() {
                    @Override
                    protected void onSuccess(ApiResponse response) {
                        ToastUtil.success(activity, "抢单成功").show();
                        view.showBabyOrderDone(position);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastUtil.error(activity, "抢单失败:" + msg).show();
                    }
                }));
    }

    /**
     * position is stored under the extra key "orderId", and the activity is started from the
     * fragment with request code 111. The result therefore comes back to that fragment's
     * onActivityResult with code 111.
     */
    public void openCancelOrder(Fragment fragment, int position) {
        Intent intent = new Intent(activity, OrderCancleActivity.class);
        intent.putExtra("orderId", position);
        fragment.startActivityForResult(intent, 111);
    }
}
