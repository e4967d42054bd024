package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment;

import com.drabenia.socialgame.joying.dagger.mvp.base.MvpFragmentMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.MusicListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the MusicListPresenter that PlayListFragment uses as presenter. The subcomponent created
 * in initComponent relies on this injector.
 */
public final class PlayListFragmentInjector implements MembersInjector<PlayListFragment> {
  private final Provider<MusicListPresenter> presenterProvider;

  public PlayListFragmentInjector(Provider<MusicListPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled. The provider is not otherwise checked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayListFragment> create(Provider<MusicListPresenter> presenterProvider) {
    return new PlayListFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlayListFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(PlayListFragment fragment) {
    // Rejects a null fragment before delegating to the helper.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
  }

}
