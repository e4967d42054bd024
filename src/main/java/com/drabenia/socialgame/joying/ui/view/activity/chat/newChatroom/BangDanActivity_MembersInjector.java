/*
 * Sets the BasicPresenter on a BangDanActivity by passing the stored provider to
 * MvpActivityMembersInjector.injectPresenter. create is the factory for the injector.
 * injectMembers rejects a null instance with NullPointerException, while the provider check uses
 * assert and so only runs when assertions are enabled.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom;

import com.drabenia.socialgame.joying.dagger.mvp.base.MvpActivityMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.BasicPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BangDanActivity_MembersInjector implements MembersInjector<BangDanActivity> {
  private final Provider<BasicPresenter> provider;

  public BangDanActivity_MembersInjector(Provider<BasicPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<BangDanActivity> create(Provider<BasicPresenter> provider) {
    return new BangDanActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(BangDanActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpActivityMembersInjector.injectPresenter(instance, provider);
  }
}
