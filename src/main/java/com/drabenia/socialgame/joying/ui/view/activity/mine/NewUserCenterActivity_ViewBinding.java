/*
 * Connects NewUserCenterActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each required view by id in source, casts it to the field's type and
 * assigns it on the target. The four buttons also get listeners that forward to target.onClick.
 * Those four views are kept in fields here so unbind can detach their listeners later. unbind
 * clears every field it set and may run only once.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class NewUserCenterActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which marks the bindings as cleared.
     */
    private NewUserCenterActivity target;

    /**
     * Kept only so unbind can remove the click listeners attached here.
     */
    private View navigationBackView;
    private View editImageView;
    private View shareImageView;
    private View moreImageView;

    @UiThread
    public NewUserCenterActivity_ViewBinding(final NewUserCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent from the layout.
        // The description names both the field and the method that need the view.
        view = Utils.findRequiredView(source, R.id.navigation_back, "field 'navigationBack' and method 'onClick'");
        target.navigationBack = Utils.castView(view, R.id.navigation_back, "field 'navigationBack'", ImageButton.class);
        navigationBackView = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has handled, so a
        // double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.editImage, "field 'editImage' and method 'onClick'");
        target.editImage = Utils.castView(view, R.id.editImage, "field 'editImage'", ImageButton.class);
        editImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareImage, "field 'shareImage' and method 'onClick'");
        target.shareImage = Utils.castView(view, R.id.shareImage, "field 'shareImage'", ImageButton.class);
        shareImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.moreImage, "field 'moreImage' and method 'onClick'");
        target.moreImage = Utils.castView(view, R.id.moreImage, "field 'moreImage'", ImageButton.class);
        moreImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These three views have no click handler, so they are only looked up and cast.
        target.toa = Utils.findRequiredViewAsType(source, R.id.toa, "field 'toa'", RelativeLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        target.loadingImg = Utils.findRequiredViewAsType(source, R.id.loadingImg, "field 'loadingImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewUserCenterActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationBack = null;
        target.editImage = null;
        target.shareImage = null;
        target.moreImage = null;
        target.toa = null;
        target.mWebView = null;
        target.loadingImg = null;

        // Removing the listeners stops these views from calling back into the cleared activity.
        navigationBackView.setOnClickListener(null);
        navigationBackView = null;
        editImageView.setOnClickListener(null);
        editImageView = null;
        shareImageView.setOnClickListener(null);
        shareImageView = null;
        moreImageView.setOnClickListener(null);
        moreImageView = null;
    }
}
