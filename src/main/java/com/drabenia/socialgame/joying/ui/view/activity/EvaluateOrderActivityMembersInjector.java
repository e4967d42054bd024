/*
 * Fills the presenter field of an EvaluateOrderActivity. create wraps a Provider of
 * EvaluateTagPresenter, and each injectMembers call writes the value from provider.get() directly
 * into instance.presenter, so the activity must expose that field to this package.
 */
package com.drabenia.socialgame.joying.ui.view.activity;

import com.drabenia.socialgame.joying.order.presenter.EvaluateTagPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluateOrderActivityMembersInjector
    implements MembersInjector<EvaluateOrderActivity> {
  private final Provider<EvaluateTagPresenter> provider;

  public EvaluateOrderActivityMembersInjector(Provider<EvaluateTagPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<EvaluateOrderActivity> create(
      Provider<EvaluateTagPresenter> provider) {
    return new EvaluateOrderActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(EvaluateOrderActivity instance) {
    // A null target throws NullPointerException before provider.get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
