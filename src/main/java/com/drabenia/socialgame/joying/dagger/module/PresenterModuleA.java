/*
 * Dagger module typed to ChatRoomContractA.Callback; all of its behaviour lives in ViewModule.
 */
package com.drabenia.socialgame.joying.dagger.module;

import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractA;
import com.drabenia.socialgame.joying.dagger.viewmodule.ViewModule;

import dagger.Module;

/**
 * Presenter 的注入主类
 */
@Module
public class PresenterModuleA extends ViewModule<ChatRoomContractA.Callback> {

  /**
   * Passes the view to ViewModule without a null check.
   */
  public PresenterModuleA(ChatRoomContractA.Callback view) {
    super(view);
  }

}
