/*
 * Handles sending a reward in a chat room and showing the user's wallet. sendReward checks the
 * diamond balance and then asks the server to reward the chosen positions. On success it sends one
 * message per recipient, updates AppConfig.vip, and posts a room message through EventBus. Except
 * when an exception is thrown synchronously, every path of sendReward ends by finishing the
 * activity. loadWalletBalance feeds the view and dataManager's balance, and handleIntent reads the
 * reward list from the launching intent.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.presenter;

import android.content.Intent;
import android.util.Log;

import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.drabenia.socialgame.joying.bean.WalletUserBean;
import com.drabenia.socialgame.joying.base.rx.ApiObserver;
import com.drabenia.socialgame.joying.base.rx.BasePresenter;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.RxTransformers;
import com.drabenia.socialgame.joying.ui.event.ChatRoomEvent;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.RewardData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.RewardListData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.contract.RewardContract;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.event.EmptyHolder;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.NimAbsChatFragment;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class RewardPresenter extends BasePresenter<RewardContract.View2>
        implements RewardContract.Presenter {

    @Inject
    public RewardPresenter() {
    }


    /**
     * walletBean, reward and mGivedPositions must not be null. A null here throws, is caught below
     * and shows the exception message. Example: 50 diamonds against a cost of 100 posts
     * EmptyHolder and closes the screen without any request.
     */
    public void sendReward(final int chatRoomId, List<Integer> mGivedPositions,
                           WalletUserBean walletBean, final RewardListData reward,
                           final long diamonds, final int times) {
        try {

            boolean diamondsEnough = walletBean.getDiamonds() >= diamonds;
            if (!diamondsEnough) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyHolder());
                activity.finish();
                return;
            }
            // Positions are joined with a trailing comma: [2, 5] gives "2,5," and an empty list
            // gives "".
            StringBuilder stringBuilder = new StringBuilder();
            for (Integer givedPosition : mGivedPositions) {
                stringBuilder.append(givedPosition).append(",");
            }
            dataManager.getRewardResult(chatRoomId, stringBuilder.toString(), reward.id, times)
                    .compose(RxTransformers.ioToMain())
                    .compose(RxTransformers.handleResult())
                    .subscribeWith(new ApiObserver<RewardData>() {

                        @Override
                        protected void onSuccess(RewardData data) {

                            Map map = new HashMap();
                            map.put("chatroom_redpacket_id", reward.id);//打赏类型
                            map.put("image", reward.logo);
                            map.put("title", reward.title);


                            // One map is reused and overwritten for each recipient, so each
                            // sendTransform call under 1011 carries that recipient's nickname with
                            // the same sender and count. A null or empty list sends none.
                            if (data.to_nickname != null && data.to_nickname.size() > 0) {
                                for (RewardData.MemberData data1 : data.to_nickname) {

                                    map.put("from_nickname", data.from_nickname);

                                    map.put("to_nickname", data1.nickname);
                                    map.put("number", times + "");

                                    NimAbsChatFragment.sendTransform(activity, 1011, map);

                                }
                            }
                            ToastUtil.success(activity, "打赏成功").show();

                            AppConfig.vip = data.vip;

                            //给房间发送消息
                            IMMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage("", "reward");
                            Map map1 = new HashMap();
                            map1.put("chatroom_redpacket_id", reward.id);//打赏类型
                            map1.put("type", 1011);//打赏类型
                            map1.put("number", times + "");


                            message.setRemoteExtension(map1);
                            org.greenrobot.eventbus.EventBus.getDefault().post(new ChatRoomEvent(message));
                            activity.finish();
                            Log.e("TAG", "发送打赏数量:" + times);
                        }

                        @Override
                        protected void onFailure(int code, String message) {
                            // Failures show the server's message and still close the screen.
                            ToastUtil.error(activity, message).show();
                            activity.finish();
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while building the request land here. Errors inside the
            // callbacks happen later and are not caught by this block.
            Log.e("TAG", "sendReward", e);
            ToastUtil.error(activity, String.valueOf(e.getMessage())).show();
        }
    }

    public void loadWalletBalance() {
        // A response with no body is ignored. The view is checked for null because it may be
        // detached when the reply arrives. The balance saved is getMoney, while sendReward tests
        // getDiamonds.
        ApiClient.getService().getWalletUser().enqueue(new ApiCallback<ApiResponse<WalletUserBean>>() {
            @Override
            public void onSuccess(ApiResponse<WalletUserBean> walletUserResponse) {
                if (walletUserResponse == null || walletUserResponse.getT() == null) {
                    return;
                }
                if (view != null) {
                    view.showWallet(walletUserResponse.getT());
                }
                dataManager.setBalance(walletUserResponse.getT().getMoney());
            }

            @Override
            public void showError(String errorMsg) {
                ToastUtil.error(activity, errorMsg).show();
            }

        });
    }


    public void handleIntent(Intent intent) {
        // The "list" extra is cast to ArrayList<RewardListData>. If the extra is missing, the view
        // receives null.
        view.showRewardList((ArrayList<RewardListData>) intent.getSerializableExtra("list"));
    }
}
