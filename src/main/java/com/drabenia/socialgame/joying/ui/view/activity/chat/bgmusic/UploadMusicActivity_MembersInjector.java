/*
 * Supplies the DaoBackedPresenter to an UploadMusicActivity by passing it and the stored provider
 * to MvpActivityMembersInjector.injectPresenter; create only wraps the constructor.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic;

import com.drabenia.socialgame.joying.dagger.mvp.base.MvpActivityMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.DaoBackedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadMusicActivity_MembersInjector
    implements MembersInjector<UploadMusicActivity> {
  private final Provider<DaoBackedPresenter> presenterProvider;

  public UploadMusicActivity_MembersInjector(Provider<DaoBackedPresenter> presenterProvider) {
    // With assertions disabled this check is skipped and a null provider is kept.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UploadMusicActivity> create(
      Provider<DaoBackedPresenter> presenterProvider) {
    return new UploadMusicActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UploadMusicActivity instance) {
    // A null instance is rejected here, before the delegate is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }

}
