/*
 * Extends MvpActivity by asking the subclass for a StatusFragment after the parent's onCreate.
 * Layout, bound views and the injected presenter are therefore already in place when
 * createStatusFragment runs.
 */
package com.drabenia.socialgame.joying.dagger.mvp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.StatusFragment;

public abstract class XMvpActivity<Presenter extends BasePresenter> extends MvpActivity<Presenter> {

    protected StatusFragment statusFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusFragment = createStatusFragment();

    }

    public abstract StatusFragment createStatusFragment();
}
