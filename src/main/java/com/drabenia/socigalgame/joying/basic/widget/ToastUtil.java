/*
 * Builds every toast through one private make, which creates a standard Toast and tints its
 * background with a colour filter; the public methods only choose the colour and the duration. All
 * of them use LENGTH_SHORT except showLongToast and the success overload that takes a duration.
 * Nothing here calls show(), not even the method named show, so each caller must show the returned
 * Toast.
 */
package com.drabenia.socigalgame.joying.basic.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Toast;

/**
 * Toasts tinted by kind (error, success, info, warning, normal). Each returns the Toast; the
 * caller shows it. The other names are the same kinds under the names the screens use.
 */
public class ToastUtil {

    /**
     * Five tint colours, one per kind. make applies one with SRC_IN, so the background keeps its
     * shape and takes this colour.
     */
    private static final int ERROR = Color.parseColor("#D50000");
    private static final int SUCCESS = Color.parseColor("#388E3C");
    private static final int INFO = Color.parseColor("#3F51B5");
    private static final int WARNING = Color.parseColor("#FFA900");
    private static final int NORMAL = Color.parseColor("#353A3E");

    private static Toast make(Context context, CharSequence message, int duration, int color) {
        Toast toast = Toast.makeText(context, message, duration);
        View view = toast.getView();
        // The tint is skipped when the toast has no view or its view has no background; the toast
        // is then returned in its default look.
        if (view != null && view.getBackground() != null) {
            view.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        return toast;
    }

    public static Toast error(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT, ERROR);
    }

    public static Toast success(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT, SUCCESS);
    }

    /**
     * Lets the caller pass Toast.LENGTH_SHORT or LENGTH_LONG for a success toast.
     */
    public static Toast success(Context context, CharSequence message, int duration) {
        return make(context, message, duration, SUCCESS);
    }

    public static Toast info(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT, INFO);
    }

    public static Toast warning(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT, WARNING);
    }

    public static Toast normal(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT, NORMAL);
    }

    /**
     * makeText, make, makeToast, show and showShortToast all give the normal kind at short length.
     */
    public static Toast makeText(Context context, CharSequence message) {
        return normal(context, message);
    }

    public static Toast make(Context context, CharSequence message) {
        return normal(context, message);
    }

    public static Toast makeToast(Context context, CharSequence message) {
        return normal(context, message);
    }

    public static Toast show(Context context, CharSequence message) {
        return normal(context, message);
    }

    public static Toast showShortToast(Context context, CharSequence message) {
        return normal(context, message);
    }

    /**
     * The only normal-kind toast shown at LENGTH_LONG.
     */
    public static Toast showLongToast(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_LONG, NORMAL);
    }

    /**
     * showError and e give the error kind. showSuccess, makeSuccess and makeSuccessText below give
     * success, showInfo gives info, and showWarning and makeAlert give warning.
     */
    public static Toast showError(Context context, CharSequence message) {
        return error(context, message);
    }

    public static Toast e(Context context, CharSequence message) {
        return error(context, message);
    }

    public static Toast showSuccess(Context context, CharSequence message) {
        return success(context, message);
    }

    public static Toast makeSuccess(Context context, CharSequence message) {
        return success(context, message);
    }

    public static Toast makeSuccessText(Context context, CharSequence message) {
        return success(context, message);
    }

    public static Toast showInfo(Context context, CharSequence message) {
        return info(context, message);
    }

    public static Toast showWarning(Context context, CharSequence message) {
        return warning(context, message);
    }

    public static Toast makeAlert(Context context, CharSequence message) {
        return warning(context, message);
    }
}
