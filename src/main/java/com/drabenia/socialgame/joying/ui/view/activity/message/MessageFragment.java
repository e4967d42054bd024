package com.drabenia.socialgame.joying.ui.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;
import com.drabenia.socialgame.joying.bean.UserInfoData;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.ui.view.activity.chat.NimChatOrderActivity;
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

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The message tab of the main screen: one row per message list (teaching/order messages and
 * system messages), each with a dot while it has unread messages. A tap opens that list in
 * MessageListActivity. Below them, the recent private chats (NIM P2P sessions, latest first) with
 * the peer's name, the last message and its unread count; a tap opens the chat. The unread counts
 * (GET message/count) and the chats are reloaded whenever the tab is shown and when a new message
 * arrives.
 */
public class MessageFragment extends SimpleRxFragment {

    /** MessageListActivity types of the rows, in MessageAdapter's row order. */
    private static final int[] MESSAGE_TYPES = new int[]{4, 9};

    private MessageAdapter adapter;
    private final List<RecentContact> contacts = new ArrayList<>();
    /** Peer profiles (GET getuser/info) by NIM account. */
    private final Map<String, UserInfoData> contactInfo = new HashMap<>();
    private BaseRecycleAdapter<RecentContact> contactAdapter;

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
        RecyclerView contactView = (RecyclerView) rootView.findViewById(R.id.contact_recyclerview);
        contactAdapter = new BaseRecycleAdapter<RecentContact>(context, R.layout.item_recent_contact, contacts) {
            @Override
            public void bindItem(ViewHolder holder, int position, RecentContact item) {
                UserInfoData info = contactInfo.get(item.getContactId());
                ((TextView) holder.findView(R.id.item_text)).setText(info != null ? info.getNickname() : item.getContactId());
                ((TextView) holder.findView(R.id.item_content)).setText(item.getContent());
                TextView unread = holder.findView(R.id.item_unread);
                unread.setVisibility(item.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
                unread.setText(item.getUnreadCount() < 100 ? item.getUnreadCount() + "" : "99+");
                if (info != null) Glide.with(context).load(info.getHead()).into((ImageView) holder.findView(R.id.item_icon));
            }
        };
        contactAdapter.setOnItemClickListener(position ->
                NimChatOrderActivity.start(context, Integer.parseInt(contacts.get(position).getContactId())));
        contactView.setLayoutManager(new LinearLayoutManager(context));
        contactView.setAdapter(contactAdapter);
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

    private void loadContacts() {
        contacts.clear();
        for (RecentContact contact : NIMClient.getService(MsgService.class).queryRecentContactsBlock()) {
            if (contact.getSessionType() != SessionTypeEnum.P2P || !TextUtils.isDigitsOnly(contact.getContactId())) continue;
            contacts.add(contact);
            String account = contact.getContactId();
            if (!contactInfo.containsKey(account)) {
                contactInfo.put(account, null);
                ApiClient.getService().getUserInfoById(Integer.parseInt(account)).enqueue(new ApiCallback<ApiResponse<UserInfoData>>() {
                    @Override
                    public void onSuccess(ApiResponse<UserInfoData> response) {
                        contactInfo.put(account, response.getT());
                        contactAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void showError(String errorMsg) {
                    }
                });
            }
        }
        contactAdapter.notifyDataSetChanged();
    }

    private void loadUnread() {
        loadContacts();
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
