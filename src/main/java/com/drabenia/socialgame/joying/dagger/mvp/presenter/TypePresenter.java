/*
 * Fetches a ranking response only to read its comma-separated type list, parses the list into
 * integers and hands them to the ChatRoomContractB view. loadTypes picks the endpoint: type 0
 * calls getRankInfo, and any other type calls getChatRoomRanking with that type. Both paths call
 * view.onFail before the request, onComplete on error, and showIds with the parsed list on
 * success.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractB.View2;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;
import com.drabenia.socialgame.joying.network.ApiObserver;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.ApiService;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.BangDanResult;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TypePresenter extends BasePresenter<View2> {
    @Inject
    ApiService api;
    int pageSize = 15;
    /**
     * Sent as the page number, with a fixed size of 20. No method here assigns it, so every
     * request asks for page 1.
     */
    int page = 1;

    @Inject
    public TypePresenter(View2 view) {
        super(view);
    }

    public void loadTypes(int type, int promotion, int charge) {
        if (type == 0) {
            loadTypesPage(promotion, charge);
        } else {
            loadTypesFor(type, promotion, charge);
        }
    }

    public void loadTypesFor(int type, int promotion, int charge) {
        view.onFail();
        // The request runs on the io scheduler and its callbacks run on the main thread. The
        // subscription is registered through addDisposable.
        addDisposable(api.getChatRoomRanking(type, promotion, charge, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<ApiResponse<BangDanResult>>() {
                    @Override
                    public void showError(String message) {
                        view.onComplete();
                    }

                    @Override
                    public void onSuccess(ApiResponse<BangDanResult> response) {
                        BangDanResult bangDanResult = response.getT();
                        // A null body or a null type string yields an empty list rather than an
                        // exception.
                        String typeString = bangDanResult == null ? null : bangDanResult.getType();
                        // Each comma-separated piece must parse as an int. For example, "1,3,7"
                        // gives [1, 3, 7]. Spaces are trimmed, and empty pieces or a missing list are skipped.
                        String[] split = typeString == null ? new String[0] : typeString.split(",");
                        List<Integer> integerList = new ArrayList<>();
                        for (String s : split) {
                            s = s.trim();
                            if (!s.isEmpty()) {
                                // A piece that is not a number, such as "a" in "1,a", makes
                                // parseInt throw NumberFormatException, so showIds is never
                                // reached.
                                integerList.add(Integer.parseInt(s));
                            }
                        }
                        // On success onComplete is not called, and the list passed here may be
                        // empty.
                        view.showIds(integerList);
                    }
                }));
    }

    public void loadTypesPage(int promotion, int charge) {
        view.onFail();
        addDisposable(api.getRankInfo(promotion, charge, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<ApiResponse<BangDanResult>>() {
                    @Override
                    public void showError(String message) {
                        view.onComplete();
                    }

                    @Override
                    public void onSuccess(ApiResponse<BangDanResult> response) {
                        BangDanResult bangDanResult = response.getT();
                        String typeString = bangDanResult == null ? null : bangDanResult.getType();
                        // Same parsing as loadTypesFor. For example, " 2, ,5" splits into " 2", "
                        // " and "5", which trim to "2", "" and "5" and yield [2, 5].
                        String[] split = typeString == null ? new String[0] : typeString.split(",");
                        List<Integer> integerList = new ArrayList<>();
                        for (String s : split) {
                            s = s.trim();
                            if (!s.isEmpty()) {
                                integerList.add(Integer.parseInt(s));
                            }
                        }
                        view.showIds(integerList);
                    }
                }));
    }
}
