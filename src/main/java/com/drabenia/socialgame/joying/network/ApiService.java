/*
 * Declares the app's HTTP endpoints for Retrofit, which generates the implementation. Each method
 * becomes one request: the verb annotation gives the relative path, @Path values are put into that
 * path, @Query values are appended to the URL, and @Field values are sent as a form body. A method
 * returns either a single-use Call, run by execute or enqueue, or an RxJava Observable. The
 * Observable form needs an RxJava call adapter on the Retrofit instance and sends its request on
 * subscription. Every method except the file download parses into the ApiResponse wrapper. Several
 * paths are declared more than once, so a server path change must be made in each copy.
 */
package com.drabenia.socialgame.joying.network;

import okhttp3.ResponseBody;

import com.netease.nim.uikit.common.bean.LookData;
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
import com.drabenia.socialgame.joying.table.StartUpAD;
import com.drabenia.socialgame.joying.table.AdEntity;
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

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 类描述 ：网络请求接口<br/>
 * <p>
 */
public interface ApiService {
    /**
     * 获取开机图
     */
    @GET(value = "advert/list")
    Call<ApiResponse<List<StartUpAD>>> getAdvertList(@Query(value = "deliveaddress") int deliveaddress);

    /**
     * Same endpoint and query as getAdvertList; only the element type differs, so one JSON
     * response is read into AdEntity objects here and into StartUpAD objects there, and both beans
     * are filled from the same fields.
     */
    @GET(value = "advert/list")
    Call<ApiResponse<List<AdEntity>>> getAdvertTableList(@Query(value = "deliveaddress") int deliveaddress);

    /**
     * 聊天室收藏和取消收藏
     *
     * @return
     */
    @POST(value = "user/collection/chatroom")
    Call<ApiResponse> collectChatRoom(@Query(value = "chatroom_id") int chatroom_id);

    /**
     * Rx twin of getBannerCall: both hit banner/list with the same delivery filter and element
     * type, and differ only in how the caller runs the request.
     */
    @GET(value = "banner/list")
    Observable<ApiResponse<List<IndexChatRoomBanner>>> getBannerList(@Query(value = "delivery") int delivery);

    /**
     * Call form of the banner request. The same path is also read as BannerDataSpash, as
     * BannerData.BannerActualData and, with a String delivery, by getBannersByDelivery, so a
     * change to banner/list affects five methods.
     */
    @GET(value = "banner/list")
    Call<ApiResponse<List<IndexChatRoomBanner>>> getBannerCall(@Query(value = "delivery") int delivery);

    /**
     * The int is substituted into the path, so cancelOrderByOrderId(42) posts to
     * adder/order/42/cancel with no parameters; cancelOrderWithReason posts to the same URL shape
     * with a form body carrying the reason.
     */
    @POST(value = "adder/order/{orderid}/cancel")
    Call<ApiResponse> cancelOrderByOrderId(@Path(value = "orderid") int orderid);

    /**
     * Call version of the user info request. getUserInfoRx, getUserCenterInfo and
     * getUserCenterInfoRx use the same user/{uid}/info path, and the last two read it as
     * UserCenterBean instead of UsersData.
     */
    @GET(value = "user/{uid}/info")
    Call<ApiResponse<UsersData>> getUserInfoCall(@Path(value = "uid") int uid);

    /**
     * Observable twin of getUserInfoCall. The RxJava adapter clones the underlying Call for each
     * subscriber, so every subscription sends its own request.
     */
    @GET(value = "user/{uid}/info")
    Observable<ApiResponse<UsersData>> getUserInfoRx(@Path(value = "uid") int uid);

    /**
     * The int becomes a path segment, so getZipUrl(3) requests zip/url/3 and parses the payload
     * into ZipData.
     */
    @GET(value = "zip/url/{type}")
    Observable<ApiResponse<ZipData>> getZipUrl(@Path(value = "type") int type);

    /**
     * 生成订单
     *
     * @param gameId
     * @param adderGameId
     * @param adderServiceId
     * @param adderServicePriceId
     * @param firstId
     * @param secondId
     * @param num
     * @param preference          否为首选项
     * @return
     */
    @POST(value = "adderorder/store")
    Observable<ApiResponse<OrderPayData>> createOrder(@Query(value = "game_id") int gameId,
                                                      @Query(value = "adder_game_id") int adderGameId,
                                                      @Query(value = "adder_service_id") int adderServiceId,
                                                      @Query(value = "adder_service_price_id") int adderServicePriceId,
                                                      @Query(value = "first_id") int firstId,
                                                      @Query(value = "second_id") int secondId,
                                                      @Query(value = "num") int num,
                                                      @Query(value = "preference") int preference,
                                                      @Query(value = "red_packet_id") int red_packet_id,
                                                      @Query(value = "pay_type") int payType);

    /**
     * Paged with p and row. Retrofit leaves a null keyword out of the URL, so getAnchorMembers(5,
     * 1, 20, null) requests chatroom/5/anchormembers?p=1&row=20.
     */
    @GET(value = "chatroom/{chatroom_id}/anchormembers")
    Observable<ApiResponse<List<ChatMemberData>>> getAnchorMembers(@Path(value = "chatroom_id") int chatroom_id,
                                                                   @Query(value = "p") int p,
                                                                   @Query(value = "row") int row,
                                                                   @Query(value = "keyword") String keyword);

    /**
     * Type is a String here but an int in joinWheatPosition, which posts to the same path and
     * reads PositionBean instead of OnLineData. String path values are percent-encoded into the
     * segment, and the uid travels as a query parameter on the POST.
     */
    @POST(value = "chatroom/{chatroom_id}/group/wheat/{type}")
    Observable<ApiResponse<OnLineData>> joinWheat(@Path(value = "chatroom_id") int chatroom_id, @Path(value = "type") String type, @Query(value = "uid") int uid);

    /**
     * uids is a single String query value, so any group of recipients has to be encoded into that
     * one string by the caller. The red packet id and amount are ints and are always sent.
     */
    @POST(value = "chatroom/{chatroom_id}/gift/reward")
    Observable<ApiResponse<RewardData>> sendReward(@Path(value = "chatroom_id") int chatroom_id,
                                                   @Query(value = "uids") String uids,
                                                   @Query(value = "chatroom_redpacket_id") int chatroom_redpacket_id,
                                                   @Query(value = "amount") int amount);

    /**
     * All eight settings travel in the query string of the POST. A null title, password or cover
     * is dropped from the URL rather than sent, while the int flags are always present, so the
     * server sees every flag on each call.
     */
    @POST(value = "membermangement/edit")
    Observable<ApiResponse<EditChatRoomResponse>> editChatRoomSettings(
            @Query(value = "chatroomId") int chatroomId,
            @Query(value = "title") String title,
            @Query(value = "is_close") int is_close,
            @Query(value = "is_open") int is_open,
            @Query(value = "wheat_mode") int wheat_mode,
            @Query(value = "password") String password,
            @Query(value = "is_index") int is_index,
            @Query(value = "cover") String cover);


    /**
     * Differs from editChatRoomSettings in its path, in reading RealeaseChatBean, and in three
     * extra values. The Java names bg_cover and per go out as chatroom_cover and tong_quality,
     * because the annotation, not the parameter name, is what reaches the server.
     */
    @POST(value = "chatroom/new/edit")
    Observable<ApiResponse<RealeaseChatBean>> editChatRoom(
            @Query(value = "chatroomId") int chatroomId,
            @Query(value = "title") String title,
            @Query(value = "is_close") int is_close,
            @Query(value = "is_open") int is_open,
            @Query(value = "wheat_mode") int wheat_mode,
            @Query(value = "password") String password,
            @Query(value = "is_index") int is_index,
            @Query(value = "cover") String cover,
            @Query(value = "chatroom_cover") String bg_cover,
            @Query(value = "tong_quality") int per,
            @Query(value = "intro") String intro);

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    /**
     * Unlike most room endpoints, the room id here is a String. Retrofit fails the request with an
     * IllegalArgumentException when a path value is null, so callers need a non-null id; p pages
     * the devote list.
     */
    @GET(value = "chatroom/{chatroom_id}/reward/devote/{type}")
    Observable<ApiResponse<List<HonourData>>> getHonourList(@Path(value = "chatroom_id") String chatroom_id, @Path(value = "type") int type, @Query(value = "p") int p);

    /**
     * Profile edit sent entirely as query parameters. Null String fields are omitted from the URL,
     * while sex and city are ints and always sent. updateUserInfoQuery sends the same request as a
     * Call.
     */
    @POST(value = "user/info/edit")
    Observable<ApiResponse> updateUserInfo(
            @Query(value = "nickname") String nickName,
            @Query(value = "sex") int sex,
            @Query(value = "city") int city,
            @Query(value = "sign") String sign,
            @Query(value = "birthday") String birthday,
            @Query(value = "voice") String voice,
            @Query(value = "imgs") String cover);

    /**
     * Parameter names differ from the wire names: serviceId is sent as adderId, businessId as
     * service_path and posiitonShow as is_display_position. Callers must match their values to the
     * annotations, not to the Java names.
     */
    @POST(value = "adder/updateadder")
    Observable<ApiResponse<EditPlayResponse>> editPlay(
            @Query(value = "content") String content,
            @Query(value = "adderId") int serviceId,
            @Query(value = "service_path") String businessId,
            @Query(value = "tags") String tags,
            @Query(value = "code") String code,
            @Query(value = "is_display_position") int posiitonShow
    );

    /**
     * Paged search with query parameters in declaration order. With a null keyword,
     * getMusicList("1", null, 2, 20) requests user/musicList?type=1&p=2&row=20.
     */
    @GET(value = "user/musicList")
    Observable<ApiResponse<List<OnLineMusic>>> getMusicList(@Query(value = "type") String type,
                                                            @Query(value = "keyword") String keyword,
                                                            @Query(value = "p") int p,
                                                            @Query(value = "row") int row);

    /**
     * The time bounds and type are Strings and drop out of the URL when null; status and p are
     * ints and are always sent. The Java names starttime and endtime go out as startTime and
     * endTime.
     */
    @GET(value = "user/moneyhistory")
    Observable<ApiResponse<List<BalanceDetailData>>> getBalanceHistory(@Query(value = "startTime") String starttime,
                                                                       @Query(value = "endTime") String endtime,
                                                                       @Query(value = "type") String type,
                                                                       @Query(value = "status") int status,
                                                                       @Query(value = "p") int p);

    /**
     * Same query shape as getBalanceHistory, sent to a different path. It adds an always-present
     * currency int and parses into PeachStateDetailData.
     */
    @GET(value = "user/usergoldhistory")
    Observable<ApiResponse<List<PeachStateDetailData>>> getPeachHistory(@Query(value = "startTime") String starttime,
                                                                        @Query(value = "endTime") String endtime,
                                                                        @Query(value = "type") String type,
                                                                        @Query(value = "status") int status,
                                                                        @Query(value = "p") int p,
                                                                        @Query(value = "currency") int currency);

    /**
     * Sends six String query values and no request body. Size is a String too, so callers format
     * it themselves. checkMusicExists takes an md5 in the same form.
     */
    @POST(value = "user/userUploadMusic")
    Observable<ApiResponse> uploadMusic(@Query(value = "title") String title,
                                        @Query(value = "desc") String desc,
                                        @Query(value = "cover") String cover,
                                        @Query(value = "src") String src,
                                        @Query(value = "md5") String md5,
                                        @Query(value = "size") String size);


    /**
     * Takes no parameters. Like every Call here it runs once; a second run needs clone().
     */
    @GET(value = "checkversion")
    Call<ApiResponse<VersionBean>> checkVersion();

    /**
     * 获取开机图
     */
    @GET(value = "banner/list")
    Call<ApiResponse<List<BannerDataSpash>>> getSplashBanners(@Query(value = "delivery") int delivery,@Query(value = "categoryType") int categoryType);

    /**
     * Int-typed twin of joinWheat on the same path, returned as a Call and read as PositionBean.
     * The int is written in decimal, so a type of 2 gives group/wheat/2.
     */
    @POST(value = "chatroom/{chatroom_id}/group/wheat/{type}")
    Call<ApiResponse<PositionBean>> joinWheatPosition(@Path(value = "chatroom_id") int chatroom_id, @Path(value = "type") int type, @Query(value = "uid") int uid);

    /**
     * 获取保障列表
     */
    @GET(value = "adder/order/quiz/{type}")
    Call<ApiResponse<List<DecorationItem>>> getQuizList(@Path(value = "type") int type, @Query(value = "status") int status,
                                                        @Query(value = "p") int p, @Query(value = "row") int row);

    /**
     * 获取红包
     */
    @GET(value = "adderorder/redpacket")
    Call<ApiResponse<List<HbBean>>> getRedPackets(@Query(value = "game_id") int game_id,
                                                  @Query(value = "adder_game_id") int adder_game_id,
                                                  @Query(value = "adder_service_id") int adder_service_id,
                                                  @Query(value = "adder_service_price_id") int adder_service_price_id,
                                                  @Query(value = "num") int num);

    /**
     * Form-encoded, so every value goes in the body, not the URL. The four ids and the display
     * flag are ints and always present; Retrofit skips a null tag, content, service_path or code
     * field.
     */
    @FormUrlEncoded
    @POST(value = "adder/releaseadder")
    Call<ApiResponse<EditPlayResponse>> releaseAdder(
            @Field(value = "game_id") int game_id,
            @Field(value = "adder_game_id") int adder_game_id,
            @Field(value = "adder_service_id") int adder_service_id,
            @Field(value = "adder_service_price_id") int adder_service_price_id,
            @Field(value = "tag") String tag,
            @Field(value = "content") String content,
            @Field(value = "service_path") String service_path,
            @Field(value = "code") String code,
            @Field(value = "is_display_position") int position
    );


    /**
     * The order id goes into the path and the rest into a form body. submitFeedbackQuery posts to
     * the same path with the same names as query parameters, so the two put the data in different
     * parts of the request.
     */
    @FormUrlEncoded
    @POST(value = "adder/order/{order_id}/feedback")
    Call<ApiResponse> submitFeedback(@Path(value = "order_id") int order_id,
                                     @Field(value = "people_id") int people_id,
                                     @Field(value = "remark") String remark,
                                     @Field(value = "mobile") String mobile,
                                     @Field(value = "image") String image);


    /**
     * The password is a query value on the POST; passing null leaves the password parameter out of
     * the URL entirely.
     */
    @POST(value = "chatroom/{chatroom_id}/group/join")
    Call<ApiResponse> joinChatRoom(@Path(value = "chatroom_id") int chatroom_id, @Query(value = "password") String password);


    /**
     * Orders through adder/{id}/store/order with a form body, whereas createOrder sends separate
     * ids as query parameters. A null beginTime or message is skipped; num, red_packet_id and
     * pay_type are ints and always sent.
     */
    @FormUrlEncoded
    @POST(value = "adder/{id}/store/order")
    Call<ApiResponse<OrderPayData>> placeOrder(@Path(value = "id") int id,
                                               @Field(value = "begin_time") String beginTime,
                                               @Field(value = "num") int num,
                                               @Field(value = "red_packet_id") int red_packet_id,
                                               @Field(value = "pay_type") int pay_type,
                                               @Field(value = "message") String message);


    /**
     * tags_id is a single String, so several tag ids must be joined into it by the caller; star
     * and is_anonymous are ints. submitCommentQuery is the Rx form that sends these names in the
     * query string.
     */
    @FormUrlEncoded
    @POST(value = "adder/order/{order_id}/comment")
    Call<ApiResponse> submitComment(@Path(value = "order_id") int order_id,
                                    @Field(value = "tags_id") String tags_id,
                                    @Field(value = "star") int star,
                                    @Field(value = "content") String content,
                                    @Field(value = "is_anonymous") int is_anonymous);

    /**
     * reason_id is typed String here, and both it and reason drop out of the form when null. The
     * path matches cancelOrderByOrderId's, which sends no body.
     */
    @FormUrlEncoded
    @POST(value = "adder/order/{order_id}/cancel")
    Call<ApiResponse> cancelOrderWithReason(@Path(value = "order_id") int order_id,
                                            @Field(value = "reason_id") String reason_id,
                                            @Field(value = "reason") String reason);

    /**
     * Form-encoded. sendVerifyCodeQuery reaches the same path with mobile and type in the query
     * string instead, so both must be kept in step if the field names change.
     */
    @FormUrlEncoded
    @POST(value = "user/sendcode")
    Call<ApiResponse> sendVerifyCode(
            @Field(value = "mobile") String mobile,
            @Field(value = "type") int type );

    /**
     * Posts title, type, cover and intro as query values on chatroom/group/publish. Null Strings
     * are left out of the URL, and type is always sent.
     */
    @POST(value = "chatroom/group/publish")
    Call<ApiResponse<ReleaseResponseData>> publishChatRoom(@Query(value = "title") String title,
                                                           @Query(value = "type") int type,
                                                           @Query(value = "cover") String cover,
                                                           @Query(value = "intro") String intro);

    /**
     * uid is a String here, unlike the int uids elsewhere. A null remark or uid is simply left out
     * of the URL.
     */
    @POST(value = "user/complaints")
    Call<ApiResponse> submitComplaint(
            @Query(value = "remark") String remark,
            @Query(value = "uid") String uid);


    /**
     * A PUT with a form body. Birthday is a long here but a String in updateUserInfo, so the two
     * profile calls take it in different Java types; the Java name cover_img is sent as image.
     */
    @FormUrlEncoded
    @PUT(value = "member/updateinfo")
    Call<ApiResponse> updateMemberInfo(
            @Field(value = "nickname") String nickName,
            @Field(value = "head") String headUrl,
            @Field(value = "sex") int sex,
            @Field(value = "birthday") long birthday,
            @Field(value = "image") String cover_img );


    /**
     * A PUT form carrying mobile, password and code. The relative path is used exactly as written,
     * including its trailing slash.
     */
    @FormUrlEncoded
    @PUT(value = "user/forget/")
    Call<ApiResponse> resetPassword(
            @Field(value = "mobile") String mobile,
            @Field(value = "password") String password,
            @Field(value = "code") String code );

    /**
     * Form body of four Strings. Retrofit skips a null fromcode, so the body then carries only
     * mobile, password and code.
     */
    @FormUrlEncoded
    @POST(value = "user/register")
    Call<ApiResponse> register(
            @Field(value = "mobile") String mobile,
            @Field(value = "password") String password,
            @Field(value = "code") String code,
            @Field(value = "fromcode") String fromcode);

    /**
     * 获取邀请码
     */
    @GET(value = "member/fromcode")
    Observable<ApiResponse<InviteCodeData>> getInviteCode();


    /**
     * Five String values are sent as query parameters of a POST, so they appear in the request URL
     * rather than a body, and any null is dropped.
     */
    @POST(value = "adder/adderqualification")
    Call<ApiResponse> submitQualification(
            @Query(value = "username") String username,
            @Query(value = "mobile") String mobile,
            @Query(value = "idcard_z") String idcard_z,
            @Query(value = "idcard_f") String idcard_f,
            @Query(value = "idcard") String idcard
    );

    /**
     * 获取排行信息
     */
    @GET(value = "chatroom/rank/info")
    Observable<ApiResponse<BangDanResult>> getRankInfo(@Query(value = "type") int type, @Query(value = "date_type") int date_type
            , @Query(value = "p") int p, @Query(value = "row") int row);

    /**
     * Per-room version of getRankInfo. It reads the same BangDanResult type and takes the same
     * type, date_type, p and row parameters, with the room id placed in the path.
     */
    @GET(value = "chatroom/{chatroom_id}/rank")
    Observable<ApiResponse<BangDanResult>> getChatRoomRanking(@Path(value = "chatroom_id") int chatroom_id, @Query(value = "type") int type,
                                                              @Query(value = "date_type") int date_type, @Query(value = "p") int p, @Query(value = "row") int row);

    /**
     * Room-level block: chatroomId, to_uid and problemId are always sent, and a null remark is
     * dropped. The payload is a raw List, which gives the converter no element type.
     */
    @POST(value = "chatroom/addbacklist")
    Observable<ApiResponse<List>> addToBlacklist(@Query(value = "chatroomId") int chatroomId,
                                                 @Query(value = "to_uid") int to_uid,
                                                 @Query(value = "problemId") int problemId,
                                                 @Query(value = "remark") String remark);

    /**
     * Posts adderorder/{id}/cancelorder with no parameters. cancelOrderWithReceipt posts to the
     * different path adderorder/{id}/cancel with a has_receipt flag.
     */
    @POST(value = "adderorder/{id}/cancelorder")
    Observable<ApiResponse<List>> cancelOrder(@Path(value = "id") int id);

    /**
     * Query-string twin of submitFeedback on the same path, returned as an Observable with an
     * untyped List payload.
     */
    @POST(value = "adder/order/{order_id}/feedback")
    Observable<ApiResponse<List>> submitFeedbackQuery(@Path(value = "order_id") int order_id,
                                                      @Query(value = "people_id") int people_id,
                                                      @Query(value = "remark") String remark,
                                                      @Query(value = "mobile") String mobile,
                                                      @Query(value = "image") String image);


    /**
     * Query-string twin of submitComment on the same path. Here tags_id, star, content and
     * is_anonymous all go into the URL.
     */
    @POST(value = "adder/order/{order_id}/comment")
    Observable<ApiResponse<List>> submitCommentQuery(@Path(value = "order_id") int order_id,
                                                     @Query(value = "tags_id") String tags_id,
                                                     @Query(value = "star") int star,
                                                     @Query(value = "content") String content,
                                                     @Query(value = "is_anonymous") int is_anonymous);

    /**
     * Posts adderorder/{id}/complete without parameters. completeOrderTest targets
     * adder/order/{order_id}/complete with a form field instead.
     */
    @POST(value = "adderorder/{id}/complete")
    Observable<ApiResponse<List>> completeOrder(@Path(value = "id") int id);

    /**
     * LookData comes from the chat UI kit's bean package rather than this app's, so changes to
     * that class affect how this response is parsed.
     */
    @GET(value = "chatroom/look")
    Observable<ApiResponse<List<LookData>>> getChatRoomLooks();

    /**
     * 获取七牛上传token
     */
    @GET(value = "qiniutoken")
    Call<ApiResponse<QiuNiuBean>> getQiniuToken();

    /**
     * Fetches a PeiLianBean for the id in adder/{id}/order/info. getOrderPacket uses the sibling
     * adder/{id}/order/packet path.
     */
    @GET(value = "adder/{id}/order/info")
    Call<ApiResponse<PeiLianBean>> getPlayOrderInfo(@Path(value = "id") int id);

    /**
     * The Java parameter game_id fills the {id} segment of adder/{id}/order/packet, and num is
     * always sent as a query value.
     */
    @GET(value = "adder/{id}/order/packet")
    Call<ApiResponse<List<HbBean>>> getOrderPacket(@Path(value = "id") int game_id, @Query(value = "num") int num);

    /**
     * 获取消息
     */
    @GET(value = "message/record/{type}")
    Call<ApiResponse<List<MessageBean>>> getMessageRecords(@Path(value = "type") int type, @Query(value = "p") int p
            , @Query(value = "row") int row);

    /**
     * Sends the room id and password in a form body, whereas joinChatRoom sends its password as a
     * query value.
     */
    @FormUrlEncoded
    @POST(value = "chatroom/confirmpassword")
    Call<ApiResponse> confirmChatRoomPassword(
            @Field(value = "chatroomId") int chatroomId,
            @Field(value = "password") String password );

    /**
     * record/search/{type} is shared with searchUsers and searchChatRooms, each parsing it into a
     * different bean. The type chosen in the path must match the bean of the method that is
     * called.
     */
    @GET(value = "record/search/{type}")
    Call<ApiResponse<List<SearchShenxianBean>>> searchShenxian(@Path(value = "type") int type, @Query(value = "keywords") String keywords
            , @Query(value = "p") int p, @Query(value = "row") int row);

    /**
     * 关闭聊天室的信息
     */
    @GET(value = "chatroom/{chatroom_id}/quitinfo")
    Call<ApiResponse<CloseInfoBean>> getChatRoomQuitInfo(@Path(value = "chatroom_id") String chatroom_id);

    /**
     * Query-string twin of sendVerifyCode on the same path. Both values sit in the URL and nothing
     * goes in the body.
     */
    @POST(value = "user/sendcode")
    Call<ApiResponse> sendVerifyCodeQuery(
            @Query(value = "mobile") String mobile,
            @Query(value = "type") int type );

    /**
     * The Java name keywords is sent as keyword. A null search is omitted, leaving only p and row
     * in the URL.
     */
    @GET(value = "user/follow")
    Call<ApiResponse<List<Follows>>> getFollows(@Query(value = "keyword") String keywords, @Query(value = "p") int p
            , @Query(value = "row") int row);

    /**
     * Call twin of updateUserInfo with the same path, the same query names and the same skipping
     * of nulls, for callers that want execute or enqueue instead of an Observable.
     */
    @POST(value = "user/info/edit")
    Call<ApiResponse> updateUserInfoQuery(
            @Query(value = "nickname") String nickName,
            @Query(value = "sex") int sex,
            @Query(value = "city") int city,
            @Query(value = "sign") String sign,
            @Query(value = "birthday") String birthday,
            @Query(value = "voice") String voice,
            @Query(value = "imgs") String cover);


    /**
     * The account argument is posted under the mobile field. The reply carries the same
     * BasicInfoBean type that getBasicInfo returns.
     */
    @FormUrlEncoded
    @POST(value = "user/login")
    Call<ApiResponse<BasicInfoBean>> login(
            @Field(value = "mobile") String account,
            @Field(value = "password") String password
    );

    /**
     * All four values are Strings in the query string. getExchangeRate takes the first two under
     * the same names, so a rate can be fetched before exchanging.
     */
    @POST(value = "currency/exchang")
    Call<ApiResponse> exchangeCurrency(
            //定要兑换的货币
            @Query(value = "exchang_currency") String exchang_currency,
            //实际提现的货币
            @Query(value = "currency") String currency,
            //兑换的金额
            @Query(value = "currency_number") String currency_number,
            //提现的货币
            @Query(value = "currency_str") String currency_str);

    /**
     * Parameterless read of chatroom/goindex into GoingChatRoomData.
     */
    @GET(value = "chatroom/goindex")
    Observable<ApiResponse<GoingChatRoomData>> getGoingChatRoom();

    /**
     * The declared ArrayList type lets callers use the result as an ArrayList without a cast.
     */
    @GET(value = "chatroom/red/setting")
    Observable<ApiResponse<ArrayList<RewardListData>>> getRedSettings(@Query(value = "chatroomId") int chatroomId);

    /**
     * The room id goes in the path and the looked-up user goes as a uid query value.
     */
    @GET(value = "chatroom/{chatroom_id}/userinfo")
    Call<ApiResponse<ChatHeadMemberData>> getChatHeadMember(@Path(value = "chatroom_id") int chatroom_id, @Query(value = "uid") int uid);

    /**
     * Pages the user in the path by p and row. getUserAdders pages user/{uid}/adder the same way.
     */
    @GET(value = "user/{uid}/dynamic")
    Call<ApiResponse<List<TANews>>> getUserDynamics(@Path(value = "uid") int uid,
                                                    @Query(value = "p") int p, @Query(value = "row") int row);


    /**
     * Shares record/search/{type} with searchShenxian and searchChatRooms and reads the results as
     * SearchUserBean.
     */
    @GET(value = "record/search/{type}")
    Call<ApiResponse<List<SearchUserBean>>> searchUsers(@Path(value = "type") int type, @Query(value = "keywords") String keywords
            , @Query(value = "p") int p, @Query(value = "row") int row);


    /**
     * The room id is a String path value, and a null id makes Retrofit fail the request instead of
     * sending it.
     */
    @POST(value = "chatroom/{chatroom_id}/ownerclose")
    Call<ApiResponse> closeChatRoom(@Path(value = "chatroom_id") String chatroom_id);

    /**
     * 投诉信息
     */
    @FormUrlEncoded
    @POST(value = "complaint/opinion")
    Call<ApiResponse> submitOpinion(
            @Field(value = "content") String content,
            @Field(value = "type") int type);


    /**
     * Posts code and mobile as query values. The parameter order is code first, the reverse of the
     * other verification calls, which matters to callers passing arguments by position.
     */
    @POST(value = "check/password/code")
    Call<ApiResponse> checkPasswordCode(
            @Query(value = "code") String code,
            @Query(value = "mobile") String mobile);

    /**
     * Returns an ArrayList of RewardMicData for the room in the path.
     */
    @GET(value = "chatroom/{chatroom_id}/group/wheatmembers")
    Observable<ApiResponse<ArrayList<RewardMicData>>> getWheatMembers(@Path(value = "chatroom_id") int chatroomId);

    /**
     * 聊天室踢人
     */
    @POST(value = "chatroom/{chatroom_id}/group/shot")
    Observable<ApiResponse<List<Object>>> shotChatRoom(@Path(value = "chatroom_id") int chatroom_id, @Query(value = "uid") int uid);

    /**
     * 返回个人中心的基本信息
     *
     * @return
     */
    @GET(value = "user/basicinfo")
    Call<ApiResponse<BasicInfoBean>> getBasicInfo();

    /**
     * Paged by p and row for the uid in the path, parallel to getUserDynamics.
     */
    @GET(value = "user/{uid}/adder")
    Call<ApiResponse<List<TAYws>>> getUserAdders(@Path(value = "uid") int uid,
                                                 @Query(value = "p") int p, @Query(value = "row") int row);


    /**
     * Third reader of record/search/{type}, parsing the results as SearchChatRoomBean.
     */
    @GET(value = "record/search/{type}")
    Call<ApiResponse<List<SearchChatRoomBean>>> searchChatRooms(@Path(value = "type") int type, @Query(value = "keywords") String keywords
            , @Query(value = "p") int p, @Query(value = "row") int row);

    /**
     * 获取关于我们的信息
     * @param mode
     * @return
     */
    @GET(value = "siglepageurl/{mode}")
    Call<ApiResponse<AboutUsBean>> getAboutPage(@Path(value = "mode") String mode);


    /**
     * money and payment_type are both Strings in the query string. rechargeDiamond posts to
     * recharge/diamond with the same two names and the same OrderPayData result.
     */
    @POST(value = "recharge/money")
    Call<ApiResponse<OrderPayData>> rechargeMoney(@Query(value = "money") String money,
                                                  @Query(value = "payment_type") String payment_type);

    /**
     * 获取信息
     * @param delivery
     * @return
     */
    @GET(value = "banner/list")
    Observable<ApiResponse<List<BannerData.BannerActualData>>> getBannerActualList(@Query(value = "delivery") int delivery,@Query(value = "categoryType") int categoryType);

    /**
     * Takes no user id, unlike getUserInfoById, and parses into UserDetailBean.
     */
    @GET(value = "member/info")
    Call<ApiResponse<UserDetailBean>>  getMemberInfo();

    /**
     * Reads the same UserInfoData type as getUserInfo, but the uid is a query value on
     * getuser/info rather than a path segment.
     */
    @GET(value = "getuser/info")
    Call<ApiResponse<UserInfoData>> getUserInfoById(@Query(value = "uid") int uid);

    @FormUrlEncoded
    @POST(value = "adder/order/{order_id}/feedback/{feedback_id}/cancel")
    Call<ApiResponse> cancelFeedback(@Path(value = "order_id") int order_id,
                                     @Path(value = "feedback_id") int feedback_id,
                                     @Field(value = "test") int test);


    /**
     * 获取粉丝
     *
     * @param keywords
     * @param p
     * @param row
     * @return
     */
    @GET(value = "user/{uid}/fans")
    Call<ApiResponse<List<Fnas>>> getFans(@Path(value = "uid") int uid, @Query(value = "keyword") String keywords, @Query(value = "p") int p
            , @Query(value = "row") int row);

    /**
     * 获取提现的信息
     *
     * @return
     */
    @GET(value = "user/withdrawaldata")
    Call<ApiResponse<TixianBean>> getWithdrawalData(@Query(value = "currency") String currency);


    /**
     * Form body of two Strings. getWithdrawalData sends the same currency name as a query value
     * and returns TixianBean.
     */
    @FormUrlEncoded
    @POST(value = "user/withdrawals")
    Call<ApiResponse> withdraw(@Field(value = "charm_money_num") String charm_money_num,
                               @Field(value = "currency") String currency);


    /**
     * The id fills adder/{id}/comment, the same segment getPlayerDetail uses, and results are
     * paged by p and row.
     */
    @GET(value = "adder/{id}/comment")
    Observable<ApiResponse<List<PlayCommentData>>> getOrderComments(@Path(value = "id") int id, @Query(value = "p") int p
            , @Query(value = "row") int row);

    /**
     * 退出登录
     *
     * @return
     */
    @POST(value = "user/logout")
    Call<ApiResponse> logout();

    /**
     * Sends id as a query value on addser/addsertwocategory. getPlayCategories and getPlayTags use
     * sibling addser paths.
     */
    @GET(value = "addser/addsertwocategory")
    Call<ApiResponse<List<PublishPlaySecondData>>> getPlayCategoriesSecond(@Query(value = "id") int id);

    @FormUrlEncoded
    @POST(value = "adder/order/{order_id}/complete")
    Call<ApiResponse> completeOrderTest(@Path(value = "order_id") int order_id,
                                        @Field(value = "test") int test);

    /**
     * Sends the password as a query value on a POST. setPayPassword uses the same shape on
     * pay/password/set.
     */
    @POST(value = "check/password")
    Call<ApiResponse> checkPassword(
            @Query(value = "password") String password
    );

    /**
     * Returns a DuihuanDataBean for a pair of currencies; exchangeCurrency uses the same two query
     * names.
     */
    @GET(value = "user/currencyexchangerate")
    Call<ApiResponse<DuihuanDataBean>> getExchangeRate(@Query(value = "exchang_currency") String exchang_currency,//要兑换的货币
                                                       @Query(value = "currency") String currency);//实际提现的货币




    /**
     * All three values are path segments, so setManagerStatus(7, 12, 1) posts to
     * chatroom/7/manager/12/status/1 with no query and no body.
     */
    @POST(value = "chatroom/{chatroom_id}/manager/{uid}/status/{status}")
    Observable<ApiResponse<List>> setManagerStatus(
            @Path(value = "chatroom_id") int chatroomId,
            @Path(value = "uid") int uid,
            @Path(value = "status") int status);

    /**
     * A parameterless POST that reads MyChatRoomBean. Nothing is annotated as a body, so Retrofit
     * sends an empty one.
     */
    @POST(value = "chatroom/owner")
    Call<ApiResponse<MyChatRoomBean>> getOwnedChatRoom();

    /**
     * 获取游戏的标签信息
     * @param id
     * @return
     */
    @GET(value = "addser/addertag")
    Call<ApiResponse<List<PublishPlayTagData>>> getPlayTags(@Query(value = "id") int id);

    @FormUrlEncoded
    @POST(value = "adder/order/{order_id}/receive")
    Call<ApiResponse> receiveOrderTest(@Path(value = "order_id") int order_id,
                                       @Field(value = "test") int test);


    /**
     * Sends the new password as a query value on pay/password/set.
     */
    @POST(value = "pay/password/set")
    Call<ApiResponse> setPayPassword(
            @Query(value = "password") String password
    );

    /**
     * 充值金桃和钻石记录
     *
     * @param money
     * @param payType
     * @return
     */
    @POST(value = "recharge/diamond")
    Call<ApiResponse<OrderPayData>> rechargeDiamond(@Query(value = "money") String money, @Query(value = "payment_type") String payType);

    /**
     * 获取ios房间列表
     * @param tag
     * @param p
     * @param row
     * @return
     */
    @GET(value = "chatroom/newiosindex")
    Observable<ApiResponse<List<RoomData>>> getIosRooms(@Query(value = "type") int tag, @Query(value = "p") int p, @Query(value = "row") int row);


    /**
     * Form-encoded POST returning an Observable. getInviteCode reads member/fromcode, and this
     * call posts a fromcode to member/fillcode.
     */
    @FormUrlEncoded
    @POST(value = "member/fillcode")
    Observable<ApiResponse<List>> fillInviteCode(
            @Field(value = "fromcode") String fromcode
    );
    /**
     * 获取用户个人信息
     * @return
     */
    @GET(value = "user/info")
    Call<ApiResponse<UserInfoData>> getUserInfo();

    /**
     * Reads user/{uid}/info into UserCenterBean, while getUserInfoCall reads the same response
     * into UsersData, so both beans are filled from one JSON shape.
     */
    @GET(value = "user/{uid}/info")
    Call<ApiResponse<UserCenterBean>> getUserCenterInfo(@Path(value = "uid") int uid);

    /**
     * 获取订单状态
     * @param order_id 订单id
     * @param type
     * @return
     */
    @GET(value = "adder/order/{order_id}/status/{status}")
    Call<ApiResponse<StatusMessage>> getOrderStatus(@Path(value = "order_id") int order_id, @Path(value = "status") int type);

    /**
     * 绑定账号
     * @param account
     * @param alipay_account
     * @return
     */
    @FormUrlEncoded
    @POST(value = "adder/bindaccount")
    Call<ApiResponse> bindAccount(
            @Field(value = "code") String account,
            @Field(value = "account") String alipay_account );


    /**
     * Observable twin of getUserCenterInfo on the same path and bean.
     */
    @GET(value = "user/{uid}/info")
    Observable<ApiResponse<UserCenterBean>> getUserCenterInfoRx(@Path(value = "uid") int uid);

    /**
     * 获取跳转地址
     * @return
     */
    @GET(value = "great/url")
    Call<ApiResponse<AboutUsBean>> getGreatUrl();



    /**
     * 陪练提现记录
     * @return
     */
    @GET(value = "adder/withdrawalslist")
    Call<ApiResponse<List<TixianRecordData>>> getWithdrawalList(@Query(value = "p") int p , @Query(value = "row") int row);


    /**
     * The Java name wheatType is sent as type. All three ints go in the query string, so
     * changeWheatPosition(1, 3, 9) posts to chatroom/changewheat?type=1&position=3&chatroomId=9.
     */
    @POST(value = "chatroom/changewheat")
    Call<ApiResponse> changeWheatPosition(@Query(value = "type") int wheatType,
                                          @Query(value = "position") int position,
                                          @Query(value = "chatroomId") int chatroomId);

    /**
     * 根据类型获取banner
     * @param delivery
     * @return
     */
    @GET(value = "banner/list")
    Call<ApiResponse<List<IndexChatRoomBanner>>> getBannersByDelivery(@Query(value = "delivery") String delivery);

    /**
     * 账号ID设置
     * @param account
     * @param alipay_account
     * @return
     */
    @FormUrlEncoded
    @POST(value = "adder/updateaccount")
    Call<ApiResponse> updateAccount(
            @Field(value = "code") String account,
            @Field(value = "account") String alipay_account );

    /**
     * The Java names id, index and pageSize go out as type, p and row. getIosRooms pages
     * chatroom/newiosindex with the same three names.
     */
    @GET(value = "chatroom/index")
    Observable<ApiResponse<List<ChatRoomListData>>> getChatRoomIndex(
            @Query(value = "type") int id, @Query(value = "p") int index, @Query(value = "row") int pageSize);




    /**
     * Posts an md5 as a query value. The wrapper is raw, so no payload type is declared.
     */
    @POST(value = "user/checkMusicByMd5")
    Observable<ApiResponse> checkMusicExists(
            @Query(value = "md5") String md5
    );

    /**
     * Parameterless list of PublishPlayFirstData from addser/addsercategory.
     */
    @GET(value = "addser/addsercategory")
    Call<ApiResponse<List<PublishPlayFirstData>>> getPlayCategories();


    /**
     * 发送账号验证码
     * @return
     */
    @GET(value = "accountsendcode")
    Call<ApiResponse> sendAccountCode(@Query(value = "type") int type);


    /**
     * Pages adderwithdrawals/incomelist by p and row into the same TixianRecordData type that
     * getWithdrawalList uses.
     */
    @GET(value = "adderwithdrawals/incomelist")
    Call<ApiResponse<List<TixianRecordData>>> getIncomeList(@Query(value = "p") int p , @Query(value = "row") int row);


    /**
     * 音乐下载量接口
     * @param id
     * @return
     */
    @POST(value = "user/musicDownloads")
    Observable<ApiResponse> recordMusicDownload(@Query(value = "id") String id);

    /**
     * Parameterless list of ComplaintTypeData.
     */
    @GET(value = "complaint/type")
    Call<ApiResponse<List<ComplaintTypeData>>> getComplaintTypes();

    /**
     * Posts with an empty body; the room id in the path is the only input.
     */
    @POST(value = "chatroom/{chatroom_id}/checkstatus")
    Call<ApiResponse<CheckRoomBean>> checkChatRoomStatus(
            @Path(value = "chatroom_id") int chatroomId);



    /**
     * Form body with uid and chatroomId. embraceWheat and freeWheat instead put the room id in the
     * path and a position in the query.
     */
    @FormUrlEncoded
    @POST(value = "chatroom/wheat")
    Call<ApiResponse> requestWheat(
            @Field(value = "uid") int uid,
            @Field(value = "chatroomId") int chatroomId );

    /**
     * 聊天室的禁言
     * @param chatroom_id
     * @param uid
     * @return
     */
    @POST(value = "chatroom/{chatroom_id}/group/gag")
    Observable<ApiResponse<GagData>> getGagData(@Path(value = "chatroom_id") int chatroom_id, @Query(value = "uid") int uid);


    /**
     * 获取充值记录(新)
     * @return
     */
    @GET(value = "recharge/mine")
    Call<ApiResponse<RechargeMine>> getRechargeRecords();

    /**
     * 退出聊天室
     * @return
     */
    @POST(value = "chatroom/{chatroom_id}/quit")
    Call<ApiResponse> quitChatRoom(@Path(value = "chatroom_id") int chatroomId);


    /**
     * 获取首选项信息
     * @param id
     * @param categoryId
     * @return
     */
    @GET(value = "adder/servicecategory")
    Observable<ApiResponse<PlayPreferenceData>> getServiceCategory(@Query(value = "gameId") int id, @Query(value = "categoryId") int categoryId);


    /**
     * 充钻石页面的信息获取
     * @return
     */
    @POST(value = "rechargediamond/data")
    Call<ApiResponse<DiBean>> getDiamondData();

    /**
     * 点击关注信息
     * @return
     */
    @POST(value = "user/follow/{uid}/action")
    Call<ApiResponse<OperatePostData>> toggleFollow(@Path(value = "uid") int uid);

    /**
     * 取消订单
     * @return
     */
    @POST(value = "adderorder/{id}/cancel")
    Observable<ApiResponse<List<Object>>> cancelOrderWithReceipt(@Path(value = "id") int adderId, @Query(value = "has_receipt") int hasReceipt);

    /**
     * Call form of user/getuserinfo; getWalletUserRx returns the same WalletUserBean as an
     * Observable.
     */
    @GET(value = "user/getuserinfo")
    Call<ApiResponse<WalletUserBean>> getWalletUser();


    /**
     * User-level block by uid on user/addbacklist, separate from the room-level addToBlacklist.
     * removeUserFromBlacklist posts the same uid to user/removebacklist.
     */
    @POST(value = "user/addbacklist")
    Call<ApiResponse> addUserToBlacklist(
            @Query(value = "uid") int uid
    );

    /**
     * 订单接口数据得到
     * @return
     */
    @GET(value = "adder/order")
    Observable<ApiResponse<List<BabyOrderData>>> getPlayOrders(@Query(value = "p") int p,@Query(value = "row") int row);


    /**
     * 陪练红包
     *
     * @return
     */
    @GET(value = "adder/redpacket")
    Call<ApiResponse<List<HbBean>>> getRedPacketList();

    /**
     * Sends the uid as a query value on user/removebacklist.
     */
    @POST(value = "user/removebacklist")
    Call<ApiResponse> removeUserFromBlacklist(
            @Query(value = "uid") int uid
    );

    /**
     * 获取陪练接口
     *
     * @return
     */
    @GET(value = "adder")
    Observable<ApiResponse<PlayHomeData>> getPlayHome();


    /**
     * 陪练调价
     *
     * @param id
     * @param price_id
     * @return
     */
    @POST(value = "adder/updateprice")
    Observable<ApiResponse<List>> updatePlayPrice(
            @Query(value = "id") int id,
            @Query(value = "priceId") int price_id);

    /**
     * 聊天室详情接口
     *
     * @param chatroom_id
     * @return
     */
    @GET(value = "chatroom/{chatroom_id}/newshow")
    Call<ApiResponse<ChatRoomDetaileBean>> getChatRoomDetail(@Path(value = "chatroom_id") int chatroom_id);


    /**
     * 获取游戏的列表
     *
     * @return
     */
    @GET(value = "adder/game")
    Observable<ApiResponse<List<PlayGameData>>> getPlayGames();

    /**
     * 陪练接单
     *
     * @return
     */
    @GET(value = "adderorder/grabindex")
    Observable<ApiResponse<List<GrabBean>>> getGrabIndex(@Query(value = "p") int p,@Query(value = "row") int row);


    /**
     * 获取订单的问题列表
     *
     * @param order_id
     * @return
     */
    @GET(value = "adder/order/{order_id}/problem")
    Call<ApiResponse<List<AppealData>>> getOrderProblemsCall(@Path(value = "order_id") int order_id);

    /**
     * 获取取消订单的原因
     *
     * @return
     */
    @GET(value = "adder/order/creason")
    Call<ApiResponse<List<CancleReasonData>>> getCancelReasons();

    /**
     * The Java parameter id fills {order_id}, the same order id used by the other
     * adder/order/{order_id} endpoints.
     */
    @GET(value = "adder/order/{order_id}")
    Call<ApiResponse<OrderDetailData>> getOrderDetail(@Path(value = "order_id") int id);


    /**
     * 订单受理
     * @return
     */
    @POST(value = "adderorder/{id}/assign/{grab_id}")
    Call<ApiResponse> assignOrder(@Path(value = "id") int orderId,
                                  @Path(value = "grab_id") int grab_id);

    /**
     * 获取聊天室的信息
     * @return
     */
    @GET(value = "chatroom/publish")
    Observable<ApiResponse<ReleaseChatData>> getReleaseChatInfo();

    /**
     * Same path as getCommentTags. This Call form reads DisCussTagData, and the Observable form
     * reads EvaluateTagData.
     */
    @GET(value = "adder/order/{order_id}/comment/tags")
    Call<ApiResponse<List<DisCussTagData>>> getDiscussTags(@Path(value = "order_id") int order_id);

    /**
     * The room id goes in the path and the target position as a query value. freeWheat posts the
     * same shape to newfreewheat, and both read PositionBean.
     */
    @POST(value = "chatroom/{chatroom_id}/embracewheat")
    Call<ApiResponse<PositionBean>> embraceWheat(@Path(value = "chatroom_id") int chatroom_id,
                                                 @Query(value = "position") int position);

    /**
     * Parameterless POST read as CheckPermissionData.
     */
    @POST(value = "chatroom/checkusers")
    Observable<ApiResponse<CheckPermissionData>> checkChatRoomUsers();

    /**
     * Unlike getOrderStatus, which also takes a status segment, this call needs only the order id.
     */
    @GET(value = "adder/order/{order_id}/checkstatus")
    Call<ApiResponse<OrderStatus>> getOrderStatusCheck(@Path(value = "order_id") int order_id);


    /**
     * Same shape as embraceWheat, posting to chatroom/{chatroom_id}/newfreewheat with a position
     * query.
     */
    @POST(value = "chatroom/{chatroom_id}/newfreewheat")
    Call<ApiResponse<PositionBean>> freeWheat(@Path(value = "chatroom_id") int chatroom_id,
                                              @Query(value = "position") int position);

    /**
     * Observable twin of getWalletUser on the same path and bean.
     */
    @GET(value = "user/getuserinfo")
    Observable<ApiResponse<WalletUserBean>> getWalletUserRx();

    /**
     * Single-field form; the room id is an int, so it is always present.
     */
    @FormUrlEncoded
    @POST(value = "chatroom/becomehost")
    Call<ApiResponse> becomeHost(
            @Field(value = "chatroomId") int chatroomId );

    /**
     * Paired with stopReceipt: both post to adder paths with no input and an untyped List payload.
     */
    @POST(value = "adder/startreceipt")
    Observable<ApiResponse<List>> startReceipt();

    /**
     * Observable form of adder/{id}; getPlayerDetailCall reads the same response as a Call.
     */
    @GET(value = "adder/{id}")
    Observable<ApiResponse<PlayerDetailData>> getPlayerDetail(@Path(value = "id") int id);

    /**
     * Counterpart of startReceipt on adder/stopreceipt.
     */
    @POST(value = "adder/stopreceipt")
    Observable<ApiResponse<List>> stopReceipt();

    /**
     * Call twin of getPlayerDetail on the same path and bean.
     */
    @GET(value = "adder/{id}")
    Call<ApiResponse<PlayerDetailData>> getPlayerDetailCall(@Path(value = "id") int id);

    /**
     * 获取未读消息数
     * @return
     */
    @GET(value = "message/count")
    Observable<ApiResponse<MessageUnreadData>> getUnreadCount();

    /**
     * uid is a query value, so getPlayerOrderCount(8) requests adderorder/ordercount?uid=8.
     */
    @GET(value = "adderorder/ordercount")
    Call<ApiResponse<PlayerOrderCountBean>> getPlayerOrderCount(@Query(value = "uid") int uid);

    /**
     * Parameterless list of MyPlayData. stopAdder, beginAdder, deleteAdderUser and getEditInfo
     * each take a single id, under names such as id or adderId.
     */
    @GET(value = "adder/useradder")
    Observable<ApiResponse<List<MyPlayData>>> getMyPlays();

    /**
     * The id fills adderorder/{id}/orderparams, and the result is parsed into CheckOrderData.
     */
    @GET(value = "adderorder/{id}/orderparams")
    Observable<ApiResponse<CheckOrderData>> getOrderParams(@Path(value = "id") int id);

    /**
     * Reads backlist/tag into AppealData, the same bean type the order problem lists use.
     */
    @GET(value = "backlist/tag")
    Observable<ApiResponse<List<AppealData>>> getBlacklistTags();

    /**
     * Posts adderorder/{id}/begin with no input. completeOrder and forceCompleteOrder use sibling
     * paths on the same id.
     */
    @POST(value = "adderorder/{id}/begin")
    Observable<ApiResponse<List>> beginOrder(@Path(value = "id") int id);

    /**
     * Sibling of completeOrder on adderorder/{id}/dralcomplete, with no parameters.
     */
    @POST(value = "adderorder/{id}/dralcomplete")
    Observable<ApiResponse<List>> forceCompleteOrder(@Path(value = "id") int id);

    /**
     * The Java name userId fills the {uid} segment.
     */
    @GET(value = "adderorder/chatindex/{uid}")
    Call<ApiResponse<ChatOrderData>> getChatOrderIndex(@Path(value = "uid") int userId);

    /**
     * Returns a raw wrapper. assignOrder posts adderorder/{id}/assign/{grab_id}, which needs a
     * second id.
     */
    @POST(value = "adderorder/{id}/grab")
    Observable<ApiResponse> grabOrder(@Path(value = "id") int id);

    /**
     * 获取房间的管理
     * @param id
     * @return
     */
    @GET(value = "chatroom/membermanagement")
    Observable<ApiResponse<ChatManageBean>> getChatRoomMembers(@Query(value = "chatroomId") int id);

    /**
     * Same endpoint and query as getChatRoomMembers, read into ChatManageInfo instead of
     * ChatManageBean.
     */
    @GET(value = "chatroom/membermanagement")
    Observable<ApiResponse<ChatManageInfo>> getChatRoomManageInfo(@Query(value = "chatroomId") int roomId);


    /**
     * Parameterless list of IndexChatRoomPaiHang from chatroom/rank.
     */
    @GET(value = "chatroom/rank")
    Observable<ApiResponse<List<IndexChatRoomPaiHang>>> getChatRoomRank();

    /**
     * Parameterless list of ChatRoomTag.
     */
    @GET(value = "chatroom/type/list")
    Observable<ApiResponse<List<ChatRoomTag>>> getChatRoomTypes();

    /**
     * Observable twin of getOrderProblemsCall on the same path and bean.
     */
    @GET(value = "adder/order/{order_id}/problem")
    Observable<ApiResponse<List<AppealData>>> getOrderProblems(@Path(value = "order_id") int order_id);

    /**
     * Observable reader of the comment tags path, parsed into EvaluateTagData.
     */
    @GET(value = "adder/order/{order_id}/comment/tags")
    Observable<ApiResponse<List<EvaluateTagData>>> getCommentTags(@Path(value = "order_id") int order_id);

    /**
     * Parameterless list of ChinaCityData; updateUserInfo takes city as an int.
     */
    @GET(value = "city")
    Observable<ApiResponse<List<ChinaCityData>>> getCities();

    /**
     * Parameterless list of GiftPatchData.
     */
    @GET(value = "chatroom/gift/effect")
    Observable<ApiResponse<List<GiftPatchData>>> getGiftEffects();

    /**
     * stopAdder, beginAdder and deleteAdderUser each post one id as a query value and share the
     * untyped List payload.
     */
    @POST(value = "adder/stopadder")
    Observable<ApiResponse<List>> stopAdder(@Query(value = "id") int id);

    /**
     * Counterpart of stopAdder on adder/beginadder.
     */
    @POST(value = "adder/beginadder")
    Observable<ApiResponse<List>> beginAdder(@Query(value = "id") int id);

    /**
     * Posts the id to adder/deleteuseradder.
     */
    @POST(value = "adder/deleteuseradder")
    Observable<ApiResponse<List>> deleteAdderUser(@Query(value = "id") int id);

    /**
     * The Java name serviceId is sent as adderId, matching editPlay, which posts under the same
     * name.
     */
    @GET(value = "adder/editinfo")
    Observable<ApiResponse<EditPlayData>> getEditInfo(@Query(value = "adderId") int serviceId);

    /**
     * Observable twin of receiveOrderTest on the same path, sending no parameters.
     */
    @POST(value = "adder/order/{order_id}/receive")
    Observable<ApiResponse<List>> receiveOrder(@Path(value = "order_id") int order_id);

}
