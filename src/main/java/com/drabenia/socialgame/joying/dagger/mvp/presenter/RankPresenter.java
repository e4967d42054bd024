/*
 * Loads ranking pages for the RankContract view and loads images sized to their target view. Type
 * 0 uses getRankInfo, and any other type uses getChatRoomRanking with that type. loadRank restarts
 * at page 1, while loadRankPage either reloads the current page or asks for the next one; the
 * shared page field keeps the last page that returned rows. Requests run on the io scheduler with
 * callbacks on the main thread, and each one is registered through addDisposable.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.drabenia.socialgame.joying.dagger.mvp.contract.RankContract;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;
import com.drabenia.socialgame.joying.dagger.imageloader.FragmentImageLoader;
import com.drabenia.socialgame.joying.network.ApiObserver;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.ApiService;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.BangDanResult;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RankPresenter extends BasePresenter<RankContract.View2> {
    @Inject
    ApiService api;
    @Inject
    FragmentImageLoader imageLoader;
    /**
     * Number of rows asked for per request. A reply with at least this many rows tells the view
     * that more may follow.
     */
    int pageSize= 20;
    /**
     * Starts at the int default of 0. Only loadRank, or a non-empty reply in loadRankPage, changes
     * it.
     */
    int page;

    @Inject
    public RankPresenter(RankContract.View2 view) {
        super(view);
    }

    public void loadRank(int type, int promotion,int charge, boolean b){
        if (b){
            view.onRankClose();
        }
        // page is reset here. loadRankPage requests the next page when loading more, and stores it
        // once that page has returned rows.
        page=1;
        addDisposable((type==0 ? api.getRankInfo(promotion,charge,page, pageSize) : api.getChatRoomRanking(type, promotion,charge, page, pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<ApiResponse<BangDanResult>>() {
                    @Override
                    public void showError(String message) {
                        view.showRankMessage(message);
                        view.onRankStart();
                    }

                    @Override
                    public void onSuccess(ApiResponse<BangDanResult> response) {
                        BangDanResult bangDanResult = response.getT();
                        List<BangDanResult.DataBean> dataBeanList = bangDanResult.getData();
                        if (dataBeanList.size()==0){
                            view.onRankRefresh();
                        } else {
                            // The response's total money is turned into a string by concatenation
                            // and handed to showRankError before the rows are shown.
                            view.showRankError(""+ bangDanResult.getTotal_money());
                            // Passes false where loadRankPage passes isLoadMore. The last argument
                            // is true when the rows fill the page: for example, 20 rows gives true
                            // and 13 rows gives false.
                            view.showRank(dataBeanList,false,dataBeanList.size()>= pageSize);
                        }
                    }
                }));
    }
    /**
     * Uses the same type-to-endpoint rule as loadRank. With isLoadMore false it signals onRankLoad
     * and reloads the current page; with true it asks for the page after it.
     */
    public void loadRankPage(int type,int promotion,int charge, boolean isLoadMore){
        if (!isLoadMore){
            view.onRankLoad();
        }
        // Captured before the request, so later changes to page cannot alter it. For example, with
        // page 3 a load-more asks for 4 and a refresh asks for 3.
        final int requestPage = isLoadMore ? page + 1 : page;
        addDisposable((type==0 ? api.getRankInfo(promotion,charge,requestPage, pageSize) : api.getChatRoomRanking(type, promotion,charge, requestPage, pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<ApiResponse<BangDanResult>>() {
                    @Override
                    public void showError(String message) {
                        // Failures are reported to the view according to the mode and leave page
                        // unchanged, so repeating a load-more asks for the same page again.
                        if (isLoadMore) {
                            view.onRankEnd();
                        } else {
                            view.onRankStart();
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<BangDanResult> response) {
                        BangDanResult bangDanResult = response.getT();
                        List<BangDanResult.DataBean> dataBeanList = bangDanResult.getData();
                        if (dataBeanList.size()==0){
                            if (isLoadMore) {
                                view.onRankEnd();
                            } else {
                                view.onRankRefresh();
                            }
                        } else {
                            view.showRankError(""+ bangDanResult.getTotal_money());
                            // page advances only here, after a non-empty reply, so an empty or
                            // failed load-more leaves it where it was.
                            page = requestPage;
                            view.showRank(dataBeanList,isLoadMore,dataBeanList.size()>= pageSize);
                        }
                    }
                }));
    }

    public void loadImage(Fragment fragment, ImageView imageView, String url) {
        // Sizes are read inside a posted Runnable so a pending layout pass can measure the view
        // first. A view that has not been measured gives 0 for both width and height.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                int width = imageView.getMeasuredWidth();
                int height = imageView.getMeasuredHeight();
                imageLoader.load(fragment, url, width, height, false, imageView);
            }
        });

    }
}
