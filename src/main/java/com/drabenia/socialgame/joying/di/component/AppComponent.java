/*
 * Exposes the DataManager that the activity and fragment component builders read through appGraph.
 */
package com.drabenia.socialgame.joying.di.component;

import com.drabenia.socialgame.joying.data.DataManager;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component
public interface AppComponent {

    DataManager appGraph();
}
