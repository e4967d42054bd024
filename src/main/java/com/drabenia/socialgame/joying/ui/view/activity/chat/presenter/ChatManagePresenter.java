/*
 * Backs a chat room's management screen: it loads the room's settings into the view, lets the user
 * pick a cover image once storage permission is granted, compresses that image with Luban, uploads
 * it to Qiniu, and saves the edited settings. The only state of its own is coverPath, which
 * compressCover writes and uploadCover reads. A picked cover is sent only if its compression has
 * finished before uploadCover runs. uploadCover always ends by calling saveChatRoom, unless the
 * upload of a picked image fails. The loading dialog that uploadCover shows is dismissed by
 * saveChatRoom's callbacks or by the upload error path. activity, view and dataManager are
 * inherited from BasePresenter and set by the members injector.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.presenter;

import android.Manifest;
import android.text.TextUtils;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.qiniu.android.storage.UploadManager;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.rx.ApiObserver;
import com.drabenia.socialgame.joying.base.rx.BasePresenter;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.LoadingDialog;
import com.drabenia.socialgame.joying.network.RxTransformers;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChatManageBean;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.EditChatRoomResponse;
import com.drabenia.socialgame.joying.ui.view.activity.chat.contract.ChatManageContract;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.GoingChatRoomActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.NimAbsChatFragment;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ChatManagePresenter extends BasePresenter<ChatManageContract.View2>
        implements ChatManageContract.Presenter {

    @Inject
    ChatManagePresenter() {

    }

    /**
     * Stays null until compression finishes or compressCover gets an empty path. After a
     * successful compression it holds the compressed file's path, and after a failed one it holds
     * the original path. uploadCover turns null into "" before uploading.
     */
    private String coverPath;

    public void loadManageInfo(int chatRoomId) {
        // onFailure is empty, so on a failed load the view gets no call and keeps whatever it
        // showed before.
        addSubscription(dataManager.getChatManage(chatRoomId)
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.checkResult())
                .subscribeWith(new ApiObserver<ApiResponse<ChatManageBean>>() {
                    @Override
                    protected void onSuccess(ApiResponse<ChatManageBean> t) {
                        view.showManageInfo(t.getT());
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                    }
                }));
    }

    public void saveChatRoom(final ChatManageBean bean) {
        // No request is made here, so this branch must dismiss the dialog that uploadCover showed
        // and report the failure itself.
        if (bean == null) {
            ToastUtil.error(activity, "保存失败").show();
            LoadingDialog.dismissLoading();
            return;
        }
        // The password type is derived from the password: null or "" gives 1 and "abc" gives 2.
        // qiniu_cover is either the key uploadCover just set or the value the bean already had.
        addSubscription(dataManager.editChatRoom(bean.id, bean.title, bean.chatroom_status,
                TextUtils.isEmpty(bean.password) ? 1 : 2, bean.wheat_mode,
                bean.password, bean.is_show_index, bean.qiniu_cover)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ApiObserver<ApiResponse<EditChatRoomResponse>>() {
                    @Override
                    protected void onSuccess(ApiResponse<EditChatRoomResponse> t) {

                        // Comparing against originalMode sends the mode change to the room only
                        // when the mode really changed. Example: originalMode 0 and wheat_mode 1
                        // sends once under 9999 with key "weatModel", then sets originalMode to 1,
                        // so saving again with mode 1 sends nothing.
                        if (bean.originalMode != bean.wheat_mode) {
                            // 更新了排麦模式 -> 通知聊天室模式修改
                            Map<String, Object> map = new HashMap<>();
                            map.put("weatModel", bean.wheat_mode);
                            NimAbsChatFragment.sendTransform(activity, 9999, map);
                            bean.originalMode = bean.wheat_mode;
                        }

                        ToastUtil.success(activity, "保存成功").show();
                        LoadingDialog.dismissLoading();
                        // GoingChatRoomActivity opens only when chatroom_status is 1 and the need
                        // flag is set. Any other status just closes the dialog after the success
                        // toast.
                        if (bean.chatroom_status == 1 && bean.need) {
                            GoingChatRoomActivity.start(activity, bean.id);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // The server's message is appended to the toast, and the dialog is
                        // dismissed so the screen does not stay blocked.
                        ToastUtil.error(activity, "保存失败: " + message).show();
                        LoadingDialog.dismissLoading();
                    }
                }));
    }

    public void uploadCover(final ChatManageBean bean) {
        // This dialog stays up through the upload and the save. It is closed only by
        // saveChatRoom's callbacks or by the upload error branch below.
        LoadingDialog.show(activity);
        UploadManager uploadManager = new UploadManager();
        if (coverPath == null) {
            coverPath = "";
        }
        // The callback tests this captured copy, so it judges the path used for this upload even
        // if compressCover changes coverPath later.
        final String uploadPath = coverPath;
        // No key is passed here; the stored key is read back from the response JSON.
        uploadManager.put(coverPath, null, AppConfig.uploadToken,
                (key, info, res) -> {
                    // A failed upload of a picked image or a missing key stops the save and
                    // dismisses the dialog; with no picked image qiniu_cover keeps its old value.
                    try {
                        if (info.isOK()) {
                            // getString throws when the response has no "key", and the catch below
                            // treats that like a failed upload.
                            bean.qiniu_cover = res.getString("key");
                        } else if (!TextUtils.isEmpty(uploadPath)) {
                            throw new IllegalStateException();
                        }
                    } catch (Exception e) {
                        ToastUtil.error(activity, "上传失败").show();
                        LoadingDialog.dismissLoading();
                        return;
                    }
                    saveChatRoom(bean);
                }, null);
    }

    public void pickCover() {
        com.tbruyelle.rxpermissions2.RxPermissions rxPermission = new com.tbruyelle.rxpermissions2.RxPermissions(activity);
        // requestEach emits one Permission result for each requested permission, so this
        // subscriber runs once for READ_EXTERNAL_STORAGE.
        rxPermission.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        RxGalleryFinal
                                .with(activity)
                                .image()
                                .radio()
                                .imageLoader(ImageLoaderType.GLIDE)
                                .subscribe(new RxBusResultDisposable() {
                                    @Override
                                    protected void onEvent(Object o) throws Exception {
                                        handleResult((ImageRadioResultEvent) o);
                                    }

                                    protected void handleResult(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                                        // Single-select results with a null event, a null result
                                        // or an empty path are ignored, so coverPath keeps its
                                        // earlier value.
                                        if (imageRadioResultEvent != null && imageRadioResultEvent.getResult() != null) {
                                            String path = imageRadioResultEvent.getResult().getOriginalPath();
                                            if (!TextUtils.isEmpty(path)) {
                                                // Compression runs asynchronously, so showMessage
                                                // runs before coverPath is updated.
                                                compressCover(path);
                                                view.showMessage(path);
                                            }
                                        }
                                    }
                                })
                                .openGallery();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // This branch is for a denial after which the system still offers the
                        // rationale. The else branch covers a denial where it does not, and shows
                        // a different message.
                        ToastUtil.info(activity, activity.getString(R.string.please_give_permission)).show();
                    } else {
                        ToastUtil.info(activity, activity.getString(R.string.please_give_storage_permission)).show();
                    }
                });
    }

    /**
     * Sets coverPath asynchronously. On success it becomes the compressed file, and on a missing
     * output file or an error it falls back to the original path, so a later upload still has a
     * file to send.
     */
    private void compressCover(final String path) {
        LoadingDialog.show(activity);
        if (TextUtils.isEmpty(path)) {
            coverPath = path;
        } else {
            Luban.with(activity)
                    .load(new File(path))                     //传入要压缩的图片
                    .setCompressListener(new OnCompressListener() { //设置回调

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            LoadingDialog.dismissLoading();
                            // Luban may hand back a null or nonexistent file; both count as a
                            // failure and fall back to the original path.
                            if (file != null && file.exists()) {
                                coverPath = file.getAbsolutePath();
                            } else {
                                ToastUtil.error(activity, "压缩失败").show();
                                coverPath = path;
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.error(activity, "压缩失败:" + e.toString()).show();
                            coverPath = path;
                            LoadingDialog.dismissLoading();

                        }
                    }).launch();
        }
    }
}
