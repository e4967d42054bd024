/*
 * Base for context-bound image loaders. Subclasses decide when their context is invalid and do the
 * actual loading, while the size-aware address building is shared.
 */
package com.drabenia.socialgame.joying.dagger.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;

public abstract class ImageLoader<T> {
  public abstract boolean isInvalid(T context);

  /**
   * Size parameters are added only when a scaled copy is wanted and both sizes are non-zero. For
   * example, "a.jpg", 200, 100, false gives "a.jpg?imageView2/0/w/200/h/100", while original true
   * or any zero size returns url unchanged.
   */
  public String buildUrl(String url, int width, int height, boolean original) {
    if (!original && width != 0 && height != 0) {
      StringBuilder sb = new StringBuilder();
      sb.append(url).append("?imageView2/0/w/").append(width).append("/h/").append(height);
      url = sb.toString();
    }

    return url;
  }

  public void load(T context, String url, int width, int height, boolean original, ImageView imageView) {
    if(this.isInvalid(context)) {
    }
  }

  public void load(T context, String url, int width, int height, boolean original, RequestListener<String, GlideDrawable> requestListener, ImageView imageView) {
    if(this.isInvalid(context)){
    }
  }
}
