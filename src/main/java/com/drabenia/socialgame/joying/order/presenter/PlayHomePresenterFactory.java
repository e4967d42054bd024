/*
 * Supplies a PlayHomePresenter for each get() by constructing it with its no-argument constructor.
 * It then passes the new instance through the stored MembersInjector, which sets its activity and
 * data manager.
 */
package com.drabenia.socialgame.joying.order.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PlayHomePresenterFactory implements Factory<PlayHomePresenter> {
	private final MembersInjector<PlayHomePresenter> provider;

	public PlayHomePresenterFactory(MembersInjector<PlayHomePresenter> playHomePresenter) {
		// Checked only when assertions are enabled; otherwise a null injector is stored and fails
		// later in newInstance.
		assert playHomePresenter != null;
		this.provider = playHomePresenter;
	}

	@Override
	public PlayHomePresenter get() {
		return newInstance();
	}

	public static Factory<PlayHomePresenter> create(MembersInjector<PlayHomePresenter> playHomePresenter) {
		return new PlayHomePresenterFactory(playHomePresenter);
	}

	public PlayHomePresenter newInstance() {
		// Each call returns a new presenter, with members injected before it is handed out.
		return MembersInjectors.injectMembers(provider, new PlayHomePresenter());
	}
}
