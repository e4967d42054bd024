/*
 * Base activity that builds the screen and injects the presenter in onCreate, then tears both down
 * in onDestroy. onCreate sets the layout from getLayoutId, binds views with ButterKnife, then
 * passes the application's AppComponent to initComponent, where a subclass injects the presenter.
 * onDestroy dismisses a showing dialog, unbinds views and clears the presenter's disposables
 * before calling super.
 */
package com.drabenia.socialgame.joying.dagger.mvp.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drabenia.socialgame.joying.base.App;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.dagger.component.AppComponent;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;

import javax.inject.Inject;

public abstract class MvpActivity<Presenter extends BasePresenter> extends BaseActivity {

    /**
     * This field is set by injection inside initComponent. onDestroy calls it without a null
     * check, so it must be set before the activity is destroyed.
     */
    @Inject
    protected Presenter presenter;

    protected Context context;

    Unbinder unbinder;

    protected Dialog dialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // A layout id of 0 skips setContentView, which leaves the subclass to supply its own
        // content.
        if (getLayoutId() != 0)
            setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initComponent(getComponent());
    }

    protected AppComponent getComponent() {
        return ((App) getApplication()).getDaggerComponent();
    }

    protected abstract void initComponent(AppComponent appComponent);

    protected abstract int getLayoutId();

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.clearDisposables();
        super.onDestroy();
    }

}
