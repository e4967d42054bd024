/*
 * Connects OrderFeedBackActivity to its inflated layout. The constructor looks up each annotated
 * view inside the source view, assigns it to the matching field of the activity, and hooks the
 * back and submit buttons to the activity's click method. unbind reverses this, clearing those
 * fields and listeners so the views no longer refer to the activity.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.widget.editorview.CaculateEditLayout;
import com.drabenia.socialgame.joying.widget.fileupload.FileChooseContainer;

public class OrderFeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks that the bindings have already been cleared.
     */
    private OrderFeedBackActivity target;
    private View navigationBackView;
    private View submitBtnView;

    @UiThread
    public OrderFeedBackActivity_ViewBinding(final OrderFeedBackActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type, and
        // names the field or method in the message.
        target.navigationTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigationTitle'", TextView.class);
        target.reasonList = Utils.findRequiredViewAsType(source, R.id.reasonList, "field 'reasonList'", RecyclerView.class);
        target.reasonEditLayout = Utils.findRequiredViewAsType(source, R.id.reasonEditLayout, "field 'reasonEditLayout'", CaculateEditLayout.class);
        target.mImageChoose = Utils.findRequiredViewAsType(source, R.id.publish_image, "field 'mImageChoose'", FileChooseContainer.class);
        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditText.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.navigation_back, "method 'click'");
        navigationBackView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap on a button reaches click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submitBtn, "method 'click'");
        submitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderFeedBackActivity target = this.target;
        // A second unbind fails because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationTitle = null;
        target.reasonList = null;
        target.reasonEditLayout = null;
        target.mImageChoose = null;
        target.phoneEdit = null;
        target.bottomLayout = null;

        // Clearing the listeners removes the views' reference, through the anonymous listeners, to
        // the activity.
        navigationBackView.setOnClickListener(null);
        navigationBackView = null;
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
    }
}
