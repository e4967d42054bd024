/*
 * Dagger members injector for the online list fragment. It holds an OnlineMusicPresenter provider.
 * injectMembers() routes through injectFragment(), which throws NullPointerException on a null
 * fragment before it delegates to the shared MVP helper.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment;

import com.drabenia.socialgame.joying.dagger.mvp.base.MvpFragmentMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.OnlineMusicPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnLineListFragmentInjector implements MembersInjector<OnLineListFragment> {
  private final Provider<OnlineMusicPresenter> presenterProvider;

  public OnLineListFragmentInjector(Provider<OnlineMusicPresenter> presenterProvider) {
    // Active only with assertions enabled (-ea); without them a null provider is accepted.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnLineListFragment> create(Provider<OnlineMusicPresenter> presenterProvider) {
    return new OnLineListFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnLineListFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(OnLineListFragment fragment) {
    // Failing fast here means the helper never receives a null fragment, whatever the caller
    // passes.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
  }

}
