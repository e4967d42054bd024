/*
 * Binds the single tag text view of a ReleaseTypeAdapter row to a
 * ReleaseTypeAdapter.ReleaseTypeHolder. unbind clears that field and the holder reference, and it
 * may be called only once.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class ReleaseTypeAdapter$ReleaseTypeHolder_ViewBinding implements Unbinder {
    private ReleaseTypeAdapter.ReleaseTypeHolder target;

    @UiThread
    public ReleaseTypeAdapter$ReleaseTypeHolder_ViewBinding(ReleaseTypeAdapter.ReleaseTypeHolder target, View source) {
        this.target = target;

        target.mTag = Utils.findRequiredViewAsType(source, R.id.item_tag, "field 'mTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleaseTypeAdapter.ReleaseTypeHolder target = this.target;
        // A null target means the binding was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTag = null;
    }
}
