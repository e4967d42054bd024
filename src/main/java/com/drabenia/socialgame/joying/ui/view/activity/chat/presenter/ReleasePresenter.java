/*
 * Runs the create-chat-room screen. It loads the data for the form, lets the user pick one image
 * after asking for storage read permission, and compresses that image with Luban into filePath. It
 * then uploads the file to Qiniu, publishes the room, opens it and closes the current activity.
 * filePath, uploadedKey and releaseResponse are state shared between these steps. uploadAndRelease
 * reads whatever filePath holds when it is called, so it uploads the compressed file only once
 * compression has finished. The room is published after every upload attempt; when the upload
 * fails, the caller's prefix is sent as the image key.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.presenter;

import android.Manifest;
import android.text.TextUtils;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.qiniu.android.storage.UploadManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.rx.ApiObserver;
import com.drabenia.socialgame.joying.base.rx.BasePresenter;
import com.drabenia.socialgame.joying.data.DataManager;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.LoadingDialog;
import com.drabenia.socialgame.joying.network.RxTransformers;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ReleaseChatData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ReleaseResponseData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.contract.ReleaseChatContract;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.GoingChatRoomActivity;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.io.File;

import javax.inject.Inject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ReleasePresenter extends BasePresenter<ReleaseChatContract.View2> implements ReleaseChatContract.Presenter {
    @Inject
    DataManager api;
    /**
     * The path of the image to upload. compressImage sets it to the compressed file, or to the
     * original path when compression fails.
     */
    private String filePath = "";
    /**
     * Starts as the caller's prefix and is replaced by the key returned in the upload response
     * when the upload succeeds.
     */
    private String uploadedKey;
    /**
     * Holds the body of the latest successful publish.
     */
    private ReleaseResponseData releaseResponse;

    @Inject
    public ReleasePresenter() {
    }

    public void loadReleaseData() {
        addSubscription(api.getReleaseChat()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ApiObserver<ReleaseChatData>() {
                    @Override
                    protected void onSuccess(ReleaseChatData data) {
                        view.showReleaseResult(data);
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        ToastUtil.error(activity, errorMsg).show();
                    }
                }));
    }

    public void pickImage() {
        // Only READ_EXTERNAL_STORAGE is requested, so the lambda runs once with that single
        // result.
        new RxPermissions(activity).requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        RxGalleryFinal.with(activity)
                                .image()
                                .radio()
                                .imageLoader(ImageLoaderType.GLIDE)
                                .subscribe(new RxBusResultDisposable() {
                                    @Override
                                    protected void onEvent(Object object) throws Exception {
                                        // The cast assumes that radio (single-image) mode delivers
                                        // ImageRadioResultEvent objects.
                                        onImageSelected((ImageRadioResultEvent) object);
                                    }

                                    protected void onImageSelected(ImageRadioResultEvent o) throws Exception {
                                        if (o != null && o.getResult() != null) {
                                            String path = o.getResult().getOriginalPath();
                                            if (!TextUtils.isEmpty(path)) {
                                                // The selected original path goes to
                                                // view.showReleaseError before compression starts.
                                                view.showReleaseError(path);
                                                compressImage(path);
                                            }
                                        }
                                    }
                                }).openGallery();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // This branch runs when the permission is denied but the rationale flag is
                        // set, meaning the request can be shown again.
                        ToastUtil.warning(activity, activity.getString(R.string.please_give_permission)).show();
                    } else {
                        // This branch runs when the permission is denied and no rationale is to be
                        // shown.
                        ToastUtil.warning(activity, activity.getString(R.string.please_give_storage_permission)).show();
                    }
                });
    }

    private void compressImage(String path) {
        // The only caller here has already filtered out empty paths, so this branch runs only for
        // other callers.
        if (TextUtils.isEmpty(path)) {
            filePath = path;
        } else {
            Luban.with(activity)
                    .load(new File(path))
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // A null or missing result file falls back to the original path, so an
                            // upload can still go ahead.
                            if (file != null && file.exists()) {
                                filePath = file.getAbsolutePath();
                            } else {
                                ToastUtil.error(activity, "压缩失败").show();
                                filePath = path;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.error(activity, "压缩失败:" + e.toString()).show();
                            // Compression failure falls back to the original image path.
                            filePath = path;
                            // This dismisses a loading dialog shown earlier, if one is showing.
                            LoadingDialog.dismissLoading();
                        }
                    }).launch();
        }
    }

    /**
     * The loading dialog shown here is dismissed in the publishChat callbacks, because every
     * upload outcome ends in publishChat.
     */
    public void uploadAndRelease(String title, String prefix, int whoSee, String giveTicket) {
        LoadingDialog.show(activity);
        // The prefix is stored first so that a failed upload still has a key to publish with.
        uploadedKey = prefix;
        UploadManager uploadManager = new UploadManager(com.drabenia.socialgame.joying.network.QiniuConfig.get());
        // Both the key and the options are passed as null. The stored key is read back from the
        // upload response.
        uploadManager.put(filePath, null, AppConfig.qiniuToken, (key, info, response) -> {
            try {
                // All three outcomes publish: success uses the returned key, while a failed upload
                // or an exception (for example, a response without a key field) uses the last
                // uploadedKey.
                if (info.isOK()) {
                    uploadedKey = response.getString("key");
                    publishChat(title, uploadedKey, whoSee, giveTicket);
                } else {
                    publishChat(title, uploadedKey, whoSee, giveTicket);
                }
            } catch (Exception e) {
                publishChat(title, uploadedKey, whoSee, giveTicket);
            }
        }, null);
    }

    public void publishChat(String title, String prefix, int whoSee, String giveTicket) {
        // This call goes through a callback instead of addSubscription, unlike the other requests
        // in this presenter.
        ApiClient.getService().publishChatRoom(title, whoSee, prefix, giveTicket).enqueue(new ApiCallback<ApiResponse<ReleaseResponseData>>() {
            @Override
            public void onSuccess(ApiResponse<ReleaseResponseData> response) {
                LoadingDialog.dismissLoading();
                // A null response or body only dismisses the dialog; there is no navigation and no
                // toast.
                if (response != null && response.getT() != null) {
                    releaseResponse = response.getT();
                    // The new room is opened by the id the server returned, and the current
                    // activity is then finished.
                    GoingChatRoomActivity.start(activity, releaseResponse.id);
                    activity.finish();
                }
            }

            @Override
            public void showError(String errorMsg) {
                ToastUtil.error(activity, errorMsg).show();
                LoadingDialog.dismissLoading();
            }
        });
    }
}
