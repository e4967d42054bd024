/*
 * Connects the view fields of a BabyOrderHolder to the views inside one order row, and clears them
 * again. The constructor looks up each required view by id and stores it on the holder. unbind
 * later nulls every field so the holder no longer references those views.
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

public class BabyOrderAdapter$BabyOrderHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; it is set to null by unbind, which is how a second unbind is detected.
     */
    private BabyOrderAdapter.BabyOrderHolder target;

    @UiThread
    public BabyOrderAdapter$BabyOrderHolder_ViewBinding(BabyOrderAdapter.BabyOrderHolder target, View source) {
        this.target = target;
        // findRequiredView fails at once, naming the field in the message, when the row layout has
        // no view with that id. The typed variants below also check that the view is of the given
        // class.
        target.mBottomContainer = Utils.findRequiredView(source, R.id.item_bottom_container, "field 'mBottomContainer'");
        target.mGameHead = Utils.findRequiredViewAsType(source, R.id.item_game_head, "field 'mGameHead'", ImageView.class);
        target.mUserHead = Utils.findRequiredViewAsType(source, R.id.item_user_head, "field 'mUserHead'", ImageView.class);
        target.mNickName = Utils.findRequiredViewAsType(source, R.id.item_nickname, "field 'mNickName'", TextView.class);
        target.mPriceAndCount = Utils.findRequiredViewAsType(source, R.id.item_price_and_count, "field 'mPriceAndCount'", TextView.class);
        target.mRegion = Utils.findRequiredViewAsType(source, R.id.item_region, "field 'mRegion'", TextView.class);
        target.mPriceTotal = Utils.findRequiredViewAsType(source, R.id.item_price_total, "field 'mPriceTotal'", TextView.class);
        target.mDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'mDesc'", TextView.class);
        target.mGrab = Utils.findRequiredViewAsType(source, R.id.item_grab, "field 'mGrab'", ImageView.class);
        target.mAction = Utils.findRequiredViewAsType(source, R.id.item_action, "field 'mAction'", TextView.class);
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.item_message, "field 'mMessage'", TextView.class);
        target.mGameTitle = Utils.findRequiredViewAsType(source, R.id.item_game_title, "field 'mGameTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BabyOrderAdapter.BabyOrderHolder target = this.target;
        // A second call to unbind fails here instead of nulling fields on a holder that is already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is dropped first; the holder's fields are then cleared through the
        // local copy.
        this.target = null;

        target.mBottomContainer = null;
        target.mGameHead = null;
        target.mUserHead = null;
        target.mNickName = null;
        target.mPriceAndCount = null;
        target.mRegion = null;
        target.mPriceTotal = null;
        target.mDesc = null;
        target.mGrab = null;
        target.mAction = null;
        target.mMessage = null;
        target.mGameTitle = null;
    }
}
