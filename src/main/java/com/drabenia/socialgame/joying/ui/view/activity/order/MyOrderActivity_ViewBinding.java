/*
 * Binds MyOrderActivity to its layout: it stores the radio group and the fragment container on the
 * activity and makes the category and back buttons call sowCategory() and back(). Click listeners
 * debounce rapid taps. unbind clears the activity fields, removes both listeners and drops its own
 * references. Calling it a second time throws.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
    private MyOrderActivity target;
    private View viewNavigationCategory;
    private View viewNavigationBack;
    @UiThread
    public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
        this.target = target;
        // Throws if the view is missing or has the wrong type; the quoted description names the
        // field in the error.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        // The description names the target method, so a missing button produces an error that
        // points at sowCategory.
        View view = Utils.findRequiredView(source, R.id.navigation_category, "method 'sowCategory'");
        viewNavigationCategory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sowCategory();
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.navigation_back, "method 'back'");
        viewNavigationBack = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }
    @Override
    @CallSuper
    public void unbind() {
        MyOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the rest of the cleanup, so any later unbind reaches the
        // exception above.
        this.target = null;
        target.radioGroup = null;
        target.container = null;
        viewNavigationCategory.setOnClickListener(null);
        viewNavigationCategory = null;
        viewNavigationBack.setOnClickListener(null);
        viewNavigationBack = null;
    }
}
