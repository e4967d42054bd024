/*
 * Binds OnLineParentFragment's search bar, radio group and view pager from the inflated view. It
 * fails if any of the three ids is missing or has the wrong view type. No listeners are attached
 * here, so unbind only clears the three fields. A second call to unbind throws.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.viewpager.SViewPager;
import com.drabenia.socialgame.joying.R;

public class OnLineParentFragment_ViewBinding implements Unbinder {
    private OnLineParentFragment target;

    @UiThread
    public OnLineParentFragment_ViewBinding(OnLineParentFragment target, View source) {
        this.target = target;

        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
        target.listRadioGroup = Utils.findRequiredViewAsType(source, R.id.listRadioGroup, "field 'listRadioGroup'", RadioGroup.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", SViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnLineParentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so a repeated call is caught by the check above.
        this.target = null;

        target.searchLayout = null;
        target.listRadioGroup = null;
        target.vp = null;
    }
}
