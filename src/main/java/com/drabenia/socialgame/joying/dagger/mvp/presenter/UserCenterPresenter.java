/*
 * Presenter for the user centre screen. loadUserCenter fetches one user's centre data on the io
 * scheduler, switches back to the main thread, and hands the bean or the error text to the view.
 * The request is registered with addDisposable so clearing the presenter cancels it. The image
 * loader and DAO session are injected alongside the API service.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.bean.UserCenterBean;
import com.drabenia.socialgame.joying.dagger.imageloader.ActivityImageLoader;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;
import com.drabenia.socialgame.joying.dagger.mvp.contract.UserCenterContract;
import com.drabenia.socialgame.joying.network.ApiObserver;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.ApiService;
import com.drabenia.socialgame.joying.table.dao.DaoSession;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserCenterPresenter extends BasePresenter<UserCenterContract.View2> {
  @Inject
  ActivityImageLoader activityImageLoader;
  @Inject
  DaoSession daoSession;
  @Inject
  ApiService apiService;

  @Inject
  public UserCenterPresenter(UserCenterContract.View2 view) {
    super(view);
  }

  public void loadUserCenter(int userId) {
    addDisposable(apiService.getUserCenterInfoRx(userId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new ApiObserver<ApiResponse<UserCenterBean>>() {
          @Override
          public void onSuccess(ApiResponse<UserCenterBean> data) {
            // The payload inside the response is passed to the view unchanged.
            UserCenterBean centerBean = data.getT();
            view.showUserCenter(centerBean);
          }

          @Override
          public void showError(String errorMsg) {
            view.showCenterError(errorMsg);
          }
        }));
  }
}
