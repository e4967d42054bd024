/*
 * Loads play-home data through the injected data manager. The request runs on the schedulers and
 * result handling from RxTransformers, and the subscription is registered with addSubscribe. On
 * success the view receives the data together with the refresh flag. On failure loading is hidden
 * and the error message is shown as a toast.
 */
package com.drabenia.socialgame.joying.order.presenter;

import com.drabenia.socialgame.joying.base.rx.ApiObserver;
import com.drabenia.socialgame.joying.base.rx.BasePresenter;
import com.drabenia.socialgame.joying.bean.PlayHomeData;
import com.drabenia.socialgame.joying.network.RxTransformers;
import com.drabenia.socialgame.joying.contract.PlayHomeContract;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import javax.inject.Inject;

public class PlayHomePresenter extends BasePresenter<PlayHomeContract.View2> implements PlayHomeContract.Presenter {

    @Inject
    PlayHomePresenter() {
        super();
    }

    @Override
    public void loadPlayHome(boolean refresh) {
        addSubscribe(dataManager.getPlayHome()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ApiObserver<PlayHomeData>() {

                    @Override
                    protected void onSuccess(PlayHomeData data) {
                        // showLoading runs before the data is passed to the view.
                        view.showLoading();
                        view.showPlayHomeState(data, refresh);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        view.hideLoading();
                        // Uses the Activity injected into the presenter as the toast's context.
                        ToastUtil.error(activity, message).show();
                    }
                }));
    }
}
