/*
 * Injects two dependencies into a ChatRoomManagerFragment. The ChatManagePresenter is handed to
 * the shared MvpFragmentMembersInjector helper, and a FragmentImageLoader is written straight into
 * the fragment's imageLoader field. create and the constructor only store the two providers.
 * Nothing is obtained from them until injectFragment runs, which requires a non-null fragment and
 * sets the presenter before the loader.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment;

import com.drabenia.socialgame.joying.dagger.imageloader.FragmentImageLoader;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.ChatManagePresenter;
import com.drabenia.socialgame.joying.dagger.mvp.base.MvpFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the presenter and the image loader into {@link ChatRoomManagerFragment}.
 */
public final class ChatRoomManagerFragment_MembersInjector implements
    MembersInjector {
  private final Provider<ChatManagePresenter> presenterProvider;

  private final Provider<FragmentImageLoader> managerProvider;

  public ChatRoomManagerFragment_MembersInjector(
      Provider<ChatManagePresenter> presenterProvider,
      Provider<FragmentImageLoader> managerProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<ChatRoomManagerFragment> create(
      Provider<ChatManagePresenter> presenterProvider,
      Provider<FragmentImageLoader> managerProvider) {  
    return new ChatRoomManagerFragment_MembersInjector(presenterProvider, managerProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectFragment((ChatRoomManagerFragment) instance);
  }

  public void injectFragment(ChatRoomManagerFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpFragmentMembersInjector.injectPresenter(instance, presenterProvider);
    // get() is called again on each injection, so whether fragments share one loader depends on
    // how this provider is scoped.
    instance.imageLoader = managerProvider.get();
  }
}
