/*
 * Loads user-level badge images with Glide and passes them to a ResultCallback, with a fallback
 * value when a load fails. Each loader first returns early for a finishing activity or a detached
 * fragment. It then builds a URL from baseUrl with buildIconUrl, where a non-zero width or height
 * adds resize parameters and an hourly timestamp changes the URL every hour. The VIP variant reads
 * the level from a message extra. For levels of zero or below, it answers at once with a
 * transparent bitmap.
 */
package com.drabenia.socialgame.joying.misc.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.netease.nim.uikit.common.util.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;
import com.drabenia.socigalgame.joying.basic.util.DrawableUtils;

public class ImageLoader {

    /**
     * Public and mutable, so an assignment changes the host of every URL built afterwards.
     */
    public static String baseUrl = "http://images.example/";

    public static void loadIconIntoActivity(Activity activity, final int level, final ResultCallback<Drawable> callback, final int w, final int h) {
        // In this early return the callback is never called, so callers must not depend on a
        // result arriving.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String url = buildIconUrl(level, w, h);
        Glide.with(activity).load(url).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                callback.onResult(resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // Failure passes the drawable from DrawableUtils.createDrawable(0.0F, 0) instead
                // of null.
                callback.onResult(DrawableUtils.createDrawable(0.0F, 0));
            }

        });
    }

    /**
     * Same as the activity version, but skips a null fragment or one that is not added.
     */
    public static void loadIconIntoFragment(Fragment fragment, final int level, final ResultCallback<Drawable> callback, final int w, final int h) {
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        String url = buildIconUrl(level, w, h);
        Glide.with(fragment).load(url).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                callback.onResult(resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                callback.onResult(DrawableUtils.createDrawable(0.0F, 0));
            }

        });
    }

    public static void loadVipIcon(final Fragment fragment, IMMessage imMessage, final ResultCallback<Bitmap> callback) {
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        // Levels of zero or below skip the network and return the bundled transparent resource
        // straight away.
        int level = Util.getIntExtra(imMessage, "from_vip");
        if (level <= 0) {
            callback.onResult(BitmapFactory.decodeResource(fragment.getContext().getResources(), R.drawable.bg_transparent));
        } else {
            // Asks for the badge at 66 by 14 dp, converted to pixels for the fragment's screen, so
            // the server resizes it to that size.
            String url = buildIconUrl(level, DensityUtils.dp2px(fragment.getContext(), 66.0F), DensityUtils.dp2px(fragment.getContext(), 14.0F));
            DisplayMetrics dm = fragment.getContext().getResources().getDisplayMetrics();
            Log.e("TAG", "density:" + dm.density + ",dpi:" + dm.densityDpi);
            if (fragment == null || !fragment.isAdded()) {
                return;
            }
            // asBitmap makes Glide decode to a Bitmap, which matches the ResultCallback<Bitmap>
            // type of this method.
            Glide.with(fragment).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    callback.onResult(resource);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    callback.onResult(BitmapFactory.decodeResource(fragment.getContext().getResources(), R.drawable.bg_transparent));
                }
            });
        }
    }

    public static String buildIconUrl(int level, int w, int h) {
        // Integer division gives whole hours since the epoch; for example, 7,200,000 ms gives t=2.
        // So the URL, and any cache keyed on it, changes once per hour.
        long t = System.currentTimeMillis() / 1000 / 60 / 60;
        // Zero means "unspecified". With both zero the URL is plain. With one zero, only the other
        // dimension is kept. For example, level 3, w=0, h=28 gives baseUrl +
        // "userlevel_icon_3.png?imageView2/0/h/28&t=" followed by the hour count.
        if (w == 0 && h == 0) {
            return baseUrl + "userlevel_icon_" + level + ".png" + "?t=" + t;
        } else if (w == 0) {
            return baseUrl + "userlevel_icon_" + level + ".png" + "?imageView2/0/h/" + h + "&t=" + t;
        } else if (h == 0) {
            return baseUrl + "userlevel_icon_" + level + ".png" + "?imageView2/0/w/" + w + "&t=" + t;
        } else {
            return baseUrl + "userlevel_icon_" + level + ".png" + "?imageView2/0/w/" + w + "/h/" + h + "&t=" + t;
        }
    }
}
