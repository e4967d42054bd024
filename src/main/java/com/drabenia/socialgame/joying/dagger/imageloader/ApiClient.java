/*
 * Exposes the app's HTTP endpoints by wrapping a Retrofit-generated ApiService in a class that
 * implements the same interface. The constructor builds an OkHttpClient whose first interceptor
 * stamps fixed headers on each request and whose second is a LogInterceptor. It then gives
 * Retrofit that client, the base URL, a JSON converter and an RxJava2 call adapter, and keeps the
 * resulting proxy in one field. Each endpoint method forwards its arguments unchanged to that
 * proxy and returns either an unexecuted Call or an Observable. The constructor must finish before
 * any method runs, and the authorization header is read as each request is sent.
 */
package com.drabenia.socialgame.joying.dagger.imageloader;

import android.content.Context;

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
 * Because the class implements ApiService and is not abstract, any method added to ApiService
 * stops this file compiling until a matching forwarding method is written here. An ApiClient can
 * be passed anywhere an ApiService is expected.
 */
public class ApiClient implements ApiService {

    /**
     * Proxy that Retrofit creates in the constructor, and the target of every forwarding call
     * below. It is package-private and not final, so code in the same package can read or replace
     * it, and every endpoint method follows whatever it currently holds.
     */
    ApiService service;

    /**
     * The url becomes Retrofit's base URL. Retrofit throws for a null or unparsable value, and a
     * URL with path segments must end in '/' or baseUrl throws IllegalArgumentException. Each
     * construction builds a fresh OkHttpClient with its own connection pool, so separate ApiClient
     * instances share no connections.
     */
    public ApiClient(Context context, String url) {
        // Interceptors must be added to this builder before builder.build() runs inside the
        // Retrofit chain below. Anything added to the builder afterwards would not reach the
        // client that Retrofit uses.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Runs on every construction, before the interceptors or the Retrofit proxy exist, so
        // whatever it sets up is in place before the first request can be made.
        AppInitializer.init(context);
        // Adds the common client headers to every request
        builder.addInterceptor(chain -> {
            // Application interceptors run in the order they were added. This one therefore sees
            // the caller's request first, and LogInterceptor only receives the request after these
            // headers are set.
            Request request = chain.request();
            // newBuilder copies the URL, method, headers and body, and each header call replaces
            // any value of the same name already on the request, so these seven values take
            // effect. AppConfig.authorization is read each time a request passes through, so a
            // token stored after login is picked up without rebuilding the client. OkHttp throws
            // NullPointerException for a null header value, so that field must be non-null before
            // any call, login included.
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
            // The rebuilt request, with its original method and body re-applied, goes down the
            // chain. The Response handed back here has already passed back through LogInterceptor,
            // and it goes straight on to Retrofit for conversion.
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

    /**
     * Call-returning methods like this one do nothing on the network until the caller runs
     * execute() on a background thread or enqueue() with a callback. A Call can run only once, so
     * a retry needs clone(), and cancel() stops a request that is in flight.
     */
    @Override
    public Call<ApiResponse<VersionBean>> checkVersion() {
        return service.checkVersion();
    }

    /**
     * Declares the raw ApiResponse type, so no payload type is given for conversion. The same
     * holds for every other method here that returns Call<ApiResponse> or Observable<ApiResponse>
     * without a type argument.
     */
    @Override
    public Call<ApiResponse> submitComplaint(String remark, String uid) {
        return service.submitComplaint(remark,uid);
    }

    /**
     * Both ints are forwarded by position, and with two same-typed parameters the compiler cannot
     * catch them being swapped at a call site. Unlike the IndexChatRoomBanner lookups further
     * down, this one takes a category type as well as the delivery value.
     */
    @Override
    public Call<ApiResponse<List<BannerDataSpash>>> getSplashBanners(int delivery, int categoryType) {
        return service.getSplashBanners(delivery,categoryType);
    }

    /**
     * Takes no arguments, so the only client-side data on this request is the set of headers the
     * interceptor adds.
     */
    @Override
    public Call<ApiResponse<QiuNiuBean>> getQiniuToken() {
        return service.getQiniuToken();
    }

    /**
     * Observable-returning methods like this one come from RxJava2CallAdapterFactory.create(). Its
     * Observables are cold and run the request synchronously on the subscribing thread, so callers
     * need subscribeOn with a background scheduler. Each new subscription sends a fresh request,
     * and disposing the subscription cancels it.
     */
    @Override
    public Observable<ApiResponse<GoingChatRoomData>> getGoingChatRoom() {
        return service.getGoingChatRoom();
    }

    @Override
    public Observable<ApiResponse<ZipData>> getZipUrl(int type) {
        return service.getZipUrl(type);
    }

    /**
     * The caller owns the returned ResponseBody and must close it, or read it to the end, to
     * release the connection. The string is forwarded unchanged, and how it becomes the request
     * URL is set by the ApiService declaration rather than here.
     */
    @Override
    public Observable<ResponseBody> downloadFile(String fileUrl) {
        return service.downloadFile(fileUrl);
    }

    @Override
    public Call<ApiResponse<PeiLianBean>> getPlayOrderInfo(int id) {
        return service.getPlayOrderInfo(id);
    }

    /**
     * Declared with ArrayList rather than List, unlike most list endpoints here, so callers can
     * use ArrayList methods without a cast. Changing it to List in ApiService would break this
     * override and those callers together.
     */
    @Override
    public Observable<ApiResponse<ArrayList<RewardListData>>> getRedSettings(int chatroomId) {
        return service.getRedSettings(chatroomId);
    }

    /**
     * One of three red-packet lookups. This one takes a game id and a count, getRedPackets adds
     * three more ids before the count, and getRedPacketList takes nothing. All three return
     * List<HbBean>.
     */
    @Override
    public Call<ApiResponse<List<HbBean>>> getOrderPacket(int game_id, int num) {
        return service.getOrderPacket(game_id,num);
    }

    /**
     * Five ints are passed by position, so a swapped pair at a call site compiles but sends the
     * wrong ids. The first four follow the same order as the first four parameters of
     * releaseAdder.
     */
    @Override
    public Call<ApiResponse<List<HbBean>>> getRedPackets(int game_id, int adder_game_id, int adder_service_id, int adder_service_price_id, int num) {
        return service.getRedPackets(game_id,adder_game_id,adder_service_id,adder_service_price_id,num);
    }

    @Override
    public Observable<ApiResponse<ArrayList<RewardMicData>>> getWheatMembers(int chatroomId) {
        return service.getWheatMembers(chatroomId);
    }

    /**
     * Login passes through the same interceptor, so it also carries whatever
     * AppConfig.authorization holds at that moment. Its BasicInfoBean result type is shared with
     * getBasicInfo.
     */
    @Override
    public Call<ApiResponse<BasicInfoBean>> login(String account, String password) {
        return service.login(account, password);
    }

    @Override
    public Call<ApiResponse<BasicInfoBean>> getBasicInfo() {
        return service.getBasicInfo();
    }

    @Override
    public Call<ApiResponse<UserDetailBean>> getMemberInfo() {
        return service.getMemberInfo();
    }

    @Override
    public Call<ApiResponse> logout() {
        return service.logout();
    }

    /**
     * uids is a single String sent as given, and any joining of several ids into it is left to the
     * caller. The other three ints are positional and can be swapped without a compile error.
     */
    @Override
    public Observable<ApiResponse<RewardData>> sendReward(int chatroom_id, String uids, int chatroom_redpacket_id, int amount) {
        return service.sendReward(chatroom_id, uids, chatroom_redpacket_id, amount);
    }

    /**
     * The password is passed through as a plain String. This class does no hashing or encoding of
     * it, and the same is true for login, register, resetPassword, setPayPassword, checkPassword
     * and confirmChatRoomPassword.
     */
    @Override
    public Call<ApiResponse> joinChatRoom(int chatroom_id, String password) {
        return service.joinChatRoom(chatroom_id, password);
    }

    /**
     * type is an int here but a String in joinWheat, so the two are not drop-in replacements even
     * though both take a chatroom id and a uid.
     */
    @Override
    public Call<ApiResponse<PositionBean>> joinWheatPosition(int chatroom_id, int type, int uid) {
        return service.joinWheatPosition(chatroom_id, type, uid);
    }

    @Override
    public Call<ApiResponse> register(String mobile, String password, String code, String fromcode) {
        return service.register(mobile, password, code, fromcode);
    }

    /**
     * chatroom_id is a String here, as in closeChatRoom and getHonourList, while most chat-room
     * methods take an int. Callers holding an int id must convert it first.
     */
    @Override
    public Call<ApiResponse<CloseInfoBean>> getChatRoomQuitInfo(String chatroom_id) {
        return service.getChatRoomQuitInfo(chatroom_id);
    }

    @Override
    public Call<ApiResponse<MyChatRoomBean>> getOwnedChatRoom() {
        return service.getOwnedChatRoom();
    }

    @Override
    public Call<ApiResponse> closeChatRoom(String chatroom_id) {
        return service.closeChatRoom(chatroom_id);
    }

    @Override
    public Observable<ApiResponse<List<HonourData>>> getHonourList(String chatroom_id, int type, int p) {
        return service.getHonourList(chatroom_id,type,p);
    }

    /**
     * sendVerifyCode and sendVerifyCodeQuery share a signature and return type. They differ only
     * in the ApiService declaration they forward to, so choosing one changes the request that is
     * built, not the Java call.
     */
    @Override
    public Call<ApiResponse> sendVerifyCode(String mobile, int type) {
        return service.sendVerifyCode(mobile, type);
    }

    @Override
    public Call<ApiResponse> sendVerifyCodeQuery(String mobile, int type) {
        return service.sendVerifyCodeQuery(mobile, type);
    }

    @Override
    public Call<ApiResponse> resetPassword(String mobile, String password, String code) {
        return service.resetPassword(mobile, password, code);
    }

    /**
     * The user-info lookups differ in shape. This one takes no id, and getUserInfoById takes a uid
     * and also returns UserInfoData. getUserInfoCall and getUserInfoRx take a uid but return
     * UsersData.
     */
    @Override
    public Call<ApiResponse<UserInfoData>> getUserInfo() {
        return service.getUserInfo();
    }

    @Override
    public Call<ApiResponse<UserInfoData>> getUserInfoById(int uid) {
        return service.getUserInfoById(uid);
    }

    /**
     * getGreatUrl and getAboutPage both return AboutUsBean, but only getAboutPage takes an
     * argument, a mode String.
     */
    @Override
    public Call<ApiResponse<AboutUsBean>> getGreatUrl() {
        return service.getGreatUrl();
    }

    @Override
    public Call<ApiResponse<List<PublishPlayFirstData>>> getPlayCategories() {
        return service.getPlayCategories();
    }

    @Override
    public Call<ApiResponse<List<PublishPlaySecondData>>> getPlayCategoriesSecond(int id) {
        return service.getPlayCategoriesSecond(id);
    }

    /**
     * Nine positional parameters, five ints and four Strings. The compiler checks only types, so
     * the argument order at each call site must match this list exactly. Its EditPlayResponse
     * result type is shared with editPlay.
     */
    @Override
    public Call<ApiResponse<EditPlayResponse>> releaseAdder(int game_id, int adder_game_id, int adder_service_id, int adder_service_price_id, String tag, String content, String service_path, String code, int position) {
        return service.releaseAdder(game_id, adder_game_id, adder_service_id, adder_service_price_id, tag, content, service_path, code, position);
    }

    /**
     * p and row are forwarded untouched, with no default, lower bound or clamp, so zero or
     * negative values reach the server as given. The same applies to every other p and row pair in
     * this file.
     */
    @Override
    public Call<ApiResponse<List<MessageBean>>> getMessageRecords(int type, int p, int row) {
        return service.getMessageRecords(type, p, row);
    }

    @Override
    public Call<ApiResponse<List<PublishPlayTagData>>> getPlayTags(int id) {
        return service.getPlayTags(id);
    }

    @Override
    public Call<ApiResponse<UserCenterBean>> getUserCenterInfo(int uid) {
        return service.getUserCenterInfo(uid);
    }

    /**
     * Takes the same uid and returns the same payload as getUserCenterInfo. Use this one to
     * compose with Rx operators, and the Call form for callback or blocking use.
     */
    @Override
    public Observable<ApiResponse<UserCenterBean>> getUserCenterInfoRx(int uid) {
        return service.getUserCenterInfoRx(uid);
    }

    /**
     * birthday is a long here but a String in updateUserInfo and updateUserInfoQuery, so the two
     * kinds of profile update need their values prepared differently.
     */
    @Override
    public Call<ApiResponse> updateMemberInfo(String nickName, String headUrl, int sex, long birthday, String cover_img) {
        return service.updateMemberInfo(nickName, headUrl, sex, birthday, cover_img);
    }

    @Override
    public Call<ApiResponse<List<ComplaintTypeData>>> getComplaintTypes() {
        return service.getComplaintTypes();
    }

    @Override
    public Call<ApiResponse<List<TANews>>> getUserDynamics(int uid,int p, int row) {
        return service.getUserDynamics(uid,p,row);
    }

    @Override
    public Call<ApiResponse<List<TAYws>>> getUserAdders(int uid,int p, int row) {
        return service.getUserAdders(uid,p,row);
    }

    @Override
    public Call<ApiResponse> submitOpinion(String content, int type) {
        return service.submitOpinion(content, type);
    }

    @Override
    public Call<ApiResponse<AboutUsBean>> getAboutPage(String mode) {
        return service.getAboutPage(mode);
    }

    @Override
    public Call<ApiResponse> checkPasswordCode(String code, String mobile) {
        return service.checkPasswordCode(code, mobile);
    }

    @Override
    public Call<ApiResponse<RechargeMine>> getRechargeRecords() {
        return service.getRechargeRecords();
    }

    /**
     * money is a String, so number formatting and decimal handling are the caller's job.
     * rechargeDiamond follows the same pattern, and both return OrderPayData, as placeOrder and
     * createOrder do.
     */
    @Override
    public Call<ApiResponse<OrderPayData>> rechargeMoney(String money, String payment_type) {
        return service.rechargeMoney(money, payment_type);
    }

    @Override
    public Call<ApiResponse<TixianBean>> getWithdrawalData(String currency) {
        return service.getWithdrawalData(currency);
    }

    /**
     * charm_money_num and currency are both text, so no numeric checks happen here.
     * getWithdrawalData takes the same currency String.
     */
    @Override
    public Call<ApiResponse> withdraw(String charm_money_num, String currency) {
        return service.withdraw(charm_money_num, currency);
    }

    /**
     * getExchangeRate and exchangeCurrency start with the same exchang_currency and currency pair
     * in the same order, and exchangeCurrency adds two more Strings.
     */
    @Override
    public Call<ApiResponse<DuihuanDataBean>> getExchangeRate(String exchang_currency, String currency) {
        return service.getExchangeRate(exchang_currency, currency);
    }

    @Override
    public Call<ApiResponse> setPayPassword(String password) {
        return service.setPayPassword(password);
    }

    @Override
    public Call<ApiResponse<DiBean>> getDiamondData() {
        return service.getDiamondData();
    }

    @Override
    public Call<ApiResponse<OrderPayData>> rechargeDiamond(String money, String payType) {
        return service.rechargeDiamond(money, payType);
    }

    /**
     * Takes only a uid. addToBlacklist further down is a separate call that also takes a chat
     * room, a problem id and a remark, while removeUserFromBlacklist takes the same single uid as
     * this one.
     */
    @Override
    public Call<ApiResponse> addUserToBlacklist(int uid) {
        return service.addUserToBlacklist(uid);
    }

    /**
     * updateAccount and bindAccount share the same two String parameters and return type, and
     * differ only in the endpoint they forward to.
     */
    @Override
    public Call<ApiResponse> updateAccount(String account, String alipay_account) {
        return service.updateAccount(account, alipay_account);
    }

    @Override
    public Call<ApiResponse> bindAccount(String account, String alipay_account) {
        return service.bindAccount(account, alipay_account);
    }

    @Override
    public Call<ApiResponse> checkPassword(String password) {
        return service.checkPassword(password);
    }

    /**
     * getWalletUserRx returns the same WalletUserBean payload wrapped in an Observable.
     */
    @Override
    public Call<ApiResponse<WalletUserBean>> getWalletUser() {
        return service.getWalletUser();
    }

    @Override
    public Call<ApiResponse> exchangeCurrency(String exchang_currency, String currency, String currency_number, String currency_str) {
        return service.exchangeCurrency(exchang_currency, currency, currency_number, currency_str);
    }

    /**
     * Filters are passed as given. starttime, endtime and type are Strings whose format this class
     * does not check, and status and p are ints. getPeachHistory takes the same five and adds a
     * trailing int currency.
     */
    @Override
    public Observable<ApiResponse<List<BalanceDetailData>>> getBalanceHistory(String starttime, String endtime, String type, int status, int p) {
        return service.getBalanceHistory(starttime, endtime, type, status, p);
    }

    /**
     * The three search methods share one parameter list, type, keywords, p and row, and differ
     * only in endpoint and element type.
     */
    @Override
    public Call<ApiResponse<List<SearchShenxianBean>>> searchShenxian(int type, String keywords, int p, int row) {
        return service.searchShenxian(type, keywords, p, row);
    }

    @Override
    public Call<ApiResponse<List<SearchUserBean>>> searchUsers(int type, String keywords, int p, int row) {
        return service.searchUsers(type, keywords, p, row);
    }

    @Override
    public Call<ApiResponse<List<SearchChatRoomBean>>> searchChatRooms(int type, String keywords, int p, int row) {
        return service.searchChatRooms(type, keywords, p, row);
    }

    @Override
    public Call<ApiResponse<CheckRoomBean>> checkChatRoomStatus(int chatroomId) {
        return service.checkChatRoomStatus(chatroomId);
    }

    @Override
    public Observable<ApiResponse<List<PeachStateDetailData>>> getPeachHistory(String starttime, String endtime, String type, int status, int p, int currency) {
        return service.getPeachHistory(starttime, endtime, type, status, p, currency);
    }

    /**
     * Creates a room from four fields. editChatRoom and editChatRoomSettings act on an existing
     * room id and take many more values.
     */
    @Override
    public Call<ApiResponse<ReleaseResponseData>> publishChatRoom(String title, int type, String cover, String intro) {
        return service.publishChatRoom(title, type, cover, intro);
    }

    @Override
    public Call<ApiResponse<ChatHeadMemberData>> getChatHeadMember(int chatroom_id, int uid) {
        return service.getChatHeadMember(chatroom_id, uid);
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
    public Call<ApiResponse<OrderPayData>> placeOrder(int id, String beginTime, int num, int red_packet_id, int pay_type, String message) {
        return service.placeOrder(id, beginTime, num, red_packet_id, pay_type, message);
    }

    /**
     * idcard_z, idcard_f and idcard are forwarded as Strings, and this class neither uploads nor
     * validates any of them.
     */
    @Override
    public Call<ApiResponse> submitQualification(String username, String mobile, String idcard_z, String idcard_f, String idcard) {
        return service.submitQualification(username, mobile, idcard_z, idcard_f, idcard);
    }

    /**
     * One of several cancel calls with different inputs. This one needs only an order id and
     * returns a Call, and cancelOrderWithReason adds a reason id and reason text. cancelOrder is
     * an Observable form taking an id, and cancelOrderWithReceipt takes an adder id and an int
     * hasReceipt.
     */
    @Override
    public Call<ApiResponse> cancelOrderByOrderId(int orderid) {
        return service.cancelOrderByOrderId(orderid);
    }

    /**
     * The payload is declared as List<Object>, so element types are not fixed at compile time.
     * cancelOrderWithReceipt uses the same declaration.
     */
    @Override
    public Observable<ApiResponse<List<Object>>> shotChatRoom(int chatroom_id, int uid) {
        return service.shotChatRoom(chatroom_id, uid);
    }

    @Override
    public Observable<ApiResponse<OnLineData>> joinWheat(int chatroom_id,String type, int uid) {
        return service.joinWheat(chatroom_id,type,uid);
    }

    /**
     * keyword comes after the paging values here, while getFans and getFollows put their keywords
     * before p and row. Order matters at each call site because the compiler cannot tell int p
     * from int row.
     */
    @Override
    public Observable<ApiResponse<List<ChatMemberData>>> getAnchorMembers(int chatroom_id, int p, int row, String keyword) {
        return service.getAnchorMembers(chatroom_id, p, row,keyword);
    }

    @Override
    public Call<ApiResponse<List<DecorationItem>>> getQuizList(int type, int status, int p, int row) {
        return service.getQuizList(type, status, p, row);
    }

    /**
     * getFans takes a uid ahead of its keywords, but getFollows starts with the keywords and takes
     * no uid.
     */
    @Override
    public Call<ApiResponse<List<Fnas>>> getFans(int uid, String keywords, int p, int row) {
        return service.getFans(uid, keywords, p, row);
    }

    @Override
    public Call<ApiResponse<List<Follows>>> getFollows(String keywords, int p, int row) {
        return service.getFollows(keywords, p, row);
    }

    @Override
    public Call<ApiResponse<OperatePostData>> toggleFollow(int uid) {
        return service.toggleFollow(uid);
    }

    @Override
    public Call<ApiResponse> removeUserFromBlacklist(int uid) {
        return service.removeUserFromBlacklist(uid);
    }

    @Override
    public Call<ApiResponse> sendAccountCode(int type) {
        return service.sendAccountCode(type);
    }

    /**
     * p and p1 are forwarded in that order as two ints, with no further checks.
     */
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
    public Call<ApiResponse<ChatRoomDetaileBean>> getChatRoomDetail(int chatroom_id) {
        return service.getChatRoomDetail(chatroom_id);
    }

    @Override
    public Call<ApiResponse<List<CancleReasonData>>> getCancelReasons() {
        return service.getCancelReasons();
    }

    /**
     * cancelFeedback, completeOrderTest and receiveOrderTest each end with an int named test. It
     * is forwarded like any other argument, and this class gives it no default.
     */
    @Override
    public Call<ApiResponse> cancelFeedback(int order_id, int feedback_id, int test) {
        return service.cancelFeedback(order_id, feedback_id, test);
    }

    @Override
    public Call<ApiResponse> completeOrderTest(int order_id, int test) {
        return service.completeOrderTest(order_id, test);
    }

    @Override
    public Call<ApiResponse> receiveOrderTest(int order_id, int test) {
        return service.receiveOrderTest(order_id, test);
    }

    /**
     * Call twin of getOrderProblems, taking the same order_id and returning List<AppealData>.
     */
    @Override
    public Call<ApiResponse<List<AppealData>>> getOrderProblemsCall(int order_id) {
        return service.getOrderProblemsCall(order_id);
    }

    /**
     * Call form of submitFeedbackQuery with the same five parameters. This form returns a raw
     * ApiResponse, while the Observable form returns ApiResponse<List>.
     */
    @Override
    public Call<ApiResponse> submitFeedback(int order_id, int people_id, String remark, String mobile, String image) {
        return service.submitFeedback(order_id, people_id, remark, mobile, image);
    }

    @Override
    public Call<ApiResponse<OrderDetailData>> getOrderDetail(int id) {
        return service.getOrderDetail(id);
    }

    @Override
    public Call<ApiResponse<StatusMessage>> getOrderStatus(int order_id, int type) {
        return service.getOrderStatus(order_id, type);
    }

    @Override
    public Call<ApiResponse<List<DisCussTagData>>> getDiscussTags(int order_id) {
        return service.getDiscussTags(order_id);
    }

    /**
     * Same parameters as submitCommentQuery. tags_id is a single String, so the caller decides how
     * several tags are put into it, and star and is_anonymous are ints passed on untouched.
     */
    @Override
    public Call<ApiResponse> submitComment(int order_id, String tags_id, int star, String content, int is_anonymous) {
        return service.submitComment(order_id, tags_id, star, content, is_anonymous);
    }

    /**
     * getOrderStatus takes a type along with the order id and returns StatusMessage. This one
     * takes only the order id and returns OrderStatus.
     */
    @Override
    public Call<ApiResponse<OrderStatus>> getOrderStatusCheck(int order_id) {
        return service.getOrderStatusCheck(order_id);
    }

    /**
     * getWithdrawalList and getIncomeList share paging parameters and the TixianRecordData element
     * type.
     */
    @Override
    public Call<ApiResponse<List<TixianRecordData>>> getWithdrawalList(int p, int row) {
        return service.getWithdrawalList(p, row);
    }

    @Override
    public Call<ApiResponse<List<TixianRecordData>>> getIncomeList(int p, int row) {
        return service.getIncomeList(p, row);
    }

    /**
     * reason_id is a String here, unlike the int feedback_id that cancelFeedback takes.
     */
    @Override
    public Call<ApiResponse> cancelOrderWithReason(int order_id, String reason_id, String reason) {
        return service.cancelOrderWithReason(order_id, reason_id, reason);
    }

    @Override
    public Call<ApiResponse> becomeHost(int chatroomId) {
        return service.becomeHost(chatroomId);
    }

    /**
     * uid comes before chatroomId here, the reverse of most chat-room calls, which lead with the
     * room id. Swapping the two ints at a call site compiles without any warning.
     */
    @Override
    public Call<ApiResponse> requestWheat(int uid, int chatroomId) {
        return service.requestWheat(uid, chatroomId);
    }

    @Override
    public Call<ApiResponse> confirmChatRoomPassword(int chatroomId, String password) {
        return service.confirmChatRoomPassword(chatroomId, password);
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
    public Observable<ApiResponse<GagData>> getGagData(int chatroom_id, int uid) {
        return service.getGagData(chatroom_id, uid);
    }

    @Override
    public Observable<ApiResponse<PlayPreferenceData>> getServiceCategory(int id, int categoryId) {
        return service.getServiceCategory(id, categoryId);
    }

    @Override
    public Observable<ApiResponse<WalletUserBean>> getWalletUserRx() {
        return service.getWalletUserRx();
    }

    /**
     * Ten positional ints, so any two can be swapped at a call site without a compile error.
     * Unlike placeOrder, it carries firstId, secondId and preference but no begin time or message.
     */
    @Override
    public Observable<ApiResponse<OrderPayData>> createOrder(int gameId, int adderGameId, int adderServiceId, int adderServicePriceId, int firstId, int secondId, int num, int preference, int red_packet_id, int payType) {
        return service.createOrder(gameId, adderGameId, adderServiceId, adderServicePriceId, firstId, secondId, num, preference, red_packet_id, payType);
    }

    @Override
    public Observable<ApiResponse<List<Object>>> cancelOrderWithReceipt(int adderId, int hasReceipt) {
        return service.cancelOrderWithReceipt(adderId, hasReceipt);
    }

    @Override
    public Observable<ApiResponse<PlayerDetailData>> getPlayerDetail(int id) {
        return service.getPlayerDetail(id);
    }

    /**
     * Takes the same id as getPlayerDetail and returns the same PlayerDetailData. Only the async
     * wrapper differs.
     */
    @Override
    public Call<ApiResponse<PlayerDetailData>> getPlayerDetailCall(int id) {
        return service.getPlayerDetailCall(id);
    }

    @Override
    public Call<ApiResponse<PlayerOrderCountBean>> getPlayerOrderCount(int uid) {
        return service.getPlayerOrderCount(uid);
    }

    @Override
    public Observable<ApiResponse<CheckOrderData>> getOrderParams(int id) {
        return service.getOrderParams(id);
    }

    /**
     * beginOrder, cancelOrder, completeOrder and forceCompleteOrder each take one int id and
     * return ApiResponse<List> with a raw List, so the declaration gives callers no element type.
     */
    @Override
    public Observable<ApiResponse<List>> beginOrder(int id) {
        return service.beginOrder(id);
    }

    @Override
    public Observable<ApiResponse<List>> cancelOrder(int id) {
        return service.cancelOrder(id);
    }

    @Override
    public Observable<ApiResponse<List>> completeOrder(int id) {
        return service.completeOrder(id);
    }

    @Override
    public Observable<ApiResponse<List>> forceCompleteOrder(int id) {
        return service.forceCompleteOrder(id);
    }

    @Override
    public Observable<ApiResponse<List<EvaluateTagData>>> getCommentTags(int order_id) {
        return service.getCommentTags(order_id);
    }

    @Override
    public Observable<ApiResponse<List>> submitCommentQuery(int order_id, String tags_id, int star, String content, int is_anonymous) {
        return service.submitCommentQuery(order_id,tags_id,star,content,is_anonymous);
    }

    @Override
    public Observable<ApiResponse<List<AppealData>>> getOrderProblems(int order_id) {
        return service.getOrderProblems(order_id);
    }

    @Override
    public Observable<ApiResponse<List>> submitFeedbackQuery(int order_id, int people_id, String remark, String mobile, String image) {
        return service.submitFeedbackQuery(order_id, people_id,remark,mobile,image);
    }

    @Override
    public Observable<ApiResponse<List<BabyOrderData>>> getPlayOrders(int p, int row) {
        return service.getPlayOrders(p,row);
    }

    /**
     * startReceipt and stopReceipt take no parameters, so the headers added by the interceptor are
     * the only client-side data these requests carry.
     */
    @Override
    public Observable<ApiResponse<List>> startReceipt() {
        return service.startReceipt();
    }

    @Override
    public Observable<ApiResponse<List>> stopReceipt() {
        return service.stopReceipt();
    }

    /**
     * stopAdder and beginAdder each take one id and share the raw List payload.
     */
    @Override
    public Observable<ApiResponse<List>> stopAdder(int id) {
        return service.stopAdder(id);
    }

    @Override
    public Observable<ApiResponse<MessageUnreadData>> getUnreadCount() {
        return service. getUnreadCount();}

    @Override
    public Observable<ApiResponse<List<MyPlayData>>> getMyPlays() {
        return service.getMyPlays();
    }

    @Override
    public Observable<ApiResponse<List>> beginAdder(int id) {
        return service.beginAdder(id);
    }

    @Override
    public Observable<ApiResponse<List>> deleteAdderUser(int id) {
        return service.deleteAdderUser(id);
    }

    @Override
    public Observable<ApiResponse<List>> receiveOrder(int order_id) {
        return service.receiveOrder(order_id);
    }

    @Override
    public Observable<ApiResponse<List>> updatePlayPrice(int id, int price_id) {
        return service.updatePlayPrice(id,price_id);
    }

    /**
     * getEditInfo returns EditPlayData for a service id. editPlay returns EditPlayResponse, the
     * same type releaseAdder returns.
     */
    @Override
    public Observable<ApiResponse<EditPlayData>> getEditInfo(int serviceId) {
        return service.getEditInfo(serviceId);
    }

    /**
     * Mixed parameter types let the compiler catch some ordering mistakes, but content,
     * businessId, tags and code are all Strings and can be swapped without any error.
     */
    @Override
    public Observable<ApiResponse<EditPlayResponse>> editPlay(String content, int serviceId, String businessId, String tags, String code, int posiitonShow) {
        return service.editPlay(content,serviceId,businessId,tags,code,posiitonShow);
    }

    @Override
    public Observable<ApiResponse<List<PlayCommentData>>> getOrderComments(int id, int p, int row) {
        return service.getOrderComments(id,p,row);
    }

    @Override
    public Call<ApiResponse<ChatOrderData>> getChatOrderIndex(int userId) {
        return service.getChatOrderIndex(userId);
    }

    @Override
    public Observable<ApiResponse<List<GrabBean>>> getGrabIndex(int p, int row) {
        return service.getGrabIndex(p, row);
    }

    /**
     * Both ints are positional, so passing grab_id first compiles but sends the two ids the wrong
     * way round.
     */
    @Override
    public Call<ApiResponse> assignOrder(int orderId, int grab_id) {
        return service.assignOrder(orderId, grab_id);
    }

    /**
     * Takes only the order id, unlike assignOrder, which also sends a grab id.
     */
    @Override
    public Observable<ApiResponse> grabOrder(int id) {
        return service.grabOrder(id);
    }

    /**
     * status is forwarded as an int, and this class places no limit on its values.
     */
    @Override
    public Observable<ApiResponse<List>> setManagerStatus(int chatroomId, int uid, int status) {
        return service.setManagerStatus(chatroomId, uid, status);
    }

    /**
     * Shares its first eight parameters, in the same order, with editChatRoom. editChatRoom adds
     * bg_cover, per and intro and returns RealeaseChatBean instead of EditChatRoomResponse.
     */
    @Override
    public Observable<ApiResponse<EditChatRoomResponse>> editChatRoomSettings(int chatroomId, String title, int is_close, int is_open, int wheat_mode, String password, int is_index, String cover) {
        return service.editChatRoomSettings(chatroomId, title, is_close, is_open, wheat_mode, password, is_index, cover);
    }

    @Override
    public Observable<ApiResponse<RealeaseChatBean>> editChatRoom(int chatroomId, String title, int is_close, int is_open, int wheat_mode, String password, int is_index, String cover, String bg_cover, int per, String intro) {
        return service.editChatRoom(chatroomId,title,is_close,is_open,wheat_mode,password,is_index,cover,bg_cover,per,intro);
    }

    @Override
    public Observable<ApiResponse<ChatManageBean>> getChatRoomMembers(int id) {
        return service.getChatRoomMembers(id);
    }

    @Override
    public Observable<ApiResponse<ChatManageInfo>> getChatRoomManageInfo(int roomId) {
        return service.getChatRoomManageInfo(roomId);
    }

    /**
     * Returns List<AppealData>, the same element type as getOrderProblems.
     */
    @Override
    public Observable<ApiResponse<List<AppealData>>> getBlacklistTags() {
        return service.getBlacklistTags();
    }

    @Override
    public Observable<ApiResponse<List>> addToBlacklist(int chatroomId, int to_uid, int problemId, String remark) {
        return service.addToBlacklist(chatroomId, to_uid, problemId , remark);
    }

    /**
     * getInviteCode takes no arguments, and fillInviteCode sends a fromcode String, the same name
     * register uses for its last parameter.
     */
    @Override
    public Observable<ApiResponse<InviteCodeData>> getInviteCode() {
        return service.getInviteCode();
    }

    @Override
    public Observable<ApiResponse<List>> fillInviteCode(String fromcode) {
        return service.fillInviteCode(fromcode);
    }

    @Override
    public Observable<ApiResponse<List<RoomData>>> getIosRooms(int tag, int p, int row) {
        return service.getIosRooms(tag, p, row);
    }

    @Override
    public Observable<ApiResponse<List<GiftPatchData>>>  getGiftEffects() {
        return service.getGiftEffects();
    }
    @Override
    public Observable<ApiResponse<List<LookData>>>  getChatRoomLooks() {
        return service.getChatRoomLooks();
    }

    /**
     * The order is wheatType, position, chatroomId, with the room id last, unlike embraceWheat and
     * freeWheat, which start with it.
     */
    @Override
    public Call<ApiResponse> changeWheatPosition(int wheatType, int position, int chatroomId) {
        return service.changeWheatPosition(wheatType,position,chatroomId);
    }

    /**
     * getAdvertList and getAdvertTableList take the same deliveaddress int but return different
     * element types, StartUpAD and AdEntity.
     */
    @Override
    public Call<ApiResponse<List<StartUpAD>>> getAdvertList(int deliveaddress) {
        return service.getAdvertList(deliveaddress);
    }

    @Override
    public Call<ApiResponse<List<AdEntity>>> getAdvertTableList(int deliveaddress) {
        return service.getAdvertTableList(deliveaddress);
    }

    /**
     * getChatRoomRanking is getRankInfo with a leading chatroom_id, and both return BangDanResult.
     */
    @Override
    public Observable<ApiResponse<BangDanResult>> getRankInfo(int type, int date_type, int p, int row) {
        return service.getRankInfo(type, date_type, p, row);
    }

    @Override
    public Observable<ApiResponse<BangDanResult>> getChatRoomRanking(int chatroom_id, int type, int date_type, int p, int row) {
        return service.getChatRoomRanking(chatroom_id, type,date_type,p,row);
    }

    @Override
    public Call<ApiResponse> collectChatRoom(int chatroom_id) {
        return service.collectChatRoom(chatroom_id);
    }

    /**
     * embraceWheat and freeWheat share one signature and the PositionBean payload that
     * joinWheatPosition also returns. Only the ApiService endpoint differs.
     */
    @Override
    public Call<ApiResponse<PositionBean>> embraceWheat(int chatroom_id, int position) {
        return service.embraceWheat(chatroom_id, position);
    }

    @Override
    public Call<ApiResponse<PositionBean>> freeWheat(int chatroom_id, int position) {
        return service.freeWheat(chatroom_id, position);
    }

    /**
     * Rx twin of getBannerCall. Both take only the delivery place.
     */
    @Override
    public Observable<ApiResponse<List<IndexChatRoomBanner>>> getBannerList(int delivery) {
        return service.getBannerList(delivery);
    }

    @Override
    public Call<ApiResponse<List<IndexChatRoomBanner>>> getBannerCall(int delivery) {
        return service.getBannerCall(delivery);
    }

    /**
     * delivery is a String here, while getBannerList and getBannerCall take it as an int. All
     * three return List<IndexChatRoomBanner>.
     */
    @Override
    public Call<ApiResponse<List<IndexChatRoomBanner>>> getBannersByDelivery(String delivery) {
        return service.getBannersByDelivery(delivery);
    }

    @Override
    public Observable<ApiResponse<List<IndexChatRoomPaiHang>>> getChatRoomRank() {
        return service.getChatRoomRank();
    }

    @Override
    public Observable<ApiResponse<List<ChatRoomTag>>> getChatRoomTypes() {
        return service.getChatRoomTypes();
    }

    /**
     * Paging here uses parameters named index and pageSize instead of p and row, and both are
     * forwarded unchanged.
     */
    @Override
    public Observable<ApiResponse<List<ChatRoomListData>>> getChatRoomIndex(int id, int index, int pageSize) {
        return service.getChatRoomIndex(id, index,pageSize);
    }

    /**
     * type is a String here, and keyword comes before the paging values.
     */
    @Override
    public Observable<ApiResponse<List<OnLineMusic>>> getMusicList(String type, String keyword, int p, int row) {
        return service.getMusicList(type, keyword,p,row);
    }

    /**
     * Six String parameters, so any argument can be swapped with any other without a compile
     * error. sort and musicScore are text here as well.
     */
    @Override
    public Observable<ApiResponse> uploadMusic(String file_hash, String source_id, String name, String title, String sort, String musicScore) {
        return service.uploadMusic( file_hash, source_id, name,title,sort, musicScore) ;
    }

    /**
     * md5 is passed as given. This class neither computes nor checks the hash, so the caller must
     * supply it in the form the server expects.
     */
    @Override
    public Observable<ApiResponse> checkMusicExists(String md5) {
        return service.checkMusicExists(md5);
    }

    /**
     * id is a String here, though most ids in this class are ints.
     */
    @Override
    public Observable<ApiResponse> recordMusicDownload(String id) {
        return service.recordMusicDownload(id);
    }

    @Override
    public Call<ApiResponse> quitChatRoom(int chatroomId) {
        return service.quitChatRoom(chatroomId);
    }

    @Override
    public Observable<ApiResponse<List<ChinaCityData>>> getCities() {
        return service.getCities();
    }

    @Override
    public Call<ApiResponse<UsersData>> getUserInfoCall(int uid) {
        return service.getUserInfoCall(uid);
    }

    @Override
    public Observable<ApiResponse<UsersData>> getUserInfoRx(int uid) {
        return service.getUserInfoRx(uid);
    }

    /**
     * updateUserInfo and updateUserInfoQuery take the same seven values in the same order. sex and
     * city are ints, and the rest, birthday included, are Strings.
     */
    @Override
    public Observable<ApiResponse> updateUserInfo(String nickName,int sex, int city, String sign, String birthday, String voice, String cover) {
        return service.updateUserInfo(nickName,sex,city,sign,birthday,voice,cover);
    }

    @Override
    public Call<ApiResponse> updateUserInfoQuery(String nickName, int sex, int city, String sign, String birthday, String voice, String cover) {
        return service.updateUserInfoQuery(nickName, sex, city, sign,birthday,voice,cover);
    }
}
