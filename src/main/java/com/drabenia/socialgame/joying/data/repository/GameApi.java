/*
 * Declares the game, chat-room, order, wallet and gift requests that the app layer issues, each
 * returning an RxJava Observable of the server's ApiResponse wrapper; getImToken is the only one
 * that yields a raw OkHttp ResponseBody instead. GameApiImpl implements each method by passing its
 * arguments, in the same order, to a single ApiService call, so the parameter names here need not
 * match those on the implementation or the service. Many methods return a raw List, which leaves
 * callers to cast the elements themselves.
 */
package com.drabenia.socialgame.joying.data.repository;

import okhttp3.ResponseBody;

import com.netease.nim.uikit.common.bean.LookData;
import com.drabenia.socialgame.joying.bean.BabyOrderData;
import com.drabenia.socialgame.joying.bean.BannerData;
import com.drabenia.socialgame.joying.bean.CheckOrderData;
import com.drabenia.socialgame.joying.bean.EvaluateTagData;
import com.drabenia.socialgame.joying.bean.GiftPatchData;
import com.drabenia.socialgame.joying.bean.GrabBean;
import com.drabenia.socialgame.joying.bean.InviteCodeData;
import com.drabenia.socialgame.joying.bean.OrderPayData;
import com.drabenia.socialgame.joying.bean.PlayGameData;
import com.drabenia.socialgame.joying.bean.PlayHomeData;
import com.drabenia.socialgame.joying.bean.PlayPreferenceData;
import com.drabenia.socialgame.joying.bean.PlayerDetailData;
import com.drabenia.socialgame.joying.bean.WalletUserBean;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChatManageBean;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChatMemberData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.CheckPermissionData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.EditChatRoomResponse;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.GoingChatRoomData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.HonourData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.OnLineData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ReleaseChatData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.RewardData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.RewardListData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.RewardMicData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.RoomData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ZipData;
import com.drabenia.socialgame.joying.ui.view.activity.message.bean.MessageUnreadData;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.AppealData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface GameApi {

    Observable<ApiResponse<InviteCodeData>> getInviteCode();

    Observable<ApiResponse<PlayHomeData>> getPlayHome();

    /**
     * Arguments reach ApiService.getBannerActualList by position, so type lands in the
     * implementation's page parameter and areaId in its typeId parameter.
     */
    Observable<ApiResponse<List<BannerData.BannerActualData>>> getBanners(int type, int areaId);

    Observable<ApiResponse<List<PlayGameData>>> getPlayGames();

    /**
     * 服务偏好
     */
    Observable<ApiResponse<PlayPreferenceData>> getPlayPreference(int userId, int serviceTypeId);

    /**
     * The implementation adds an empty string as a fourth argument to ApiService.getAnchorMembers,
     * so callers cannot set that value through this interface.
     */
    Observable<ApiResponse<List<ChatMemberData>>> getChatMembers(int chatId, int gameId, int isGame);

    Observable<ApiResponse<List<HonourData>>> getHonourList(String userId, int type, int isNew);

    Observable<ApiResponse<PlayerDetailData>> getPlayerDetail(int userId);

    /**
     * The implementation names the parameter orderId and passes it to ApiService.getOrderParams.
     */
    Observable<ApiResponse<CheckOrderData>> getCheckOrder(int goodsId);

    //下单
    Observable<ApiResponse<OrderPayData>> payOrder(int terminalId, int goodsType, int goodsId, int payType, int payWayId, int payWayType,
            int walletType, int walletState, int payAll, int burse);

    /**
     * The ApiResponse has no type argument, so the payload has no declared type; the
     * implementation forwards to ApiService.grabOrder.
     */
    Observable<ApiResponse> cancelOrder(int orderId);

    /**
     * The implementation forwards status to ApiService.cancelOrder and returns its untyped list
     * unchanged.
     */
    Observable<ApiResponse<List>> getMyOrders(int status);

    //投诉类型
    Observable<ApiResponse<List<AppealData>>> getAppeals(int status);

    Observable<ApiResponse<List>> getOrderDetails(int orderId);

    Observable<ApiResponse<List>> getOrderHistory(int orderId);

    Observable<ApiResponse<List<EvaluateTagData>>> getEvaluateTags(int orderId);

    Observable<ApiResponse<List<AppealData>>> getAppealList();

    Observable<ApiResponse<List<BabyOrderData>>> getBabyOrders(int tabId, int sortType);

    Observable<ApiResponse<List<GrabBean>>> getGrabList(int sortType, int formatType);

    /**
     * The terminalId string goes straight to ApiService.fillInviteCode.
     */
    Observable<ApiResponse<List>> getNoticeList(String terminalId);

    Observable<ApiResponse<List<LookData>>> getLookList();

    /**
     * Maps onto ApiService.setManagerStatus, with friendType, type and familiar filling its three
     * int slots in that order.
     */
    Observable<ApiResponse<List>> getFriendList(int friendType, int type, int familiar);

    Observable<ApiResponse<List>> getRecommendList();

    Observable<ApiResponse<List>> getWalletRecords(int type);

    Observable<ApiResponse<List>> getGiftRecords(int type);

    Observable<ApiResponse<WalletUserBean>> getWalletUser();

    Observable<ApiResponse<List>> getAlbumList();

    /**
     * Forwarded to ApiService.addToBlacklist; the three ints and then the string keep their
     * positions.
     */
    Observable<ApiResponse<List>> getRecordList(int chatRoomId, int joinChatRoom, int status, String type);

    /**
     * Bound positionally to ApiService.submitFeedbackQuery, where the second int goes into the
     * implementation's status parameter.
     */
    Observable<ApiResponse<List>> getFilteredList(int routingKey, int terminalId, String strType, String gameCategory,
            String appNewReminder);

    Observable<ApiResponse<ChatManageBean>> getChatManage(int chatId);

    /**
     * The argument order int, String, int, String, int must match ApiService.submitCommentQuery
     * exactly, because the implementation passes the values through unchanged.
     */
    Observable<ApiResponse<List>> getAccountList(int routingKey, String type, int terminalId, String strType, int gameCategory);

    Observable<ApiResponse<List<GiftPatchData>>> getGiftPatches();

    Observable<ApiResponse<OnLineData>> getOnLineStatus(int chatId, String userId, int type);

    Observable<ApiResponse<MessageUnreadData>> getUnreadMessages();

    /**
     * Unlike the raw-List methods, the elements here are typed as Object; the call goes to
     * ApiService.cancelOrderWithReceipt.
     */
    Observable<ApiResponse<List<Object>>> getHistoryList(int routingKey, int terminalId);

    Observable<ApiResponse<List<RoomData>>> getRoomList(int page, int pageSize, int isHot);

    /**
     * Maps onto ApiService.sendReward, with userIds as the one string argument.
     */
    Observable<ApiResponse<RewardData>> getRewardResult(int status, String userIds, int giftId, int times);

    Observable<ApiResponse<EditChatRoomResponse>> editChatRoom(int status, String banner, int chatId, int gameId,
            int isHot, String name, int maxMembers, String introduce);

    /**
     * Declares a concrete ArrayList rather than a List, matching the ApiService.getWheatMembers
     * result that the implementation returns.
     */
    Observable<ApiResponse<ArrayList<RewardMicData>>> getRewardMicList(int chatId);

    Observable<ApiResponse<ArrayList<RewardListData>>> getRewardList(int type);

    Observable<ApiResponse<CheckPermissionData>> getCheckPermission();

    Observable<ApiResponse<ReleaseChatData>> getReleaseChat();

    /**
     * The body is not wrapped in ApiResponse, so the caller must read and close the OkHttp
     * ResponseBody itself; the implementation calls ApiService.downloadFile.
     */
    Observable<ResponseBody> getImToken(String file);

    /**
     * The implementation passes pageSize to ApiService.getZipUrl, where its parameter is named
     * status.
     */
    Observable<ApiResponse<ZipData>> getZipData(int pageSize);

    Observable<ApiResponse<GoingChatRoomData>> getGoingChatRoom();
}
