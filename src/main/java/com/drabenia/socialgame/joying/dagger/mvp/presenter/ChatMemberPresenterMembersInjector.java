/*
 * Fills ChatMemberPresenter's injected fields after construction, taking ApiService and
 * FragmentImageLoader from the two providers held here. The presenter's constructor receives only
 * the view, so this step has to run before any request or image load.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.imageloader.FragmentImageLoader;
import com.drabenia.socialgame.joying.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatMemberPresenterMembersInjector
    implements MembersInjector<ChatMemberPresenter> {
  private final Provider<ApiService> chatApiProvider;

  private final Provider<FragmentImageLoader> imageLoaderProvider;

  public ChatMemberPresenterMembersInjector(
      Provider<ApiService> chatApiProvider,
      Provider<FragmentImageLoader> imageLoaderProvider) {
    assert chatApiProvider != null;
    this.chatApiProvider = chatApiProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ChatMemberPresenter> create(
      Provider<ApiService> chatApiProvider,
      Provider<FragmentImageLoader> imageLoaderProvider) {
    return new ChatMemberPresenterMembersInjector(
        chatApiProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(ChatMemberPresenter instance) {
    // Rejects a null target up front with a descriptive NullPointerException rather than failing
    // on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether instances are shared between presenters
    // depends on the providers' own scoping.
    instance.chatApi = chatApiProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }
}
