package com.drabenia.socialgame.joying.base.rx;

import android.app.Activity;

import com.drabenia.socialgame.joying.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Base of the presenters of the di graph. activity and dataManager are injected by
 * BasePresenter_MembersInjector; the view is attached by the screen. Every request added here is
 * cancelled by detachView.
 */
public class BasePresenter<V> {

    protected V view;

    @Inject
    protected Activity activity;

    @Inject
    protected DataManager dataManager;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        disposables.clear();
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void addSubscription(Disposable disposable) {
        addDisposable(disposable);
    }

    public void addSubscribe(Disposable disposable) {
        addDisposable(disposable);
    }
}
