package com.drabenia.socigalgame.joying.basic.util;

import android.content.Context;

import com.drabenia.socigalgame.joying.basic.AppConfig;

/** Loads the saved session into AppConfig, whose fields give the request header values. */
public class AppInitializer {

    public static void init(Context context) {
        AppConfig.init(context);
    }
}
