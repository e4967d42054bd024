/*
 * Presenter for the ChatRoomContractD view that holds an injected ApiService and DaoSession and
 * adds no behaviour of its own; its clearDisposables override only delegates to the base.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractD;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;
import com.drabenia.socialgame.joying.network.ApiService;
import com.drabenia.socialgame.joying.table.dao.DaoSession;

import javax.inject.Inject;

public class LocalChatPresenter extends BasePresenter<ChatRoomContractD.View2> {
    @Inject
    ApiService dataManager;
    @Inject
    DaoSession chatDao;

    @Inject
    public LocalChatPresenter(ChatRoomContractD.View2 view) {
        super(view);
    }

    @Override
    public void clearDisposables() {

        super.clearDisposables();
    }
}
