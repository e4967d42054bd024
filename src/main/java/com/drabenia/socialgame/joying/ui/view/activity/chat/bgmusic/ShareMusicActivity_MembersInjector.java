/*
 * Supplies a BgMusicPlayModePresenter to a ShareMusicActivity by delegating to
 * MvpActivityMembersInjector.injectPresenter with the provider held since construction; create
 * only wraps the constructor.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic;

import com.drabenia.socialgame.joying.dagger.mvp.base.MvpActivityMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.BgMusicPlayModePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareMusicActivity_MembersInjector implements MembersInjector<ShareMusicActivity> {

  private final Provider<BgMusicPlayModePresenter> presenterProvider;

  public ShareMusicActivity_MembersInjector(Provider<BgMusicPlayModePresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareMusicActivity> create(Provider<BgMusicPlayModePresenter> presenterProvider) {
    return new ShareMusicActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShareMusicActivity instance) {
    // A null instance fails here with a clear message instead of inside the delegate.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
