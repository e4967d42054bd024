/*
 * Presenter for the ChatRoomContractV view that holds an ActivityImageLoader and a DaoSession.
 * Member injection sets both fields after the constructor returns, so they are still null inside
 * it.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractV.View2;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;
import com.drabenia.socialgame.joying.dagger.imageloader.ActivityImageLoader;
import com.drabenia.socialgame.joying.table.dao.DaoSession;

import javax.inject.Inject;

public class DaoBackedPresenter extends BasePresenter<View2> {

    @Inject
    ActivityImageLoader preferences;
    @Inject
    DaoSession dao;

    @Inject
    public DaoBackedPresenter(View2 view) {
        super(view);
    }
}
