/*
 * Supplies the TargetBangDanFrament fragment with its RankPresenter. injectMembers casts the
 * incoming object, and injectFragment rejects null. It then delegates to
 * MvpFragmentMembersInjector.injectPresenter with the provider stored at construction.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment;

import com.drabenia.socialgame.joying.dagger.mvp.presenter.RankPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.base.MvpFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the presenter into {@link TargetBangDanFrament}.
 */
public final class TargetBangDanFragment_MembersInjector implements
    MembersInjector {
  private final Provider<RankPresenter> presenterProvider;

  public TargetBangDanFragment_MembersInjector(Provider<RankPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TargetBangDanFrament> create(
      Provider<RankPresenter> presenterProvider) {  
    return new TargetBangDanFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Passing any object that is not a TargetBangDanFrament throws a ClassCastException at this
    // cast.
    injectFragment((TargetBangDanFrament) instance);
  }

  public void injectFragment(TargetBangDanFrament instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
