/*
 * Same as ActivityImageLoader but bound to a support Fragment, so Glide ties each request to that
 * fragment's lifecycle. Every load passes through the base hook, then fetches the buildUrl result
 * with result-only disk caching into the ImageView.
 */
package com.drabenia.socialgame.joying.dagger.imageloader;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;

public class FragmentImageLoader extends ImageLoader<Fragment> {
  public FragmentImageLoader() {
  }

  @Override
  public boolean isInvalid(Fragment fragment) {
    // Here invalid means null or detached from its activity.
    return fragment == null || fragment.isDetached();
  }

  @Override
  public void load(Fragment fragment, String url, int width, int height, boolean original, ImageView imageView) {
    super.load(fragment, url, width, height, original, imageView);
    Glide.with(fragment)
        .load(this.buildUrl(url, width, height, original))
        .diskCacheStrategy(DiskCacheStrategy.RESULT)
        .into(imageView);
  }

  @Override
  public void load(Fragment fragment, String url, int width, int height, boolean original, RequestListener<String, GlideDrawable> requestListener, ImageView imageView) {
    super.load(fragment, url, width, height, original, requestListener, imageView);
    Glide.with(fragment)
        .load(this.buildUrl(url, width, height, original))
        .diskCacheStrategy(DiskCacheStrategy.RESULT)
        .listener(requestListener)
        .into(imageView);
  }
}
