/*
 * Acts as the one app-wide data access point: every GameApi call and every SettingsStore setting
 * is forwarded unchanged to the injected network service or preference store, so callers depend on
 * a single object. On top of that it runs two resource syncs. The deprecated package download
 * compares the server's package version with the stored look or gift code, saves a new zip through
 * GiftPatchStore, and then stores the new code. syncGiftPatches pairs a locally known gift list
 * with the server list and asks GiftPatchStore which patches are new or newer. It then downloads
 * those patches and reports progress to a Handler with codes 5, 4 and 3.
 */
package com.drabenia.socialgame.joying.data;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.bean.LookData;
import com.drabenia.socialgame.joying.data.factory.GiftPatchStore;
import com.drabenia.socialgame.joying.data.repository.GameApi;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.RxTransformers;
import com.drabenia.socialgame.joying.settings.SettingsStore;
import com.drabenia.socialgame.joying.base.App;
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
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 数据管理类
 */

@Singleton
public class DataManager implements GameApi, SettingsStore {

    /**
     * Network interface that every GameApi method here forwards to; the Observables it returns are
     * not subscribed here, so nothing is requested until a caller subscribes.
     */
    private GameApi apiService;
    /**
     * Preference store behind every SettingsStore method; syncGiftPatches also reads it directly
     * for the first-check flag and the saved gift list JSON.
     */
    private SettingsStore preferences;
    /**
     * Handles the file side of both syncs: saving and unzipping packages, extracting the bundled
     * gift list, merging lists and downloading single patches.
     */
    private GiftPatchStore giftPatchStore;

    /**
     * Last DataManager the injector built; getInstance falls back to the DI graph while it is
     * still null.
     */
    private static DataManager instance;

    @Inject
    public DataManager(GameApi apiService,SettingsStore preferences,GiftPatchStore giftPatchStore){
        // Publishing the instance here lets code that is not injected, such as
        // LocalGiftPatchStore, reach the same object through getInstance; building a second one
        // replaces the reference.
        instance = this;
        this.apiService = apiService;
        this.preferences = preferences;
        this.giftPatchStore = giftPatchStore;
    }

    /**
     * Returns the instance the constructor published, otherwise takes one from the application's
     * DI component, so callers get a DataManager either way.
     */
    public static DataManager getInstance() {
        // Screens opened straight from the start route come before any injection built the graph.
        return instance != null ? instance : App.getDiComponent().appGraph();
    }

    /**
     * The settings methods below only forward to the preference store and keep no copy, so each
     * get reads the value back from the store.
     */
    @Override
    public void setBalance(String balance) {
        preferences.setBalance(balance);
    }

    @Override
    public void setLookCode(int code) {
        preferences.setLookCode(code);
    }

    @Override
    public int getLookCode() {
        return preferences.getLookCode();
    }

    @Override
    public void setGifCode(int code) {
        preferences.setGifCode(code);
    }

    @Override
    public int getGifCode() {
        return preferences.getGifCode();
    }

    @Override
    public boolean isFirstCheckGift() {
        return preferences.isFirstCheckGift();
    }

    @Override
    public void setFirstCheckGift(boolean opr) {
        preferences.setFirstCheckGift(opr);
    }

    @Override
    public String getGiftList() {
        return preferences.getGiftList();
    }

    @Override
    public void setGiftList(String gifList) {
        preferences.setGiftList(gifList);
    }

    /**
     * The network methods from here on pass their arguments to the service unchanged and return
     * its Observable as is; threading and result unwrapping are left to the caller.
     */
    @Override
    public Observable<ApiResponse<List<BannerData.BannerActualData>>> getBanners(int type, int pos) {
        return apiService.getBanners(type,pos);
    }

    @Override
    public Observable<ApiResponse<PlayHomeData>> getPlayHome() {
        return apiService.getPlayHome();
    }

    @Override
    public Observable<ApiResponse<List<PlayGameData>>> getPlayGames() {
        return apiService.getPlayGames();
    }

    @Override
    public Observable<ApiResponse<PlayPreferenceData>> getPlayPreference(int game_id, int page) {
        return apiService.getPlayPreference(game_id,page);
    }

    @Override
    public Observable<ApiResponse<List<ChatMemberData>>> getChatMembers(int id, int page, int limit) {
        return apiService.getChatMembers(id,page,limit);
    }

    @Override
    public Observable<ApiResponse<OnLineData>> getOnLineStatus(int id, String sign, int type) {
        return apiService.getOnLineStatus(id,sign,type);
    }

    @Override
    public Observable<ApiResponse<List<HonourData>>> getHonourList(String sign,int id,int type) {
        return apiService.getHonourList(sign,id,type);
    }

    @Override
    public Observable<ApiResponse<ReleaseChatData>> getReleaseChat() {
        return apiService.getReleaseChat();
    }

    @Override
    public Observable<ApiResponse<ArrayList<RewardListData>>> getRewardList(int challenge_id){
        return apiService.getRewardList(challenge_id);
    }

    @Override
    public Observable<ApiResponse<CheckPermissionData>> getCheckPermission() {
        return apiService.getCheckPermission();
    }

    @Override
    public Observable<ApiResponse<GoingChatRoomData>> getGoingChatRoom() {
        return apiService.getGoingChatRoom();
    }

    @Override
    public Observable<ApiResponse<ZipData>> getZipData(int type) {
        return apiService.getZipData(type);
    }

    @Override
    public Observable<ApiResponse<List<LookData>>> getLookList() {
        return apiService.getLookList();
    }

    /**
     * Takes a full URL rather than a fixed endpoint and yields the raw body;
     * downloadPackageAndNotify uses it to stream a package zip.
     */
    @Override
    public Observable<ResponseBody> getImToken(String url) {
        return apiService.getImToken(url);
    }

    @Override
    public Observable<ApiResponse<RewardData>> getRewardResult(int sign, String game_server_id,int page, int limit) {
        return apiService.getRewardResult(sign,game_server_id,page,limit);
    }

    /**
     * 下载礼物或形象更新包
     *
     * @param type 0:红包主题 1:形象主题
     */
    @Deprecated
    public synchronized void downloadPackage(int type) {
        // A null handler means the download runs without sending any progress or result messages.
        downloadPackageAndNotify(type, null);
    }

    /**
     * 下载礼物或形象更新包，并返回消息
     *
     * @param type    0:礼物主题 1:形象主题
     * @param handler 接收消息 handler
     */
    @Deprecated
    public synchronized void downloadPackageAndNotify(int type, Handler handler) {
        // Both this verify path and the folder saveLookPackage writes to use type 1 for look and
        // any other type for gift, so they always point at the same folder.
        Context context = App.getInstance();
        String folderName = type == 1 ? "look" : "gift";
        // saveLookPackage creates the verify file only after a package was written and unzipped,
        // so its presence marks a finished earlier install.
        String temPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + context.getPackageName() + "/files/" + folderName + "/verify";
        File file = new File(temPath);
        // Single-slot array so the flatMap lambda can hand the server version to the subscriber;
        // it stays null when the stored version already matches, and then no version is written.
        final Integer[] newVersion = new Integer[1];

        //获取更新包信息和版本号
        getZipData(type).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).compose(RxTransformers.handleResult())
                .flatMap(zipData -> {
                    // A null payload after handleResult ends the chain with an error, which the
                    // error callback reports as code 3.
                    if (zipData == null) {
                        return Observable.error(new Throwable("获取最新版本失败"));
                    } else {
                        // Example: stored code 3 and server since 5 downloads and later stores 5;
                        // a stored code of 0 or below always downloads; stored 3 and since 3 skips
                        // the download.
                        int version = type == 1 ? getLookCode() : getGifCode();
                        if (version <= 0 || zipData.since != version) {
                            //版本不同，下载最新的资源包，保存后记录新版本号
                            newVersion[0] = zipData.since;
                            // getImToken is given the package URL here, and its body stream
                            // becomes the input that saveLookPackage copies to disk.
                            return getImToken(zipData.url).map(ResponseBody::byteStream);
                        } else {
                            // Versions match: an existing verify file ends the chain with this
                            // fixed message, which the error callback turns into code 4 rather
                            // than 3.
                            if (file.exists()) {
                                //说明文件已经存在
                                return Observable.error(new Throwable("下载包已存在"));
                            } else {
                                // Versions match but nothing is installed, so the zip bundled in
                                // assets is installed instead; newVersion stays null and the
                                // stored code is left unchanged.
                                return Observable.just(context.getAssets().open(type == 1 ? "look.zip" : "red.zip"));
                            }
                        }
                    }
                })
                .subscribe(inputStream -> {
                    // Runs on an io thread and blocks until the stream is saved and unzipped; from
                    // there the handler gets 1, 2 and 4, or 3 with the error text.
                    giftPatchStore.saveLookPackage(type, inputStream, handler);
                    // The version is stored after saveLookPackage returns, and only when a
                    // download took place.
                    if (newVersion[0] != null) {
                        if (type == 1) {
                            setLookCode(newVersion[0]);
                        } else {
                            setGifCode(newVersion[0]);
                        }
                    }
                }, throwable -> {
                    if (handler != null) {
                        // The already-installed case is matched by its exact message text, so the
                        // two strings must stay identical or that case is reported as code 3.
                        if (throwable == null || !"下载包已存在".equals(throwable.getMessage())) {
                            handler.sendEmptyMessage(3);
                        } else {
                            handler.sendEmptyMessage(4);
                        }
                    }
                });
    }

    /**
     * isLogin picks where messages go: true uses a new Handler bound to the calling thread's
     * Looper, so the handler argument gets no messages; false reports to the given handler.
     */
    public void syncGiftPatches(Handler handler, boolean isLogin) {
        final Handler handler1;
        if (isLogin) {
            handler1 = new Handler();
        } else {
            handler1 = handler;
        }

        // Emits the gift list saved in preferences once the first check has passed, or completes
        // empty; an empty completion lets concat fall through to extracting the bundled list.
        Observable<List<GiftPatchData>> local = Observable.create(emitter -> {

            boolean firstCheck = preferences.isFirstCheckGift();//是否第一次请求

            if (!firstCheck){
                //不是第一次请求，判断是否有数据
                List<GiftPatchData> localList = new Gson().fromJson(preferences.getGiftList(),new TypeToken<ArrayList<GiftPatchData>>(){
                }.getType());
                // The JSON is parsed again for the emitted value; when an empty or missing string
                // parses to null, nothing is emitted.
                if (localList != null){
                    emitter.onNext(new Gson().fromJson(preferences.getGiftList(),new TypeToken<ArrayList<GiftPatchData>>(){}.getType()));
                }
            }
            emitter.onComplete();
        });


        // concat subscribes to loadGiftPatches only if the saved list emitted nothing, and first
        // keeps the first list, or an empty one if neither emits. zip waits for that list and the
        // server response, then mergeGiftPatches keeps only new or newer patches and saves the
        // server list.
        Observable.zip(Observable.concat(local, giftPatchStore.loadGiftPatches())
                        .first(new ArrayList<>()).toObservable(),
                getGiftPatches(),
                (list, listApiResponse) -> giftPatchStore.mergeGiftPatches(list, listApiResponse.getT()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSubscribe(subscription -> {
                    // Code 5 is sent when the chain is subscribed, before any list is read or any
                    // request is made.
                    handler1.sendEmptyMessage(5);
                })
                .subscribe(list -> {
                            // Downloads run one after another on the io thread; downloadGiftPatch
                            // handles its own failures, so one bad patch neither stops the loop
                            // nor reaches the error callback.
                            for (GiftPatchData patch : list) {
                                giftPatchStore.downloadGiftPatch(patch);
                            }
                            // Code 4 is sent after every download has returned, including when the
                            // merged list was empty.
                            handler1.sendEmptyMessage(4);
                        },
                        throwable -> {
                            // Both branches send code 3 with the Throwable as obj; they differ
                            // only in which handler receives it, following the choice made at the
                            // start.
                            if (isLogin) {
                                Message message = handler1.obtainMessage(3);
                                message.obj = throwable;
                                handler1.sendMessage(message);
                            } else {
                                Message message = handler.obtainMessage(3);
                                message.obj = throwable;
                                handler.sendMessage(message);
                            }
                        });
    }

    @Override
    public Observable<ApiResponse<ArrayList<RewardMicData>>> getRewardMicList(int challenge_id) {
        return apiService.getRewardMicList(challenge_id);
    }

    @Override
    public Observable<ApiResponse<WalletUserBean>> getWalletUser() {
        return apiService.getWalletUser();
    }

    @Override
    public Observable<ApiResponse<OrderPayData>> payOrder(int order_id, int type, int game, int play, int channel, int gift, int micCarnivalId, int payType, int ticketId, int wxType) {
        return apiService.payOrder(order_id, type, game, play, channel, gift, micCarnivalId, payType, ticketId, wxType);
    }

    @Override
    public Observable<ApiResponse<List<Object>>> getHistoryList(int page, int limit) {
        return apiService.getHistoryList(page, limit);
    }

    @Override
    public Observable<ApiResponse<PlayerDetailData>> getPlayerDetail(int player_id) {
        return apiService.getPlayerDetail(player_id);
    }

    @Override
    public Observable<ApiResponse<CheckOrderData>> getCheckOrder(int order_id) {
        return apiService.getCheckOrder(order_id);
    }

    @Override
    public Observable<ApiResponse<List>> getMyOrders(int size) {
        return apiService.getMyOrders(size);
    }

    @Override
    public Observable<ApiResponse<List>> getOrderHistory(int size) {
        return apiService.getOrderHistory(size);
    }

    @Override
    public Observable<ApiResponse<List>> getGiftRecords(int size) {
        return apiService.getGiftRecords(size);
    }

    @Override
    public Observable<ApiResponse<List>> getWalletRecords(int size) {
        return apiService.getWalletRecords(size);
    }

    @Override
    public Observable<ApiResponse<List<EvaluateTagData>>> getEvaluateTags(int id) {
        return apiService.getEvaluateTags(id);
    }

    @Override
    public Observable<ApiResponse<List>> getAccountList(int page, String sign, int limit, String game_server_id, int flag) {
        return apiService.getAccountList(page, sign, limit, game_server_id, flag);
    }

    @Override
    public Observable<ApiResponse<List<AppealData>>> getAppeals(int order_id) {
        return apiService.getAppeals(order_id);
    }

    @Override
    public Observable<ApiResponse<List>> getFilteredList(int page, int limit, String game_server_id, String own_game_character, String game_character) {
        return apiService.getFilteredList(page, limit, game_server_id, own_game_character ,game_character);
    }

    @Override
    public Observable<ApiResponse<List<BabyOrderData>>> getBabyOrders(int page, int limit) {
        return apiService.getBabyOrders(page, limit);
    }

    @Override
    public Observable<ApiResponse<List>> getAlbumList() {
        return apiService.getAlbumList();
    }

    @Override
    public Observable<ApiResponse<List>> getRecommendList() {
        return apiService.getRecommendList();
    }

    @Override
    public Observable<ApiResponse<List>> getOrderDetails(int order_id) {
        return apiService.getOrderDetails(order_id);
    }

    @Override
    public Observable<ApiResponse<MessageUnreadData>> getUnreadMessages() {
        return apiService.getUnreadMessages();
    }

    @Override
    public Observable<ApiResponse<List<GrabBean>>> getGrabList(int size, int page) {
        return apiService.getGrabList(size, page);
    }

    @Override
    public Observable<ApiResponse> cancelOrder(int order_id) {
        return apiService.cancelOrder(order_id);
    }

    @Override
    public Observable<ApiResponse<List>> getFriendList(int page, int limit, int flag) {
        return apiService.getFriendList(page,limit,flag);
    }

    @Override
    public Observable<ApiResponse<EditChatRoomResponse>> editChatRoom(int id, String signature, int type, int game_id, int size, String notice, int flag, String cover) {
        return apiService.editChatRoom(id,signature,type,game_id,size,notice,flag,cover);
    }

    @Override
    public Observable<ApiResponse<ChatManageBean>> getChatManage(int id) {
        return apiService.getChatManage(id);
    }

    @Override
    public Observable<ApiResponse<List<AppealData>>> getAppealList() {
        return apiService.getAppealList();
    }

    @Override
    public Observable<ApiResponse<List>> getRecordList(int size, int page, int limit, String game_character) {
        return apiService.getRecordList(size, page, limit, game_character);
    }

    @Override
    public Observable<ApiResponse<InviteCodeData>> getInviteCode() {
        return apiService.getInviteCode();
    }

    @Override
    public Observable<ApiResponse<List>> getNoticeList(String game_server_id) {
        return apiService.getNoticeList(game_server_id);
    }

    @Override
    public Observable<ApiResponse<List<RoomData>>> getRoomList(int page, int status, int limit) {
        return apiService.getRoomList(page, status, limit);
    }

    /**
     * syncGiftPatches zips this server list with the local one, and mergeGiftPatches reads its
     * payload through getT.
     */
    @Override
    public Observable<ApiResponse<List<GiftPatchData>>> getGiftPatches() {
        return apiService.getGiftPatches();
    }
}
