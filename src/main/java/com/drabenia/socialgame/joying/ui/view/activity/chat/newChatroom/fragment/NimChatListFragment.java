/*
 * Shows the chat room's messages of selected types in a RecyclerView, plus a short banner for each
 * user who joins. History is pulled in batches of 90 into allMessages, and only messages whose
 * extra type is in filterTypes are copied into the shown messages list; pull-to-refresh copies
 * more from allMessages without a new request. Live messages arrive through onMessagesReceived:
 * shown types are posted to the handler as code 12 and appended, while join messages of type 1001
 * go into a one-at-a-time Flowable whose items become code 10 banners. Each banner requests the
 * next join, and code 11 hides the banner.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.netease.nim.uikit.common.bean.LookData;
import com.netease.nim.uikit.common.util.Util;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.rx.ApiObserver;
import com.drabenia.socialgame.joying.base.rx.LoadingView2;
import com.drabenia.socialgame.joying.network.RxTransformers;
import com.drabenia.socialgame.joying.misc.handler.MsgHandler;
import com.drabenia.socialgame.joying.misc.handler.OnHandleMessage;
import com.drabenia.socialgame.joying.ui.view.activity.chat.LookDialog;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.ChatRoomActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.adapter.NimChatRecordAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.event.MotionEventHolder;
import com.drabenia.socialgame.joying.util.ListRefreshHelper;
import com.drabenia.socialgame.joying.widget.LoadingHeadView;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.reactivestreams.Subscription;

public class NimChatListFragment extends NimAbsChatFragment implements LoadingView2 {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_new_message)
    TextView mNewMessage;
    @BindView(R.id.refreshlayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.join)
    TextView mJoin;
    @BindView(R.id.inputLayout)
    RelativeLayout mInputLayout;
    @BindView(R.id.msgEdit)
    EditText mMsgEdit;

    private NimChatRecordAdapter adapter;

    LinearLayoutManager layoutManager;

    /**
     * Count of history entries already examined, shown or not; loadMore compares it with
     * allMessages.size().
     */
    private int loadedCount;

    /**
     * Every pulled history message, shown or not, kept sorted by time.
     */
    private List<IMMessage> allMessages = new ArrayList<>();

    private MsgHandler handler;

    /**
     * Set when the Flowable is subscribed and replaced on each resubscribe; onMessagesReceived
     * pushes join messages into it.
     */
    private FlowableEmitter<IMMessage> emitter;

    /**
     * Drives the banner stream one item at a time; null after onDestroyView, which onCreateView
     * uses to resubscribe.
     */
    private Subscription subscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only these extra types are shown in the list; type 1001 join messages take the banner
        // path instead.
        filterTypes = Arrays.asList(new Integer[]{1099, 1098, 1097, 1096, 1095, 1094, 1011});


        handler = new MsgHandler(this);

        subscribeJoins();

    }

    /**
     * Items are delivered on an io thread and handed to the handler as code 10. With LATEST
     * backpressure, joins that arrive while a banner is showing collapse to the newest one.
     */
    private void subscribeJoins() {
        // 进入房间消息逐条处理：每条展示完后再请求下一条
        Flowable.<IMMessage>create(e -> emitter = e, BackpressureStrategy.LATEST)
                .subscribeOn(io.reactivex.schedulers.Schedulers.trampoline())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(s -> {
                    subscription = s;
                    // Only the first join is requested here; showJoinBanner requests each one
                    // after it.
                    subscription.request(1L);
                })
                .subscribe(message -> {
                    Message msg = handler.obtainMessage(10, message);
                    handler.sendMessage(msg);
                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fgt_chatmsglist, null, false);

        unbinder = ButterKnife.bind(this, view);

        setupViews();

        // A recreated view after onDestroyView cancelled the stream needs a new subscription and
        // emitter.
        if (subscription == null) {
            subscribeJoins();
        }

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the new-message tip once scrolling stops with the last item visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
                    if (mNewMessage != null) {
                        mNewMessage.setVisibility(View.GONE);
                    }
                }
            }
        });

        return view;
    }

    private void setupViews() {
        // Gaining focus opens the soft keyboard and losing it hides it, so clearFocus elsewhere
        // closes the keyboard.
        mMsgEdit.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
            }

        });

        adapter = new NimChatRecordAdapter(context, mRecyclerView, R.layout.item_chatroom_record);
        adapter.setFragment(this);
        // Sharing the base class's messages list means an append plus a notify call is enough to
        // update the view.
        adapter.setItems(messages);

        layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // Only pull-down refresh is used; it reveals older messages through loadMore.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setHeaderView(new LoadingHeadView(context));
        mRefreshLayout.setBottomView(new LoadingView(context));
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    @Override
    protected void refreshMessages() {
        // Starts from the current time as a first load, which scrolls to the bottom when done.
        loadHistory(false, System.currentTimeMillis());
    }

    private void loadHistory(boolean loadMore, long time) {
        NIMClient.getService(ChatRoomService.class).pullMessageHistory(sessionId, time, 90)
                .setCallback(new RequestCallback<List<ChatRoomMessage>>() {
                    @Override
                    public void onSuccess(List<ChatRoomMessage> history) {
                        if (history != null && !history.isEmpty()) {
                            // The whole batch is kept even when the loop below stops early;
                            // loadedCount records how far the scan got.
                            allMessages.addAll(history);

                            for (IMMessage message : history) {
                                if (isFilterType(message)) {
                                    messages.add(message);
                                }
                                loadedCount++;
                                // On a first load the scan stops once pageSize (15) shown messages
                                // are collected.
                                if (!loadMore && messages.size() >= pageSize) {
                                    break;
                                }
                            }

                            // Another batch is pulled only on a first load that found fewer than
                            // 15 shown messages in a full batch of 90. For example 5 matches in 90
                            // pulls again from the time of the batch's last entry, while 5 matches
                            // in a batch of 40 are shown as they are.
                            if (loadMore || !(messages.size() < pageSize) || history.size() != 90) {

                                sortMessages(messages);
                                sortMessages(allMessages);

                                adapter.notifyDataSetChanged();
                                if (loadMore) {
                                    mRefreshLayout.finishRefreshing();
                                } else {
                                    scrollToBottom(false);
                                }
                            } else {
                                ChatRoomMessage oldest = (ChatRoomMessage) history.get(history.size() - 1);
                                loadHistory(false, oldest.getTime());
                            }
                        } else {
                            // An empty batch on a first load ends the chain without any message.
                            if (loadMore) {
                                Toast.makeText(context, "没有更多消息了", Toast.LENGTH_SHORT).show();
                                mRefreshLayout.finishRefreshing();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int exception) {
                        Log.e("TAG", "onFailed");
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        Log.e("TAG", "onException");
                    }
                });
    }

    @Override
    protected void onMessagesReceived(List<ChatRoomMessage> list) {
        if (list != null) {
            for (IMMessage message : list) {
                // Messages for other sessions are dropped; shown types go to the handler, join
                // messages to the banner stream, and any other type is ignored.
                if (isCurrentSession(message)) {
                    if (isFilterType(message)) {
                        //发到handler中处理
                        handler.obtainMessage(12, message).sendToTarget();
                    } else {
                        //进入房间消息
                        if (Util.getMessageExtraType(message) == 1001) {
                            // Feeds the banner stream; this join's banner appears only after the
                            // earlier banners have requested their successors.
                            emitter.onNext(message);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onNewMessage(IMMessage message) {
        // 发送消息后，更新本地生效
        if (isFilterType(message)) {
            // Runs for each SendMessageEvent, failed sends included, since sendMessage posts the
            // event on every outcome.
            addMessage(message);
            scrollToBottom(false);
        }
    }

    /**
     * Copies more of the already pulled history into the shown list. While loadedCount is below
     * allMessages.size(), it walks entries 0 to total - loadedCount - 1, adding shown types, and
     * leaves loadedCount equal to total; once loadedCount reaches total, pull-to-refresh is
     * switched off. For example with 90 pulled and 20 examined, 70 entries are walked and
     * loadedCount becomes 90.
     */
    private void loadMore() {
        if (allMessages != null && !allMessages.isEmpty()) {
            int total = allMessages.size();
            int realCount = total - 1;
            if (loadedCount < total) {
                if (loadedCount <= realCount) {
                    int loadCount = total - loadedCount;
                    for (int i = 0; i < loadCount; i++) {
                        IMMessage msg = allMessages.get(i);
                        if (isFilterType(msg)) {
                            messages.add(msg);
                        }
                        loadedCount++;
                    }
                    sortMessages(messages);
                    adapter.notifyDataSetChanged();
                    ListRefreshHelper.finishRefresh(mRefreshLayout, false);
                } else {
                    ListRefreshHelper.finishRefresh(mRefreshLayout, false);
                }
            } else {
                ListRefreshHelper.finishRefresh(mRefreshLayout, false);
                mRefreshLayout.setEnableRefresh(false);
            }
        } else {
            ListRefreshHelper.finishRefresh(mRefreshLayout, false);
        }
    }

    @OnClick(value = {R.id.sendBtn, R.id.biaoqingBtn})
    void click(View view) {
        switch (view.getId()) {
            case R.id.biaoqingBtn: {
                // The LookDialog flag is checked and set before the request so repeated taps do
                // not start another one; here only a failed request clears it.
                if (getActivity() != null && !getActivity().isFinishing() && !LookDialog.isDismissed()) {
                    LookDialog.setDismissed(true);

                    dataManager.getLookList()
                            .compose(RxTransformers.applySchedulers())
                            .compose(RxTransformers.applyProgress())
                            .subscribe(new ApiObserver<List<LookData>>() {
                                @Override
                                protected void onSuccess(List<LookData> result) {
                                    // The result is passed as the list extra, copied into an
                                    // ArrayList.
                                    startActivity(new Intent(context, LookDialog.class).putExtra("list", new ArrayList(result)));
                                }

                                @Override
                                protected void onFailure(int code, String message) {
                                    LookDialog.setDismissed(false);
                                    ToastUtil.makeToast(context, "获取表情失败").show();
                                }
                            });
                }

                break;
            }
            case R.id.sendBtn: {
                // The empty check is on the trimmed text, so input made only of spaces is not sent.
                if (!TextUtils.isEmpty(mMsgEdit.getText().toString().trim())) {
                    sendText(context, mMsgEdit.getText().toString().trim());
                    // Clearing focus also hides the keyboard through the focus listener.
                    mMsgEdit.clearFocus();
                    mMsgEdit.setText("");
                }

                break;
            }
            default: {
                break;
            }
        }
    }

    private void showJoinBanner(IMMessage msg) {
        // This clears the pending hide on the handler. Queued code 12 messages are kept.
        handler.removeMessages(11);
        mJoin.setVisibility(View.VISIBLE);
        // The nickname comes from the message extras, a single space when absent, and only that
        // part of the text is coloured red.
        String content = Util.getExtra(msg, "nickname", " ");
        String txt = content + " 进入房间";

        SpannableString spannableString = new SpannableString(txt);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.rgb(253, 51, 49));

        spannableString.setSpan(foregroundColorSpan, 0, content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        mJoin.setText(spannableString);

        // Hides the banner after 2000 ms. Each new join restarts the timer, because this method
        // clears the pending hide first.
        handler.sendEmptyMessageDelayed(11, 2000L);

        // Asks for the next join; if one is queued, its banner replaces this one at once and
        // restarts the hide timer.
        subscription.request(1);
    }

    @Override
    public void setLoading(boolean isLoading) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops pending banner, hide and new-message codes so none run after the views are gone.
        if (handler != null) {
            handler.removeAllMessages();
        }

        // Cancelling stops join delivery; nulling lets onCreateView build a new stream.
        if (subscription != null) {
            subscription.cancel();
            subscription = null;
        }
    }

    @Subscribe
    public void onRecivedKeyBoardMessage(MotionEventHolder event) {
        if (mInputLayout == null) {
            return;
        }

        // Touch events arrive from the activity; a touch outside the input area clears focus,
        // which hides the keyboard.
        if (!ChatRoomActivity.isTouchInside(mInputLayout, event.getEvent())) {
            mMsgEdit.clearFocus();
        }
    }

    private void addMessage(IMMessage msg) {
        messages.add(msg);
        // Appends without sorting, so live messages stay in arrival order.
        adapter.notifyItemInserted(messages.size() - 1);
    }

    @OnHandleMessage
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10: {
                showJoinBanner((IMMessage) msg.obj);
                break;
            }
            case 11: {
                mJoin.setVisibility(View.GONE);
                break;
            }
            case 12: {
                addMessage((IMMessage) msg.obj);

                // After the insert, itemCount - 2 is the previous last item, so the list follows
                // new messages only when the user was already at the bottom. For example with 10
                // items and position 9 visible, the eleventh message gives 9 == 11 - 2 and the
                // list scrolls; otherwise the tip shows and the list stays put.
                boolean showNewMessageTip = layoutManager.findLastVisibleItemPosition() != adapter.getItemCount() - 2;
                scrollToBottom(showNewMessageTip);

                break;
            }
            default: {
                break;
            }
        }
    }

    @OnClick(R.id.fragment_new_message)
    public void onClick() {
        scrollToBottom(false);
    }

    public void scrollToBottom(boolean showNewMessageTip) {
        if (mNewMessage != null) {
            mNewMessage.setVisibility(showNewMessageTip ? View.VISIBLE : View.GONE);
        }
        if (!showNewMessageTip) {
            // While the tip is shown the list does not move; otherwise it smooth-scrolls to the
            // last item, skipping an empty list.
            if (adapter.getItemCount() != 0 && mRecyclerView != null) {
                mRecyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }
}
