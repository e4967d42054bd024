package com.drabenia.socialgame.joying.di.providers;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.drabenia.socialgame.joying.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the presenters of an Rx fragment the Activity the fragment is attached to.
 */
@Module
public class FragmentModule {

    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        return fragment.getActivity();
    }
}
