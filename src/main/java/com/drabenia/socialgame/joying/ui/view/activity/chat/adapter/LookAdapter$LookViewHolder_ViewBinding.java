/*
 * Binds the image and title views of a LookAdapter row to a LookAdapter.LookViewHolder by id.
 * unbind nulls both fields and the holder reference, and a second unbind throws because the
 * binding is already cleared.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class LookAdapter$LookViewHolder_ViewBinding implements Unbinder {
    private LookAdapter.LookViewHolder target;

    @UiThread
    public LookAdapter$LookViewHolder_ViewBinding(LookAdapter.LookViewHolder target, View source) {
        this.target = target;

        target.mLook = Utils.findRequiredViewAsType(source, R.id.item_look, "field 'mLook'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LookAdapter.LookViewHolder target = this.target;
        // A null target means unbind already ran; clearing twice is treated as a usage error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLook = null;
        target.mTitle = null;
    }
}
