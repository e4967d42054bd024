/*
 * Sets the apiService field of an IndexChatRoomPresenter from the held ApiService provider. It
 * fits the membersInjector slot of IndexChatRoomPresenter_Factory, which applies it right after
 * construction.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class IndexChatRoomPresenterMembersInjector implements MembersInjector<com.drabenia.socialgame.joying.dagger.mvp.presenter.IndexChatRoomPresenter> {
  private final Provider<com.drabenia.socialgame.joying.network.ApiService> dataProvider;

  public IndexChatRoomPresenterMembersInjector(Provider<com.drabenia.socialgame.joying.network.ApiService> dataProvider) {
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<com.drabenia.socialgame.joying.dagger.mvp.presenter.IndexChatRoomPresenter> create(Provider<com.drabenia.socialgame.joying.network.ApiService> dataProvider) {
    return new IndexChatRoomPresenterMembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(IndexChatRoomPresenter instance) {
    // A null presenter fails at once with NullPointerException instead of silently skipping
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fetched on each call, so each presenter gets whatever instance the provider's scope yields.
    instance.apiService = dataProvider.get();
  }
}
