/*
 * Connects the views of ReleaseChatActivity's layout to its fields and handlers. The constructor
 * looks up each required view in source, casts it into the matching field, and attaches text
 * watchers to the two inputs and click listeners to the image, submit and back views. The views
 * that carry listeners are kept in fields so that unbind can detach exactly those listeners and
 * null every field it set. After unbind, the binding cannot be used again.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class ReleaseChatActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null and uses that to detect a second call.
     */
    private ReleaseChatActivity target;

    private View titleInputView;
    private TextWatcher titleInputWatcher;
    private View imageView;
    private View explainInputView;
    private TextWatcher explainInputWatcher;
    private View releaseGoView;
    private View navigationBackView;

    @UiThread
    public ReleaseChatActivity_ViewBinding(ReleaseChatActivity target, View source) {
        this.target = target;

        // Reused for each lookup that also needs a listener, so the plain View can be stored
        // before it is cast into the activity's field.
        View view;
        target.mTitleCount = Utils.findRequiredViewAsType(source, R.id.release_title_count, "field 'mTitleCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.release_title_input, "field 'mTitleInput' and method 'afterTitleChanged'");
        target.mTitleInput = Utils.castView(view, R.id.release_title_input, "field 'mTitleInput'", EditText.class);
        titleInputView = view;
        // Only afterTextChanged forwards to the activity; the other two callbacks are empty
        // because the activity's @OnTextChanged asks for the after-change callback only.
        titleInputWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTitleChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(titleInputWatcher);
        target.mTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.release_type, "field 'mTypeRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.release_image, "field 'mImage' and method 'onViewClicked'");
        target.mImage = Utils.castView(view, R.id.release_image, "field 'mImage'", ImageView.class);
        imageView = view;
        // DebouncingOnClickListener filters rapid repeat clicks and calls doClick. All three click
        // views route to the single onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.release_explain_input, "field 'mExplainInput' and method 'afterExplainChanged'");
        target.mExplainInput = Utils.castView(view, R.id.release_explain_input, "field 'mExplainInput'", EditText.class);
        explainInputView = view;
        explainInputWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterExplainChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(explainInputWatcher);
        target.mNaviTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'mNaviTitle'", TextView.class);
        target.mExplainCount = Utils.findRequiredViewAsType(source, R.id.release_explain_count, "field 'mExplainCount'", TextView.class);
        // The submit and back views have no field in the activity, only a method binding, so they
        // are kept here only so that unbind can detach them.
        view = Utils.findRequiredView(source, R.id.release_go, "method 'onViewClicked'");
        releaseGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.navigation_back, "method 'onViewClicked'");
        navigationBackView = view;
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
        ReleaseChatActivity target = this.target;
        // A second unbind throws instead of running again, because by then the stored views are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that the guard above rejects any later call.
        this.target = null;

        target.mTitleCount = null;
        target.mTitleInput = null;
        target.mTypeRecyclerView = null;
        target.mImage = null;
        target.mExplainInput = null;
        target.mNaviTitle = null;
        target.mExplainCount = null;

        ((TextView) titleInputView).removeTextChangedListener(titleInputWatcher);
        titleInputWatcher = null;
        titleInputView = null;
        // Setting a null listener detaches the debounced callback that captured target.
        imageView.setOnClickListener(null);
        imageView = null;
        ((TextView) explainInputView).removeTextChangedListener(explainInputWatcher);
        explainInputWatcher = null;
        explainInputView = null;
        releaseGoView.setOnClickListener(null);
        releaseGoView = null;
        navigationBackView.setOnClickListener(null);
        navigationBackView = null;
    }
}
