/*
 * Connects the list fragment's annotated fields and click handlers to the inflated view, and
 * undoes the connection in unbind. The constructor looks up each view by id and assigns it to the
 * fragment; sendBtn and biaoqingBtn both call click, which tells them apart by view id, while the
 * new-message tip calls onClick. The three clickable views are kept in fields so unbind can remove
 * their listeners.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.drabenia.socialgame.joying.R;

public class NimChatListFragment_ViewBinding implements Unbinder {
    private NimChatListFragment target;

    private View viewNewMessage;
    private View viewSendBtn;
    private View viewBiaoqingBtn;

    @UiThread
    public NimChatListFragment_ViewBinding(final NimChatListFragment target, View source) {
        this.target = target;

        View view;
        target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout, "field 'mInputLayout'", RelativeLayout.class);
        target.mMsgEdit = Utils.findRequiredViewAsType(source, R.id.msgEdit, "field 'mMsgEdit'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.mJoin = Utils.findRequiredViewAsType(source, R.id.join, "field 'mJoin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fragment_new_message, "field 'mNewMessage' and method 'onClick'");
        target.mNewMessage = Utils.castView(view, R.id.fragment_new_message, "field 'mNewMessage'", TextView.class);
        viewNewMessage = view;
        // DebouncingOnClickListener ignores clicks that arrive too close after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.sendBtn, "method 'click'");
        viewSendBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.biaoqingBtn, "method 'click'");
        viewBiaoqingBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NimChatListFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the fragment holding no views; the fragment's null checks on
        // these fields rely on this.
        target.mInputLayout = null;
        target.mMsgEdit = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mJoin = null;
        target.mNewMessage = null;

        viewNewMessage.setOnClickListener(null);
        viewNewMessage = null;
        viewSendBtn.setOnClickListener(null);
        viewSendBtn = null;
        viewBiaoqingBtn.setOnClickListener(null);
        viewBiaoqingBtn = null;
    }
}
