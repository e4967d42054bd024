/*
 * Holds the view a presenter reports to and collects the subscriptions its requests create, so
 * they can be cancelled together.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter.base;

import com.drabenia.socialgame.joying.dagger.mvp.contract.base.BaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class BasePresenter<View extends BaseView> {

    private CompositeDisposable disposables = new CompositeDisposable();
    protected View view;

    @Inject
    public BasePresenter(View view) {
        this.view = view;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void clearDisposables() {
        // clear disposes every collected subscription but keeps the container usable, so
        // addDisposable still works after a clear.
        disposables.clear();
    }
}
