/*
 * Supplies TagItemFragment with a ChatRoomListPresenter through Dagger's MembersInjector. The
 * provider held since construction is handed to MvpFragmentMembersInjector.injectPresenter on each
 * injection, rather than being resolved here.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import com.drabenia.socialgame.joying.dagger.mvp.base.MvpFragmentMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.ChatRoomListPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TagItemFragmentInjector implements MembersInjector<TagItemFragment> {
  private final Provider<ChatRoomListPresenter> presenterProvider;

  public TagItemFragmentInjector(Provider<ChatRoomListPresenter> presenterProvider) {
    // The null check is an assert, so it runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TagItemFragment> create(Provider<ChatRoomListPresenter> presenterProvider) {
    return new TagItemFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TagItemFragment instance) {
    // A null fragment fails fast, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
