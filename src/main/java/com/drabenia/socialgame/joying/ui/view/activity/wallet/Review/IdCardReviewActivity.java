/*
 * Collects a real name, a phone number and three identity photos (front, back and a hand-held
 * shot), then submits them as a qualification request. onCreate fetches an upload token. Tapping a
 * photo slot asks for storage read permission, opens a single-image gallery picker, compresses the
 * chosen file, uploads it with that token and stores the returned key for that slot. The type code
 * 1, 2 or 3 links each slot to its image view and its key field. Submit sends the request only
 * when both text fields and all three keys are non-empty; on success it sets RESULT_OK and closes.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet.Review;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.bumptech.glide.Glide;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.LoadingDialog;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.bean.QiuNiuBean;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class IdCardReviewActivity extends BaseActivity {

  @BindView(R.id.navigation_title)
  TextView navigation_title;
  @BindView(R.id.realNameTv)
  EditText realNameTv;
  @BindView(R.id.phoneTv)
  EditText phoneTv;
  @BindView(R.id.id_z)
  ImageView idcardZ;
  @BindView(R.id.id_f)
  ImageView idcardF;
  @BindView(R.id.hand_idCard_image)
  ViewGroup handImageContainer;
  @BindView(R.id.hand_image)
  ImageView handImage;

  /**
   * Null until the token request in loadQiniuToken succeeds; compressAndUpload reads it at upload
   * time, not when the picker opens.
   */
  String uploadToken;
  /**
   * Each key stays null until the upload for its slot succeeds, and submit refuses to proceed
   * while any of the three is empty.
   */
  private String frontImageKey;
  private String backImageKey;
  private String handImageKey;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_idcardreview);
    ButterKnife.bind(this);
    navigation_title.setText("资质认证");
    loadQiniuToken();
  }

  /**
   * 获取七牛的 token
   */
  private void loadQiniuToken() {
    ApiClient.getService().getQiniuToken().enqueue(new ApiCallback<ApiResponse<QiuNiuBean>>() {
      @Override
      public void onSuccess(ApiResponse<QiuNiuBean> response) {
        uploadToken = response.getT().getToken();
      }

      @Override
      public void showError(String error) {
        ToastUtil.error(context, error).show();
      }
    });
  }

  @OnClick({R.id.navigation_back, R.id.submitBtn, R.id.id_z, R.id.id_f, R.id.hand_idCard_image})
  void click(final View v) {
    switch (v.getId()) {
      case R.id.navigation_back:
        finish();
        break;
      case R.id.submitBtn:
        // The checks run in a fixed order (name, phone, front, back, hand-held); the first failure
        // shows its toast and breaks, so only one message appears per tap.
        String realName = realNameTv.getText().toString();
        String phone = phoneTv.getText().toString();
        if (TextUtils.isEmpty(realName)) {
          ToastUtil.error(this, "请填写姓名").show();
          break;
        }
        if (TextUtils.isEmpty(phone)) {
          ToastUtil.error(this, "请填写联系电话").show();
          break;
        }
        if (TextUtils.isEmpty(frontImageKey)) {
          ToastUtil.error(this, "请上传身份证正面照").show();
          break;
        }
        if (TextUtils.isEmpty(backImageKey)) {
          ToastUtil.error(this, "请上传身份证反面照").show();
          break;
        }
        if (TextUtils.isEmpty(handImageKey)) {
          ToastUtil.error(this, "请上传手持身份证照片").show();
          break;
        }
        ApiClient.getService().submitQualification(realName, phone, frontImageKey, backImageKey, handImageKey).enqueue(
            new ApiCallback<ApiResponse>() {
              @Override
              public void onSuccess(ApiResponse response) {

                ToastUtil.success(context, "已经收到您的审核资料,我们将会快马加鞭的完成您资料的审核.").show();

                // The result is set before finish so that a caller that started this screen for a
                // result receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
              }

              @Override
              public void showError(String error) {
                ToastUtil.error(context, error).show();
              }
            });
        break;

      case R.id.id_z:
      case R.id.id_f:
      case R.id.hand_idCard_image:

        // requestEach emits one Permission per requested permission, so this consumer runs once
        // for the single storage permission.
        new RxPermissions(this).requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe(new Consumer<Permission>() {
              @Override
              public void accept(@NonNull Permission permission) throws Exception {
                if (permission.granted) {

                  // Maps the tapped view to a slot code: id_z gives 1, id_f gives 2, and anything
                  // else (the hand-held container) gives 3.
                  pickImage(v.getId() == R.id.id_z ? 1 : v.getId() == R.id.id_f ? 2 : 3);
                } else if (permission.shouldShowRequestPermissionRationale) {
                  ToastUtil.warning(context, getString(R.string.please_give_permission))
                      .show();
                } else {
                  ToastUtil.warning(context, getString(R.string.please_give_storage_permission))
                      .show();
                }
              }
            });
        break;
    }
  }

  /**
   * 图片选择
   */
  public void pickImage(final int type) {
    // Radio mode allows a single image, and the result arrives through onEvent on the subscriber
    // below.
    RxGalleryFinal.with(this)
        .image()
        .radio()
        .imageLoader(ImageLoaderType.GLIDE)
        .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
          @Override
          protected void onEvent(ImageRadioResultEvent event) throws Exception {
            // An empty or pathless result returns before the loading dialog is shown, so no dialog
            // is left open.
            if (event == null || event.getResult() == null || TextUtils.isEmpty(
                event.getResult()
                    .getOriginalPath())) {
              return;
            }

            // This dialog is dismissed only inside compressAndUpload, in the upload completion
            // handler or the compression error path.
            LoadingDialog.show(context);
            if (type == 3) {
              // 只保留手持照片视图，移除其余子视图
              for (int i = handImageContainer.getChildCount() - 1; i >= 0; i--) {
                View view = handImageContainer.getChildAt(i);
                if (view.getId() != R.id.hand_image) {
                  handImageContainer.removeView(view);
                }
              }
            }
            compressAndUpload(type, event.getResult()
                .getOriginalPath());
          }
        })
        .openGallery();
  }

  /**
   * Luban compresses the file, and the compressed copy is uploaded with a null key, so the storage
   * service chooses the key returned in the response. The preview loads the original path rather
   * than the compressed file.
   */
  private void compressAndUpload(final int type, final String path) {
    Luban.with(context).load(new File(path)).setCompressListener(new OnCompressListener() {
      @Override
      public void onStart() {

      }

      @Override
      public void onSuccess(File file) {
        UploadManager uploadManager = new UploadManager(com.drabenia.socialgame.joying.network.QiniuConfig.get());
        uploadManager.put(file, null, uploadToken, new UpCompletionHandler() {
          @Override
          public void complete(String key, ResponseInfo info, JSONObject response) {
            try {
              if (info.isOK()) {

                // Glide is skipped once the activity is finishing, but the key below is still
                // stored.
                if (!isFinishing()) {
                  Glide.with(IdCardReviewActivity.this)
                      .load(path)
                      .centerCrop()
                      .into(type == 1 ? idcardZ : type == 2 ? idcardF : handImage);
                }

                // getString throws if "key" is absent; the catch then shows the failure toast and
                // leaves the slot's key unset, even though the preview may already show the image.
                String mediaKey = response.getString("key");

                switch (type) {
                  case 1:
                    frontImageKey = mediaKey;
                    break;
                  case 2:
                    backImageKey = mediaKey;
                    break;
                  case 3:
                    handImageKey = mediaKey;
                    break;
                }

              } else {
                ToastUtil.error(context, "上传图片失败").show();
              }
            } catch (Exception e) {
              ToastUtil.error(context, "上传图片失败").show();
            } finally {
              // The finally block closes the dialog after success, an upload failure or an
              // exception alike.
              LoadingDialog.dismissLoading();
            }
          }
        }, null);
      }

      @Override
      public void onError(Throwable e) {
        // If compression fails, nothing is uploaded, so the dialog is closed here instead of in
        // the completion handler.
        ToastUtil.error(context, "上传图片失败").show();
        LoadingDialog.dismissLoading();
      }
    }).launch();
  }
}
