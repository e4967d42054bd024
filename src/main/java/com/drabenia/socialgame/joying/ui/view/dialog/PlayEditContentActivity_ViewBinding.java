/*
 * Connects the views of the content-editing screen's layout to fields of a PlayEditContentActivity
 * and routes their clicks back into it. The constructor looks up three plain views and two views
 * that are both fields and click targets, then attaches listeners to seven views in all. Every
 * listener calls the activity's single onViewClicked(View), which has to tell the sources apart by
 * the view it receives. Each clickable view is also kept in a field of this binding so unbind()
 * can detach its listener later, and unbind() may run only once.
 */
package com.drabenia.socialgame.joying.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class PlayEditContentActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind() sets it to null, which also marks that unbinding has already
     * happened.
     */
    private PlayEditContentActivity target;

    /**
     * This and the other View fields below exist only so unbind() can remove the click listener
     * placed on each view.
     */
    private View viewPlaySample;

    private View viewLocation;

    private View viewNavigationBack;

    private View viewLocationImg;

    private View viewPlayCover;

    private View viewAdd;

    private View viewPlayNext;

    @UiThread
    public PlayEditContentActivity_ViewBinding(final PlayEditContentActivity target, View source) {
        this.target = target;

        View view;
        target.mNavigationTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'mNavigationTitle'", TextView.class);
        target.mTagRecyclerview = Utils.findRequiredViewAsType(source, R.id.activity_publish_tag_recyclerview, "field 'mTagRecyclerview'", RecyclerView.class);
        target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.activity_publish_content, "field 'mContentEdit'", EditText.class);
        // The view is found once as a plain View so the same reference can be cast into the typed
        // field and also receive the listener; the cast throws if the layout declares a different
        // widget type.
        view = Utils.findRequiredView(source, R.id.publish_location_img, "field 'mLocationImg' and method 'onViewClicked'");
        target.mLocationImg = Utils.castView(view, R.id.publish_location_img, "field 'mLocationImg'", ImageView.class);
        viewLocationImg = view;
        // The debouncing listener ignores further clicks on any debouncing listener until the main
        // thread has moved past the current one, so a rapid double tap reaches onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_publish_add, "field 'mAdd' and method 'onViewClicked'");
        target.mAdd = Utils.castView(view, R.id.activity_publish_add, "field 'mAdd'", ImageView.class);
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These remaining views have no activity field: only their clicks matter, so the reference
        // is held solely by this binding.
        view = Utils.findRequiredView(source, R.id.navigation_back, "method 'onViewClicked'");
        viewNavigationBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_publish_play_next, "method 'onViewClicked'");
        viewPlayNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_publish_play_cover, "method 'onViewClicked'");
        viewPlayCover = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_publish_play_sample, "method 'onViewClicked'");
        viewPlaySample = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_location, "method 'onViewClicked'");
        viewLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayEditContentActivity target = this.target;
        // A second call lands here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields lets the views be released with the layout; activity
        // code that runs after unbinding will see null in them.
        target.mNavigationTitle = null;
        target.mTagRecyclerview = null;
        target.mContentEdit = null;
        target.mLocationImg = null;
        target.mAdd = null;

        // The anonymous listeners capture the final target, so removing them breaks the path from
        // each view back to the activity; the stored view is then dropped as well.
        viewLocationImg.setOnClickListener(null);
        viewLocationImg = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewNavigationBack.setOnClickListener(null);
        viewNavigationBack = null;
        viewPlayNext.setOnClickListener(null);
        viewPlayNext = null;
        viewPlayCover.setOnClickListener(null);
        viewPlayCover = null;
        viewPlaySample.setOnClickListener(null);
        viewPlaySample = null;
        viewLocation.setOnClickListener(null);
        viewLocation = null;
    }
}
