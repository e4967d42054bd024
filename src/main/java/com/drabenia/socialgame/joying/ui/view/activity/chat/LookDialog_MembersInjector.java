/*
 * Fills a LookDialog's presenter field from a LookPresenter provider. injectMembers simply
 * forwards to injectDialog, which throws for a null dialog before the provider is touched.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat;

import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.LookPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LookDialog_MembersInjector implements MembersInjector<LookDialog> {

    private final Provider<LookPresenter> presenterProvider;

    @Override
    public void injectMembers(LookDialog instance) {
        injectDialog(instance);
    }

    public LookDialog_MembersInjector(Provider<LookPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LookDialog> create(Provider<LookPresenter> presenterProvider) {
        return new LookDialog_MembersInjector(presenterProvider);
    }

    public void injectDialog(LookDialog dialog) {
        // Because the null check comes first, a null dialog never triggers presenterProvider.get,
        // so no presenter is created for it.
        if (dialog == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            dialog.presenter = presenterProvider.get();
        }
    }
}
