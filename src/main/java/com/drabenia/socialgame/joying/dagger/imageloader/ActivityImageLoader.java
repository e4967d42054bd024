/*
 * Glide-backed loader bound to an Activity. Each load first runs the base-class hook, then
 * requests the address built by buildUrl with result-only disk caching and puts the image into the
 * given ImageView.
 */
package com.drabenia.socialgame.joying.dagger.imageloader;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;

public class ActivityImageLoader extends ImageLoader<Activity> {
  @Override
  public boolean isInvalid(Activity activity) {
    // A finishing activity counts as invalid, as does a null one.
    return activity == null || activity.isFinishing();
  }

  @Override
  public void load(Activity activity, String url, int width, int height, boolean original, ImageView imageView) {
    super.load(activity, url, width, height, original, imageView);
    Glide.with(activity)
        .load(this.buildUrl(url, width, height, original))
        .diskCacheStrategy(DiskCacheStrategy.RESULT)
        .into(imageView);
  }

  @Override
  public void load(Activity activity, String url, int width, int height, boolean original, RequestListener<String, GlideDrawable> requestListener, ImageView imageView) {
    super.load(activity, url, width, height, original, requestListener, imageView);
    Glide.with(activity)
        .load(this.buildUrl(url, width, height, original))
        .diskCacheStrategy(DiskCacheStrategy.RESULT)
        .listener(requestListener)
        .into(imageView);
  }
}
