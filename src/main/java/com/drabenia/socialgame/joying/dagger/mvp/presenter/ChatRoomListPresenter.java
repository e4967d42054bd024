/*
 * Loads one page of chat rooms for a category from the API on an IO thread and delivers it to the
 * view on the main thread, either replacing the list or appending to it. The presenter keeps the
 * page number across calls. It advances the number before a load-more request and rolls it back if
 * that request fails, so a retry asks for the same page.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.bean.ChatRoomListData;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;
import com.drabenia.socialgame.joying.dagger.mvp.contract.RoomListContract;
import com.drabenia.socialgame.joying.network.ApiObserver;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.ApiService;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.event.BooleanHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChatRoomListPresenter extends BasePresenter<RoomListContract.View2> {

    /**
     * The Repository.
     */
    @Inject
    ApiService repository;

    /**
     * Current page, 1-based after a refresh. It starts at 0, so a load-more call before any
     * refresh requests page 1.
     */
    int pageNumber ;

    /**
     * The Page size.
     */
    int pageSize = 10;

    @Inject
    public ChatRoomListPresenter(RoomListContract.View2 view) {
        super(view);
    }

    public void loadChatRooms(String category_id, final boolean loadMore, final boolean postEvent) {

        if (loadMore){

            pageNumber++;
        } else {

            // 重置页码
            pageNumber = 1;
        }

        // category_id must be a decimal integer string; otherwise Integer.parseInt throws
        // NumberFormatException before any request is made.
        addDisposable(repository.getChatRoomIndex(Integer.parseInt(category_id), pageNumber , pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<ApiResponse<List<ChatRoomListData>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<ChatRoomListData>> chatRooms) {

                        List<ChatRoomListData> list = chatRooms.getT();

                        view.showRoomList(list, loadMore);

                        // BooleanHolder carries loadMore, so listeners can tell a refresh from an
                        // appended page. It is posted only on success.
                        if(postEvent){
                            // 发送事件
                            EventBus.getDefault().post(new BooleanHolder(loadMore));
                        }
                    }

                    @Override
                    public void showError(String errorMsg) {

                        if (!loadMore) {

                            // 通知列表无数据
                            view.onRoomListEnd();
                        }

                        view.showRoomListError(errorMsg);

                        // Example: pages 1 and 2 are loaded, a third load-more sets pageNumber to
                        // 3 and fails, and it returns to 2.
                        if(loadMore){

                            pageNumber--;
                        }
                    }
                }));
    }
}
