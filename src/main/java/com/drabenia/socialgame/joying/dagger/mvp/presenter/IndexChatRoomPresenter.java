/*
 * Drives the chat-room home screen: each load method asks the injected ApiService for one list or
 * record, runs the request on the io scheduler, and hands the result to the View2 on the main
 * thread. Every subscription is passed to addDisposable from BasePresenter. Banner, ranking and
 * tag failures all go to showRoomError, while a failed ongoing-room lookup clears that entry with
 * showGoingRoom(null). enterRoom uses a separate callback client to quit a room, then sends a
 * message, clears the ongoing room, posts a close event and releases the local room manager. The
 * apiService field must be injected before any load method runs.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import android.content.Context;

import com.drabenia.socialgame.joying.bean.ChatRoomTag;
import com.drabenia.socialgame.joying.bean.IndexChatRoomBanner;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomHomeContract;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiObserver;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.ApiService;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.GoingChatRoomData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.IndexChatRoomPaiHang;
import com.drabenia.socialgame.joying.ui.view.activity.chat.event.CloseChatRoomEvent;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.NimAbsChatFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.manager.ChatRoomManager;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IndexChatRoomPresenter extends BasePresenter<ChatRoomHomeContract.View2> {

    /**
     * Set after construction by the members injector, so it is still null inside the constructor.
     */
    @Inject
    ApiService apiService;

    /**
     * The view goes to BasePresenter; each callback casts the inherited view back to View2.
     */
    @Inject
    public IndexChatRoomPresenter(ChatRoomHomeContract.View2 view) {
        super(view);
    }

    public void loadBanners() {
        // subscribeOn moves the request onto the io pool and observeOn delivers both callbacks on
        // the Android main thread, so the view calls inside them run on the UI thread.
        addDisposable(apiService
                .getBannerList(12)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<ApiResponse<List<IndexChatRoomBanner>>>() {

                    @Override
                    public void onSuccess(ApiResponse<List<IndexChatRoomBanner>> response) {
                        // getT() is passed on without a null or empty check, so the view receives
                        // whatever list the response carries.
                        List<IndexChatRoomBanner> banners = response.getT();
                        ((ChatRoomHomeContract.View2) view).showBanners(banners);
                    }

                    @Override
                    public void showError(String errorMessage) {
                        ((ChatRoomHomeContract.View2) view).showRoomError(errorMessage);
                    }
                })
        );
    }

    public void loadRankings() {
        // Same pattern as loadBanners; errors share showRoomError with banners and tags, so the
        // view cannot tell from the call which load failed.
        addDisposable(apiService
                .getChatRoomRank()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<ApiResponse<List<IndexChatRoomPaiHang>>>() {

                    @Override
                    public void onSuccess(ApiResponse<List<IndexChatRoomPaiHang>> response) {
                        List<IndexChatRoomPaiHang> rankings = response.getT();
                        ((ChatRoomHomeContract.View2) view).showRanking(rankings);
                    }

                    @Override
                    public void showError(String errorMessage) {
                        ((ChatRoomHomeContract.View2) view).showRoomError(errorMessage);
                    }
                })
        );
    }

    public void loadTags() {
        addDisposable(apiService
                .getChatRoomTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<ApiResponse<List<ChatRoomTag>>>() {

                    @Override
                    public void onSuccess(ApiResponse<List<ChatRoomTag>> response) {
                        List<ChatRoomTag> tags = response.getT();
                        ((ChatRoomHomeContract.View2) view).showTags(tags);
                    }

                    @Override
                    public void showError(String errorMessage) {
                        ((ChatRoomHomeContract.View2) view).showRoomError(errorMessage);
                    }
                })
        );
    }


    /**
     * Unlike the other loads, a failure is not reported as an error: the view gets null, the same
     * value enterRoom uses to clear the ongoing room.
     */
    public void loadGoingRoom() {
        addDisposable(apiService
                .getGoingChatRoom()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<ApiResponse<GoingChatRoomData>>() {

                    @Override
                    public void onSuccess(ApiResponse<GoingChatRoomData> response) {
                        ((ChatRoomHomeContract.View2) view).showGoingRoom(response.getT());

                    }

                    @Override
                    public void showError(String errorMessage) {
                        ((ChatRoomHomeContract.View2) view).showGoingRoom(null);
                    }
                })
        );
    }

    // Leaves the given room first; on success opens the chat with the given account.
    public void enterRoom(Context context, int roomId, String accid){
        // Uses the static ApiClient service with enqueue instead of the injected apiService and
        // RxJava, so this request is not registered through addDisposable.
        ApiClient.getService().quitChatRoom(roomId).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                // Runs only once the quit request succeeds: builds the extension map, sends to
                // accid, clears the view's ongoing room, posts CloseChatRoomEvent, then releases
                // local room state; on failure none of this happens.
                Map<String, Object> exts = new HashMap<>();
                // AppConfig.userId is turned into a string and stored in the extension map under
                // shot_uid.
                exts.put("shot_uid",""+ AppConfig.userId);
                NimAbsChatFragment.sendTransform(context, accid, 1033,exts);
                ((ChatRoomHomeContract.View2) view).showGoingRoom(null);
                // Posted on the default EventBus, so any registered subscriber to
                // CloseChatRoomEvent is told the room closed.
                EventBus.getDefault().post(new CloseChatRoomEvent());
                releaseChatRoom(context,roomId);
            }

            @Override
            public void showError(String error) {
                // The error text goes only to a toast, not to the view, so the ongoing room shown
                // stays unchanged.
                ToastUtil.makeText(context, error).show();
            }
        });
    }

    /**
     * Calls exitCurrentRoom before leaveRoom on the static ChatRoomManager.
     */
    private void releaseChatRoom(Context context, int roomId) {
        ChatRoomManager.exitCurrentRoom();
        ChatRoomManager.leaveRoom();
    }
}
