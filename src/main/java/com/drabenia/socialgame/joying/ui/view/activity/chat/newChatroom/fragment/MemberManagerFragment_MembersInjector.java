/*
 * Supplies a MemberManagerFragment with its ChatMemberPresenter. The framework calls injectMembers
 * with an untyped instance. injectFragment casts it and checks it for null, then passes the
 * provider to MvpFragmentMembersInjector.injectPresenter, the same helper used by the other MVP
 * fragment injectors here.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment;

import com.drabenia.socialgame.joying.dagger.mvp.presenter.ChatMemberPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.base.MvpFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the presenter into {@link MemberManagerFragment}.
 */
public final class MemberManagerFragment_MembersInjector implements
    MembersInjector {
  private final Provider<ChatMemberPresenter> presenterProvider;

  public MemberManagerFragment_MembersInjector(
      Provider<ChatMemberPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MemberManagerFragment> create(
      Provider<ChatMemberPresenter> presenterProvider) {  
    return new MemberManagerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectFragment((MemberManagerFragment) instance);
  }

  public void injectFragment(MemberManagerFragment instance) {  
    if (instance == null) {
      // A null fragment stops here with a NullPointerException before either provider or helper is
      // touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
