/*
 * Extends MvpFragment by building a StatusFragment through createStatusFragment once the lazy view
 * exists. By then the parent has already set the content, bound the views and run initComponent.
 */
package com.drabenia.socialgame.joying.dagger.mvp.base;

import android.os.Bundle;

import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.StatusFragment;

public abstract class XMvpFragment<Presenter extends BasePresenter> extends MvpFragment<Presenter> {

    protected StatusFragment statusFragment;

    @Override
    protected void onCreateViewLazy(Bundle b) {
        super.onCreateViewLazy(b);
        statusFragment = createStatusFragment();

    }

    public abstract StatusFragment createStatusFragment();
}
