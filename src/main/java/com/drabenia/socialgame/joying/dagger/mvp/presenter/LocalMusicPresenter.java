/*
 * Presenter for a ChatRoomContractM.View2 that adds nothing to its base class; Dagger builds it
 * through the constructor with the view, then fills the image loader and DAO session fields.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.imageloader.ActivityImageLoader;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractM;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;
import com.drabenia.socialgame.joying.table.dao.DaoSession;

import javax.inject.Inject;

public class LocalMusicPresenter extends BasePresenter<ChatRoomContractM.View2> {
    @Inject
    ActivityImageLoader appComponent;
    @Inject
    DaoSession daoSession;

    @Inject
    public LocalMusicPresenter(ChatRoomContractM.View2 view) {
        super(view);
    }
}
