/*
 * Runs the member panel of a chat room. It loads the member list in pages of 20, kicks a member,
 * changes a member's mic status and sends a mic request. Each call is a chain through
 * RxTransformers and an ApiObserver, registered with addSubscription. After a kick, mic change or
 * request succeeds, it sends a custom chat room message through NimAbsChatFragment.sendTransform,
 * using a numeric type and a parameter map, and shows a toast. It then either reports a count or
 * reloads page 1 of the members. The page counter is shared by every call to loadChatMembers,
 * including the reloads started by the other methods.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.presenter;

import com.drabenia.socialgame.joying.base.rx.ApiObserver;
import com.drabenia.socialgame.joying.base.rx.BasePresenter;
import com.drabenia.socialgame.joying.data.DataManager;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.RxTransformers;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChatMemberData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.OnLineData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.contract.ChatMemberContract;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.NimAbsChatFragment;
import com.drabenia.socigalgame.joying.basic.util.LogUtils;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ChatMemberPresenter extends BasePresenter<ChatMemberContract.View2> implements ChatMemberContract.Presenter {
    @Inject
    DataManager api;
    /**
     * The 1-based page of the most recent member request; a fresh load resets it to 1.
     */
    private int page;

    @Inject
    public ChatMemberPresenter() {
    }

    public void loadChatMembers(int chatroomId, boolean loadMore) {
        // For example, with page at 3, a load-more request asks for page 4 and a fresh load asks
        // for page 1.
        page = loadMore ? page + 1 : 1;
        // Kept so the failure handler can tell whether a later call has already moved page since
        // this request started.
        final int requestedPage = page;
        addSubscription(api.getChatMembers(chatroomId, page, 20)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ApiObserver<List<ChatMemberData>>() {

                    @Override
                    protected void onSuccess(List<ChatMemberData> chatMemberDatas) {
                        // loadMore is passed through so the view can tell whether to append or
                        // replace.
                        view.showMembers(chatMemberDatas, loadMore);
                    }


                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        // The page is rolled back only for a failed load-more that is still the
                        // latest request. If page 4 fails after another load-more has already set
                        // page to 5, page stays at 5.
                        if (loadMore && page == requestedPage) {
                            page--;
                        }
                        // A null list is how the view is told that the load failed.
                        view.showMembers(null, loadMore);
                    }
                }));
    }

    //剔除成员
    public void kickMember(int num, int uid, int chatroomId, String easemobId, String nickname, int fromVip) {
        // Kicking goes through the shotChatRoom call; the custom message and toast follow only if
        // that call succeeds.
        LogUtils.debug("OutMember", "ChatRoomID:" + chatroomId + " Uid:" + uid);
        addSubscription(ApiClient.getRxService().shotChatRoom(chatroomId, uid)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ApiObserver<List<Object>>() {
                    @Override
                    protected void onSuccess(List<Object> o) {
                        Map<String, Object> param = new HashMap<>();
                        // The chat room id goes into the map as a string, while uid and fromVip go
                        // in as ints.
                        param.put("chatroom_id", chatroomId + "");
                        param.put("easemob_chatroom_id", easemobId);
                        param.put("shot_uid", uid);
                        param.put("nickname", nickname);
                        param.put("from_vip", fromVip);
                        NimAbsChatFragment.sendTransform(activity, 1041, param);
                        ToastUtil.success(activity, "踢出成功").show();
                        // The view gets num unchanged, so the caller passes in the count to show
                        // after the kick.
                        view.showMemberCount(num);
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        // A failure only shows a toast and changes no state.
                        ToastUtil.error(activity, "踢出失败").show();
                    }
                }));
    }

    public void toggleMic(int chatroomId, String status, int fromUid, int type, String nickname, int fromVip) {
        // Status "1" picks one toast label and, at the send below, message type 1022; any other
        // value picks the other label and 1023.
        String behavior = "1".equals(status) ? "上麦" : "下麦";
        addSubscription(api.getOnLineStatus(chatroomId, status, fromUid)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ApiObserver<OnLineData>() {
                    @Override
                    protected void onSuccess(OnLineData onLineData) {
                        Map<String, Object> param = new HashMap<>();
                        param.put("apply_uid", "" + fromUid);
                        // The mic position comes from the server response, not from the caller.
                        param.put("position", onLineData.position);
                        param.put("nickname", nickname);
                        param.put("from_vip", fromVip);
                        NimAbsChatFragment.sendTransform(activity, "1".equals(status) ? 1022 : 1023, param);
                        ToastUtil.success(activity, behavior + "成功").show();
                        // A fresh reload resets page to 1, so any earlier load-more progress is
                        // dropped.
                        loadChatMembers(chatroomId, false);
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        ToastUtil.error(activity, behavior + "失败").show();
                    }
                }));
    }

    /**
     * Message type 1051 is sent when type is 1 and 1052 otherwise. This chain uses checkResult
     * instead of handleResult, so the observer receives the whole ApiResponse and the toast shows
     * its info text.
     */
    public void sendMicRequest(int chatroomId, int fromUid, int type, String nickname, int fromVip) {
        addSubscription(api.getFriendList(chatroomId, fromUid, type)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.checkResult())
                .subscribeWith(new ApiObserver<ApiResponse<List>>() {
                    @Override
                    protected void onSuccess(ApiResponse<List> listApiResponse) {
                        Map<String, Object> param = new HashMap<>();
                        param.put("nickname", nickname);
                        param.put("from_vip", fromVip);
                        NimAbsChatFragment.sendTransform(activity, type == 1 ? 1051 : 1052, param);
                        ToastUtil.success(activity, listApiResponse.getInfo()).show();
                        loadChatMembers(chatroomId, false);
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        // The toast shows the server's error text as it is.
                        ToastUtil.error(activity, errorMsg).show();
                    }
                }));
    }

}
