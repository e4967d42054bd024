/*
 * Feeds the chat list screen two results: the ongoing chat room, and a total unread count that
 * merges the server's message counts with the chat kit's local conversation count. Both requests
 * are registered with addSubscription. On failure each reports a neutral value to the view, null
 * or 0, instead of showing a toast.
 */
package com.drabenia.socialgame.joying.order.presenter;

import com.netease.nim.uikit.common.util.Util;
import com.drabenia.socialgame.joying.base.rx.ApiObserver;
import com.drabenia.socialgame.joying.base.rx.BasePresenter;
import com.drabenia.socialgame.joying.contract.GoingChatRoomContract;
import com.drabenia.socialgame.joying.network.RxTransformers;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.GoingChatRoomData;
import com.drabenia.socialgame.joying.ui.view.activity.message.bean.MessageUnreadData;

import javax.inject.Inject;

/**
 * 会话列表界面的Present
 */

public class GoingChatRoomPresenter extends BasePresenter<GoingChatRoomContract.View2> implements GoingChatRoomContract.Presenter {

    @Inject
    public GoingChatRoomPresenter() {
    }

    /**
     * 加载消息未读数
     */
    public void loadUnreadCount() {
        addSubscription(
                dataManager.getUnreadMessages()
                        .compose(RxTransformers.handleResult())
                        .onErrorReturnItem(new MessageUnreadData())
                        .map(messageUnreadData -> {
                            // Example: system 3 and adder 2 give 5; adding 4 from
                            // Util.getAllConversionUnReadCount sends 9 to the view.
                            int count = messageUnreadData != null ? messageUnreadData.system + messageUnreadData.adder : 0;
                            return count + Util.getAllConversionUnReadCount();
                        })
                        .compose(RxTransformers.ioToMain())
                        .subscribeWith(new ApiObserver<Integer>() {
                            @Override
                            protected void onSuccess(Integer data) {
                                view.showUnreadCount(data);
                            }

                            @Override
                            protected void onFailure(int code, String msg) {
                                // Runs if the stream still fails despite the error replacement,
                                // for example inside map; the count is reset to 0.
                                view.showUnreadCount(0);
                            }
                        })
        );
    }

    /**
     * 加载正在聊天...
     */
    public void loadGoingChatRoom() {
        addSubscription(
                dataManager.getGoingChatRoom()
                        .compose(RxTransformers.applySchedulers())
                        .compose(RxTransformers.handleResult())
                        .subscribeWith(new ApiObserver<GoingChatRoomData>() {
                            @Override
                            protected void onSuccess(GoingChatRoomData data) {
                                view.showGoingChatRoom(data);
                            }
                            @Override
                            protected void onFailure(int code, String msg) {
                                // On failure the view receives null, so showGoingChatRoom
                                // implementations must handle a missing room.
                                view.showGoingChatRoom(null);
                            }
                        })
        );
    }
}
