/*
 * Dagger module typed to ChatRoomContractC.View2; all of its behaviour lives in ViewModule.
 */
package com.drabenia.socialgame.joying.dagger.module;

import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractC;
import com.drabenia.socialgame.joying.dagger.viewmodule.ViewModule;

import dagger.Module;

/**
 * Presenter 的注入主类
 */
@Module
public class PresenterModuleB extends ViewModule<ChatRoomContractC.View2> {

  /**
   * Passes the view to ViewModule without a null check.
   */
  public PresenterModuleB(ChatRoomContractC.View2 view) {
    super(view);
  }

}
