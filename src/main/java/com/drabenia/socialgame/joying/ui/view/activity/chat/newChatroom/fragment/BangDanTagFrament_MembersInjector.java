/*
 * Supplies a BangDanTagFrament with its TypePresenter. The create factory wraps a provider in a
 * new injector, and the injection framework calls injectMembers, which casts the instance and
 * passes it to injectFragment. The presenter work is delegated to
 * MvpFragmentMembersInjector.injectPresenter, which receives the stored provider as it is.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment;

import com.drabenia.socialgame.joying.dagger.mvp.base.MvpFragmentMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.TypePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the presenter into {@link BangDanTagFrament}.
 */
public final class BangDanTagFrament_MembersInjector implements MembersInjector {
  private final Provider<TypePresenter> presenterProvider;

  public BangDanTagFrament_MembersInjector(Provider<TypePresenter> presenterProvider) {  
    // The null check on the provider runs only when the JVM has assertions enabled; otherwise a
    // null provider is stored without complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BangDanTagFrament> create(Provider<TypePresenter> presenterProvider) {  
    return new BangDanTagFrament_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Passing an object that is not a BangDanTagFrament fails here with a ClassCastException.
    injectFragment((BangDanTagFrament) instance);
  }

  public void injectFragment(BangDanTagFrament instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
