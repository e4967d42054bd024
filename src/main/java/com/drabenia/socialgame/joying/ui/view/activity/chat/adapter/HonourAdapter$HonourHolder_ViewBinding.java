/*
 * Binds the six views of an honour-list row to the fields of a HonourAdapter.HonourHolder. The
 * constructor looks each view up by id in the row view and stores it on the holder. unbind clears
 * those fields and drops the holder reference. A binding can be cleared only once, since a second
 * unbind finds target already null and throws.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class HonourAdapter$HonourHolder_ViewBinding implements Unbinder {
    private HonourAdapter.HonourHolder target;

    @UiThread
    public HonourAdapter$HonourHolder_ViewBinding(HonourAdapter.HonourHolder target, View source) {
        this.target = target;

        // Each lookup fails at bind time when the row layout lacks the id or the view there is not
        // of the given class, and the quoted field name goes into that error.
        target.mIndex = Utils.findRequiredViewAsType(source, R.id.item_index, "field 'mIndex'", TextView.class);
        target.mHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'mHead'", CircleImageView.class);
        target.mNickname = Utils.findRequiredViewAsType(source, R.id.item_nickname, "field 'mNickname'", TextView.class);
        target.mSex = Utils.findRequiredViewAsType(source, R.id.item_sex, "field 'mSex'", ImageView.class);
        target.mVip = Utils.findRequiredViewAsType(source, R.id.item_vip, "field 'mVip'", ImageView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'mPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HonourAdapter.HonourHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndex = null;
        target.mHead = null;
        target.mNickname = null;
        target.mSex = null;
        target.mVip = null;
        target.mPrice = null;
    }
}
