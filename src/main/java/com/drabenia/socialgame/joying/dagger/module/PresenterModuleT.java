/*
 * Dagger module typed to ContactListContract.View2; all of its behaviour lives in ViewModule.
 */
package com.drabenia.socialgame.joying.dagger.module;

import com.drabenia.socialgame.joying.dagger.mvp.contract.ContactListContract;
import com.drabenia.socialgame.joying.dagger.viewmodule.ViewModule;

import dagger.Module;

/**
 * Presenter 的注入主类
 */
@Module
public class PresenterModuleT extends ViewModule<ContactListContract.View2> {

  /**
   * Passes the view to ViewModule without a null check.
   */
  public PresenterModuleT(ContactListContract.View2 view) {
    super(view);
  }

}
