/*
 * Loads appeal reasons and submits appeals for an order, choosing between two backend calls by the
 * type argument: 2 selects one endpoint and any other value selects the other. Each request passes
 * through RxTransformers.applySchedulers and handleResult, is registered with addSubscription, and
 * ends in an ApiObserver. Successful loads go to the view's showAppeals; a successful submission
 * shows a toast, may post an event, and finishes the hosting activity. activity and dataManager
 * are BasePresenter fields set by AppealPresenter_MembersInjector, so both must be injected before
 * either method runs.
 */
package com.drabenia.socialgame.joying.order.presenter;

import com.drabenia.socialgame.joying.base.rx.ApiObserver;
import com.drabenia.socialgame.joying.base.rx.BasePresenter;
import com.drabenia.socialgame.joying.contract.AppealContract;
import com.drabenia.socialgame.joying.network.RxTransformers;
import com.drabenia.socialgame.joying.ui.event.NewMessageEvent;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.AppealData;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

public class AppealPresenter extends BasePresenter<AppealContract.View2> implements AppealContract.Presenter {
    /**
     * Built through Dagger; AppealPresenter_Factory calls this constructor and then injects the
     * base fields.
     */
    @Inject
    AppealPresenter() {
    }

    /**
     * 获取数据
     */
    public void loadAppeals(int type, int id) {
        // Type 2 fetches getAppealList and ignores id; every other type calls getAppeals(id), so
        // id matters only outside type 2.
        if (type == 2) {
            addSubscription(dataManager.getAppealList()
                    .compose(RxTransformers.applySchedulers())
                    .compose(RxTransformers.handleResult())
                    .subscribeWith(new ApiObserver<List<AppealData>>() {
                        @Override
                        protected void onSuccess(List<AppealData> data) {
                            view.showAppeals(data);
                        }

                        @Override
                        protected void onFailure(int code, String msg) {
                            // The failure toast shows a fixed prefix followed by the server
                            // message; the view is not updated, so any earlier list stays visible.
                            ToastUtil.error(activity, "\u83b7\u53d6\u6807\u7b7e\u5931\u8d25:" + msg).show();
                        }
                    }));

        } else {
            addSubscription(
                    dataManager.getAppeals(id)
                            .compose(RxTransformers.applySchedulers())
                            .compose(RxTransformers.handleResult())
                            .subscribeWith(new ApiObserver<List<AppealData>>() {
                                @Override
                                protected void onSuccess(List<AppealData> data) {
                                    view.showAppeals(data);
                                }

                                @Override
                                protected void onFailure(int code, String msg) {
                                    ToastUtil.error(activity, "\u83b7\u53d6\u6807\u7b7e\u5931\u8d25:" + msg).show();
                                }
                            })
            );
        }
    }

    /**
     * 提交申诉
     */
    public void submitAppeal(int type, int orderId, int reason, String appealDetail, String appealUrl1, String appealUrl2, int status) {
        // Type 2 sends orderId, status, reason and appealDetail to getRecordList and drops both
        // image URLs; other types send the URLs to getFilteredList and drop status.
        if (type == 2) {
            addSubscription(
                    dataManager.getRecordList(orderId, status, reason, appealDetail)
                            .compose(RxTransformers.applySchedulers())
                            .compose(RxTransformers.handleResult())
                            .subscribeWith(new ApiObserver<List>() {
                                @Override
                                protected void onSuccess(List data) {
                                    ToastUtil.success(activity, "\u6295\u8bc9\u6210\u529f").show();
                                    // The screen closes only after success; on failure it stays
                                    // open with its inputs, so the user can submit again.
                                    activity.finish();
                                }

                                @Override
                                protected void onFailure(int code, String msg) {
                                    ToastUtil.error(activity, "\u6295\u8bc9\u5931\u8d25:" + msg).show();
                                }
                            })
            );
        } else {
            addSubscription(
                    dataManager.getFilteredList(orderId, reason, appealDetail, appealUrl1, appealUrl2)
                            .compose(RxTransformers.applySchedulers())
                            .compose(RxTransformers.handleResult())
                            .subscribeWith(new ApiObserver<List>() {
                                @Override
                                protected void onSuccess(List data) {
                                    ToastUtil.success(activity, "\u6295\u8bc9\u6210\u529f").show();
                                    // Only this path posts NewMessageEvent(306) to the default
                                    // EventBus, and it does so before finishing the activity.
                                    EventBus.getDefault().post(new NewMessageEvent(306));
                                    activity.finish();
                                }

                                @Override
                                protected void onFailure(int code, String msg) {
                                    ToastUtil.error(activity, "\u6295\u8bc9\u5931\u8d25:" + msg).show();
                                }
                            })
            );
        }
    }
}
