package com.drabenia.socialgame.joying.util;

import android.app.Activity;

import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

/**
 * Opens the GalleryPick picker for one image; the chosen path comes back through the callback.
 */
public class GalleryLauncher {

    /**
     * @param openCamera true opens the camera at once, false the album
     */
    public static void openGallery(Activity activity, IHandlerCallBack callBack, boolean openCamera) {
        GalleryConfig config = new GalleryConfig.Builder()
                .iHandlerCallBack(callBack)
                .multiSelect(false)
                .isOpenCamera(openCamera)
                .build();
        GalleryPick.getInstance().setGalleryConfig(config).open(activity);
    }
}
