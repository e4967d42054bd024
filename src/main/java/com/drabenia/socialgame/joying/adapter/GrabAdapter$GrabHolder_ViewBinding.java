/*
 * Binds GrabAdapter.GrabHolder's seven view fields to views in one row by id, and clears them
 * again on unbind, following ButterKnife's Unbinder contract. The constructor does every lookup up
 * front; unbind drops the references and can succeed once per binding.
 */
package com.drabenia.socialgame.joying.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.widget.ratingbar.BaseRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class GrabAdapter$GrabHolder_ViewBinding implements Unbinder {
    private GrabAdapter.GrabHolder target;

    @UiThread
    public GrabAdapter$GrabHolder_ViewBinding(GrabAdapter.GrabHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type, naming
        // the quoted field in the message.
        target.mHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'mHead'", CircleImageView.class);
        target.mNickname = Utils.findRequiredViewAsType(source, R.id.item_nickname, "field 'mNickname'", TextView.class);
        target.mDetail = Utils.findRequiredViewAsType(source, R.id.item_detail, "field 'mDetail'", TextView.class);
        target.mAction = Utils.findRequiredViewAsType(source, R.id.item_action, "field 'mAction'", ImageView.class);
        target.mRatingText = Utils.findRequiredViewAsType(source, R.id.item_rating_text, "field 'mRatingText'", TextView.class);
        target.mRating = Utils.findRequiredViewAsType(source, R.id.item_rating, "field 'mRating'", BaseRatingBar.class);
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.item_message, "field 'mMessage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GrabAdapter.GrabHolder target = this.target;
        // A second unbind throws here, since target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first leaves the binding holding no reference to the holder.
        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.mHead = null;
        target.mNickname = null;
        target.mDetail = null;
        target.mAction = null;
        target.mRatingText = null;
        target.mRating = null;
        target.mMessage = null;
    }
}
