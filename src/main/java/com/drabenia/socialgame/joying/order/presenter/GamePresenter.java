/*
 * Drives a play and order screen. Most public methods send one request through the injected
 * dataManager, or through ApiClient for loadPlayData. Each runs through the RxTransformers
 * scheduler and result steps, then hands the outcome either to the view or to an error toast on
 * activity, and Rx subscriptions are registered with addDisposable from BasePresenter. createOrder
 * passes its result straight to payOrder, and several order actions call refreshHome on success to
 * reload the home data. loadGrabList keeps its current page in pageIndex between calls.
 */
package com.drabenia.socialgame.joying.order.presenter;

import android.text.TextUtils;

import com.changjing.cn.yoha.wxapi.WXPayEntryActivity;
import com.drabenia.socialgame.joying.base.rx.ApiObserver;
import com.drabenia.socialgame.joying.base.rx.BasePresenter;
import com.drabenia.socialgame.joying.bean.BannerData;
import com.drabenia.socialgame.joying.bean.CheckOrderData;
import com.drabenia.socialgame.joying.bean.GrabBean;
import com.drabenia.socialgame.joying.bean.OrderPayData;
import com.drabenia.socialgame.joying.bean.PlayGameData;
import com.drabenia.socialgame.joying.bean.PlayHomeData;
import com.drabenia.socialgame.joying.bean.PlayPreferenceData;
import com.drabenia.socialgame.joying.bean.PlayerDetailData;
import com.drabenia.socialgame.joying.bean.WalletUserBean;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.RxTransformers;
import com.drabenia.socialgame.joying.contract.PlayContract;
import com.drabenia.socialgame.joying.ui.event.PaySuccessEvent;
import com.drabenia.socialgame.joying.util.PayManager;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for PlayContract.View2; the view, activity and dataManager fields used throughout come
 * from BasePresenter.
 */
public class GamePresenter extends BasePresenter<PlayContract.View2> implements PlayContract.Presenter {

    @Inject
    public GamePresenter() {
    }

    /**
     * Last requested page of the grab list, starting at 1. Only loadGrabList reads or changes it,
     * and it persists across calls so a next-page request builds on the previous one.
     */
    private int pageIndex = 1;

    /*
     * 加载游戏列表
     * */
    public void loadGames(final boolean showResult) {
        // showResult gates only the success path. With false the request still runs and a failure
        // still shows the toast, but the returned list is dropped.
        addDisposable(dataManager.getPlayGames()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<List<PlayGameData>>handleResult())
                .subscribeWith(new ApiObserver<List<PlayGameData>>() {
                    @Override
                    protected void onSuccess(List<PlayGameData> playGameData) {
                        if (showResult) {
                            view.showPlayGames(playGameData);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastUtil.error(activity, "获取游戏列表失败").show();
                    }
                }));
    }

    /*
     * 获取钱包余额
     * */
    public void loadWalletBalance(final float price) {
        addDisposable(dataManager.getWalletUser()
                .compose(RxTransformers.<WalletUserBean>applySchedulers())
                .compose(RxTransformers.<WalletUserBean>handleResult())
                .subscribeWith(new ApiObserver<WalletUserBean>() {
                    @Override
                    protected void onSuccess(WalletUserBean walletUserBean) {
                        // The balance arrives as a string and is shown only when it is non-empty,
                        // so null and "" both fall to the error toast. A value like "12.5" becomes
                        // 12.5f through Float.valueOf, and the view receives an empty string as
                        // its second argument.
                        if (walletUserBean != null && !TextUtils.isEmpty(walletUserBean.getMoney())) {
                            view.showPrice(Float.valueOf(walletUserBean.getMoney()), "");
                        } else {
                            ToastUtil.error(activity, "获取数据失败").show();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastUtil.error(activity, "获取数据失败:" + msg).show();
                    }
                }));
    }

    public void createOrder(int aaType, int bbType, int cId, int hours,
                            int count,
                            int otherId,
                            int financeFlag, int areaType,
                            int offerType, int commonId) {
        // The ten arguments go to dataManager.payOrder in the same order. A successful response is
        // paid at once through payOrder, so for the caller creating and paying an order is a
        // single step.
        addDisposable(dataManager.payOrder(aaType, bbType, cId, hours, count, otherId, financeFlag, areaType, offerType, commonId)
                .compose(RxTransformers.<OrderPayData>applySchedulers())
                .compose(RxTransformers.<OrderPayData>handleResult())
                .subscribeWith(new ApiObserver<OrderPayData>() {
                    @Override
                    protected void onSuccess(OrderPayData payData) {
                        payOrder(payData);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastUtil.error(activity, "下单失败:" + msg).show();
                    }
                }));
    }

    public void loadOrderStatus(int orderId) {
        // The result goes straight to view.showCheckOrder; nothing is cached here, so each status
        // check is a new request.
        addDisposable(dataManager.getCheckOrder(orderId)
                .compose(RxTransformers.<CheckOrderData>applySchedulers())
                .compose(RxTransformers.<CheckOrderData>handleResult())
                .subscribeWith(new ApiObserver<CheckOrderData>() {
                    @Override
                    protected void onSuccess(CheckOrderData checkOrderData) {
                        view.showCheckOrder(checkOrderData);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastUtil.error(activity, "获取订单状态失败:" + msg).show();
                    }
                }));
    }

    public void loadHomeWithBanner() {
        // Loads the same home data as refreshHome but passes it to showPlayHomeState with true,
        // while refreshHome uses showPlayHome.
        addDisposable(dataManager.getPlayHome().compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<PlayHomeData>handleResult())
                .subscribeWith(new ApiObserver<PlayHomeData>() {
                    @Override
                    protected void onSuccess(PlayHomeData playHomeData) {
                        view.showPlayHomeState(playHomeData, true);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastUtil.error(activity, "获取数据失败: " + msg).show();
                    }
                }));
    }

    /**
     * Runs the payment step for an order. Pay type "3" is settled without PayManager by posting a
     * PaySuccessEvent. Any other type goes to PayManager, and so does null, since "3".equals(null)
     * is false. payData itself must not be null, because getPay_type is called on it.
     */
    public void payOrder(OrderPayData payData) {
        // The static WXPayEntryActivity.payFrom is set to 1 before either branch. Because it is
        // static, the value is shared with every other caller that sets it.
        WXPayEntryActivity.payFrom = 1;
        if (!"3".equals(payData.getPay_type())) {
            new PayManager().pay(activity, payData);
        } else {
            PaySuccessEvent event = new PaySuccessEvent<>(8);
            event.setObj(payData.getId());
            // Posted on EventBus.getDefault() with the order id set through setObj, so any
            // subscriber registered for PaySuccessEvent receives it.
            EventBus.getDefault().post(event);
        }
    }


    public void loadPreference(int playType, int id) {
        // playType and id are passed unchanged; the failure toast leaves out the server message.
        addDisposable(dataManager.getPlayPreference(playType, id)
                .compose(RxTransformers.<PlayPreferenceData>applySchedulers())
                .compose(RxTransformers.<PlayPreferenceData>handleResult())
                .subscribeWith(new ApiObserver<PlayPreferenceData>() {
                    @Override
                    protected void onSuccess(PlayPreferenceData playPreferenceData) {
                        view.showPlayPreference(playPreferenceData);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastUtil.error(activity, "获取附属信息失败").show();
                    }
                }));
    }

    public void loadBanners() {
        // Requests banners with the fixed arguments 11 and 1, the same pair
        // OrderListPresenter.loadBanners uses.
        addDisposable(dataManager.getBanners(11, 1).compose(RxTransformers.<List<BannerData.BannerActualData>>applySchedulers())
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

    public void cancelOrders(int id, int finance_type) {
        // The cancel request is sent through dataManager.getHistoryList with the id and
        // finance_type. The returned list is not read; only success matters, and after it
        // refreshHome reloads the home data.
        addDisposable(dataManager.getHistoryList(id, finance_type).compose(RxTransformers.<List<Object>>applySchedulers())
                .compose(RxTransformers.<List<Object>>handleResult())
                .subscribeWith(new ApiObserver<List<Object>>() {
                    @Override
                    protected void onSuccess(List<Object> data) {
                        ToastUtil.success(activity, "取消成功").show();
                        refreshHome();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastUtil.error(activity, "取消失败:" + msg).show();
                    }
                }));
    }

    /**
     * Reloads the home data into showPlayHome. It is called on success by cancelOrders,
     * cancelOrderData, prepareOrder and loadPlayData, so a failure here shows its own toast even
     * after the action itself succeeded.
     */
    public void refreshHome(){
        addDisposable(dataManager.getPlayHome().compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<PlayHomeData>handleResult())
                .subscribeWith(new ApiObserver<PlayHomeData>() {
                    @Override
                    protected void onSuccess(PlayHomeData playHomeData) {
                        view.showPlayHome(playHomeData);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastUtil.error(activity, "获取首页数据失败: " + msg).show();
                    }
                }));
    }

    public void loadPlayerDetail(int id) {
        // A failure shows a fixed toast without the server message.
        addDisposable(dataManager.getPlayerDetail(id).compose(RxTransformers.<PlayerDetailData>applySchedulers())
                .compose(RxTransformers.<PlayerDetailData>handleResult())
                .subscribeWith(new ApiObserver<PlayerDetailData>() {
                    @Override
                    protected void onSuccess(PlayerDetailData playerDetailData) {
                        view.showPlayerDetail(playerDetailData);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastUtil.error(activity, "获取约玩数据失败").show();
                    }
                }));
    }

    /**
     * data.id is read before the request, so a null argument throws before anything is sent. The
     * request goes through getMyOrders and, as in cancelOrders, success reloads the home data.
     */
    public void cancelOrderData(final CheckOrderData data) {
        addDisposable(dataManager.getMyOrders(data.id)
                .compose(RxTransformers.<List>applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ApiObserver<List>() {
                    @Override
                    protected void onSuccess(List dataList) {
                        ToastUtil.success(activity, "取消成功").show();
                        refreshHome();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastUtil.error(activity, "取消失败:" + msg).show();
                    }
                }));
    }

    public void prepareOrder(final CheckOrderData data) {
        // Same shape as cancelOrderData, but it uses getOrderHistory and shows its own success and
        // failure toasts.
        addDisposable(dataManager.getOrderHistory(data.id)
                .compose(RxTransformers.<List>applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ApiObserver<List>() {
                    @Override
                    protected void onSuccess(List dataList) {
                        ToastUtil.success(activity, "准备成功").show();
                        refreshHome();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastUtil.error(activity, "准备失败:" + msg).show();
                    }
                }));
    }

    /**
     * Unlike the cancel and prepare actions, this does not call refreshHome. On success it passes
     * the captured data.id to view.showPlayCount.
     */
    public void completeOrder(final CheckOrderData data) {
        addDisposable(dataManager.getGiftRecords(data.id)
                .compose(RxTransformers.<List>applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ApiObserver<List>() {
                    @Override
                    protected void onSuccess(List dataList) {
                        view.showPlayCount(data.id);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastUtil.error(activity, "完成订单失败:" + msg).show();
                    }
                }));
    }

    /**
     * showEmpty selects the paging mode, and viewFlag is passed untouched to showGrabs together
     * with the result.
     */
    public void loadGrabList(final boolean showEmpty, final boolean viewFlag) {
        // Same paging rule as the order list: showEmpty true raises pageIndex before the request,
        // false resets it to 1, and a failed next page load undoes the raise.
        int index = showEmpty ? ++pageIndex : (pageIndex = 1);
        // Page size is fixed at 10. handleGrabResponse keeps the whole ApiResponse, so the list is
        // taken out with getT() in onSuccess.
        addDisposable(dataManager.getGrabList(index, 10)
        .compose(RxTransformers.applySchedulers())
        .compose(RxTransformers.handleGrabResponse())
        .subscribeWith(new ApiObserver<ApiResponse<List<GrabBean>>>() {
            @Override
            protected void onSuccess(ApiResponse<List<GrabBean>> listApiResponse) {
                view.showGrabs(listApiResponse.getT(), showEmpty, viewFlag);
            }

            @Override
            protected void onFailure(int code, String msg) {
                // The step back happens whenever showEmpty is true; for example, page 3 raised to
                // 4 returns to 3 when the request fails.
                if (showEmpty) {
                    pageIndex--;
                }
                // On failure the view receives setLoading(true) and no list.
                view.setLoading(true);
            }
        }));
    }

    @Override
    public void loadPlayData(int boss_id, int bid) {
        // Sent through ApiClient's service with a callback instead of dataManager and Rx, so this
        // call is not passed to addDisposable. On success the server's info text is toasted before
        // refreshHome reloads the home data.
        ApiClient.getService().assignOrder(boss_id, bid).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                ToastUtil.success(activity, response.getInfo()).show();
                refreshHome();
            }

            @Override
            public void showError(String msg) {
                ToastUtil.error(activity, "选择失败:" + msg).show();
            }
        });
    }
}
