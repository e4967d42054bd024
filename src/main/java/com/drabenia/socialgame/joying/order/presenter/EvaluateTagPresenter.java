/*
 * Loads evaluation tags for a type and submits an order evaluation. Each request goes through
 * dataManager with RxTransformers.applySchedulers and handleResult and is registered via
 * addSubscription. Loaded tags go to the view; a submitted evaluation reports back to the
 * launching screen and closes this one. activity, dataManager and view are BasePresenter fields,
 * and EvaluateTagPresenter_MembersInjector injects the first two.
 */
package com.drabenia.socialgame.joying.order.presenter;

import android.app.Activity;
import android.content.Intent;

import com.drabenia.socialgame.joying.base.rx.ApiObserver;
import com.drabenia.socialgame.joying.base.rx.BasePresenter;
import com.drabenia.socialgame.joying.bean.EvaluateTagData;
import com.drabenia.socialgame.joying.contract.EvaluateTagContract;
import com.drabenia.socialgame.joying.network.RxTransformers;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.List;

import javax.inject.Inject;

public class EvaluateTagPresenter extends BasePresenter<EvaluateTagContract.View2> implements EvaluateTagContract.Presenter {
    @Inject
    EvaluateTagPresenter() {
    }

    /**
     * 获取评价标签数据
     */
    public void loadEvaluateTags(int type) {
        addSubscription(
                dataManager.getEvaluateTags(type)
                        .compose(RxTransformers.applySchedulers())
                        .compose(RxTransformers.handleResult())
                        .subscribeWith(new ApiObserver<List<EvaluateTagData>>() {
                            @Override
                            protected void onSuccess(List<EvaluateTagData> data) {
                                view.showEvaluateTags(data);
                            }

                            @Override
                            protected void onFailure(int code, String msg) {
                                // Unlike the submit failure, this toast leaves out the server
                                // message, and the view receives nothing, so the tag list stays as
                                // it was.
                                ToastUtil.error(activity, "\u83b7\u53d6\u6807\u7b7e\u5931\u8d25").show();
                            }
                        })
        );
    }

    /**
     * 提交评价
     */
    public void submitEvaluate(int orderId, String grade, int star, String labelId, int isAnonymous) {
        // The evaluation goes through dataManager.getAccountList with the order id, grade text,
        // star value, label id string and anonymity flag; the returned list is not read.
        addSubscription(
                dataManager.getAccountList(orderId, grade, star, labelId, isAnonymous)
                        .compose(RxTransformers.applySchedulers())
                        .compose(RxTransformers.handleResult())
                        .subscribeWith(new ApiObserver<List>() {
                            @Override
                            protected void onSuccess(List data) {
                                ToastUtil.success(activity, "\u8bc4\u4ef7\u6210\u529f").show();
                                // The result must be set before finish so that the caller's
                                // onActivityResult receives RESULT_OK with a true result extra.
                                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("result", true));
                                activity.finish();
                            }

                            @Override
                            protected void onFailure(int code, String msg) {
                                ToastUtil.error(activity, "\u8bc4\u4ef7\u5931\u8d25:" + msg).show();
                            }
                        })
        );
    }
}
