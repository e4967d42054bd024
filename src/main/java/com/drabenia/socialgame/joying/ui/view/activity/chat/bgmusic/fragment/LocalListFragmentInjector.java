/*
 * Injects the fragment's MVP presenter through Dagger's MembersInjector contract. create() or the
 * constructor stores a MusicPresenter provider. injectMembers() forwards to injectFragment(),
 * which rejects null and then passes the fragment and provider to the shared MVP helper.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment;

import com.drabenia.socialgame.joying.dagger.mvp.base.MvpFragmentMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.MusicPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LocalListFragmentInjector implements MembersInjector<LocalListFragment> {
  private final Provider<MusicPresenter> presenterProvider;

  public LocalListFragmentInjector(Provider<MusicPresenter> presenterProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocalListFragment> create(Provider<MusicPresenter> presenterProvider) {
    return new LocalListFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocalListFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(LocalListFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is never called here; getting the presenter out of it is left to the helper.
    MvpFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
  }

}
