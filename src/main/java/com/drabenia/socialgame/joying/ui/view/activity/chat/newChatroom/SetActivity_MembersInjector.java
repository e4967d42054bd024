/*
 * Sets the InputCheckPresenter on a SetActivity by passing the stored provider to
 * MvpActivityMembersInjector.injectPresenter. create is the factory for the injector. A null
 * instance throws NullPointerException, and the provider check is an assert, active only when
 * assertions are enabled.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom;

import com.drabenia.socialgame.joying.dagger.mvp.base.MvpActivityMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.InputCheckPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SetActivity_MembersInjector implements MembersInjector<SetActivity> {
  private final Provider<InputCheckPresenter> provider;

  public SetActivity_MembersInjector(Provider<InputCheckPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SetActivity> create(Provider<InputCheckPresenter> provider) {
    return new SetActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(SetActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpActivityMembersInjector.injectPresenter(instance, provider);
  }
}
