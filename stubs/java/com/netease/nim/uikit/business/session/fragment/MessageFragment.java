// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.business.session.fragment.MessageFragment):
// one session's screen. It lists the stored messages of the session and those that arrive, and has
// an input bar that sends text (hidden with "hide_input"). Arguments: "account", "type"
// (SessionTypeEnum, P2P by default), "customization", "headBGName" (the peer's avatar URL),
// "toNickName", "hide_input". While it is shown the session counts as read.
package com.netease.nim.uikit.business.session.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends Fragment {
    private String sessionId;
    private SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    private SessionCustomization customization;
    private String headUrl;
    private boolean hideInput;

    private final List<IMMessage> items = new ArrayList<>();
    private final Adapter adapter = new Adapter();
    private ListView listView;
    private EditText input;

    private final Observer<List<IMMessage>> incomingObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage m : messages) {
                if (m.getSessionType() == sessionType && TextUtils.equals(m.getSessionId(), sessionId)) {
                    items.add(m);
                }
            }
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        sessionId = args.getString("account");
        if (args.getSerializable("type") != null) {
            sessionType = (SessionTypeEnum) args.getSerializable("type");
        }
        customization = (SessionCustomization) args.getSerializable("customization");
        headUrl = args.getString("headBGName");
        hideInput = args.getBoolean("hide_input", false);
    }

    /**
     * Builds a plain list and a one-line text bar in code, where the UIKit's fragment inflates its
     * layout and offers an input panel with emoji and more actions than text.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        if (customization != null && customization.backgroundColor != 0) {
            root.setBackgroundColor(customization.backgroundColor);
        }

        listView = new ListView(getContext());
        listView.setDivider(null);
        listView.setStackFromBottom(true);
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        input = new EditText(getContext());
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("Send");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText(input.getText().toString());
            }
        });
        bar.addView(send);
        bar.setVisibility(hideInput ? View.GONE : View.VISIBLE);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /**
     * Reads the whole stored session at once from the in-process server, where the UIKit loads
     * history in pages through MsgService queries.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        items.clear();
        items.addAll(NimServer.sessionMessages(sessionId, sessionType));
        adapter.notifyDataSetChanged();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        MsgService service = NIMClient.getService(MsgService.class);
        service.setChattingAccount(sessionId, sessionType);
        service.clearUnreadCount(sessionId, sessionType);
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, false);
    }

    private void sendText(String text) {
        if (TextUtils.isEmpty(text.trim()) || TextUtils.isEmpty(sessionId)) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(sessionId, sessionType, text);
        CustomPushContentProvider provider = NimUIKit.getCustomPushContentProvider();
        if (provider != null) {
            message.setPushContent(provider.getPushContent(message));
            message.setPushPayload(provider.getPushPayload(message));
        }
        items.add(message);
        adapter.notifyDataSetChanged();
        input.setText("");
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onException(Throwable exception) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private final class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public IMMessage getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Shows every message only as its text content, where the UIKit draws each message type
         * with its own view holder.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final IMMessage message = getItem(position);
            boolean out = message.getDirect() == MsgDirectionEnum.Out;

            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(out ? Gravity.END : Gravity.START);
            row.setPadding(dp(8), dp(4), dp(8), dp(4));

            ImageView avatar = new ImageView(parent.getContext());
            avatar.setBackgroundColor(Color.LTGRAY);
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SessionEventListener listener = NimUIKitImpl.getSessionListener();
                    if (listener != null) {
                        listener.onAvatarClicked(v.getContext(), message);
                    }
                }
            });
            avatar.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    SessionEventListener listener = NimUIKitImpl.getSessionListener();
                    if (listener != null) {
                        listener.onAvatarLongClicked(v.getContext(), message);
                    }
                    return true;
                }
            });
            // Avatars come only from the headBGName argument and only on incoming rows, so
            // outgoing rows stay a grey box; the UIKit takes avatars from its user info provider.
            if (!out && !TextUtils.isEmpty(headUrl)) {
                Glide.with(MessageFragment.this).load(headUrl).into(avatar);
            }

            TextView text = new TextView(parent.getContext());
            text.setText(message.getContent());
            text.setPadding(dp(8), dp(6), dp(8), dp(6));
            text.setTextColor(message.getStatus() == MsgStatusEnum.fail ? Color.RED : Color.BLACK);

            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(40), dp(40));
            if (out) {
                row.addView(text);
                row.addView(avatar, avatarParams);
            } else {
                row.addView(avatar, avatarParams);
                row.addView(text);
            }
            return row;
        }
    }
}
