/*
 * Dagger module typed to ChatRoomContractB.View2; all of its behaviour lives in ViewModule.
 */
package com.drabenia.socialgame.joying.dagger.module;

import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractB;
import com.drabenia.socialgame.joying.dagger.viewmodule.ViewModule;

import dagger.Module;

/**
 * Presenter 的注入主类
 */
@Module
public class PresenterModuleC extends ViewModule<ChatRoomContractB.View2> {

  /**
   * Passes the view to ViewModule without a null check.
   */
  public PresenterModuleC(ChatRoomContractB.View2 view) {
    super(view);
  }

}
