/*
 * Binds the fragment's view fields, its click handler and two drawables from the inflated layout,
 * and clears them again. The constructor finds each required view by id and casts it to the
 * field's type. It routes clicks on the action button to onViewClicked and loads the start and
 * stop backgrounds from the view's context. unbind nulls the view fields and removes the click
 * listener, and it may run only once per binding.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.drabenia.socialgame.joying.R;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Holds the fragment from construction until unbind, which also marks the binding as cleared.
 */
public class PlayBabyFragment_ViewBinding implements Unbinder {
    private PlayBabyFragment target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View viewPlayBabyAction;

    @UiThread
    public PlayBabyFragment_ViewBinding(final PlayBabyFragment target, View source) {
        this.target = target;

        View view;
        target.mMZBannerView = Utils.findRequiredViewAsType(source, R.id.play_boss_banner, "field 'mMZBannerView'", MZBannerView.class);
        target.mIndicators = Utils.findRequiredViewAsType(source, R.id.play_baby_indicator, "field 'mIndicators'", LinearLayout.class);
        // One lookup serves both the mAction field and the click binding, so the two always refer
        // to the same view.
        view = Utils.findRequiredView(source, R.id.play_baby_action, "field 'mAction' and method 'onViewClicked'");
        target.mAction = Utils.castView(view, R.id.play_baby_action, "field 'mAction'", TextView.class);
        viewPlayBabyAction = view;
        // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.fragment_baby_appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.fragment_baby_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mPlaceholder = Utils.findRequiredViewAsType(source, R.id.fragment_baby_placeholder, "field 'mPlaceholder'", TextView.class);
        target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.fragment_baby_refreshlayout, "field 'mRefreshlayout'", TwinklingRefreshLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_baby_scrollView, "field 'mScrollView'", NestedScrollView.class);

        // The drawables are resolved through the source view's context; unbind does not clear
        // them.
        Context context = source.getContext();
        target.mStartServiceBg = ContextCompat.getDrawable(context, R.drawable.bg_play_boss_order);
        target.mStopServiceBg = ContextCompat.getDrawable(context, R.drawable.bg_baby_order_action);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayBabyFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMZBannerView = null;
        target.mIndicators = null;
        target.mAction = null;
        target.mAppbarLayout = null;
        target.mRecyclerview = null;
        target.mPlaceholder = null;
        target.mRefreshlayout = null;
        target.mScrollView = null;

        // Removing the listener drops the anonymous listener, which holds a reference to the
        // fragment.
        viewPlayBabyAction.setOnClickListener(null);
        viewPlayBabyAction = null;
    }
}
