/*
 * Static helpers that fill BasePresenter's injected activity and dataManager fields, each taking
 * one value from its Provider per call.
 */
package com.drabenia.socialgame.joying.base.rx;

import android.app.Activity;

import com.drabenia.socialgame.joying.data.DataManager;

import javax.inject.Provider;

/**
 * Fills the injected fields of BasePresenter; the presenters' own injectors call these.
 */
public final class BasePresenter_MembersInjector {

    /**
     * The class only holds static methods and is never instantiated.
     */
    private BasePresenter_MembersInjector() {
    }

    public static void injectActivity(BasePresenter<?> instance, Provider<Activity> activityProvider) {
        instance.activity = activityProvider.get();
    }

    public static void injectDataManager(BasePresenter<?> instance, Provider<DataManager> dataManagerProvider) {
        instance.dataManager = dataManagerProvider.get();
    }
}
