/*
 * Dagger module typed to UserCenterContract.View2; all of its behaviour lives in ViewModule.
 */
package com.drabenia.socialgame.joying.dagger.module;

import com.drabenia.socialgame.joying.dagger.mvp.contract.UserCenterContract;
import com.drabenia.socialgame.joying.dagger.viewmodule.ViewModule;

import dagger.Module;

/**
 * Presenter 的注入主类
 */
@Module
public class PresenterModuleP extends ViewModule<UserCenterContract.View2> {

  /**
   * Passes the view to ViewModule without a null check.
   */
  public PresenterModuleP(UserCenterContract.View2 view) {
    super(view);
  }

}
