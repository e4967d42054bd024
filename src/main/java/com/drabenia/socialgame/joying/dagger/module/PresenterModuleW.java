/*
 * Dagger module typed to BgMusicContract.View2; all of its behaviour lives in ViewModule.
 */
package com.drabenia.socialgame.joying.dagger.module;

import com.drabenia.socialgame.joying.dagger.mvp.contract.BgMusicContract;
import com.drabenia.socialgame.joying.dagger.viewmodule.ViewModule;

import dagger.Module;

/**
 * Presenter 的注入主类
 */
@Module
public class PresenterModuleW extends ViewModule<BgMusicContract.View2> {

  /**
   * Passes the view to ViewModule without a null check.
   */
  public PresenterModuleW(BgMusicContract.View2 view) {
    super(view);
  }

}
