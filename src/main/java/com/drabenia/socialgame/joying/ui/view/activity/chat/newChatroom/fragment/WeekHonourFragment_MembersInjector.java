/*
 * Supplies a WeekHonourFragment with its HonourPresenter. Unlike the MVP fragment injectors, this
 * one delegates to BaseRxFragment_MembersInjector.injectFragment, which matches the fragment's
 * RxFragment base class. injectMembers only casts the instance, and injectFragment rejects null
 * before delegating.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment;

import com.drabenia.socialgame.joying.base.rx.BaseRxFragment_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.HonourPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the presenter into {@link WeekHonourFragment}.
 */
public final class WeekHonourFragment_MembersInjector implements MembersInjector {  
  private final Provider<HonourPresenter> presenterProvider;

  public WeekHonourFragment_MembersInjector(Provider<HonourPresenter> presenterProvider) {  
    // The null check on the provider is evaluated only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeekHonourFragment> create(Provider<HonourPresenter> presenterProvider) {  
    return new WeekHonourFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectFragment((WeekHonourFragment) instance);
  }

  public void injectFragment(WeekHonourFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRxFragment_MembersInjector.injectFragment(instance, presenterProvider);
  }
}
