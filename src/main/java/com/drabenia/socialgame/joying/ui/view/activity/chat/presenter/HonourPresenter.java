/*
 * Loads a paged ranking list for a content id and type. On a fresh load, it takes the items ranked
 * 1, 2 and 3 out of the list and gives each one its own view slot. It also clears the slots that
 * the list is too short to fill, then shows the rest as the list. Load-more pages go straight to
 * the list view. On failure, a load-more rolls back the page counter, and every failure shows the
 * server's error message.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.presenter;

import com.drabenia.socialgame.joying.base.rx.ApiObserver;
import com.drabenia.socialgame.joying.base.rx.BasePresenter;
import com.drabenia.socialgame.joying.data.DataManager;
import com.drabenia.socialgame.joying.network.RxTransformers;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.HonourData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.contract.HonourContract;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.List;

import javax.inject.Inject;

public class HonourPresenter extends BasePresenter<HonourContract.View2> implements HonourContract.Presenter {
    @Inject
    DataManager api;
    /**
     * The page last requested. Every fresh load sets it back to 1.
     */
    private int page = 1;

    @Inject
    public HonourPresenter() {
    }

    public void loadHonourList(String contentid, int type, boolean loadMore) {
        // For example, page 2 becomes 3 on load-more, and any page becomes 1 on a fresh load.
        page = loadMore ? page + 1 : 1;
        addSubscription(api.getHonourList(contentid, type, page)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ApiObserver<List<HonourData>>() {
                    @Override
                    protected void onSuccess(List<HonourData> honourTDataList) {
                        if (!loadMore) {
                            // Slots are cleared by list size, not by which ranks are present. A
                            // two-item list with ranks 1 and 3 clears the third slot, and the loop
                            // then fills it again, while the second slot is left as it was.
                            if (honourTDataList.size() == 0) {
                                view.showHonour(null);
                                view.showHonourAdded(null);
                                view.showHonourRemoved(null);
                            } else if (honourTDataList.size() == 1) {
                                view.showHonourAdded(null);
                                view.showHonourRemoved(null);
                            } else if (honourTDataList.size() == 2) {
                                view.showHonourRemoved(null);
                            }
                            // The loop walks backwards so that remove(i) shifts only indices it
                            // has already visited. With ranks [1, 2, 3, 4], the three top items go
                            // to their slots and [4] is left for the list.
                            for (int i = honourTDataList.size() - 1; i >= 0; i--) {
                                HonourData honourTData = honourTDataList.get(i);
                                //判断该返回数据的排行
                                if (honourTData.rk == 1) {
                                    view.showHonour(honourTData);
                                    // This removal changes the list that was received, and the
                                    // same list is then passed to showHonourList.
                                    honourTDataList.remove(i);
                                } else if (honourTData.rk == 2) {
                                    view.showHonourAdded(honourTData);
                                    honourTDataList.remove(i);
                                } else if (honourTData.rk == 3) {
                                    view.showHonourRemoved(honourTData);
                                    honourTDataList.remove(i);
                                }
                            }
                        }
                        view.showHonourList(honourTDataList, loadMore);
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        // Unlike ChatMemberPresenter, the rollback does not check whether a newer
                        // request has already moved page.
                        if (loadMore) {
                            page--;
                        }
                        ToastUtil.error(activity, errorMsg).show();
                    }
                }));
    }
}
