package com.drabenia.socialgame.joying.di.providers;

import android.app.Activity;

import com.drabenia.socialgame.joying.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the presenters of an Rx activity or dialog the Activity they run in.
 */
@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return activity;
    }
}
