// Stands in for GalleryPick (com.yancy.gallerypick), not served here: opens the image picker set up by a
// GalleryConfig and reports onStart, then onSuccess with the chosen paths (at most maxSize, one unless
// multiSelect) or onCancel/onError, then onFinish, to its IHandlerCallBack.
package com.yancy.gallerypick.config;

import android.app.Activity;

import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.yancy.gallerypick.utils.GalleryPickFragment;

import java.util.List;

public class GalleryPick {
    private static final GalleryPick INSTANCE = new GalleryPick();
    private GalleryConfig galleryConfig;

    public static GalleryPick getInstance() {
        return INSTANCE;
    }

    public GalleryPick setGalleryConfig(GalleryConfig config) {
        galleryConfig = config;
        return this;
    }

    public GalleryConfig getGalleryConfig() {
        return galleryConfig;
    }

    public void open(Activity activity) {
        final GalleryConfig config = galleryConfig;
        if (config == null) return;
        final IHandlerCallBack callBack = config.getIHandlerCallBack();
        if (callBack != null) callBack.onStart();
        GalleryPickFragment.pick(activity, config.isMultiSelect(), !config.isOpenCamera(), config.isOpenCamera(),
                new GalleryPickFragment.Callback() {
                    @Override
                    public void onPicked(List<String> paths) {
                        if (callBack == null) return;
                        // The limit is kept by cutting the returned list down to max paths; the
                        // library's picker instead stops the user from selecting more than maxSize
                        // images.
                        int max = config.isMultiSelect() ? config.getMaxSize() : 1;
                        callBack.onSuccess(paths.size() > max ? paths.subList(0, max) : paths);
                        callBack.onFinish();
                    }

                    @Override
                    public void onCancel() {
                        if (callBack == null) return;
                        callBack.onCancel();
                        callBack.onFinish();
                    }

                    @Override
                    public void onError(Exception e) {
                        if (callBack == null) return;
                        callBack.onError();
                        callBack.onFinish();
                    }
                });
    }
}
