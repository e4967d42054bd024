package com.drabenia.socialgame.joying.widget.lottie;

import android.support.annotation.Nullable;

/**
 * Told the parsed animation, or null when the JSON could not be read.
 */
public interface OnCompositionLoadedListener {
    void onCompositionLoaded(@Nullable LottieComposition composition);
}
