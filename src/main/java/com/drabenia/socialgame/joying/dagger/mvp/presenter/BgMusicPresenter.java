package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.imageloader.ActivityImageLoader;
import com.drabenia.socialgame.joying.dagger.mvp.contract.BgMusicContract;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;
import com.drabenia.socialgame.joying.table.dao.DaoSession;

import javax.inject.Inject;

/**
 * Presenter holding only injected dependencies; the fields are set after construction by its
 * members injector.
 */
public class BgMusicPresenter extends BasePresenter<BgMusicContract.View> {
    @Inject
    ActivityImageLoader appComponent;
    @Inject
    DaoSession daoSession;

    @Inject
    public BgMusicPresenter(BgMusicContract.View view) {
        super(view);
    }
}
