package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.imageloader.ActivityImageLoader;
import com.drabenia.socialgame.joying.dagger.mvp.contract.LocalMusicContract;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;
import com.drabenia.socialgame.joying.table.dao.DaoSession;

import javax.inject.Inject;

/**
 * Presenter holding only injected dependencies; the fields are set after construction by its
 * members injector.
 */
public class LocalMusicPresenter extends BasePresenter<LocalMusicContract.View> {
    @Inject
    ActivityImageLoader appComponent;
    @Inject
    DaoSession daoSession;

    @Inject
    public LocalMusicPresenter(LocalMusicContract.View view) {
        super(view);
    }
}
