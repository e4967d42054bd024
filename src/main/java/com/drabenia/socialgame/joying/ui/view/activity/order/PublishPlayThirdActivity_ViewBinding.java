/*
 * Binds the views of PublishPlayThirdActivity and wires their clicks in ButterKnife's generated
 * form. The constructor looks up each required view, assigns it to the activity's field and
 * attaches a debouncing listener that calls onViewClicked. unbind reverses all of this by clearing
 * the fields and listeners, and it may run only once.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class PublishPlayThirdActivity_ViewBinding implements Unbinder {
    private PublishPlayThirdActivity activity;
    /**
     * The clickable views are kept so unbind can remove their listeners; back, next and location
     * have no activity field of their own.
     */
    private View skillAddView;
    private View sampleView;
    private View backView;
    private View nextView;
    private View locationView;

    @UiThread
    public PublishPlayThirdActivity_ViewBinding(PublishPlayThirdActivity object, View sourceView) {
        this.activity = object;
        // findRequiredView fails with the given description when the id is missing, so each of
        // these ids must exist in the inflated layout.
        View view = Utils.findRequiredView(sourceView, R.id.activity_publish_add, "field 'mSkillAdd' and method 'onViewClicked'");
        object.mSkillAdd = Utils.castView(view, R.id.activity_publish_add, "field 'mSkillAdd'", ImageView.class);
        skillAddView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                object.onViewClicked(view);
            }
        });
        object.mTagRecyclerview = Utils.findRequiredViewAsType(sourceView, R.id.activity_publish_tag_recyclerview, "field 'mTagRecyclerview'", RecyclerView.class);
        object.mContentEdit = Utils.findRequiredViewAsType(sourceView, R.id.activity_publish_content, "field 'mContentEdit'", EditText.class);
        // This view is both the mSample field and the click target that opens the sample screen.
        view = Utils.findRequiredView(sourceView, R.id.activity_publish_play_sample, "field 'mSample' and method 'onViewClicked'");
        object.mSample = view;
        sampleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                object.onViewClicked(view);
            }
        });
        object.mLocationImg = Utils.findRequiredViewAsType(sourceView, R.id.publish_location_img, "field 'mLocationImg'", ImageView.class);
        view = Utils.findRequiredView(sourceView, R.id.navigation_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                object.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(sourceView, R.id.activity_publish_play_next, "method 'onViewClicked'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                object.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(sourceView, R.id.publish_location, "method 'onViewClicked'");
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                object.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null activity means unbind already ran, so a second call throws.
        PublishPlayThirdActivity object = this.activity;
        if (object == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        object.mSkillAdd = null;
        object.mTagRecyclerview = null;
        object.mContentEdit = null;
        object.mSample = null;
        object.mLocationImg = null;
        // Listeners are cleared so the views no longer hold references back to the activity.
        this.skillAddView.setOnClickListener(null);
        this.skillAddView = null;
        this.sampleView.setOnClickListener(null);
        this.sampleView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.nextView.setOnClickListener(null);
        this.nextView = null;
        this.locationView.setOnClickListener(null);
        this.locationView = null;
    }
}
