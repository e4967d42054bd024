/*
 * Hosts one chat room screen: it reads a serialized room bean from the intent or saved state and
 * fills in the title. It builds a two-page pager holding the room fragment and the message-list
 * fragment, each given the same bean. The back, leave and share buttons lead into dialogs whose
 * choices call the server to close, leave or kick, then send a room notice and leave the chat
 * manager before finishing. Each resume posts a task that logs back into the chat service when it
 * is not logged in, retrying every 3 s on failure. The activity registers with EventBus and
 * ChatRoomManager1 in onCreate and unregisters in onDestroy.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.netease.nim.uikit.ChatRoomCallback;
import com.netease.nim.uikit.ChatRoomManager1;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.util.OneKeyShareHelper;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChatRoomDetaileBean;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.CloseInfoBean;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.event.MotionEventHolder;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.event.TextHolder;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.ChatRoomFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.NimAbsChatFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.NimChatListFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.manager.ChatRoomManager;
import com.drabenia.socialgame.joying.ui.view.dialog.CommonDialog;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatRoomActivity extends BaseActivity implements ChatRoomCallback{

    /**
     * Chat room id from the bean, sent as "easemob_chatroom_id" in the close-room notice.
     */
    private String easemobRoomId;
    /**
     * Room data shared by initViews, both pager fragments (as their "bean" argument) and
     * onSaveInstanceState; replaced whenever loadBean runs.
     */
    ChatRoomDetaileBean bean;
    private int roomId;
    private String roomTitle;
    /**
     * Uid of the room's emcee; the leave flow compares it with AppConfig.userId to choose the host
     * dialog or the listener dialog.
     */
    private int emceeUid;

    public static void start(Context context){
        context.startActivity(new Intent(context, ChatRoomActivity.class));
    }
    /**
     * ButterKnife fills these fields in ChatRoomActivity_ViewBinding, so they cannot be private.
     */
    @BindView(R.id.roomNameTv) TextView roomNameTv;
    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(R.id.indicator) FixedIndicatorView indicator;
    private IndicatorViewPager indicatorPager;
    @BindView(R.id.roomIdTv) TextView roomIdTv;
    @BindView(R.id.activity_bg)
    LinearLayout activity_bg;

    /**
     * One handler for the three buttons, switching on the clicked view's id.
     */
    @OnClick({R.id.backBtn,R.id.leaveBtn,R.id.shareBtn})
    void click(View v){
        switch(v.getId()){
            case R.id.backBtn:
                finish();
                break;
            case R.id.leaveBtn://退出房间
                // The leave flow first fetches close info for this room, so the dialog is shown
                // only after the server replies; on error a toast is shown and no dialog opens.
                ApiClient.getService().getChatRoomQuitInfo(roomId + "").enqueue(new ApiCallback<ApiResponse<CloseInfoBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<CloseInfoBean> response) {
                        CloseInfoBean bean = response.getT();
                          if(emceeUid == AppConfig.userId){
                              showMasterExitDialog();//主播退出房间
                          }else{
                              // The follow prompt appears only when collection is 2 and
                              // is_more_time is 1; any other pair gives the plain leave dialog.
                              boolean needFallow = bean.getCollection() == 2 && bean.getIs_more_time() == 1;
                              showLeaveDialog(needFallow,bean.getMintue());//普通用户退出房间
                          }
                    }
                    @Override
                    public void showError(String m) {
                        ToastUtil.error(context,m).show();
                    }
                });
                break;
            case R.id.shareBtn:
                // Sharing uses the stream URL held statically by ChatRoomFragment and does nothing
                // while that URL is still the empty string.
                if(!"".equals(ChatRoomFragment.streamUrl)) {
                    OneKeyShareHelper.share(context, "我迷上了【" + roomTitle + "】，来听听我想和你分享的声音",
                            "每一种声音都令我如痴如醉，像...恋爱一样", ChatRoomFragment.streamUrl, new PlatformActionListener() {
                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                    ToastUtil.success(context, "分享成功").show();
                                }

                                @Override
                                public void onError(Platform platform, int i, Throwable throwable) {
                                    ToastUtil.error(context, "分享失败").show();
                                }

                                @Override
                                public void onCancel(Platform platform, int i) {
                                    ToastUtil.error(context, "分享取消:" + i).show();
                                }
                            });
                }
                break;
        }
    }
    //普通用户退出房间
    protected void showLeaveDialog(boolean needFallow,String time) {
        // The dialog is built once and then reused, so the text, visibility and listeners below
        // are set again on every call.
        if(closeDialog == null){
            closeDialog = new CommonDialog.Builder(context)
                    .setGravity(Gravity.CENTER)
                    .setLayoutId(R.layout.layout_close_chat)
                    .build();
        }
        View contentView = closeDialog.getContentView();
        TextView infoTv = (TextView) contentView.findViewById(R.id.infoTv);
        infoTv.setText("你已经收听ta的直播超过"+time+"分钟,是否关注后再退出直播?");
        TextView exitTv = (TextView) contentView.findViewById(R.id.exitTv);//直接退出
        TextView smallTv = (TextView) contentView.findViewById(R.id.smallTv);//最小化
        TextView followexitTv = (TextView) contentView.findViewById(R.id.followexitTv);//关注后退出
        // The info line turns INVISIBLE and keeps its space, while the follow button turns GONE
        // and the layout collapses around it.
        infoTv.setVisibility(needFallow ? View.VISIBLE : View.INVISIBLE);
        followexitTv.setVisibility(needFallow ? View.VISIBLE : View.GONE);
        ((ImageView) contentView.findViewById(R.id.closeImg)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog.dismiss();
            }
        });
        exitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog.dismiss();//直接退出直播,点击某个按钮销毁当前弹窗
                leaveRoom();
            }
        });
        smallTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog.dismiss();
                finish();
            }
        });

        followexitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog.dismiss();
                // Passes this room's roomId to kickOutAndLeave.
                kickOutAndLeave(roomId);
            }
        });
        // The width is set through the window after the build, at 80% of the screen width; a 1080
        // px wide screen gives 864 px.
        Window dialogWindow = closeDialog.getDialog().getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        attributes.width = (int) (displayMetrics.widthPixels * 0.8);
        dialogWindow.setAttributes(attributes);
        closeDialog.show();
    }
    //主播退出房间
    protected void showMasterExitDialog() {
        if(exitDialog == null){
            exitDialog = new CommonDialog.Builder(this)
                    .setGravity(Gravity.BOTTOM)
                    .setLayoutId(R.layout.layout_master_exit)
                    .build();
        }
        View contentView = exitDialog.getContentView();
        Button closeBtn = (Button) contentView.findViewById(R.id.closeBtn);
        Button exitBtn = (Button) contentView.findViewById(R.id.exitBtn);
        Button cancleBtn = (Button) contentView.findViewById(R.id.cancleBtn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                // The host dialog is dismissed before the confirm dialog opens, so only one is on
                // screen; closeRoom runs only when "确定" is tapped, and cancel does nothing more.
                showConfirmDialog("你是否确定关闭聊天室?","取消","确定",null,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeRoom();
                    }
                });
            }
        });
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                leaveRoom();
            }
        });
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        exitDialog.show();
    }

    private CommonDialog exitDialog;
    private CommonDialog confirmDialog;
    private CommonDialog closeDialog;
    /**
     * Reusable two-button confirm dialog, built once at 70% of the screen width (756 px on a 1080
     * px screen). Its text and listeners are set again on each call, and either button dismisses
     * it before calling the listener passed in.
     */
    private void showConfirmDialog(String title, String cancleText,String confirmText,View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        if(confirmDialog == null){
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            confirmDialog = new CommonDialog.Builder(context)
                    .setLayoutId(R.layout.layout_chat_confirm)
                    .setGravity(Gravity.CENTER)
                    .setWidth((int) (displayMetrics.widthPixels * 0.7))
                    .build();
        }
        View contentView = confirmDialog.getContentView();
        TextView titleTv = (TextView) contentView.findViewById(R.id.titleTv);
        TextView cancleBtn = (TextView) contentView.findViewById(R.id.cancleBtn);
        TextView confirmBtn = (TextView) contentView.findViewById(R.id.confirmBtn);
        titleTv.setText(title);
        cancleBtn.setText(cancleText);
        confirmBtn.setText(confirmText);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                if(confirmListener!=null)confirmListener.onClick(v);
            }
        });
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                if(cancelListener!=null) cancelListener.onClick(v);
            }
        });
        confirmDialog.show();
    }

    /**
     * Asks the server to close the room. Only on success does it broadcast notice 1031 with the
     * room id, chat room id and emcee uid, then leave the chat manager and finish.
     */
    private void closeRoom() {
        ApiClient.getService().closeChatRoom(roomId + "").enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                Map<String,Object> map = new HashMap<>();
                map.put("chatroom_id",roomId+"");
                map.put("easemob_chatroom_id", easemobRoomId);
                map.put("chatroom_uid",emceeUid);
                // The notice goes out before exitChatManager, while the chat session is still
                // joined.
                NimAbsChatFragment.sendTransform(context, 1031,map);
                exitChatManager();
                finish();
            }
            @Override
            public void showError(String m) {
                ToastUtil.error(context, m).show();
            }
        });
    }

    /**
     * Leaves the room on the server, then announces notice 1033 carrying this user's id, leaves
     * the chat manager and finishes. On error the activity stays open.
     */
    private void leaveRoom() {
        ApiClient.getService().quitChatRoom(roomId).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                Map<String,Object> map = new HashMap<>();
                map.put("shot_uid",AppConfig.userId+"");
                NimAbsChatFragment.sendTransform(context, 1033,map);
                exitChatManager();
                finish();
            }
            @Override
            public void showError(String m) {
                ToastUtil.error(context, m).show();
            }
        });
    }

    /**
     * Only leaves the room in the chat SDK wrapper; the server-side leave or close must already
     * have succeeded.
     */
    private void exitChatManager() {
        ChatRoomManager.leaveRoom();
    }

    private void kickOutAndLeave(int uid){
        ApiClient.getService().collectChatRoom(uid).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                leaveRoom();
            }
            @Override
            public void showError(String m) {
                ToastUtil.error(context, m).show();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatroom2);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        // The views must be bound before loadBean, because it calls initViews, which writes into
        // the bound fields.
        loadBean(savedInstanceState, getIntent());
        // Registers this activity to receive ChatRoomCallback events (onHostLeave,
        // onShutOffMember); it is removed again in onDestroy.
        ChatRoomManager1.add(this);
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Saved state wins over the intent only when it exists, so after the activity is recreated the
     * bean stored by onSaveInstanceState is used instead of the launch extra.
     */
    private void loadBean(@Nullable Bundle savedInstanceState, Intent data) {
        if(savedInstanceState == null) {
            bean = (ChatRoomDetaileBean) data.getSerializableExtra("bean");
        }else{
            bean = (ChatRoomDetaileBean) savedInstanceState.getSerializable("bean");
        }
        if(bean == null){
            finish();
            return;
        }
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passing null forces the new intent's bean to be read, and the views and pager adapter
        // are rebuilt for that room.
        loadBean(null, intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bean is stored under the same "bean" key that loadBean reads back.
        if(bean != null){
            outState.putSerializable("bean", bean);
        }
    }
    @Subscribe
    public void recivedUpdateRoomIDMsg(TextHolder holder){
        if(roomIdTv != null)
        roomIdTv.setText("房间ID:"+holder.getText());
    }

    /**
     * Copies the ids and title out of the bean, then installs a new adapter, so calling it again
     * replaces both pages.
     */
    private void initViews() {
        roomId = bean.getId();
        roomTitle = bean.getTitle();

        easemobRoomId = bean.getEasemob_chatroom_id();
        emceeUid = bean.getEmcee().getUid();
        roomNameTv.setText(roomTitle);
        indicatorPager = new IndicatorViewPager(indicator,viewPager);
        IndicatorViewPager.IndicatorFragmentPagerAdapter indicatorAdapter = new IndicatorViewPager.IndicatorFragmentPagerAdapter(getSupportFragmentManager()){
            @Override
            public int getCount() {
                // Fixed at two pages: position 0 is ChatRoomFragment and any other position is
                // NimChatListFragment.
                return 2;
            }
            @Override
            public View getViewForTab(int position, View convertView, ViewGroup container) {
                // Each tab view is a plain empty View, so the indicator shows no tab content.
                return new View(context);
            }
            @Override
            public Fragment getFragmentForPage(int position) {
                Fragment fragment;
                if(position == 0) {
                    fragment = new ChatRoomFragment();
                }else{
                    fragment = new NimChatListFragment();
                }
                // Each fragment gets the current bean as its "bean" argument when the adapter
                // creates it.
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                fragment.setArguments(bundle);
                return fragment;
            }
        };
        indicatorPager.setAdapter(indicatorAdapter);
    }

    /**
     * Loads an image into the activity background, sized to the screen; nothing is loaded once the
     * activity is finishing.
     */
    public void showOtherClientDialog(String userIcon){
        if(!isFinishing()){
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int widthPixels = displayMetrics.widthPixels;
            int heightPixels = displayMetrics.heightPixels;
            // The screen size is appended as a query string, so 1080x1920 gives
            // "?imageView2/0/w/1080/h/1920" after the icon URL.
            Glide.with(this).load(userIcon+"?imageView2/0/w/"+widthPixels+"/h/"+heightPixels).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    setBackground(resource, glideAnimation);
                }
                @SuppressWarnings("deprecation")
                public void setBackground(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    activity_bg.setBackground(resource);//设置背景图片
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Each dialog is dismissed and dropped so no window outlives the activity.
        if(pendingDialog != null){
            pendingDialog.dismiss();
            pendingDialog = null;
        }
        if(confirmDialog != null){
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        if(exitDialog != null){
            exitDialog.dismiss();
            exitDialog = null;
        }
        if(closeDialog != null){
            closeDialog.dismiss();
            closeDialog = null;
        }
        ChatRoomManager1.remove(this);
        // Clears any reconnect task still waiting in the handler, including the 3 s retries, so
        // none runs after destruction.
        if(handler != null) handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch-down is broadcast to EventBus subscribers before normal dispatch; the event
        // itself is still delivered as usual.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            EventBus.getDefault().post(new MotionEventHolder(ev));
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断触摸点是否在控件区域内
     */
    public static boolean isTouchInside(View mView, MotionEvent ev) {
        // Builds the view's rectangle in window coordinates from its on-screen position and size.
        // A view at (100,200) sized 50x40 gives (100,200,150,240), and a touch at (120,210) falls
        // inside.
        int[] location = new int[2];
        mView.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int right = left + mView.getWidth();
        int bottom = top + mView.getHeight();
        Rect rect = new Rect(left, top, right, bottom);//空间连个坐标点确定一个矩形
        return rect.contains((int) ev.getX(), (int) ev.getY());
    }


    private Handler handler;
    /**
     * Runs on the main handler. It starts a login only when the chat manager reports logged out
     * and no attempt is in flight, and the flag stops overlapping attempts.
     */
    private Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            if (!ChatRoomManager.isLoggedIn() && !reconnecting) {
                ToastUtil.info(context, "正在重新连接聊天室").show();
                reconnecting = true;
                reconnectIm();
            }

        }
    };
    /**
     * Set just before reconnectIm is called and cleared in every login callback.
     */
    private boolean reconnecting;

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume checks the connection once; later checks come only from the failure
        // retries.
        scheduleReconnect();
    }

    private void scheduleReconnect() {
        // The handler is created lazily on the first resume and reused after that.
        if (handler == null) {
            handler = new Handler();
        }
        handler.post(reconnectTask);
    }

    private void reconnectIm() {
        // A user id of -1 means no login is attempted.
        if (AppConfig.userId == -1) return;
        ChatRoomManager.login(new LoginInfo(AppConfig.userId + "", AppConfig.remark),
                new RequestCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.success(context, "已重新连接聊天室").show();
                        reconnecting = false;
                    }

                    @Override
                    public void onFailed(int i) {
                        Log.e(className, "网易登录失败,code:" + i);
                        // A failure schedules another check in 3000 ms. The callbacks clear the
                        // flag afterwards, so the next run of the task may try again.
                        handler.postDelayed(reconnectTask, 3000);
                        reconnecting = false;
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        Log.e(className, "网易登录失败,exception:" + throwable);
                        handler.postDelayed(reconnectTask, 3000);
                        reconnecting = false;
                    }
                });

    }

    @Override
    public void onHostLeave(String errorMsg) {
        // The toast is shown only while resumed, but the activity finishes either way.
        if(resumed){
            ToastUtil.info(context, errorMsg).show();
        }
        finish();
    }

    @Override
    public void onShutOffMember(int uid,String errorMsg) {
        // A mute or kick for another uid is ignored; only the current user's own activity closes.
        if(AppConfig.userId == uid) {
            if(resumed){
                ToastUtil.info(context, errorMsg).show();
            }
            finish();
        }
    }

    /**
     * Dismissed in onDestroy when it is set.
     */
    private CommonDialog pendingDialog;
}
