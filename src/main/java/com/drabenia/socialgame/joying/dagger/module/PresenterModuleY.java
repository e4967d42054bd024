/*
 * Dagger module typed to RoomListContract.View2; all of its behaviour lives in ViewModule.
 */
package com.drabenia.socialgame.joying.dagger.module;

import com.drabenia.socialgame.joying.dagger.mvp.contract.RoomListContract;
import com.drabenia.socialgame.joying.dagger.viewmodule.ViewModule;

import dagger.Module;

/**
 * Presenter 的注入主类
 */
@Module
public class PresenterModuleY extends ViewModule<RoomListContract.View2> {

  /**
   * Passes the view to ViewModule without a null check.
   */
  public PresenterModuleY(RoomListContract.View2 view) {
    super(view);
  }

}
