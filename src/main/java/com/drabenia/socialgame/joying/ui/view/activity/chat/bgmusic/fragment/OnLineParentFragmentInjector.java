/*
 * Members injector that supplies the parent fragment with a presenter from a LocalMusicPresenter
 * provider. The static create() factory and the constructor only store the provider. Injection
 * happens later, when injectMembers() delegates to injectFragment().
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment;

import com.drabenia.socialgame.joying.dagger.mvp.base.MvpFragmentMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.LocalMusicPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnLineParentFragmentInjector implements MembersInjector<OnLineParentFragment> {
  private final Provider<LocalMusicPresenter> presenterProvider;

  public OnLineParentFragmentInjector(Provider<LocalMusicPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnLineParentFragment> create(Provider<LocalMusicPresenter> presenterProvider) {
    return new OnLineParentFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnLineParentFragment instance) {
    injectFragment(instance);
  }

  /**
   * Throws on null, then hands the fragment and the stored provider to MvpFragmentMembersInjector;
   * no presenter is fetched in this class itself.
   */
  public void injectFragment(OnLineParentFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
  }

}
