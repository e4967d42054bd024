/*
 * Lazy-loading base fragment that does all of its setup in onCreateViewLazy rather than
 * onCreateView. That setup inflates the layout, binds views to it and calls initComponent with the
 * AppComponent taken from the host activity's application, so the subclass can inject the
 * presenter there. onDestroy undoes each step, and each undo tolerates setup that never ran.
 */
package com.drabenia.socialgame.joying.dagger.mvp.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.shizhefei.fragment.LazyFragment;
import com.drabenia.socialgame.joying.base.App;
import com.drabenia.socialgame.joying.dagger.component.AppComponent;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;

import javax.inject.Inject;

public abstract class MvpFragment<Presenter extends BasePresenter> extends LazyFragment {

    @Inject
    protected Presenter presenter;

    protected Context context;

    protected Dialog dialog;

    private Unbinder unbinder;

    protected boolean loaded;


    @Override
    protected void onCreateViewLazy(Bundle b) {
        super.onCreateViewLazy(b);
        context = getContext();
        if (getLayoutId() != 0) {
            // The layout is inflated with a null parent and without attaching, then handed to
            // LazyFragment's setContentView; ButterKnife binds against this view.
            View view = getLayoutInflater().inflate(getLayoutId(), null, false);
            setContentView(view);
            unbinder = ButterKnife.bind(this, view);
        }
        initComponent(getComponent());
    }

    protected AppComponent getComponent() {
        // This needs getActivity() to be non-null, which holds here because the method is only
        // called from onCreateViewLazy while the fragment is attached.
        return ((App) getActivity().getApplication()).getDaggerComponent();
    }

    protected abstract void initComponent(AppComponent appComponent);

    protected abstract int getLayoutId();

    @Override
    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Clearing the reference keeps a repeated onDestroy from unbinding twice.
            unbinder = null;
        }
        // injection happens only in onCreateViewLazy, so if the lazy view was never created the
        // presenter is still null here.
        if (presenter != null) {
            presenter.clearDisposables();
        }
        super.onDestroy();
    }
}
