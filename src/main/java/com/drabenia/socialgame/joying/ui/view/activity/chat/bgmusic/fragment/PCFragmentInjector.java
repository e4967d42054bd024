/*
 * Wires a BgMusicPresenter provider into the PC fragment for Dagger. The provider is kept final
 * from construction. Every injectMembers() call goes through injectFragment(), so the null check
 * and the delegation to the shared MVP helper run on each injection.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment;

import com.drabenia.socialgame.joying.dagger.mvp.base.MvpFragmentMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.BgMusicPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PCFragmentInjector implements MembersInjector<PCFragment> {
  private final Provider<BgMusicPresenter> presenterProvider;

  public PCFragmentInjector(Provider<BgMusicPresenter> presenterProvider) {
    // This guard works only under -ea; a run without assertions stores whatever is passed.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PCFragment> create(Provider<BgMusicPresenter> presenterProvider) {
    return new PCFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PCFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(PCFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
  }

}
