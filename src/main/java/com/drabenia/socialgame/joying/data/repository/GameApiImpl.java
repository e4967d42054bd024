/*
 * Implements GameApi by delegating each method to one call on an injected ApiService and returning
 * that call's Observable unchanged. No method transforms, caches or subscribes, so threading,
 * error handling and response unwrapping are left to whoever subscribes. Arguments are passed by
 * position, which makes the parameter order, not the names, the contract with ApiService. Several
 * local parameter names differ from the ones GameApi declares for the same slot.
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
import com.drabenia.socialgame.joying.network.ApiService;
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

import javax.inject.Inject;

public class GameApiImpl implements GameApi {

  /**
   * The only state the class keeps; it is set once by the constructor and every method reads it.
   */
  private ApiService dataSource;

  /**
   * Dagger builds this through GameApiImplFactory, which supplies the ApiService from its
   * provider.
   */
  @Inject
  public GameApiImpl(ApiService dataSource) {
    this.dataSource = dataSource;
  }

  /**
   * page and typeId receive the values GameApi calls type and areaId, and both go to the service
   * unchanged.
   */
  @Override
  public Observable<ApiResponse<List<BannerData.BannerActualData>>> getBanners(int page, int typeId) {
    return dataSource.getBannerActualList(page, typeId);
  }

  @Override
  public Observable<ApiResponse<PlayHomeData>> getPlayHome() {
    return dataSource.getPlayHome();
  }

  @Override
  public Observable<ApiResponse<List<PlayGameData>>> getPlayGames() {
    return dataSource.getPlayGames();
  }

  /**
   * The fourth ApiService argument is always an empty string, so no caller of this interface can
   * vary it.
   */
  @Override
  public Observable<ApiResponse<List<ChatMemberData>>> getChatMembers(int chatId, int gameId, int isGame) {
    return dataSource.getAnchorMembers(chatId, gameId, isGame, "");
  }

  @Override
  public Observable<ApiResponse<OnLineData>> getOnLineStatus(int chatId, String userId, int type) {
    // OnLineData comes from the chat room wheat endpoint.
    return dataSource.joinWheat(chatId, userId, type);
  }

  /**
   * terminalId, status and gameId hold the values GameApi names userId, type and isNew.
   */
  @Override
  public Observable<ApiResponse<List<HonourData>>> getHonourList(String terminalId, int status, int gameId) {
    return dataSource.getHonourList(terminalId, status, gameId);
  }

  @Override
  public Observable<ApiResponse<ReleaseChatData>> getReleaseChat() {
    return dataSource.getReleaseChatInfo();
  }

  /**
   * Returns the ArrayList from ApiService.getRedSettings as is.
   */
  @Override
  public Observable<ApiResponse<ArrayList<RewardListData>>> getRewardList(int status) {
    return dataSource.getRedSettings(status);
  }

  @Override
  public Observable<ApiResponse<CheckPermissionData>> getCheckPermission() {
    return dataSource.checkChatRoomUsers();
  }

  @Override
  public Observable<ApiResponse<GoingChatRoomData>> getGoingChatRoom() {
    return dataSource.getGoingChatRoom();
  }

  @Override
  public Observable<ApiResponse<ZipData>> getZipData(int status) {
    return dataSource.getZipUrl(status);
  }

  /**
   * Returns the raw response body, with no ApiResponse envelope to check for a server status.
   */
  @Override
  public Observable<ResponseBody> getImToken(String id) {
    return dataSource.downloadFile(id);
  }

  /**
   * value carries the userIds string, sortType carries giftId, and gameId carries times, all in
   * GameApi's order.
   */
  @Override
  public Observable<ApiResponse<RewardData>> getRewardResult(int status, String value, int sortType, int gameId) {
    return dataSource.sendReward(status, value, sortType, gameId);
  }

  @Override
  public Observable<ApiResponse<ArrayList<RewardMicData>>> getRewardMicList(int chatId) {
    return dataSource.getWheatMembers(chatId);
  }

  @Override
  public Observable<ApiResponse<WalletUserBean>> getWalletUser() {
    return dataSource.getWalletUserRx();
  }

  @Override
  public Observable<ApiResponse<PlayPreferenceData>> getPlayPreference(int terminalId, int status) {
    return dataSource.getServiceCategory(terminalId, status);
  }

  /**
   * All ten parameters are ints, so swapping two of them here would still compile but send wrong
   * values; the order must match ApiService.createOrder.
   */
  @Override
  public Observable<ApiResponse<OrderPayData>> payOrder(int terminalId, int goodsType, int goodsId, int payType, int payWayId,
      int payWayType, int walletType, int walletState, int payAll, int burse) {
    return dataSource.createOrder(terminalId, goodsType, goodsId, payType, payWayId, payWayType, walletType, walletState,
        payAll, burse);
  }

  /**
   * terminalId and status hold GameApi's routingKey and terminalId, forwarded in that order.
   */
  @Override
  public Observable<ApiResponse<List<Object>>> getHistoryList(int terminalId, int status) {
    return dataSource.cancelOrderWithReceipt(terminalId, status);
  }

  @Override
  public Observable<ApiResponse<PlayerDetailData>> getPlayerDetail(int sortType) {
    return dataSource.getPlayerDetail(sortType);
  }

  @Override
  public Observable<ApiResponse<CheckOrderData>> getCheckOrder(int orderId) {
    return dataSource.getOrderParams(orderId);
  }

  /**
   * Each of the next four methods forwards a single int to one ApiService order call (cancelOrder,
   * beginOrder, completeOrder and forceCompleteOrder) and returns its raw list.
   */
  @Override
  public Observable<ApiResponse<List>> getMyOrders(int sortType) {
    return dataSource.cancelOrder(sortType);
  }

  @Override
  public Observable<ApiResponse<List>> getOrderHistory(int routingKey) {
    return dataSource.beginOrder(routingKey);
  }

  @Override
  public Observable<ApiResponse<List>> getGiftRecords(int amount) {
    return dataSource.completeOrder(amount);
  }

  @Override
  public Observable<ApiResponse<List>> getWalletRecords(int gameId) {
    return dataSource.forceCompleteOrder(gameId);
  }

  @Override
  public Observable<ApiResponse<List<EvaluateTagData>>> getEvaluateTags(int orderId) {
    return dataSource.getCommentTags(orderId);
  }

  /**
   * count, appNewReminder, status, content and babyId fill GameApi's routingKey, type, terminalId,
   * strType and gameCategory slots in the same order.
   */
  @Override
  public Observable<ApiResponse<List>> getAccountList(int count, String appNewReminder, int status, String content, int babyId) {
    return dataSource.submitCommentQuery(count, appNewReminder, status, content, babyId);
  }

  @Override
  public Observable<ApiResponse<List<AppealData>>> getAppeals(int serviceType) {
    return dataSource.getOrderProblems(serviceType);
  }

  /**
   * status is the int that GameApi calls terminalId, the second parameter; the three strings
   * follow in order.
   */
  @Override
  public Observable<ApiResponse<List>> getFilteredList(int terminalId, int status, String type, String appNewReminder, String number) {
    return dataSource.submitFeedbackQuery(terminalId, status, type, appNewReminder, number);
  }

  @Override
  public Observable<ApiResponse<List<BabyOrderData>>> getBabyOrders(int tabId, int sortType) {
    return dataSource.getPlayOrders(tabId, sortType);
  }

  /**
   * Takes no arguments and forwards to ApiService.startReceipt.
   */
  @Override
  public Observable<ApiResponse<List>> getAlbumList() {
    return dataSource.startReceipt();
  }

  /**
   * Takes no arguments and forwards to ApiService.stopReceipt.
   */
  @Override
  public Observable<ApiResponse<List>> getRecommendList() {
    return dataSource.stopReceipt();
  }

  @Override
  public Observable<ApiResponse<List>> getOrderDetails(int amount) {
    return dataSource.receiveOrder(amount);
  }

  @Override
  public Observable<ApiResponse<MessageUnreadData>> getUnreadMessages() {
    return dataSource.getUnreadCount();
  }

  @Override
  public Observable<ApiResponse<List<GrabBean>>> getGrabList(int status, int amount) {
    return dataSource.getGrabIndex(status, amount);
  }

  /**
   * Returns the untyped ApiResponse from ApiService.grabOrder for the given id.
   */
  @Override
  public Observable<ApiResponse> cancelOrder(int orderId) {
    return dataSource.grabOrder(orderId);
  }

  /**
   * chatId, status and flag take the values GameApi names friendType, type and familiar.
   */
  @Override
  public Observable<ApiResponse<List>> getFriendList(int chatId, int status, int flag) {
    return dataSource.setManagerStatus(chatId, status, flag);
  }

  @Override public Observable<ApiResponse<List<LookData>>> getLookList() {
    return dataSource.getChatRoomLooks();
  }

  @Override
  public Observable<ApiResponse<EditChatRoomResponse>> editChatRoom(int status, String banner, int chatId, int gameId,
      int isHot, String name, int maxMembers, String introduce) {
    return dataSource.editChatRoomSettings(status, banner, chatId, gameId, isHot, name, maxMembers, introduce);
  }

  @Override
  public Observable<ApiResponse<ChatManageBean>> getChatManage(int chatId) {
    return dataSource.getChatRoomMembers(chatId);
  }

  @Override
  public Observable<ApiResponse<List<AppealData>>> getAppealList() {
    return dataSource.getBlacklistTags();
  }

  /**
   * Four values pass through positionally, with terminalId holding GameApi's trailing type string.
   */
  @Override
  public Observable<ApiResponse<List>> getRecordList(int status, int count, int reuse, String terminalId) {
    return dataSource.addToBlacklist(status, count, reuse, terminalId);
  }

  @Override
  public Observable<ApiResponse<InviteCodeData>> getInviteCode() {
    return dataSource.getInviteCode();
  }

  /**
   * The single string goes to ApiService.fillInviteCode.
   */
  @Override
  public Observable<ApiResponse<List>> getNoticeList(String type) {
    return dataSource.fillInviteCode(type);
  }

  /**
   * flag is the isHot value from GameApi; page and pageSize pass to ApiService.getIosRooms
   * unchanged.
   */
  @Override
  public Observable<ApiResponse<List<RoomData>>> getRoomList(int page, int pageSize, int flag) {
    return dataSource.getIosRooms(page, pageSize, flag);
  }

  @Override
  public Observable<ApiResponse<List<GiftPatchData>>> getGiftPatches() {
    return dataSource.getGiftEffects();
  }

}
