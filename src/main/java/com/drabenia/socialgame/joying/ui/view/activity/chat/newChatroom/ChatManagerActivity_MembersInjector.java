/*
 * Sets the LocalChatPresenter on a ChatManagerActivity by handing the provider to
 * MvpActivityMembersInjector.injectPresenter. create is the factory for the injector.
 * injectMembers throws NullPointerException for a null instance, and the null check on the
 * provider is an assert that only runs when assertions are enabled.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom;

import com.drabenia.socialgame.joying.dagger.mvp.base.MvpActivityMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.LocalChatPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChatManagerActivity_MembersInjector implements MembersInjector<ChatManagerActivity> {
  private final Provider<LocalChatPresenter> provider;

  public ChatManagerActivity_MembersInjector(Provider<LocalChatPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ChatManagerActivity> create(Provider<LocalChatPresenter> provider) {
    return new ChatManagerActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ChatManagerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpActivityMembersInjector.injectPresenter(instance, provider);
  }
}
