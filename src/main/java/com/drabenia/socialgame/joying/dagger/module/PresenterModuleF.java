/*
 * Dagger module typed to CityContract.View2; all of its behaviour lives in ViewModule.
 */
package com.drabenia.socialgame.joying.dagger.module;

import com.drabenia.socialgame.joying.dagger.mvp.contract.CityContract;
import com.drabenia.socialgame.joying.dagger.viewmodule.ViewModule;

import dagger.Module;

/**
 * Presenter 的注入主类
 */
@Module
public class PresenterModuleF extends ViewModule<CityContract.View2> {

  /**
   * Passes the view to ViewModule without a null check.
   */
  public PresenterModuleF(CityContract.View2 view) {
    super(view);
  }

}
