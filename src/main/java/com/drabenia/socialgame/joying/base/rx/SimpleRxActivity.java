package com.drabenia.socialgame.joying.base.rx;

import com.drabenia.socialgame.joying.base.BaseActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base for screens that make their own requests without a presenter; every request added with
 * {@link #addDisposable(Disposable)} is cancelled when the screen is destroyed.
 */
public class SimpleRxActivity extends BaseActivity {

    private final CompositeDisposable disposables = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
