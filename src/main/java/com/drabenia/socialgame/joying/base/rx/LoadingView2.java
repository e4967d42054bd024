package com.drabenia.socialgame.joying.base.rx;

/**
 * View side of the Rx contracts: a view that can show or hide its loading state.
 */
public interface LoadingView2 {

    void setLoading(boolean loading);
}
