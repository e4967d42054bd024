/*
 * Connects MemberDialog's view fields and click handling to the inflated layout, and detaches them
 * again in unbind. The constructor finds each required id under source and casts it to the field's
 * type. For the seven clickable views it installs a DebouncingOnClickListener that forwards to
 * target.onViewClicked, so every click ends up in that one switch. The clickable views are also
 * kept in private fields so that unbind can remove their listeners.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Meant for one binding. After unbind, target is null, so the binding cannot be reused and a
 * second unbind throws.
 */
public class MemberDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses its null value to detect a repeated
     * call.
     */
    private MemberDialog target;

    /**
     * These views are kept only so unbind can remove their click listeners; display-only views are
     * not stored here.
     */
    private View headView;
    private View followView;
    private View text1View;
    private View text2View;
    private View text3View;
    private View orderView;
    private View appealView;

    /**
     * Must run on the UI thread because it changes views. findRequiredView fails when an id is
     * missing from the layout, and the description string names the field and method in that
     * error.
     */
    @UiThread
    public MemberDialog_ViewBinding(MemberDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dialog_head, "field 'mHead' and method 'onViewClicked'");
        target.mHead = Utils.castView(view, R.id.dialog_head, "field 'mHead'", CircleImageView.class);
        headView = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the next
        // main-loop pass, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_follow, "field 'mFollow' and method 'onViewClicked'");
        target.mFollow = Utils.castView(view, R.id.dialog_follow, "field 'mFollow'", TextView.class);
        followView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are found and cast in one call and get no listener.
        target.mNickname = Utils.findRequiredViewAsType(source, R.id.dialog_nickname, "field 'mNickname'", TextView.class);
        target.mSex = Utils.findRequiredViewAsType(source, R.id.dialog_sex, "field 'mSex'", ImageView.class);
        target.mAge = Utils.findRequiredViewAsType(source, R.id.dialog_age, "field 'mAge'", TextView.class);
        target.mVip = Utils.findRequiredViewAsType(source, R.id.dialog_vip, "field 'mVip'", ImageView.class);
        target.mPlayContainer = Utils.findRequiredViewAsType(source, R.id.dialog_play_container, "field 'mPlayContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.dialog_text1, "field 'mText1' and method 'onViewClicked'");
        target.mText1 = Utils.castView(view, R.id.dialog_text1, "field 'mText1'", TextView.class);
        text1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_text2, "field 'mText2' and method 'onViewClicked'");
        target.mText2 = Utils.castView(view, R.id.dialog_text2, "field 'mText2'", TextView.class);
        text2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_text3, "field 'mText3' and method 'onViewClicked'");
        target.mText3 = Utils.castView(view, R.id.dialog_text3, "field 'mText3'", TextView.class);
        text3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_order, "field 'mOrder' and method 'onViewClicked'");
        target.mOrder = Utils.castView(view, R.id.dialog_order, "field 'mOrder'", TextView.class);
        orderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mVipDivider and mAppeal are declared as plain View, so no cast is needed.
        target.mVipDivider = Utils.findRequiredView(source, R.id.dialog_vip_divider, "field 'mVipDivider'");
        view = Utils.findRequiredView(source, R.id.dialog_appeal, "field 'mAppeal' and method 'onViewClicked'");
        target.mAppeal = view;
        appealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the target's view fields first, then removes each stored listener, so the views no
     * longer reach target through them.
     */
    @Override
    @CallSuper
    public void unbind() {
        MemberDialog target = this.target;
        // Rejects a second call, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHead = null;
        target.mFollow = null;
        target.mNickname = null;
        target.mSex = null;
        target.mAge = null;
        target.mVip = null;
        target.mPlayContainer = null;
        target.mText1 = null;
        target.mText2 = null;
        target.mText3 = null;
        target.mOrder = null;
        target.mVipDivider = null;
        target.mAppeal = null;

        headView.setOnClickListener(null);
        headView = null;
        followView.setOnClickListener(null);
        followView = null;
        text1View.setOnClickListener(null);
        text1View = null;
        text2View.setOnClickListener(null);
        text2View = null;
        text3View.setOnClickListener(null);
        text3View = null;
        orderView.setOnClickListener(null);
        orderView = null;
        appealView.setOnClickListener(null);
        appealView = null;
    }
}
