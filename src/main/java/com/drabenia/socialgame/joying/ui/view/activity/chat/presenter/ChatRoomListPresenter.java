/*
 * Drives the chat room home screen. It loads paged room lists of 10 per page, checks whether the
 * user may create a room and opens ReleaseChatActivity if so, loads the user's ongoing room and
 * the banners, and closes a room. Most requests go through dataManager with handleResult and are
 * registered by addSubscription. closeChatRoom instead uses an ApiClient callback that is not
 * registered. pageNumber is the only state, and it is shared by every chatRoomType.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.presenter;

import android.content.Intent;

import com.drabenia.socialgame.joying.bean.BannerData;
import com.drabenia.socialgame.joying.base.rx.ApiObserver;
import com.drabenia.socialgame.joying.base.rx.BasePresenter;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.RxTransformers;
import com.drabenia.socialgame.joying.ui.view.activity.chat.ReleaseChatActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.CheckPermissionData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.GoingChatRoomData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.RoomData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.contract.ChatHomeContract;
import com.drabenia.socialgame.joying.ui.view.activity.chat.event.CloseChatRoomEvent;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.NimAbsChatFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.manager.ChatRoomManager;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ChatRoomListPresenter extends BasePresenter<ChatHomeContract.View2>
        implements ChatHomeContract.Presenter {

    /**
     * This counter is shared across room types, so calling load-more after switching type without
     * a refresh continues from the old type's page.
     */
    private int pageNumber = 1;

    @Inject
    public ChatRoomListPresenter() {
    }

    public void loadChatRooms(int chatRoomType, final boolean isLoadMore) {
        // The page is incremented before the request and rolled back on a failed load-more, so
        // the next load-more requests that page again.
        pageNumber = isLoadMore ? ++pageNumber : 1;

        // Example: after pages 1 and 2 have loaded, a load-more requests page 3 of size 10. If it
        // fails, onFailure brings pageNumber back to 2, so the retry asks for page 3 again.
        addSubscription(dataManager.getRoomList(chatRoomType, pageNumber, 10).compose(RxTransformers.ioToMain())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ApiObserver<List<RoomData>>() {
                    @Override
                    protected void onSuccess(List<RoomData> t) {
                        view.showRooms(t, isLoadMore);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        if (isLoadMore) {
                            pageNumber--;
                        }
                        ToastUtil.error(activity, "网络异常,请稍后重试").show();
                        // Even on failure the view gets a null list, and it has to handle null,
                        // for example by ending its loading state.
                        view.showRooms(null, isLoadMore);
                    }
                }));
    }

    public void checkReleasePermission() {
        addSubscription(dataManager.getCheckPermission().compose(RxTransformers.ioToMain())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ApiObserver<CheckPermissionData>() {
                    @Override
                    protected void onSuccess(CheckPermissionData t) {
                        // Status 0 means the user may not create a room; the view gets t.qq to
                        // show. Any other status opens ReleaseChatActivity directly.
                        if (t.status == 0) {
                            view.showError(t.qq);
                        } else {
                            activity.startActivity(new Intent(activity, ReleaseChatActivity.class));
                        }
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        ToastUtil.error(activity, message).show();
                    }
                }));
    }

    public void loadGoingChatRoom() {
        addSubscription(dataManager.getGoingChatRoom().compose(RxTransformers.ioToMain())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ApiObserver<GoingChatRoomData>() {
                    @Override
                    protected void onSuccess(GoingChatRoomData t) {
                        view.showGoingChatRoom(t);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // A failed load is shown the same way as having no ongoing room: a null
                        // value.
                        view.showGoingChatRoom((GoingChatRoomData) null);
                    }
                }));
    }

    public void loadBanners() {
        addSubscription(dataManager.getBanners(12, 1).compose(RxTransformers.ioToMain())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ApiObserver<List<BannerData.BannerActualData>>() {
                    @Override
                    protected void onSuccess(List<BannerData.BannerActualData> t) {
                        view.showBanners(t);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        ToastUtil.error(activity, "网络异常,请稍后重试").show();
                    }
                }));
    }

    public void closeChatRoom(final int roomId, final String nimRoomId) {
        // The request is made through quitChatRoom with the room id; everything in onSuccess
        // counts as a successful close.
        ApiClient.getService().quitChatRoom(roomId).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                // shot_uid carries the current uid as a string, and the map is sent under 1033 to
                // the room given by nimRoomId.
                Map map = new HashMap<>();
                map.put("shot_uid", "" + AppConfig.uid);
                NimAbsChatFragment.sendTransform(activity, nimRoomId, 1033, map);
                // After the room is notified, the view's ongoing room is cleared, other listeners
                // get CloseChatRoomEvent, and only then is the local room state left.
                view.showGoingChatRoom((GoingChatRoomData) null);
                org.greenrobot.eventbus.EventBus.getDefault().post(new CloseChatRoomEvent());
                resetChatManager(roomId);
            }

            @Override
            public void showError(String errorMsg) {
                ToastUtil.error(activity, errorMsg).show();
            }
        });
    }

    private void resetChatManager(int chatRoomId) {
        // exitCurrentRoom is called before leaveRoom.
        ChatRoomManager.exitCurrentRoom();
        ChatRoomManager.leaveRoom();
    }
}
