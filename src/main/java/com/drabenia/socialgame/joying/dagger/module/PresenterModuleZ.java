/*
 * Dagger module typed to RankContract.View2; all of its behaviour lives in ViewModule.
 */
package com.drabenia.socialgame.joying.dagger.module;

import com.drabenia.socialgame.joying.dagger.mvp.contract.RankContract;
import com.drabenia.socialgame.joying.dagger.viewmodule.ViewModule;

import dagger.Module;

/**
 * Presenter 的注入主类
 */
@Module
public class PresenterModuleZ extends ViewModule<RankContract.View2> {

  /**
   * Passes the view to ViewModule without a null check.
   */
  public PresenterModuleZ(RankContract.View2 view) {
    super(view);
  }

}
