/*
 * Connects NimChatMessageFragment to its layout: it finds the recycler view and the new-message
 * text view by id and routes debounced taps on the text view to onClick. unbind clears both fields
 * and the click listener. It nulls target first, so a second call throws IllegalStateException.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class NimChatMessageFragment_ViewBinding implements Unbinder {

    private NimChatMessageFragment target;

    @UiThread
    public NimChatMessageFragment_ViewBinding(final NimChatMessageFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fragment_new_message, "field 'mNewMessage' and method 'onClick'");
        target.mNewMessage = Utils.castView(view, R.id.fragment_new_message, "field 'mNewMessage'", TextView.class);
        // Kept so unbind can detach the click listener after the fragment's fields are cleared.
        newMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();

            }
        });

    }

    @CallSuper    @Override
    public void unbind() {
        NimChatMessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mNewMessage = null;

        // Removing the listener stops a later tap from calling onClick on a fragment whose views
        // are gone.
        newMessageView.setOnClickListener(null);

        newMessageView = null;

    }

    private View newMessageView;
}
