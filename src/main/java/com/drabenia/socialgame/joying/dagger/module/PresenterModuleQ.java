/*
 * Dagger module typed to MusicContract.View2; all of its behaviour lives in ViewModule.
 */
package com.drabenia.socialgame.joying.dagger.module;

import com.drabenia.socialgame.joying.dagger.mvp.contract.MusicContract;
import com.drabenia.socialgame.joying.dagger.viewmodule.ViewModule;

import dagger.Module;

/**
 * Presenter 的注入主类
 */
@Module
public class PresenterModuleQ extends ViewModule<MusicContract.View2> {

  /**
   * Passes the view to ViewModule without a null check.
   */
  public PresenterModuleQ(MusicContract.View2 view) {
    super(view);
  }

}
