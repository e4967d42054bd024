/*
 * Supplies a ChatRedPacketDialog with its RewardPresenter. create wraps a provider, and
 * injectMembers forwards to injectDialog, which asks that provider for a presenter and stores it
 * in the dialog's presenter field.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat;

import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.RewardPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChatRedPacketDialog_MembersInjector implements MembersInjector<ChatRedPacketDialog> {

    private final Provider<RewardPresenter> presenterProvider;

    @Override
    public void injectMembers(ChatRedPacketDialog instance) {
        injectDialog(instance);
    }

    public ChatRedPacketDialog_MembersInjector(Provider<RewardPresenter> presenterProvider) {
        // This check runs only when assertions are enabled, so otherwise a null provider is kept
        // and only fails later with a NullPointerException when injectDialog calls get on it.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChatRedPacketDialog> create(Provider<RewardPresenter> presenterProvider) {
        return new ChatRedPacketDialog_MembersInjector(presenterProvider);
    }

    public void injectDialog(ChatRedPacketDialog dialog) {
        if (dialog == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            dialog.presenter = presenterProvider.get();
        }
    }
}
