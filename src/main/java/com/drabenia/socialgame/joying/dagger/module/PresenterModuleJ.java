/*
 * Dagger module typed to UserInfoContract.View2; all of its behaviour lives in ViewModule.
 */
package com.drabenia.socialgame.joying.dagger.module;

import com.drabenia.socialgame.joying.dagger.mvp.contract.UserInfoContract;
import com.drabenia.socialgame.joying.dagger.viewmodule.ViewModule;

import dagger.Module;

/**
 * Presenter 的注入主类
 */
@Module
public class PresenterModuleJ extends ViewModule<UserInfoContract.View2> {

  /**
   * Passes the view to ViewModule without a null check.
   */
  public PresenterModuleJ(UserInfoContract.View2 view) {
    super(view);
  }

}
