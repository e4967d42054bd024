package com.drabenia.socialgame.joying.base.rx;

/**
 * Presenter of the Rx screens. The contracts' Presenter interfaces extend it, and the Rx bases
 * take one as their presenter type. The view is handed over by BasePresenter.attachView.
 */
public interface Presenter<V> {

    /**
     * Drops the view and cancels the requests still running; called when the screen goes away.
     */
    void detachView();
}
