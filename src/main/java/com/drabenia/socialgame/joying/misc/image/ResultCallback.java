/*
 * Single abstract callback through which the image loaders deliver their loaded or fallback
 * result.
 */
package com.drabenia.socialgame.joying.misc.image;

public abstract class ResultCallback<T> {

    public abstract void onResult(T result);
}
