/*
 * Injects a MusicSearchPresenter into a SearchOnLineMusicActivity by passing the activity and the
 * stored provider to MvpActivityMembersInjector.injectPresenter. The provider is fixed at
 * construction, and create does nothing beyond calling the constructor.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic;

import com.drabenia.socialgame.joying.dagger.mvp.base.MvpActivityMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.MusicSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchOnLineMusicActivity_MembersInjector
    implements MembersInjector<SearchOnLineMusicActivity> {
  private final Provider<MusicSearchPresenter> presenterProvider;

  public SearchOnLineMusicActivity_MembersInjector(
      Provider<MusicSearchPresenter> presenterProvider) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchOnLineMusicActivity> create(
      Provider<MusicSearchPresenter> presenterProvider) {
    return new SearchOnLineMusicActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchOnLineMusicActivity instance) {
    // A null target is rejected here with an explicit message and is never passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
