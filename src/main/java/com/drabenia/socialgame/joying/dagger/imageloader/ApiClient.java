package com.drabenia.socialgame.joying.dagger.imageloader;

import android.content.Context;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import com.netease.nim.uikit.common.bean.LookData;
import com.drabenia.socialgame.joying.interceptor.LogInterceptor;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.ApiService;
import com.drabenia.socialgame.joying.network.GsonConverterFactory;
import com.drabenia.socialgame.joying.bean.AboutUsBean;
import com.drabenia.socialgame.joying.bean.BabyOrderData;
import com.drabenia.socialgame.joying.bean.BalanceDetailData;
import com.drabenia.socialgame.joying.bean.BannerData;
import com.drabenia.socialgame.joying.bean.BannerDataSpash;
import com.drabenia.socialgame.joying.bean.BasicInfoBean;
import com.drabenia.socialgame.joying.bean.ChatOrderData;
import com.drabenia.socialgame.joying.bean.ChatRoomListData;
import com.drabenia.socialgame.joying.bean.ChatRoomTag;
import com.drabenia.socialgame.joying.bean.CheckOrderData;
import com.drabenia.socialgame.joying.bean.ChinaCityData;
import com.drabenia.socialgame.joying.bean.ComplaintTypeData;
import com.drabenia.socialgame.joying.bean.DiBean;
import com.drabenia.socialgame.joying.bean.DuihuanDataBean;
import com.drabenia.socialgame.joying.bean.EditPlayData;
import com.drabenia.socialgame.joying.bean.EvaluateTagData;
import com.drabenia.socialgame.joying.bean.Fnas;
import com.drabenia.socialgame.joying.bean.Follows;
import com.drabenia.socialgame.joying.bean.GiftPatchData;
import com.drabenia.socialgame.joying.bean.GrabBean;
import com.drabenia.socialgame.joying.bean.HbBean;
import com.drabenia.socialgame.joying.bean.IndexChatRoomBanner;
import com.drabenia.socialgame.joying.bean.InviteCodeData;
import com.drabenia.socialgame.joying.bean.MyChatRoomBean;
import com.drabenia.socialgame.joying.bean.MyPlayData;
import com.drabenia.socialgame.joying.bean.OperatePostData;
import com.drabenia.socialgame.joying.bean.OrderPayData;
import com.drabenia.socialgame.joying.bean.PeachStateDetailData;
import com.drabenia.socialgame.joying.bean.PlayCommentData;
import com.drabenia.socialgame.joying.bean.PlayGameData;
import com.drabenia.socialgame.joying.bean.PlayHomeData;
import com.drabenia.socialgame.joying.bean.PlayPreferenceData;
import com.drabenia.socialgame.joying.bean.PlayerDetailData;
import com.drabenia.socialgame.joying.bean.PlayerOrderCountBean;
import com.drabenia.socialgame.joying.bean.QiuNiuBean;
import com.drabenia.socialgame.joying.bean.RechargeMine;
import com.drabenia.socialgame.joying.bean.SearchChatRoomBean;
import com.drabenia.socialgame.joying.bean.SearchShenxianBean;
import com.drabenia.socialgame.joying.bean.SearchUserBean;
import com.drabenia.socialgame.joying.bean.TANews;
import com.drabenia.socialgame.joying.bean.TAYws;
import com.drabenia.socialgame.joying.bean.TixianBean;
import com.drabenia.socialgame.joying.bean.UserCenterBean;
import com.drabenia.socialgame.joying.bean.UserDetailBean;
import com.drabenia.socialgame.joying.bean.UserInfoData;
import com.drabenia.socialgame.joying.bean.UsersData;
import com.drabenia.socialgame.joying.bean.VersionBean;
import com.drabenia.socialgame.joying.bean.WalletUserBean;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.BangDanResult;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChatHeadMemberData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChatManageBean;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChatManageInfo;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChatMemberData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChatRoomDetaileBean;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.CheckPermissionData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.CheckRoomBean;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.CloseInfoBean;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.EditChatRoomResponse;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.GagData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.GoingChatRoomData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.HonourData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.IndexChatRoomPaiHang;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.OnLineData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.OnLineMusic;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.PositionBean;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.RealeaseChatBean;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ReleaseChatData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ReleaseResponseData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.RewardData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.RewardListData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.RewardMicData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.RoomData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ZipData;
import com.drabenia.socialgame.joying.ui.view.activity.message.bean.MessageBean;
import com.drabenia.socialgame.joying.ui.view.activity.message.bean.MessageUnreadData;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.AppealData;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.CancleReasonData;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.DisCussTagData;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.EditPlayResponse;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.OrderDetailData;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.OrderStatus;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.PeiLianBean;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.PublishPlayFirstData;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.PublishPlaySecondData;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.PublishPlayTagData;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.StatusMessage;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.TixianRecordData;
import com.drabenia.socialgame.joying.ui.view.activity.order.decorRation.DecorationItem;
import com.drabenia.socialgame.joying.table.StartUpAD;
import com.drabenia.socialgame.joying.table.AdEntity;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.util.AppInitializer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Implements ApiService by forwarding every call, unchanged and in the same argument order, to a
 * Retrofit-generated ApiService built in the constructor. No method here adds logic, so each call
 * has the same threading, error and null behaviour as the generated one. Adding a method to
 * ApiService needs a matching pass-through here, or this class stops compiling.
 */
public class ApiClient implements ApiService {

    /**
     * Set once in the constructor and never reassigned afterwards. Every override depends on it,
     * so it must be assigned before any method is called.
     */
    ApiService service;

    /**
     * The url becomes the Retrofit base URL. Relative endpoint paths declared on ApiService are
     * resolved against it, so it normally needs a trailing slash. A single instance owns one HTTP
     * client, and every request it makes carries the headers added below.
     */
    public ApiClient(Context context, String url) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Runs before the interceptor chain is built and before any request can be sent, so
        // whatever it prepares from the context is ready when the first call goes out.
        AppInitializer.init(context);
        // Adds the common client headers to every request
        builder.addInterceptor((Interceptor) chain -> {
            // Runs once for every outgoing request, including retries that pass through this
            // interceptor again.
            Request request = chain.request();
            // The header values are read when each request is built, not when the client is
            // created. A new AppConfig.authorization value therefore applies to the next request
            // without rebuilding this client. The remaining values are fixed strings sent on every
            // call.
            request = request.newBuilder()
                    .header("Platform", "android")
                    .header("Version", "1.4.6")
                    .header("Message-Drive", "netease")
                    .header("Application", "tbb")
                    .header("Authorization", AppConfig.authorization)
                    .header("Adder-Message-Drive", "netease")
                    .header("Chatroom-Is-Push-Message", "0")
                    .method(request.method(), request.body())
                    .build();
            // The request passed on is the rebuilt one, so later interceptors and the network see
            // the added headers.
            return chain.proceed(request);
        }).addInterceptor(new LogInterceptor());

        // Both factories are required. Gson turns response bodies into the ApiResponse types. The
        // RxJava2 adapter lets the methods that return Observable<...> be served, because Retrofit's
        // default adapter only supports Call. Without it, those methods would fail when used,
        // while Call-returning methods would keep working.
        service = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build()
                .create(ApiService.class);
    }

    @Override
    public Call<ApiResponse<VersionBean>> checkVersion() {
        return service.checkVersion();
    }

    @Override
    public Call<ApiResponse> submitComplaint(String s, String toString) {
        return service.submitComplaint(s,toString);
    }

    @Override
    public Call<ApiResponse<List<BannerDataSpash>>> getSplashBanners(int type, int s) {
        return service.getSplashBanners(type,s);
    }

    @Override
    public Call<ApiResponse<QiuNiuBean>> getQiniuToken() {
        return service.getQiniuToken();
    }

    /**
     * Rx-style endpoint. It goes through RxJava2CallAdapterFactory, so nothing is sent until the
     * result is subscribed to.
     */
    @Override
    public Observable<ApiResponse<GoingChatRoomData>> getGoingChatRoom() {
        return service.getGoingChatRoom();
    }

    /**
     * Rx variant. getZipUrlCall below is the Call-based equivalent for the same room id.
     */
    @Override
    public Observable<ApiResponse<ZipData>> getZipUrl(int roomId) {
        return service.getZipUrl(roomId);
    }

    /**
     * Returns the raw response body without Gson conversion. Whether the url is absolute or
     * relative to the base URL depends on how ApiService declares it.
     */
    @Override
    public Observable<ResponseBody> downloadFile(String url) {
        return service.downloadFile(url);
    }

    @Override
    public Call<ApiResponse<PeiLianBean>> getPlayOrderInfo(int orderId) {
        return service.getPlayOrderInfo(orderId);
    }

    @Override
    public Observable<ApiResponse<ArrayList<RewardListData>>> getRedSettings(int roomId) {
        return service.getRedSettings(roomId);
    }

    @Override
    public Call<ApiResponse<List<HbBean>>> getOrderPacket(int userId, int status) {
        return service.getOrderPacket(userId,status);
    }

    @Override
    public Call<ApiResponse<List<HbBean>>> getRedPackets(int page, int pageSize, int type, int userId, int status) {
        return service.getRedPackets(page,pageSize,type,userId,status);
    }

    @Override
    public Observable<ApiResponse<ArrayList<RewardMicData>>> getWheatMembers(int roomId) {
        return service.getWheatMembers(roomId);
    }

    /**
     * The credentials are passed straight through. The Authorization header on this request still
     * comes from AppConfig.authorization as it stands at send time.
     */
    @Override
    public Call<ApiResponse<BasicInfoBean>> login(String phone, String password) {
        return service.login(phone, password);
    }

    @Override
    public Call<ApiResponse<BasicInfoBean>> getBasicInfo() {
        return service.getBasicInfo();
    }

    @Override
    public Call<ApiResponse<UserDetailBean>> getMemberInfo() {
        return service.getMemberInfo();
    }

    /**
     * The header value is not cleared here. The caller has to reset AppConfig.authorization for
     * later requests to stop carrying it.
     */
    @Override
    public Call<ApiResponse> logout() {
        return service.logout();
    }

    @Override
    public Observable<ApiResponse<RewardData>> sendReward(int roomId, String content, int numType, int sceneType) {
        return service.sendReward(roomId, content, numType, sceneType);
    }

    @Override
    public Call<ApiResponse> joinChatRoom(int roomId, String password) {
        return service.joinChatRoom(roomId, password);
    }

    @Override
    public Call<ApiResponse<PositionBean>> joinWheatPosition(int roomId, int position, int type) {
        return service.joinWheatPosition(roomId, position, type);
    }

    @Override
    public Call<ApiResponse> register(String phone, String password, String code, String inviteCode) {
        return service.register(phone, password, code, inviteCode);
    }

    @Override
    public Call<ApiResponse<CloseInfoBean>> getChatRoomQuitInfo(String roomId) {
        return service.getChatRoomQuitInfo(roomId);
    }

    @Override
    public Call<ApiResponse<MyChatRoomBean>> getOwnedChatRoom() {
        return service.getOwnedChatRoom();
    }

    @Override
    public Call<ApiResponse> closeChatRoom(String roomId) {
        return service.closeChatRoom(roomId);
    }

    @Override
    public Observable<ApiResponse<List<HonourData>>> getHonourList(String type, int roomId, int page) {
        return service.getHonourList(type,roomId,page);
    }

    @Override
    public Call<ApiResponse> sendVerifyCode(String phone, int type) {
        return service.sendVerifyCode(phone, type);
    }

    @Override
    public Call<ApiResponse> sendVerifyCodeQuery(String phone, int type) {
        return service.sendVerifyCodeQuery(phone, type);
    }

    @Override
    public Call<ApiResponse> resetPassword(String password, String verify_code, String phone) {
        return service.resetPassword(password, verify_code, phone);
    }

    @Override
    public Call<ApiResponse<UserInfoData>> getUserInfo() {
        return service.getUserInfo();
    }

    @Override
    public Call<ApiResponse<UserInfoData>> getUserInfoById(int userId) {
        return service.getUserInfoById(userId);
    }

    @Override
    public Call<ApiResponse<AboutUsBean>> getGreatUrl() {
        return service.getGreatUrl();
    }

    @Override
    public Call<ApiResponse<List<PublishPlayFirstData>>> getPlayCategories() {
        return service.getPlayCategories();
    }

    @Override
    public Call<ApiResponse<List<PublishPlaySecondData>>> getPlayCategoriesSecond(int catId) {
        return service.getPlayCategoriesSecond(catId);
    }

    @Override
    public Call<ApiResponse<EditPlayResponse>> releaseAdder(int catId, int danjiaHour, int danjiaYuanjin, int danjiaYuanjinQuan, String image, String name, String tags, String yy, int serverId) {
        return service.releaseAdder(catId, danjiaHour, danjiaYuanjin, danjiaYuanjinQuan, image, name, tags, yy, serverId);
    }

    @Override
    public Call<ApiResponse<List<MessageBean>>> getMessageRecords(int id, int type, int page) {
        return service.getMessageRecords(id, type, page);
    }

    @Override
    public Call<ApiResponse<List<PublishPlayTagData>>> getPlayTags(int catId) {
        return service.getPlayTags(catId);
    }

    @Override
    public Call<ApiResponse<UserCenterBean>> getUserCenterInfo(int userId) {
        return service.getUserCenterInfo(userId);
    }

    /**
     * Same endpoint contract as getUserCenterInfo, returned as an Rx stream instead of a Call.
     */
    @Override
    public Observable<ApiResponse<UserCenterBean>> getUserCenterInfoRx(int userId) {
        return service.getUserCenterInfoRx(userId);
    }

    @Override
    public Call<ApiResponse> updateMemberInfo(String name, String avatar, int status, long risk, String background) {
        return service.updateMemberInfo(name, avatar, status, risk, background);
    }

    @Override
    public Call<ApiResponse<List<ComplaintTypeData>>> getComplaintTypes() {
        return service.getComplaintTypes();
    }

    @Override
    public Call<ApiResponse<List<TANews>>> getUserDynamics(int id,int status, int page) {
        return service.getUserDynamics(id,status,page);
    }

    @Override
    public Call<ApiResponse<List<TAYws>>> getUserAdders(int id,int status, int page) {
        return service.getUserAdders(id,status,page);
    }

    @Override
    public Call<ApiResponse> submitOpinion(String device, int type) {
        return service.submitOpinion(device, type);
    }

    @Override
    public Call<ApiResponse<AboutUsBean>> getAboutPage(String name) {
        return service.getAboutPage(name);
    }

    @Override
    public Call<ApiResponse> checkPasswordCode(String code, String type) {
        return service.checkPasswordCode(code, type);
    }

    @Override
    public Call<ApiResponse<RechargeMine>> getRechargeRecords() {
        return service.getRechargeRecords();
    }

    @Override
    public Call<ApiResponse<OrderPayData>> rechargeMoney(String name, String type) {
        return service.rechargeMoney(name, type);
    }

    @Override
    public Call<ApiResponse<TixianBean>> getWithdrawalData(String type) {
        return service.getWithdrawalData(type);
    }

    @Override
    public Call<ApiResponse> withdraw(String money, String rmb) {
        return service.withdraw(money, rmb);
    }

    @Override
    public Call<ApiResponse<DuihuanDataBean>> getExchangeRate(String from, String to) {
        return service.getExchangeRate(from, to);
    }

    @Override
    public Call<ApiResponse> setPayPassword(String payPassword) {
        return service.setPayPassword(payPassword);
    }

    @Override
    public Call<ApiResponse<DiBean>> getDiamondData() {
        return service.getDiamondData();
    }

    @Override
    public Call<ApiResponse<OrderPayData>> rechargeDiamond(String diamond, String rmb) {
        return service.rechargeDiamond(diamond, rmb);
    }

    @Override
    public Call<ApiResponse> addUserToBlacklist(int id) {
        return service.addUserToBlacklist(id);
    }

    @Override
    public Call<ApiResponse> updateAccount(String Name, String IDCard) {
        return service.updateAccount(Name, IDCard);
    }

    @Override
    public Call<ApiResponse> bindAccount(String alipay_account, String alipay_name) {
        return service.bindAccount(alipay_account, alipay_name);
    }

    @Override
    public Call<ApiResponse> checkPassword(String inviteCode) {
        return service.checkPassword(inviteCode);
    }

    @Override
    public Call<ApiResponse<WalletUserBean>> getWalletUser() {
        return service.getWalletUser();
    }

    @Override
    public Call<ApiResponse> exchangeCurrency(String diamond, String peach, String rate, String payPassword) {
        return service.exchangeCurrency(diamond, peach, rate, payPassword);
    }

    /**
     * The argument order is forwarded exactly as received. Callers must match ApiService's
     * parameter order, not guess it from these names.
     */
    @Override
    public Observable<ApiResponse<List<BalanceDetailData>>> getBalanceHistory(String diamond, String peach, String rate, int pageSize, int userId) {
        return service.getBalanceHistory(diamond, peach, rate, pageSize, userId);
    }

    /**
     * This search method and the two after it share one parameter shape and forward positionally.
     * Swapping arguments would send wrong values with no compile error, because the types match.
     */
    @Override
    public Call<ApiResponse<List<SearchShenxianBean>>> searchShenxian(int type, String status, int channel_id, int keyword) {
        return service.searchShenxian(type, status, channel_id, keyword);
    }

    @Override
    public Call<ApiResponse<List<SearchUserBean>>> searchUsers(int type, String status, int channel_id, int keyword) {
        return service.searchUsers(type, status, channel_id, keyword);
    }

    @Override
    public Call<ApiResponse<List<SearchChatRoomBean>>> searchChatRooms(int type, String status, int channel_id, int keyword) {
        return service.searchChatRooms(type, status, channel_id, keyword);
    }

    @Override
    public Call<ApiResponse<CheckRoomBean>> checkChatRoomStatus(int roomId) {
        return service.checkChatRoomStatus(roomId);
    }

    @Override
    public Observable<ApiResponse<List<PeachStateDetailData>>> getPeachHistory(String diamond, String peach, String rate, int pageSize, int userId, int status) {
        return service.getPeachHistory(diamond, peach, rate, pageSize, userId, status);
    }

    @Override
    public Call<ApiResponse<ReleaseResponseData>> publishChatRoom(String CatId, int isLocked, String isOpenMiniPlay, String password) {
        return service.publishChatRoom(CatId, isLocked, isOpenMiniPlay, password);
    }

    @Override
    public Call<ApiResponse<ChatHeadMemberData>> getChatHeadMember(int pageSize, int userId) {
        return service.getChatHeadMember(pageSize, userId);
    }

    @Override
    public Call<ApiResponse<List<HbBean>>> getRedPacketList() {
        return service.getRedPacketList();
    }

    /**
     * Call-based order creation. createOrder takes a different, longer parameter set, so the two
     * are not interchangeable.
     */
    @Override
    public Call<ApiResponse<OrderPayData>> placeOrder(int gameId, String serverId, int roomId, int playerId, int diamond, String job) {
        return service.placeOrder(gameId, serverId, roomId, playerId, diamond, job);
    }

    @Override
    public Call<ApiResponse> submitQualification(String nickname, String avatar_hd, String sign, String gender, String birthday) {
        return service.submitQualification(nickname, avatar_hd, sign, gender, birthday);
    }

    @Override
    public Call<ApiResponse> cancelOrderByOrderId(int id) {
        return service.cancelOrderByOrderId(id);
    }

    @Override
    public Observable<ApiResponse<List<Object>>> shotChatRoom(int id, int userId) {
        return service.shotChatRoom(id, userId);
    }

    @Override
    public Observable<ApiResponse<OnLineData>> joinWheat(int roomId,String type, int pageSize) {
        return service.joinWheat(roomId,type,pageSize);
    }

    @Override
    public Observable<ApiResponse<List<ChatMemberData>>> getAnchorMembers(int roomId, int page, int pageSize, String type) {
        return service.getAnchorMembers(roomId, page, pageSize,type);
    }

    @Override
    public Call<ApiResponse<List<DecorationItem>>> getQuizList(int nickname, int avatar_hd, int sign, int gender) {
        return service.getQuizList(nickname, avatar_hd, sign, gender);
    }

    @Override
    public Call<ApiResponse<List<Fnas>>> getFans(int pageSize, String onLineUsersCount, int newQuery, int page) {
        return service.getFans(pageSize, onLineUsersCount, newQuery, page);
    }

    @Override
    public Call<ApiResponse<List<Follows>>> getFollows(String pageSize, int userId, int page) {
        return service.getFollows(pageSize, userId, page);
    }

    @Override
    public Call<ApiResponse<OperatePostData>> toggleFollow(int id) {
        return service.toggleFollow(id);
    }

    @Override
    public Call<ApiResponse> removeUserFromBlacklist(int id) {
        return service.removeUserFromBlacklist(id);
    }

    @Override
    public Call<ApiResponse> sendAccountCode(int Sex) {
        return service.sendAccountCode(Sex);
    }

    @Override
    public Observable<ApiResponse<List<BannerData.BannerActualData>>> getBannerActualList(int p, int p1) {
        return service. getBannerActualList(p, p1);
    }

    @Override
    public Observable<ApiResponse<PlayHomeData>> getPlayHome() {
        return service. getPlayHome();
    }

    @Override
    public Observable<ApiResponse<List<PlayGameData>>> getPlayGames() {
        return service. getPlayGames();
    }

    @Override
    public Call<ApiResponse<ChatRoomDetaileBean>> getChatRoomDetail(int id) {
        return service.getChatRoomDetail(id);
    }

    @Override
    public Call<ApiResponse<List<CancleReasonData>>> getCancelReasons() {
        return service.getCancelReasons();
    }

    @Override
    public Call<ApiResponse> cancelFeedback(int orderId, int reasonId, int type) {
        return service.cancelFeedback(orderId, reasonId, type);
    }

    @Override
    public Call<ApiResponse> completeOrderTest(int parseInt, int playPrice) {
        return service.completeOrderTest(parseInt, playPrice);
    }

    @Override
    public Call<ApiResponse> receiveOrderTest(int orderId, int state) {
        return service.receiveOrderTest(orderId, state);
    }

    @Override
    public Call<ApiResponse<List<AppealData>>> getOrderProblemsCall(int orderId) {
        return service.getOrderProblemsCall(orderId);
    }

    @Override
    public Call<ApiResponse> submitFeedback(int orderId, int problemId, String nickname, String description, String avatar_hd) {
        return service.submitFeedback(orderId, problemId, nickname, description, avatar_hd);
    }

    @Override
    public Call<ApiResponse<OrderDetailData>> getOrderDetail(int orderId) {
        return service.getOrderDetail(orderId);
    }

    @Override
    public Call<ApiResponse<StatusMessage>> getOrderStatus(int serverId, int orderId) {
        return service.getOrderStatus(serverId, orderId);
    }

    @Override
    public Call<ApiResponse<List<DisCussTagData>>> getDiscussTags(int orderId) {
        return service.getDiscussTags(orderId);
    }

    @Override
    public Call<ApiResponse> submitComment(int orderId, String content, int rating, String tagIds, int commentType) {
        return service.submitComment(orderId, content, rating, tagIds, commentType);
    }

    @Override
    public Call<ApiResponse<OrderStatus>> getOrderStatusCheck(int orderId) {
        return service.getOrderStatusCheck(orderId);
    }

    @Override
    public Call<ApiResponse<List<TixianRecordData>>> getWithdrawalList(int task_item_id, int tag_id) {
        return service.getWithdrawalList(task_item_id, tag_id);
    }

    @Override
    public Call<ApiResponse<List<TixianRecordData>>> getIncomeList(int id, int diamond) {
        return service.getIncomeList(id, diamond);
    }

    @Override
    public Call<ApiResponse> cancelOrderWithReason(int orderId, String reason, String password) {
        return service.cancelOrderWithReason(orderId, reason, password);
    }

    @Override
    public Call<ApiResponse> becomeHost(int id) {
        return service.becomeHost(id);
    }

    @Override
    public Call<ApiResponse> requestWheat(int roomId, int userId) {
        return service.requestWheat(roomId, userId);
    }

    @Override
    public Call<ApiResponse> confirmChatRoomPassword(int roomId, String password) {
        return service.confirmChatRoomPassword(roomId, password);
    }

    @Override
    public Observable<ApiResponse<ReleaseChatData>> getReleaseChatInfo() {
        return service.getReleaseChatInfo();
    }

    @Override
    public Observable<ApiResponse<CheckPermissionData>> checkChatRoomUsers() {
        return service.checkChatRoomUsers();
    }

    @Override
    public Observable<ApiResponse<GagData>> getGagData(int roomId, int page) {
        return service.getGagData(roomId, page);
    }

    @Override
    public Observable<ApiResponse<PlayPreferenceData>> getServiceCategory(int catsId, int roomId) {
        return service.getServiceCategory(catsId, roomId);
    }

    @Override
    public Observable<ApiResponse<WalletUserBean>> getWalletUserRx() {
        return service.getWalletUserRx();
    }

    /**
     * Ten int arguments are forwarded in order. Any mix-up between them compiles silently, so
     * callers must follow ApiService's declaration exactly.
     */
    @Override
    public Observable<ApiResponse<OrderPayData>> createOrder(int serviceId, int serviceCatType, int packageId, int couponId, int useDiamonds, int useCoupons, int useBonus, int channelId, int gameId, int gameServerId) {
        return service.createOrder(serviceId, serviceCatType, packageId, couponId, useDiamonds, useCoupons, useBonus, channelId, gameId, gameServerId);
    }

    @Override
    public Observable<ApiResponse<List<Object>>> cancelOrderWithReceipt(int nb, int nb1) {
        return service.cancelOrderWithReceipt(nb, nb1);
    }

    @Override
    public Observable<ApiResponse<PlayerDetailData>> getPlayerDetail(int userId) {
        return service.getPlayerDetail(userId);
    }

    /**
     * Call-based twin of getPlayerDetail above. Both hit the same declared endpoint shape.
     */
    @Override
    public Call<ApiResponse<PlayerDetailData>> getPlayerDetailCall(int userId) {
        return service.getPlayerDetailCall(userId);
    }

    @Override
    public Call<ApiResponse<PlayerOrderCountBean>> getPlayerOrderCount(int userId) {
        return service.getPlayerOrderCount(userId);
    }

    @Override
    public Observable<ApiResponse<CheckOrderData>> getOrderParams(int includes) {
        return service.getOrderParams(includes);
    }

    /**
     * This method and the three order-state methods after it return a raw List payload, so element
     * types are unchecked and callers must cast.
     */
    @Override
    public Observable<ApiResponse<List>> beginOrder(int orderid) {
        return service.beginOrder(orderid);
    }

    @Override
    public Observable<ApiResponse<List>> cancelOrder(int orderid) {
        return service.cancelOrder(orderid);
    }

    @Override
    public Observable<ApiResponse<List>> completeOrder(int orderid) {
        return service.completeOrder(orderid);
    }

    @Override
    public Observable<ApiResponse<List>> forceCompleteOrder(int orderid) {
        return service.forceCompleteOrder(orderid);
    }

    @Override
    public Observable<ApiResponse<List<EvaluateTagData>>> getCommentTags(int orderid) {
        return service.getCommentTags(orderid);
    }

    @Override
    public Observable<ApiResponse<List>> submitCommentQuery(int client, String type, int orderOpenid, String content, int image) {
        return service.submitCommentQuery(client,type,orderOpenid,content,image);
    }

    @Override
    public Observable<ApiResponse<List<AppealData>>> getOrderProblems(int orderid) {
        return service.getOrderProblems(orderid);
    }

    @Override
    public Observable<ApiResponse<List>> submitFeedbackQuery(int payment_amount, int diamond_amount, String payment, String diamond, String s) {
        return service.submitFeedbackQuery(payment_amount, diamond_amount,payment,diamond,s);
    }

    @Override
    public Observable<ApiResponse<List<BabyOrderData>>> getPlayOrders(int adder, int reply_count) {
        return service.getPlayOrders(adder,reply_count);
    }

    @Override
    public Observable<ApiResponse<List>> startReceipt() {
        return service.startReceipt();
    }

    @Override
    public Observable<ApiResponse<List>> stopReceipt() {
        return service.stopReceipt();
    }

    @Override
    public Observable<ApiResponse<List>> stopAdder(int comment_type) {
        return service.stopAdder(comment_type);
    }

    @Override
    public Observable<ApiResponse<MessageUnreadData>> getUnreadCount() {
        return service. getUnreadCount();}

    @Override
    public Observable<ApiResponse<List<MyPlayData>>> getMyPlays() {
        return service.getMyPlays();
    }

    @Override
    public Observable<ApiResponse<List>> beginAdder(int page) {
        return service.beginAdder(page);
    }

    @Override
    public Observable<ApiResponse<List>> deleteAdderUser(int ending_at) {
        return service.deleteAdderUser(ending_at);
    }

    @Override
    public Observable<ApiResponse<List>> receiveOrder(int userId) {
        return service.receiveOrder(userId);
    }

    @Override
    public Observable<ApiResponse<List>> updatePlayPrice(int pageSize, int page) {
        return service.updatePlayPrice(pageSize,page);
    }

    @Override
    public Observable<ApiResponse<EditPlayData>> getEditInfo(int playId) {
        return service.getEditInfo(playId);
    }

    @Override
    public Observable<ApiResponse<EditPlayResponse>> editPlay(String name, int catId, String danjiaHour, String danjiaYuanjin, String danjiaYuanjinQuan, int master) {
        return service.editPlay(name,catId,danjiaHour,danjiaYuanjin,danjiaYuanjinQuan,master);
    }

    @Override
    public Observable<ApiResponse<List<PlayCommentData>>> getOrderComments(int rating, int type, int pageSize) {
        return service.getOrderComments(rating,type,pageSize);
    }

    @Override
    public Call<ApiResponse<ChatOrderData>> getChatOrderIndex(int roomId) {
        return service.getChatOrderIndex(roomId);
    }

    @Override
    public Observable<ApiResponse<List<GrabBean>>> getGrabIndex(int pageSize, int page) {
        return service.getGrabIndex(pageSize, page);
    }

    @Override
    public Call<ApiResponse> assignOrder(int orderId, int userId) {
        return service.assignOrder(orderId, userId);
    }

    /**
     * Takes only the order id, unlike assignOrder, which also sends a grab id.
     */
    @Override
    public Observable<ApiResponse> grabOrder(int orderId) {
        return service.grabOrder(orderId);
    }

    @Override
    public Observable<ApiResponse<List>> setManagerStatus(int bodyJson, int page, int pageSize) {
        return service.setManagerStatus(bodyJson, page, pageSize);
    }

    /**
     * Eight positional arguments with several int/String neighbours. The order must match
     * ApiService, because adjacent same-typed values can be swapped without a compile error.
     */
    @Override
    public Observable<ApiResponse<EditChatRoomResponse>> editChatRoomSettings(int id, String name, int remark, int isLocked, int isPublicComment, String password, int catId, String isAllGift) {
        return service.editChatRoomSettings(id, name, remark, isLocked, isPublicComment, password, catId, isAllGift);
    }

    /**
     * Eleven positional arguments. The same ordering rule as editChatRoomSettings applies.
     */
    @Override
    public Observable<ApiResponse<RealeaseChatBean>> editChatRoom(int roomId, String name, int remark, int isLocked, int isPublicComment, String password, int catId, String isAllGift, String mini_game_yy, int category, String type) {
        return service.editChatRoom(roomId,name,remark,isLocked,isPublicComment,password,catId,isAllGift,mini_game_yy,category,type);
    }

    @Override
    public Observable<ApiResponse<ChatManageBean>> getChatRoomMembers(int roomId) {
        return service.getChatRoomMembers(roomId);
    }

    @Override
    public Observable<ApiResponse<ChatManageInfo>> getChatRoomManageInfo(int roomId) {
        return service.getChatRoomManageInfo(roomId);
    }

    @Override
    public Observable<ApiResponse<List<AppealData>>> getBlacklistTags() {
        return service.getBlacklistTags();
    }

    @Override
    public Observable<ApiResponse<List>> addToBlacklist(int id, int sex, int status, String nickname) {
        return service.addToBlacklist(id, sex, status , nickname);
    }

    @Override
    public Observable<ApiResponse<InviteCodeData>> getInviteCode() {
        return service.getInviteCode();
    }

    @Override
    public Observable<ApiResponse<List>> fillInviteCode(String roomNo) {
        return service.fillInviteCode(roomNo);
    }

    @Override
    public Observable<ApiResponse<List<RoomData>>> getIosRooms(int tag_id, int pageSize, int pageIndex) {
        return service.getIosRooms(tag_id, pageSize, pageIndex);
    }

    @Override
    public Observable<ApiResponse<List<GiftPatchData>>>  getGiftEffects() {
        return service.getGiftEffects();
    }
    @Override
    public Observable<ApiResponse<List<LookData>>>  getChatRoomLooks() {
        return service.getChatRoomLooks();
    }

    @Override
    public Call<ApiResponse> changeWheatPosition(int adderId, int roomId, int userId) {
        return service.changeWheatPosition(adderId,roomId,userId);
    }

    @Override
    public Call<ApiResponse<List<StartUpAD>>> getAdvertList(int pageSize) {
        return service.getAdvertList(pageSize);
    }

    @Override
    public Call<ApiResponse<List<AdEntity>>> getAdvertTableList(int pageType) {
        return service.getAdvertTableList(pageType);
    }

    @Override
    public Observable<ApiResponse<BangDanResult>> getRankInfo(int roomId, int page, int pageSize, int pageNum) {
        return service.getRankInfo(roomId, page, pageSize, pageNum);
    }

    @Override
    public Observable<ApiResponse<BangDanResult>> getChatRoomRanking(int id, int sex, int rank, int phone, int token) {
        return service.getChatRoomRanking(id, sex,rank,phone,token);
    }

    @Override
    public Call<ApiResponse> collectChatRoom(int roomId) {
        return service.collectChatRoom(roomId);
    }

    @Override
    public Call<ApiResponse<PositionBean>> embraceWheat(int roomId, int position) {
        return service.embraceWheat(roomId, position);
    }

    @Override
    public Call<ApiResponse<PositionBean>> freeWheat(int roomId, int position) {
        return service.freeWheat(roomId, position);
    }

    /**
     * Rx twin of getBannerCall. Both take only the delivery place.
     */
    @Override
    public Observable<ApiResponse<List<IndexChatRoomBanner>>> getBannerList(int pageSize) {
        return service.getBannerList(pageSize);
    }

    @Override
    public Call<ApiResponse<List<IndexChatRoomBanner>>> getBannerCall(int pageSize) {
        return service.getBannerCall(pageSize);
    }

    @Override
    public Call<ApiResponse<List<IndexChatRoomBanner>>> getBannersByDelivery(String rank) {
        return service.getBannersByDelivery(rank);
    }

    @Override
    public Observable<ApiResponse<List<IndexChatRoomPaiHang>>> getChatRoomRank() {
        return service.getChatRoomRank();
    }

    @Override
    public Observable<ApiResponse<List<ChatRoomTag>>> getChatRoomTypes() {
        return service.getChatRoomTypes();
    }

    @Override
    public Observable<ApiResponse<List<ChatRoomListData>>> getChatRoomIndex(int tag_id, int pageIndex, int pageSize) {
        return service.getChatRoomIndex(tag_id, pageIndex,pageSize);
    }

    @Override
    public Observable<ApiResponse<List<OnLineMusic>>> getMusicList(String page, String pageSize, int keyword, int source) {
        return service.getMusicList(page, pageSize,keyword,source);
    }

    @Override
    public Observable<ApiResponse> uploadMusic(String file_hash, String source_id, String name, String title, String sort, String musicScore) {
        return service.uploadMusic( file_hash, source_id, name,title,sort, musicScore) ;
    }

    @Override
    public Observable<ApiResponse> checkMusicExists(String SourceId) {
        return service.checkMusicExists(SourceId);
    }

    @Override
    public Observable<ApiResponse> recordMusicDownload(String SourceId) {
        return service.recordMusicDownload(SourceId);
    }

    @Override
    public Call<ApiResponse> quitChatRoom(int roomId) {
        return service.quitChatRoom(roomId);
    }

    @Override
    public Observable<ApiResponse<List<ChinaCityData>>> getCities() {
        return service.getCities();
    }

    @Override
    public Call<ApiResponse<UsersData>> getUserInfoCall(int userId) {
        return service.getUserInfoCall(userId);
    }

    /**
     * Rx twin of getUserInfoCall for the same user id.
     */
    @Override
    public Observable<ApiResponse<UsersData>> getUserInfoRx(int userId) {
        return service.getUserInfoRx(userId);
    }

    @Override
    public Observable<ApiResponse> updateUserInfo(String energy_amount,int type, int energy_amount_type, String image, String name, String question, String s) {
        return service.updateUserInfo(energy_amount,type,energy_amount_type,image,name,question,s);
    }

    @Override
    public Call<ApiResponse> updateUserInfoQuery(String nickname, int diamond, int level, String avatar, String idCard, String date, String sign) {
        return service.updateUserInfoQuery(nickname, diamond, level, avatar,idCard,date,sign);
    }
}
