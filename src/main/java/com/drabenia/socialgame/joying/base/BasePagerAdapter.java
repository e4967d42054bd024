/*
 * Empty generic PagerAdapter base, so subclasses implement every PagerAdapter method themselves.
 */
package com.drabenia.socialgame.joying.base;

import android.support.v4.view.PagerAdapter;

public abstract class BasePagerAdapter<T> extends PagerAdapter {
}
