/*
 * Builds GradientDrawables through one full createDrawable that sets shape, fill, corner radius,
 * an optional stroke, an optional size and alpha. Every other factory fills in defaults and
 * delegates to it, either directly or through the two shorter overloads. The rounded-rectangle
 * names all end in createDrawable(radius, fill), and the stroked ones in
 * createRoundDrawable(radius, strokeWidth, fill, stroke). tintDrawable and the two context getters
 * wrap the drawable and colour lookups of ContextCompat.
 */
package com.drabenia.socigalgame.joying.basic.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;

/** GradientDrawable factories for the app's rounded, stroked and oval backgrounds. */
public class DrawableUtils {

    /**
     * A shape (GradientDrawable.RECTANGLE, OVAL, ...) with a fill, corner radius, stroke, size
     * (0 leaves it unsized) and alpha (0..1).
     */
    public static GradientDrawable createDrawable(int shape, int fillColor, float radius, int strokeWidth,
                                                  int strokeColor, int width, int height, float alpha) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setColor(fillColor);
        drawable.setCornerRadius(radius);
        // A stroke width of 0 or less leaves the shape with no stroke; the fill-only factories
        // pass 0 here.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        // Both sides must be positive to set an intrinsic size; otherwise the drawable has none
        // and is drawn to whatever bounds it is given.
        if (width > 0 && height > 0) {
            drawable.setSize(width, height);
        }
        // Alpha 0..1 becomes 0..255 by truncation: 1 gives 255, and 0.5 gives 127.
        drawable.setAlpha((int) (alpha * 255));
        return drawable;
    }

    public static GradientDrawable createShape(int shape, int fillColor, float radius, int strokeWidth,
                                               int strokeColor, int width, int height, float alpha) {
        return createDrawable(shape, fillColor, radius, strokeWidth, strokeColor, width, height, alpha);
    }

    /** A filled rectangle with round corners. */
    public static GradientDrawable createDrawable(float radius, int fillColor) {
        return createDrawable(GradientDrawable.RECTANGLE, fillColor, radius, 0, 0, 0, 0, 1f);
    }

    public static GradientDrawable createRoundDrawable(float radius, int fillColor) {
        return createDrawable(radius, fillColor);
    }

    public static GradientDrawable createRoundRect(float radius, int fillColor) {
        return createDrawable(radius, fillColor);
    }

    public static GradientDrawable createRoundRectDrawable(float radius, int fillColor) {
        return createDrawable(radius, fillColor);
    }

    public static GradientDrawable roundRect(float radius, int fillColor) {
        return createDrawable(radius, fillColor);
    }

    public static GradientDrawable getRoundRectDrawable(float radius, int fillColor) {
        return createDrawable(radius, fillColor);
    }

    public static GradientDrawable createRoundBackground(float radius, int fillColor) {
        return createDrawable(radius, fillColor);
    }

    public static GradientDrawable createSolidDrawable(float radius, int fillColor) {
        return createDrawable(radius, fillColor);
    }

    /** A filled shape (GradientDrawable.OVAL, RECTANGLE, ...) with no corners or stroke. */
    public static GradientDrawable createShapeBackground(int shape, int fillColor) {
        // Radius 0 gives square corners, so a RECTANGLE comes out plain, while an OVAL looks the
        // same as with any radius.
        return createDrawable(shape, fillColor, 0f, 0, 0, 0, 0, 1f);
    }

    /** A rectangle with round corners, a fill and a stroke. */
    public static GradientDrawable createRoundDrawable(float radius, int strokeWidth, int fillColor, int strokeColor) {
        return createDrawable(GradientDrawable.RECTANGLE, fillColor, radius, strokeWidth, strokeColor, 0, 0, 1f);
    }

    public static GradientDrawable createStrokeDrawable(float radius, int strokeWidth, int fillColor, int strokeColor) {
        return createRoundDrawable(radius, strokeWidth, fillColor, strokeColor);
    }

    /** The same as createStrokeDrawable with the stroke width first. */
    public static GradientDrawable createBackground(int strokeWidth, float radius, int fillColor, int strokeColor) {
        return createRoundDrawable(radius, strokeWidth, fillColor, strokeColor);
    }

    /** A copy of the drawable tinted with the colour, at the given alpha (0..1). */
    public static Drawable tintDrawable(Drawable drawable, int color, float alpha) {
        Drawable tinted = drawable.mutate();
        // SRC_IN keeps the drawable's own alpha outline and replaces its colours with the given
        // one, so an icon becomes a solid shape in that colour. mutate() before this keeps the
        // filter and alpha from reaching other drawables loaded from the same resource.
        tinted.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        tinted.setAlpha((int) (alpha * 255));
        return tinted;
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
