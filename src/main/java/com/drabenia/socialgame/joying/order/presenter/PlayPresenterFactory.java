/*
 * Supplies a GamePresenter for each get() by constructing it with no arguments. It then runs the
 * stored MembersInjector on it, so the new instance is returned with its members already injected.
 */
package com.drabenia.socialgame.joying.order.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PlayPresenterFactory implements Factory<GamePresenter> {
	private final MembersInjector<GamePresenter> provider;

	public PlayPresenterFactory(MembersInjector<GamePresenter> gamePresenter) {
		// Enforced only when assertions are enabled.
		assert gamePresenter != null;
		this.provider = gamePresenter;
	}

	@Override
	public GamePresenter get() {
		return newInstance();
	}

	public static Factory<GamePresenter> create(MembersInjector<GamePresenter> gamePresenter) {
		return new PlayPresenterFactory(gamePresenter);
	}

	public GamePresenter newInstance() {
		// Each call creates a new GamePresenter instance.
		return MembersInjectors.injectMembers(provider, new GamePresenter());
	}
}
