package com.drabenia.socialgame.joying.widget.lottie;

import android.graphics.Bitmap;

/**
 * Supplies the bitmap of an image asset of the animation (instead of loading it from the assets
 * folder).
 */
public interface ImageAssetDelegate {
    Bitmap fetchBitmap(LottieImageAsset asset);
}
