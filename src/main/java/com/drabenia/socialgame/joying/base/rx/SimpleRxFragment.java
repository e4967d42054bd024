package com.drabenia.socialgame.joying.base.rx;

import com.drabenia.socialgame.joying.base.BaseFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base for fragments that make their own requests without a presenter; every request added with
 * {@link #addDisposable(Disposable)} is cancelled when the fragment is destroyed.
 */
public class SimpleRxFragment extends BaseFragment {

    private final CompositeDisposable disposables = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
