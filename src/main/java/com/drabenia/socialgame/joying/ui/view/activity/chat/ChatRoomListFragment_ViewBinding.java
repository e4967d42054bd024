/*
 * Binds ChatRoomListFragment's views for ButterKnife: the constructor finds each required view by
 * id in the source view, casts it into the fragment's field, and routes every clickable id to
 * onViewClicked through a DebouncingOnClickListener. Clickable views are also kept in fields here
 * so unbind can detach their listeners. unbind clears the fragment's view fields and these
 * references and works once; a second call throws.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.drabenia.socialgame.joying.R;
import com.zhouwei.mzbanner.MZBannerView;

public class ChatRoomListFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private ChatRoomListFragment target;

    /**
     * The ten clickable views are kept here so unbind can remove their listeners; five of them
     * (search, release, float close, recharge, wallet) have no field on the fragment.
     */
    private View viewHistory;
    private View viewHot;
    private View viewNewest;
    private View viewRelease;
    private View viewSearch;
    private View viewFloatTitle;
    private View viewMyWallet;
    private View viewFloatHead;
    private View viewFloatClose;
    private View viewRecharge;

    @UiThread
    public ChatRoomListFragment_ViewBinding(final ChatRoomListFragment target, View source) {
        this.target = target;

        // Reused as scratch for each lookup that also needs a click listener.
        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the description string names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_chat_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_chat_refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.mPlaceHolder = Utils.findRequiredViewAsType(source, R.id.fragment_chat_placeholder, "field 'mPlaceHolder'", ImageView.class);
        // Views that are both a field and a click target are looked up once and then cast, so a
        // failure message names both the field and onViewClicked.
        view = Utils.findRequiredView(source, R.id.fragment_play_float_chat_head, "field 'mFloatChatHead' and method 'onViewClicked'");
        target.mFloatChatHead = Utils.castView(view, R.id.fragment_play_float_chat_head, "field 'mFloatChatHead'", ImageView.class);
        viewFloatHead = view;
        // Debouncing filters rapid repeat taps across the bound views before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_play_float_chat_title, "field 'mFloatChatTitle' and method 'onViewClicked'");
        target.mFloatChatTitle = Utils.castView(view, R.id.fragment_play_float_chat_title, "field 'mFloatChatTitle'", TextView.class);
        viewFloatTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Kept as a plain View with no listener; the fragment only toggles its visibility.
        target.mFloatChatRoot = Utils.findRequiredView(source, R.id.fragment_chat_float_chat, "field 'mFloatChatRoot'");
        target.mMZBannerView = Utils.findRequiredViewAsType(source, R.id.fragment_chatroom_list_banner, "field 'mMZBannerView'", MZBannerView.class);
        view = Utils.findRequiredView(source, R.id.fragment_chat_hot, "field 'mTvHot' and method 'onViewClicked'");
        target.mTvHot = Utils.castView(view, R.id.fragment_chat_hot, "field 'mTvHot'", TextView.class);
        viewHot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_chat_newest, "field 'mTvNewest' and method 'onViewClicked'");
        target.mTvNewest = Utils.castView(view, R.id.fragment_chat_newest, "field 'mTvNewest'", TextView.class);
        viewNewest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_chat_history, "field 'mTvHistory' and method 'onViewClicked'");
        target.mTvHistory = Utils.castView(view, R.id.fragment_chat_history, "field 'mTvHistory'", TextView.class);
        viewHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Search needs only the click route, so no fragment field is set.
        view = Utils.findRequiredView(source, R.id.fragment_chat_search, "method 'onViewClicked'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_chat_release, "method 'onViewClicked'");
        viewRelease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_play_float_close, "method 'onViewClicked'");
        viewFloatClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_chat_recharge, "method 'onViewClicked'");
        viewRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_chat_my_wallet, "method 'onViewClicked'");
        viewMyWallet = view;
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
        // The target is read into a local and the field nulled first, so a repeated call fails the
        // null check above.
        ChatRoomListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields stops it from holding views after they are torn down.
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mPlaceHolder = null;
        target.mFloatChatHead = null;
        target.mFloatChatTitle = null;
        target.mFloatChatRoot = null;
        target.mMZBannerView = null;
        target.mTvHot = null;
        target.mTvNewest = null;
        target.mTvHistory = null;
        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the fragment.
        viewFloatHead.setOnClickListener(null);
        viewFloatHead = null;
        viewFloatTitle.setOnClickListener(null);
        viewFloatTitle = null;
        viewHot.setOnClickListener(null);
        viewHot = null;
        viewNewest.setOnClickListener(null);
        viewNewest = null;
        viewHistory.setOnClickListener(null);
        viewHistory = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewRelease.setOnClickListener(null);
        viewRelease = null;
        viewFloatClose.setOnClickListener(null);
        viewFloatClose = null;
        viewRecharge.setOnClickListener(null);
        viewRecharge = null;
        viewMyWallet.setOnClickListener(null);
        viewMyWallet = null;
    }
}
