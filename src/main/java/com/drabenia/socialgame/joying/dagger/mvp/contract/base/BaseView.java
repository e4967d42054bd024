/*
 * Marker interface with no methods that every contract's view callback interface extends.
 */
package com.drabenia.socialgame.joying.dagger.mvp.contract.base;

public interface BaseView {

}
