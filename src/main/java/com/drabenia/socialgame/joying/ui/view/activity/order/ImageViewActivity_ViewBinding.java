/*
 * Binds ImageViewActivity to its layout: the constructor finds the image view and the back button
 * inside source, stores the image on the activity, and makes the button call back(). unbind undoes
 * this by clearing the activity field, the listener and its own references. Binding must happen
 * once, and unbind works only once after it.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class ImageViewActivity_ViewBinding implements Unbinder {
    private ImageViewActivity target;
    private View viewNavigationBack;
    @UiThread
    public ImageViewActivity_ViewBinding(ImageViewActivity target, View source) {
        this.target = target;
        // Throws if the id is missing or the view is not an ImageView; the description string
        // names the field in that error.
        target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.navigation_back, "method 'back'");
        viewNavigationBack = view;
        // The debouncing listener drops clicks that arrive in quick succession, so back() is not
        // triggered twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }
    @Override
    @CallSuper
    public void unbind() {
        ImageViewActivity target = this.target;
        // A null target marks bindings already released, so a second unbind fails loudly instead
        // of silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mImage = null;
        viewNavigationBack.setOnClickListener(null);
        viewNavigationBack = null;
    }
}
