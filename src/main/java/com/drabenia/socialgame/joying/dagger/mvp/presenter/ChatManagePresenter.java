/*
 * Drives the chat room settings screen. It loads or seeds a room's settings, checks the form,
 * uploads picked images to Qiniu and saves the edit through ApiService, reporting each step to the
 * injected View2. currentInfo holds a snapshot of the last loaded, created or saved settings.
 * releaseChat compares the edited object against that snapshot to decide which change notices to
 * send to the chat fragment, then refreshes it. The usual save path is uploadAndRelease: it
 * validates, subscribes to both image uploads together and calls releaseChat once both have
 * emitted. Every network subscription goes through addDisposable, so clearing the presenter
 * cancels them.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import android.Manifest;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatManageContract;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;
import com.drabenia.socialgame.joying.network.ApiObserver;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.ApiService;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChatManageInfo;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.RealeaseChatBean;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.GoingChatRoomActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.NimAbsChatFragment;
import com.drabenia.socialgame.joying.util.PermissionHelper;
import com.drabenia.socigalgame.joying.basic.AppConfig;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

public class ChatManagePresenter extends BasePresenter<ChatManageContract.View2> {
    /**
     * Snapshot of the settings last shown or saved. releaseChat diffs the edited object against
     * it, and copyInfo is the only method here that writes it.
     */
    ChatManageInfo currentInfo = new ChatManageInfo();

    /**
     * Package-private so ChatManagePresenterMembersInjector in this package can assign it after
     * the constructor has run.
     */
    @Inject
    ApiService dataManager;

    @Inject
    public ChatManagePresenter(
            ChatManageContract.View2 view) {
        super(view);
    }

    /**
     * Copies the settings one field at a time into the existing currentInfo instead of keeping the
     * reference, so later setter calls on the source object leave the snapshot unchanged.
     */
    private void copyInfo(ChatManageInfo chatManageInfo) {
        currentInfo.setId(chatManageInfo.getId());
        currentInfo.setTitle(chatManageInfo.getTitle());
        currentInfo.setCover(chatManageInfo.getCover());
        currentInfo.setChatroom_cover(chatManageInfo.getChatroom_cover());
        currentInfo.setIntro(chatManageInfo.getIntro());
        currentInfo.setTong_quality(chatManageInfo.getTong_quality());
        currentInfo.setEasemob_chatroom_id(chatManageInfo.getEasemob_chatroom_id());
        currentInfo.setPassword(chatManageInfo.getPassword());
        currentInfo.setChatroom_status(chatManageInfo.getChatroom_status());
        currentInfo.setWheat_mode(chatManageInfo.getWheat_mode());
        currentInfo.setIs_show_index(chatManageInfo.getIs_show_index());
        currentInfo.setIs_open(chatManageInfo.getIs_open());
        currentInfo.setQiniu_cover(chatManageInfo.getQiniu_cover());
        currentInfo.setQiniu_chatroom_cover(chatManageInfo.getQiniu_chatroom_cover());
    }

    /**
     * Seeds a new room with mode, status and tong_quality set to 1, is_open set to 0 and the id
     * left at its default. Because the same values are snapshotted, a first save compares against
     * these defaults.
     */
    public void createRoom() {
        ChatManageInfo chatManageInfo = new ChatManageInfo();
        chatManageInfo.setWheat_mode(1);
        chatManageInfo.setChatroom_status(1);
        chatManageInfo.setTong_quality(1);
        chatManageInfo.setIs_open(0);
        copyInfo(chatManageInfo);
        view.showManageInfo(chatManageInfo);
    }

    public void loadRoom(int chatRoomId) {
        view.onFinish();
        this.addDisposable(dataManager.getChatRoomManageInfo(chatRoomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<ApiResponse<ChatManageInfo>>() {
                    @Override
                    public void onSuccess(ApiResponse<ChatManageInfo> response) {
                        ChatManageInfo data = response.getT();
                        // Snapshots the server copy before showing it, so a later releaseChat
                        // diffs against what was loaded. On failure onSave is called instead and
                        // the snapshot keeps its previous values.
                        copyInfo(data);
                        view.showManageInfo(data);
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.onSave();
                        view.showMessage(errorMsg);
                    }
                })
        );
    }

    /**
     * Checks in order and stops at the first failure, showing one message. The title must be
     * non-empty and at most 15 characters; when is_open is 1 the password must be exactly 6
     * characters. Example: title "Room", is_open 1, password "12345" passes the title check, fails
     * on length 5 and returns false.
     */
    public boolean validate(ChatManageInfo chatManageInfo) {
        boolean result = true;
        if ("".equalsIgnoreCase(chatManageInfo.getTitle()) || chatManageInfo.getTitle().length() > 15) {
            result = false;
            view.showMessage("请输入15位房间名称");
        } else if (chatManageInfo.getIs_open() == 1) {
            if (chatManageInfo.getPassword().length() != 6) {
                result = false;
                view.showMessage("请输入6位数密码");
            }
        }
        return result;
    }

    public void releaseChat(Context context, int chatRoomStatus, ChatManageInfo chatManageInfo) {
        // Sends the password only when is_open is 1; otherwise an empty string goes in its place.
        this.addDisposable(dataManager.editChatRoom(chatManageInfo.getId(), chatManageInfo.getTitle(), chatManageInfo.getChatroom_status()
                , chatManageInfo.getIs_open(), chatManageInfo.getWheat_mode(),
                (chatManageInfo.getIs_open() == 1) ? chatManageInfo.getPassword() : "",
                chatManageInfo.getIs_show_index(), chatManageInfo.getQiniu_cover(),
                chatManageInfo.getQiniu_chatroom_cover(), chatManageInfo.getTong_quality(),
                chatManageInfo.getIntro())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<ApiResponse<RealeaseChatBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<RealeaseChatBean> response) {
                        RealeaseChatBean data = response.getT();
                        view.onCancel();
                        view.showNotice(response.getInfo());
                        //模式修改
                        if (currentInfo.getWheat_mode() != chatManageInfo.getWheat_mode()) {
                            // Mode differs from the snapshot: sends code 9999 with the new mode
                            // under key weatModel.
                            Map<String, Object> dataMap = new HashMap<>();
                            dataMap.put("weatModel", chatManageInfo.getWheat_mode());
                            NimAbsChatFragment.sendTransform(context, 9999, dataMap);
                        }
                        //封面修改
                        if (!currentInfo.getQiniu_chatroom_cover()
                                .equalsIgnoreCase(chatManageInfo.getQiniu_chatroom_cover())) {
                            // The chat room cover key differs from the snapshot, ignoring case:
                            // sends code 9998 with an empty map.
                            NimAbsChatFragment.sendTransform(context, 9998, new HashMap<>());
                        }
                        //修改高低音
                        if (currentInfo.getTong_quality()!=chatManageInfo.getTong_quality()) {
                            // tong_quality differs: sends code 9997 with the new value as a
                            // string, so 2 becomes "2".
                            Map maps = new HashMap<String, String>();
                            maps.put("tong_quality", ""+chatManageInfo.getTong_quality());
                            NimAbsChatFragment.sendTransform(context, 9997, maps);
                        }
                        // Only a move from status 1 in the snapshot to 2 in the edit sends code
                        // 1031, carrying the room ids from the response and the current uid, then
                        // opens MainActivity. A move from 2 to 2 sends nothing.
                        if (chatManageInfo.getChatroom_status() == 2 && currentInfo.getChatroom_status() == 1) {
                            Map stringMap = new HashMap<String, String>();
                            stringMap.put("chatroom_id", "" + data.getId());
                            stringMap.put("easemob_chatroom_id", data.getEasemob_chatroom_id());
                            stringMap.put("chatroom_uid", AppConfig.uid);
                            NimAbsChatFragment.sendTransform(context, 1031, stringMap);
                            MainActivity.startMainActivity(context);
                        }
                        // Uses the chatRoomStatus argument rather than the snapshot. When both it
                        // and the edited status are 1, opens the room by the returned id and calls
                        // view.onDelete.
                        if (chatManageInfo.getChatroom_status() == 1 && chatRoomStatus == 1) {
                            GoingChatRoomActivity.start(context, data.getId());
                            view.onDelete();
                        }
                        // Refreshed last, after every comparison, so the next save diffs against
                        // this one. On error the snapshot is left as it was.
                        copyInfo(chatManageInfo);
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.onCancel();
                        view.showMessage(errorMsg);
                    }
                }));
    }

    /**
     * Asks for storage read and write permission, then opens a single-choice gallery loaded with
     * Glide. type routes the chosen file's original path: 0 goes to showTitle, 1 to showName, and
     * any other value drops the result.
     */
    public void pickImage(Fragment fragment, int type) {
        PermissionHelper.requestPermissionFragment(fragment, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                RxGalleryFinal
                        .with(fragment.getContext())
                        .image()
                        .radio()
                        .imageLoader(ImageLoaderType.GLIDE)
                        .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                            @Override
                            protected void onEvent(final ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                                String filePath = imageRadioResultEvent.getResult().getOriginalPath();
                                switch (type) {
                                    case 0: {
                                        view.showTitle(filePath);
                                        break;
                                    }
                                    case 1: {
                                        view.showName(filePath);
                                        break;
                                    }
                                }
                            }
                        }).openGallery();
            }

            @Override
            public void onDenied() {
                // Both denial callbacks show the same permission message and open no gallery.
                view.showMessage(fragment.getString(R.string.please_give_permission));
            }

            @Override
            public void onDeniedWithGuide(Object context1) {
                view.showMessage(fragment.getString(R.string.please_give_permission));
            }
        });
    }

    /**
     * Emits "" without uploading when the path is empty or already starts with http, meaning it is
     * already remote. Otherwise it uploads and emits the returned key. On failure it emits an
     * error, so a downstream combineLatest ends with onError.
     */
    public Observable<String> uploadImage(final int type, final String path) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                if ("".equalsIgnoreCase(path) || path.startsWith("http")) {
                    emitter.onNext("");
                } else {
                    // A new UploadManager is built for each upload. Null is passed as the key and
                    // AppConfig.qiniuToken as the token, so the stored key is read back from the
                    // response JSON.
                    UploadManager uploadManager = new UploadManager(com.drabenia.socialgame.joying.network.QiniuConfig.get());
                    uploadManager.put(path, null, AppConfig.qiniuToken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo respInfo, JSONObject jsonData) {
                            try {
                                if (respInfo.isOK()) {
                                    String picPath = jsonData.getString("key");
                                    // Before emitting, the returned key goes to the view by type:
                                    // 0 to showDesc, 1 to showTag, any other value to neither.
                                    switch (type) {
                                        case 0: {
                                            view.showDesc(picPath);
                                            break;
                                        }
                                        case 1: {
                                            view.showTag(picPath);
                                            break;
                                        }
                                    }
                                    // Emits onNext only, with no onComplete; combineLatest needs
                                    // just one value from each source to produce its result.
                                    emitter.onNext(picPath);
                                } else {
                                    view.showMessage("上传图片失败:" + respInfo.error);
                                    // Checks isDisposed first so the error is not handed to
                                    // RxJava's global error handler once the subscriber is gone.
                                    if (!emitter.isDisposed()) emitter.onError(new Exception(respInfo.error));
                                }
                            } catch (Exception e) {
                                // Also catches a response JSON with no "key" entry, which is
                                // reported the same way as a failed upload.
                                view.showMessage("上传图片失败:" + e.getMessage());
                                if (!emitter.isDisposed()) emitter.onError(e);
                            }
                        }
                    }, null);
                }
            }
        });
    }

    /**
     * Main save path. It runs validate, then requires non-empty cover and background paths, and
     * each failed check stops with a message. coverType and backGroundType pick the view callback
     * for each upload's key, as in uploadImage.
     */
    public void uploadAndRelease(int coverType, String cover, int backGroundType,
                                 String background, Context context, int chatRoomStatus,
                                 ChatManageInfo chatManageInfo) {
        //需要先获取相应的地址才能传
        //先上传数据
        if (validate(chatManageInfo)) {
            if (TextUtils.isEmpty(cover)) {
                view.showMessage("房间封面不能为空");
            } else if (TextUtils.isEmpty(background)) {
                view.showMessage("房间背景不能为空");
            } else {
                // Puts the view into its saving state before either upload starts.
                view.onEdit();
                // combineLatest emits only after both uploads have emitted. Each emits at most
                // once, so releaseChat runs at most once per call, and a failure in either upload
                // goes to onError instead.
                Observable
                        .combineLatest(uploadImage(coverType, cover)
                                , uploadImage(backGroundType, background), new BiFunction<String, String, Object>() {
                                    @Override
                                    public Object apply(String s, String s2) throws Exception {
                                        // The joined string is not used; releaseChat reads its
                                        // values from chatManageInfo.
                                        return s + s2;
                                    }
                                }).subscribeWith(new Observer<Object>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Registered so that clearing the presenter disposes both uploads.
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(Object o) {
                                releaseChat(context, chatRoomStatus, chatManageInfo);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Ends the saving state; uploadImage has already shown the error
                                // text.
                                view.onCancel();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }
    }
}
