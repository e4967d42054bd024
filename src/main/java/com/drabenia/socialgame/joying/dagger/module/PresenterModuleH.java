/*
 * Dagger module typed to ContactContract.View2; all of its behaviour lives in ViewModule.
 */
package com.drabenia.socialgame.joying.dagger.module;

import com.drabenia.socialgame.joying.dagger.mvp.contract.ContactContract;
import com.drabenia.socialgame.joying.dagger.viewmodule.ViewModule;

import dagger.Module;

/**
 * Presenter 的注入主类
 */
@Module
public class PresenterModuleH extends ViewModule<ContactContract.View2> {

  /**
   * Passes the view to ViewModule without a null check.
   */
  public PresenterModuleH(ContactContract.View2 view) {
    super(view);
  }

}
