package com.drabenia.socialgame.joying.ui.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.rx.ApiObserver;
import com.drabenia.socialgame.joying.base.rx.SimpleRxFragment;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.RxTransformers;
import com.drabenia.socialgame.joying.ui.event.NewMessageEvent;
import com.drabenia.socialgame.joying.ui.view.activity.message.adapter.MessageAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.message.bean.MessageUnreadData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The message tab of the main screen: one row per message list (teaching/order messages and
 * system messages), each with a dot while it has unread messages. A tap opens that list in
 * MessageListActivity. The unread counts (GET message/count) are reloaded whenever the tab is shown
 * and when a new message arrives.
 */
public class MessageFragment extends SimpleRxFragment {

    /** MessageListActivity types of the rows, in MessageAdapter's row order. */
    private static final int[] MESSAGE_TYPES = new int[]{4, 9};

    private MessageAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message, container, false);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.message_recyclerview);
        adapter = new MessageAdapter(context, R.layout.item_message);
        adapter.setOnItemClickListener((view, position) ->
                startActivity(new Intent(context, MessageListActivity.class)
                        .putExtra("type", MESSAGE_TYPES[position])));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUnread();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadUnread();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessage(NewMessageEvent event) {
        loadUnread();
    }

    private void loadUnread() {
        addDisposable(ApiClient.getRxService().getUnreadCount()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ApiObserver<MessageUnreadData>() {
                    @Override
                    protected void onSuccess(MessageUnreadData data) {
                        adapter.setUnreadData(data);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                    }
                }));
    }
}
