/*
 * Dagger module typed to BundleContract.View2; all of its behaviour lives in ViewModule.
 */
package com.drabenia.socialgame.joying.dagger.module;

import com.drabenia.socialgame.joying.dagger.mvp.contract.BundleContract;
import com.drabenia.socialgame.joying.dagger.viewmodule.ViewModule;

import dagger.Module;

/**
 * Presenter 的注入主类
 */
@Module
public class PresenterModuleX extends ViewModule<BundleContract.View2> {

  /**
   * Passes the view to ViewModule without a null check.
   */
  public PresenterModuleX(BundleContract.View2 view) {
    super(view);
  }

}
