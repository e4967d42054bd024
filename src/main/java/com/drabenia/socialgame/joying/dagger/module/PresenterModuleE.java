/*
 * Dagger module typed to ChatManageContract.View2; all of its behaviour lives in ViewModule.
 */
package com.drabenia.socialgame.joying.dagger.module;

import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatManageContract;
import com.drabenia.socialgame.joying.dagger.viewmodule.ViewModule;

import dagger.Module;

/**
 * Presenter 的注入主类
 */
@Module
public class PresenterModuleE extends ViewModule<ChatManageContract.View2> {

  /**
   * Passes the view to ViewModule without a null check.
   */
  public PresenterModuleE(ChatManageContract.View2 view) {
    super(view);
  }

}
