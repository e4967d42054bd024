/*
 * Keeps the chat room's message list in the inherited messages list and shows it through
 * NimChatMessageAdapter in a RecyclerView. History comes in through refreshMessages, which pages
 * ChatRoomService.pullMessageHistory and redraws once paging stops. Live messages come in through
 * onNewMessage, which applies them after a 100 ms delay on msgHandler, or through
 * onMessagesReceived, which also forwards messages with an extra type to EventBus. isFilterType
 * gates each addition to the list. updateNewMessageHint(false) both hides the hint and scrolls to
 * the bottom.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.common.util.Util;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.misc.handler.MsgHandler;
import com.drabenia.socialgame.joying.ui.event.ChatRoomEvent;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.adapter.NimChatMessageAdapter;
import com.drabenia.socialgame.joying.widget.RecyclerItemDeciration;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Chat room message list fragment: shows only messages that pass isFilterType, pages history
 * backwards until at least 15 are shown, and hides the new-message hint once the list is scrolled
 * to the end.
 */
public class NimChatMessageFragment extends NimAbsChatFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_new_message)
    TextView mNewMessage;

    private NimChatMessageAdapter adapter;

    /**
     * Runs the delayed inserts from onNewMessage; it is created in onCreateView and emptied in
     * onDestroyView, so no queued insert outlives the view.
     */
    private MsgHandler msgHandler;

    /** The logged-in user's IM account, set by ChatRoomFragment before it sends the join message. */
    private String imAccount;

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_chatroom_message, container, false);

        // Binding has to happen before the adapter and scroll-listener setup below, because both
        // dereference mRecyclerView.
        unbinder = ButterKnife.bind(this,rootView);
        msgHandler = new MsgHandler(this);

        // message types shown in this chat list
         filterTypes = Arrays.asList(new Integer[]{36, 1099, 1098, 1097, 1096, 1095, 1094, 1011, 1001,
                 1051, 1052, 1044, 1045, 1041, 1042, 1061});


        // Falls back to -1 when the argument is absent; the id is passed only to the adapter.
        int nimChatroomId = getArguments().getInt("chatroom_id", -1);
        this.adapter = new NimChatMessageAdapter(context, mRecyclerView, R.layout.item_chatroom_message,nimChatroomId);
        this.adapter.setFragment(this);

        this.adapter.setItems(messages);
        this.layoutManager = new LinearLayoutManager(context);
        mRecyclerView.addItemDecoration(new RecyclerItemDeciration(5));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Hides the hint only when the scroll settles with the final row visible: with
                    // 20 items, last visible position 19 >= 19 hides it, while 18 leaves it as it
                    // is.
                    if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
                        if (mNewMessage != null) {
                            mNewMessage.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        return rootView;
    }

/**
 * Shared by the scroll listener and onMessagesReceived, which both compare its last visible
 * position against the item count.
 */
LinearLayoutManager layoutManager;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending delayed inserts so none runs against a destroyed view.
        msgHandler.removeAllMessages();
    }

    @Override
    protected void onNewMessage(IMMessage message) {
        // The 100 ms delay runs the filter, insert and scroll later on msgHandler rather than
        // inside this callback.
        msgHandler.postDelayed(()-> {
                    if (isFilterType(message)) {
                        messages.add(message);
                        adapter.notifyItemInserted(messages.size() - 1);
                        updateNewMessageHint(false);
        }}, 100);
    }

    public void updateNewMessageHint(boolean isShow) {
        if (mNewMessage != null) {
            mNewMessage.setVisibility(isShow ? View.VISIBLE : View.GONE);
            // Skipped when the list is empty, so it never scrolls to position -1; when it does
            // run, it means each hide also jumps to the newest message.
            if (!isShow && adapter.getItemCount()!= 0) {
                mRecyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    @Override
    protected void refreshMessages() {

        // The first page starts from the current time and passes needFillAll=true, so the old list
        // is replaced instead of appended to.
        loadHistory(true, System.currentTimeMillis());
    }

    private void loadHistory(final boolean needFillAll, final long loadTime) {
        // Requests up to 90 messages anchored at loadTime for sessionId; success and both failure
        // paths all funnel into onHistoryLoaded.
        NIMClient.getService(ChatRoomService.class)
                .pullMessageHistory(sessionId, loadTime, 90)
                .setCallback(new RequestCallback<List<ChatRoomMessage>>() {
                    @Override    public void onSuccess(List<ChatRoomMessage> param) {
                        onHistoryLoaded(param);
                    }

                    @Override    public void onFailed(int code) {
                        Log.e("TAG", "onFailed" );
                        // Passing null makes a failed later page still draw whatever earlier pages
                        // kept.
                        onHistoryLoaded(null);

                    }

                    @Override    public void onException(Throwable exception) {
                        Log.e("TAG", "onException" );
                        onHistoryLoaded(null);

                    }

                    public void onHistoryLoaded(List<ChatRoomMessage> param) {
                        // An empty or null page stops paging and renders the messages already kept
                        // from earlier pages.
                        if (param == null || param.isEmpty()) {
                            sortMessages(messages);
                            adapter.notifyDataSetChanged();
                            updateNewMessageHint(false);
                            return;
                        }
                        // Only the first call clears the list; recursive calls pass false so each
                        // older page adds to what is already kept.
                        if (needFillAll) {
                            messages.clear();
                        }
                        for (IMMessage message : param) {
                            if (isFilterType(message)) {
                                messages.add(message);
                            }
                            // Stops at the 15th kept message, so any later messages in this page
                            // are dropped even if they pass the filter.
                            if (messages.size() >= 15) {
                                break;
                            }
                        }
                        // a full page with too few displayable messages: pull the next older page
                        if (messages.size() < 15 && param.size() == 90) {
                            // The next request is anchored at the time of this page's final
                            // element.
                            ChatRoomMessage message = param.get(param.size() - 1);
                            loadHistory(false, message.getTime());
                        } else {
                            sortMessages(messages);
                            adapter.notifyDataSetChanged();
                            updateNewMessageHint(false);
                        }
                    }
                });
    }

    @Override
    protected void onMessagesReceived(List<ChatRoomMessage> param) {
        if (param != null) {
            int extraType;
            for (IMMessage message : param) {
                if (isCurrentSession(message)) {
                    // Computed before the filter, so a message hidden from the list can still be
                    // posted to EventBus below.
                    extraType = Util.getMessageExtraType(message);
                    if (isFilterType(message)) {
                        messages.add(message);
                        adapter.notifyItemInserted(messages.size() - 1);
                        // After the insert the count has grown by one, so a match means the
                        // previous last row was on screen: with 10 items and last visible 9, the
                        // count becomes 11 and 9 == 9 scrolls to the new row. Otherwise the hint
                        // is shown and the position is kept.
                        if (layoutManager.findLastVisibleItemPosition()== adapter.getItemCount() - 2)
                            updateNewMessageHint(false);
                        else
                            updateNewMessageHint(true);
                    }
                    if (extraType !=-1
                            )
                        EventBus.getDefault().post(new ChatRoomEvent(message));
                }
            }
        }
    }

    /**
     * Tapping the hint hides it and scrolls to the newest message.
     */
    @OnClick(R.id.fragment_new_message)
    public void onClick() {
        updateNewMessageHint(false);
    }
}
