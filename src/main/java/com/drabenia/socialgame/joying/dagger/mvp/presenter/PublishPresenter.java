/*
 * Presenter for editing a user profile. It asks for storage and camera permission before opening
 * the gallery, loads a user's info, and submits profile changes. submit validates the form, builds
 * one upload Observable for the voice clip and one per image, combines their keys into a
 * CommitBean, then sends the profile update with those keys. Every subscription goes through
 * addDisposable so clearing the presenter cancels it, and results return to the view on the main
 * thread.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.drabenia.socialgame.joying.network.QiniuConfig;
import com.qiniu.android.utils.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.bean.CommitBean;
import com.drabenia.socialgame.joying.bean.ImgBean;
import com.drabenia.socialgame.joying.bean.UsersData;
import com.drabenia.socialgame.joying.bean.VoiceBean;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;
import com.drabenia.socialgame.joying.dagger.mvp.contract.UserInfoContract;
import com.drabenia.socialgame.joying.network.ApiObserver;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.ApiService;
import com.drabenia.socialgame.joying.util.GalleryLauncher;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class PublishPresenter extends BasePresenter<UserInfoContract.View2> {
  @Inject ApiService apiService;

  @Inject
  public PublishPresenter(UserInfoContract.View2 view) {
    super(view);
  }

  /**
   * Both permissions go in one request; granted is true only if every one is granted. Otherwise a
   * toast asks for them and the gallery stays closed.
   */
  public void pickImage(final Activity activity, final IHandlerCallBack config, final boolean cutting) {
    new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        .subscribe(granted -> {
          if (granted) {
            GalleryLauncher.openGallery(activity, config, cutting);
          } else {
            ToastUtil.makeText(activity, activity.getString(R.string.please_give_permission)).show();
          }
        });
  }

  //加载用户信息
  public void loadUserData(int userId) {
    // The view is told the load has started before the request goes out. The call runs on the io
    // scheduler and results come back on the main thread; on error the view is paused and shown
    // the message.
    view.onUserStart();
    addDisposable(apiService.getUserInfoRx(userId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new ApiObserver<ApiResponse<UsersData>>() {
          @Override
          public void onSuccess(ApiResponse<UsersData> data) {
            UsersData usersData = data.getT();
            view.showUser(usersData);
          }

          @Override
          public void showError(String errorMsg) {
            view.onUserPause();
            view.showUserName(errorMsg);
          }
        }));
  }

  /**
   * Emits one key for the voice clip. With no local path it emits the bean's stored token value
   * without uploading; otherwise it uploads the file and emits the "key" field of the reply. The
   * source never completes, and nothing runs until submit subscribes.
   */
  public Observable<String> uploadVoice(VoiceBean voice) {
    return Observable.create(new ObservableOnSubscribe<String>() {
      @Override
      public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        if (TextUtils.isEmpty(voice.getVoicePath())) {
          emitter.onNext(voice.getQiniuToken());
        } else {
          UploadManager uploadManager = new UploadManager(QiniuConfig.get());
          // No key is passed, so the stored name is read from the reply instead. The token comes
          // from AppConfig, and the last null means no upload options.
          uploadManager.put(voice.getVoicePath(), null, AppConfig.uploadToken,new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
              try {
                // A failed reply and a reply without "key" both end as an error through the catch
                // below.
                if (info.isOK()) {
                  String voiceKey = response.getString("key");
                  emitter.onNext(voiceKey);
                } else {
                  // The isDisposed check keeps onError from reaching a subscriber that has already
                  // been cancelled.
                  if (!emitter.isDisposed()) emitter.onError(new Exception("上传语音失败:" + info.error));
                }
              } catch (Exception e) {
                if (!emitter.isDisposed()) emitter.onError(new Exception("上传语音失败:" + e.getMessage()));
              }
            }
          }, null);
        }
      }
    });
  }

  /**
   * Same flow as uploadVoice, but a path starting with "http" is taken as an image already on the
   * server. For such a path its stored token value is emitted and nothing is uploaded.
   */
  public Observable<String> uploadImage(ImgBean img){
    return Observable.create(new ObservableOnSubscribe<String>() {
      @Override
      public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        if (img.getImgPath().startsWith("http")) {
          emitter.onNext(img.getQiniuToken());
        } else {
          UploadManager uploadManager = new UploadManager(QiniuConfig.get());
          uploadManager.put(img.getImgPath(), null, AppConfig.uploadToken,
           new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
              try {
                if (info.isOK()) {
                  String imgKey = response.getString("key");
                  emitter.onNext(imgKey);
                } else {
                  if (!emitter.isDisposed()) emitter.onError(new Exception("上传图片失败:" + info.error));
                }
              } catch (Exception e) {
                e.printStackTrace();
                if (!emitter.isDisposed()) emitter.onError(new Exception("上传图片失败:" + e.getMessage()));
              }
            }
          }, null);
        }
      }
    });
  }

  /**
   * If validation fails, only validate's message is shown. Otherwise the view is marked busy and
   * all uploads run. combineLatest emits only after every source has emitted once, so the update
   * is sent once each upload has produced a key. Any upload error goes to the error consumer,
   * which shows the message and ends the busy state.
   */
  @SuppressLint("CheckResult")
  public void submit(String nickname, int gender, int cityId, String networkPosition,
                     String constellation, VoiceBean voice, List<ImgBean> imgUrl) {
    if (validate(nickname, gender, cityId, networkPosition, constellation, voice, imgUrl)) {
      view.onUserResume();
      List<Observable<String>> observables = new ArrayList<>();
      // The voice is always at index 0, so buildCommitBean can tell it apart from the images,
      // which follow in list order.
      observables.add(uploadVoice(voice));

      for (ImgBean img : imgUrl) {
        observables.add(uploadImage(img));
      }

      addDisposable(Observable
          .combineLatest(observables, new Function() {
            @Override
            public Object apply(Object o) throws Exception {
              return buildCommitBean((Object[]) o);
            }

            // Index 0 is the voice key. Each later key is handed to setImagsesKey, with a comma
            // added to every key but the last: for three images the calls get "k1,", "k2," and
            // "k3".
            public CommitBean buildCommitBean(Object[] obj) throws Exception {
              CommitBean bean = new CommitBean();
              for (int i = 0; i < obj.length; i++) {
                String key = (String) obj[i];
                if (i == 0) {
                  bean.setVoiceKey(key);
                } else {
                  if (i != obj.length - 1) {
                    key = key + ",";
                  }
                  bean.setImagsesKey(key);
                }
              }
              Log.e("TAG", "结果："+bean.toString());
              return bean;
            }
          })
          .subscribe(new Consumer() {
            @Override public void accept(Object o) throws Exception {
              submitCommit((CommitBean) o);
            }

            public void submitCommit(CommitBean commitBean) throws Exception {
              // This nested request's disposable is added separately, so clearing the presenter
              // also cancels an update already in flight.
              addDisposable(apiService.updateUserInfo(nickname, gender, cityId,
                  networkPosition, constellation, commitBean.getVoiceKey(),
                  commitBean.getImagsesKey().toString())
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeWith(new ApiObserver<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse data) {
                      // On success the view is finished, reset, shown the server's info text and
                      // refreshed, in that order.
                      view.onUserFinish();
                      view.onUserReset();
                      view.showOtherClientDialog(data.getInfo());
                      view.onUserRefresh();
                    }

                    @Override
                    public void showError(String errorMsg) {
                      view.showUserName(errorMsg);
                      view.onUserFinish();
                    }
                  }));
            }
          },new Consumer() {
            // Handles errors from the combined uploads only; errors from the nested update go to
            // its ApiObserver instead.
            @Override public void accept(Object throwable) throws Exception {
              handleError((Throwable) throwable);
            }

            public void handleError(Throwable e) throws Exception {
              view.showUserName(e.getMessage());
              view.onUserFinish();
            }
          }));
    }
  }

  /**
   * Checks stop at the first problem, in this order: images, nickname, then constellation, and
   * only that one message is shown. gender, cityId, networkPosition and voice are not checked.
   */
  public boolean validate(String nickname, int gender, int cityId, String networkPosition,
                          String constellation, VoiceBean voice, List<ImgBean> imgUrl) {
    boolean valid = true;


    // A null list and an empty list both fail.
    if (imgUrl == null || imgUrl.size() == 0) {
      view.showUserName("头像不能为空");
      valid = false;
    } else if (StringUtils.isNullOrEmpty(nickname)) {
      view.showUserName("昵称不能为空");
      valid = false;
    } else if (StringUtils.isNullOrEmpty(constellation)) {
      view.showUserName("年龄不能为空");
      valid = false;
    }

    return valid;
  }
}
