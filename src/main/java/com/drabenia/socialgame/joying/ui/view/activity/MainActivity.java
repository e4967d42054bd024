/*
 * Hosts the app's main screen: five bottom-navigation tabs whose fragments are created on first
 * visit and then only hidden or shown, plus the background work that runs while this screen is
 * alive. Setup spreads over onCreate, initListeners and initData: it fetches server data into the
 * shared UserSession and local ad tables, logs into NetEase IM, registers IM and EventBus
 * observers, binds the music service and checks for an app update. Incoming P2P messages become
 * NewMessageEvents. These are debounced through a MsgHandler into unread-count and play-tab
 * refreshes, and a refresh that arrives while the screen is paused waits until onResume. onDestroy
 * reverses the observer, EventBus, receiver and handler registrations made during setup.
 */
package com.drabenia.socialgame.joying.ui.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.nim.uikit.ChatRoomManager1;
import com.netease.nim.uikit.common.util.Util;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.tencent.stat.StatConfig;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.order.presenter.GoingChatRoomPresenter;
import com.drabenia.socialgame.joying.contract.GoingChatRoomContract;
import com.drabenia.socialgame.joying.data.DataManager;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.LoadingDialog;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.base.App;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.bean.BasicInfoBean;
import com.drabenia.socialgame.joying.bean.QiuNiuBean;
import com.drabenia.socialgame.joying.bean.VersionBean;
import com.drabenia.socialgame.joying.misc.handler.MsgHandler;
import com.drabenia.socialgame.joying.misc.handler.OnHandleMessage;
import com.drabenia.socialgame.joying.misc.handler.ProgressHandler;
import com.drabenia.socialgame.joying.misc.image.ImageLoader;
import com.drabenia.socialgame.joying.table.AdEntity;
import com.drabenia.socialgame.joying.table.StartUpAD;
import com.drabenia.socialgame.joying.table.dao.DaoMaster;
import com.drabenia.socialgame.joying.table.dao.DaoSession;
import com.drabenia.socialgame.joying.ui.event.DownloadMessage;
import com.drabenia.socialgame.joying.ui.event.NewMessageEvent;
import com.drabenia.socialgame.joying.ui.event.UpDataGiftMesssageEvent;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.GoingChatRoomData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.service.AgoraMusicPlayerService;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.service.PlayerServiceHolder;
import com.drabenia.socialgame.joying.ui.view.activity.chat.event.CloseChatRoomEvent;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.event.StringHolder;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.NimAbsChatFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.manager.ChatRoomApi;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.manager.ChatRoomManager;
import com.drabenia.socialgame.joying.ui.view.activity.message.MessageFragment;
import com.drabenia.socialgame.joying.ui.view.activity.mine.FoundFragment;
import com.drabenia.socialgame.joying.ui.view.dialog.CommonDialog;
import com.drabenia.socialgame.joying.ui.view.fragment.IndexChatRoomFragment;
import com.drabenia.socialgame.joying.ui.view.fragment.MineFragment1;
import com.drabenia.socialgame.joying.ui.view.fragment.PlayHomeFragment;
import com.drabenia.socialgame.joying.update.ApkInstaller;
import com.drabenia.socialgame.joying.update.UpdateAppReceiver;
import com.drabenia.socialgame.joying.update.UpdateBuilder;
import com.drabenia.socialgame.joying.util.AdIgnoreHelper;
import com.drabenia.socialgame.joying.util.UserInfoStore;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.UserSession;
import com.drabenia.socigalgame.joying.basic.util.ServiceLocator;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends RxActivity<GoingChatRoomPresenter> implements GoingChatRoomContract.View2 {

    /**
     * Created in initData; it delivers the debounced message 100 to handleMessage and the delayed
     * dismissal of the startup loading dialog.
     */
    private MsgHandler handler;
    /**
     * Set by handleMessage when a play-related message arrives while paused, and consumed once by
     * the next onResume so the play tab reloads only when visible.
     */
    private boolean pendingPlayRefresh;
    /**
     * Tracks whether the screen is between onResume and onPause, so handleMessage can defer
     * reloading the play tab rather than doing it in the background.
     */
    private boolean isResumed;

    public static void startMainActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // 刷新页面消息
        presenter.loadUnreadCount();
        // Both presenter loads run on every resume, so the unread badge and the chat-room
        // animation catch up on changes made on other screens.
        presenter.loadGoingChatRoom();

        isResumed = true;

        // 有需要刷新数据时，进行刷新
        if (pendingPlayRefresh) {
            // The flag is cleared before the reload so one deferred request causes exactly one
            // reload.
            pendingPlayRefresh = false;
            playHomeFragment.reloadPlayHome();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    /**
     * Fetches the signed-in user's profile, copies it field by field into the shared UserSession,
     * persists it, pushes the nickname to NetEase and then logs into NetEase IM if not already
     * logged in; server errors are ignored here.
     */
    private void loadBasicInfo() {
        ApiClient.getService().getBasicInfo().enqueue(new ApiCallback<ApiResponse<BasicInfoBean>>() {
            @Override
            public void onSuccess(ApiResponse<BasicInfoBean> response) {
                // Image URLs built by ImageLoader use this domain, so it is set first, before any
                // other field is read.
                ImageLoader.baseUrl = response.getT().getQiniu_domain();
                BasicInfoBean bean = response.getT();
                UserSession session = ServiceLocator.get(UserSession.class);

                session.uid = bean.getUid();
                session.mobile = bean.getMobile();
                session.nickname = bean.getNickname();
                session.head = bean.getHead();
                session.vip = bean.getVip();
                session.authToken = bean.getAuth_token();
                session.imToken = bean.getIm_token();
                session.neteaseToken = bean.getNetease_token();
                session.chatroomInMsg = bean.getChatroom_in_msg();

                // Persisting right after filling the session keeps the stored copy the same as the
                // in-memory one.
                UserInfoStore.save(session);

                // 服务器获取的用户信息过后更新网易云的用户信息
                Map<UserInfoFieldEnum, Object> fields = new HashMap<>();
                // Only the nickname is synced to the NetEase user profile; other fields stay
                // server-side.
                fields.put(UserInfoFieldEnum.Name, bean.getNickname());
                NIMClient.getService(UserService.class).updateUserInfo(fields);
                StatConfig.setCustomUserId(context, session.uid + "");

                //登录网易云服务器
                if (!ChatRoomManager.isLoggedIn()) {
                    // The IM login uses AppConfig.userId and AppConfig.remark, not the tokens just
                    // stored in the session. Success and failure are only logged, so a failed
                    // login is not retried here.
                    ChatRoomManager.login(new LoginInfo(AppConfig.userId + "", AppConfig.remark),
                            new RequestCallback() {
                                @Override
                                public void onSuccess(Object o) {
                                    Log.e(className, "网易登录成功");
                                }

                                @Override
                                public void onFailed(int errorCode) {
                                    Log.e(className, "网易登录失败,code:" + errorCode);
                                }

                                @Override
                                public void onException(Throwable throwable) {
                                    Log.e(className, "网易登录失败,exception:" + throwable);
                                }
                            });
                }
            }

            @Override
            public void showError(String errMsg) {

            }
        });
    }

    /**
     * Runs when the update download finishes. From API 26 on, installing needs the user's
     * install-unknown-apps permission; if it is missing, a dialog sends the user to that settings
     * page, and on older versions the APK is installed at once.
     */
    @Subscribe
    public void onDownloadComplite(DownloadMessage message) {
        boolean isForce = message.isForce();
        // Kept in a field so onActivityResult can retry the install with the same file after the
        // user returns from settings.
        apkFile = message.getFile();
        if (Build.VERSION.SDK_INT >= 24) {
            if (Build.VERSION.SDK_INT >= 26) {
                // 检测是否开启了允许安装的权限
                if (context.getPackageManager().canRequestPackageInstalls()) {
                    // The permission is already granted, so installation starts with no extra
                    // prompt.
                    ApkInstaller.install(context, apkFile);
                } else {
                    // The dialog is kept in a field so onDestroy can dismiss it if the screen
                    // closes while it is showing.
                    installPermissionDialog = new AlertDialog.Builder(context)
                            .setTitle("安装权限申请")
                            .setMessage("安装应用需要相关权限," + "为确保安装成功,请授予权限")
                            .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                                    // The request code 10086 must match the case in
                                    // onActivityResult, which is where the install is retried.
                                    startActivityForResult(intent, 10086);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // For a forced update, declining the permission ends the whole
                                    // process, so the user cannot keep the old version.
                                    if (isForce) {
                                        System.exit(0);
                                    }
                                }

                            })
                            .create();
                    // Showing a dialog on a finishing activity would fail with a window error, so
                    // the dialog is skipped in that state.
                    if (!isFinishing()) {
                        installPermissionDialog.show();
                    }
                }
            } else {
                ApkInstaller.install(context, apkFile);
            }
        } else {
            ApkInstaller.install(context, apkFile);
        }

    }

    /**
     * Holds the permission prompt from onDownloadComplite so onDestroy can dismiss it.
     */
    AlertDialog installPermissionDialog;
    File apkFile;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a canceled result for request 10086 retries the install; other results and other
        // request codes do nothing here.
        if (resultCode == Activity.RESULT_CANCELED) { // cancel
            switch (requestCode) {
                case 10086:
                    if (apkFile != null) {
                        ApkInstaller.install(context, apkFile);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Undoes, in one place, the registrations made in onCreate and initData, so no observer,
     * subscriber or receiver calls back into a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        observeUserStatus(false);
        LoadingDialog.dismissLoading();
        EventBus.getDefault().unregister(this);
        NIMSDK.getMsgServiceObserve().observeBroadcastMessage(broadcastObserver, false);
        NIMSDK.getMsgServiceObserve().observeReceiveMessage(p2pMessageObserver, false);
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(chatRoomMessageObserver, false);
        // Passing null drops every pending message and callback, including a debounced unread
        // refresh still waiting in the queue.
        handler.removeCallbacksAndMessages(null);
        // Pairs with registerReceiver in onCreate; a receiver left registered would leak this
        // activity.
        unregisterReceiver(updateReceiver);
        if (installPermissionDialog != null && installPermissionDialog.isShowing()) {
            installPermissionDialog.dismiss();
        }
        if (chatConfirmDialog != null && chatConfirmDialog.isShowing()) {
            chatConfirmDialog.dismiss();
        }
    }

    /**
     * Registers for EventBus and update broadcasts, then starts the server syncs, user-status
     * observers and the music service binding.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check stops a second register call, which EventBus would reject, if onCreate runs
        // again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The receiver listens for the "teprinciple.update" action added to the filter below.
        updateReceiver = new UpdateAppReceiver();
        //创建IntentFilter对象
        IntentFilter filter = new IntentFilter();
        //注册Intent接收的类型
        filter.addAction("teprinciple.update");
        //注册广播
        registerReceiver(updateReceiver, filter);

        // 加载七牛token
        loadQiniuToken();
        // 数据库初始化
        initDatabase();
        // 同步广告数据
        syncTableOne();
        // Both ad-table syncs come after initDatabase because their async callbacks write through
        // daoSession, which must already be set.
        syncTableTwo();
        // 添加用户状态观察者
        observeUserStatus(true);
        AdIgnoreHelper.register(this, getSupportFragmentManager());
        // Binding is last and happens only if no service instance has been stored yet.
        bindMusicService();
    }

    /**
     * 绑定音乐服务
     */
    private void bindMusicService() {
        // The holder is shared, so if an earlier binding already stored a service, this one is
        // skipped; BIND_AUTO_CREATE starts the service if it is not running.
        if (PlayerServiceHolder.getInstance().getService() == null) {
            Intent intent = new Intent();
            intent.setClass(this, AgoraMusicPlayerService.class);
            bindService(intent, new MusicServiceConnection(), BIND_AUTO_CREATE);
        }
    }

    /**
     * 账号在其他客户端登录被踢下线时通知
     **/
    private Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode status) {
            // Only statuses where the SDK will not log in again by itself, such as being logged
            // out from another device, are passed on. They go out as a StringHolder event for
            // another subscriber to show.
            if (status.wontAutoLogin()) {
                Log.e("TAG", "收到被挤下线消息");
                EventBus.getDefault().post(new StringHolder("你的账号已经在其他地方登录." +
                        "请重新登录"));
            }
        }
    };

    //自定义消息（通知）
    private Observer<CustomNotification> customObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification customNotification) {
        }
    };

    /**
     * 监听其他客户端登录导致被踢下线
     **/
    private void observeUserStatus(boolean register) {
        //注册监听登录状态的变化
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);

        //注册自定义消息（通知）
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customObserver, register);
    }

    /**
     * 加载七牛token
     */
    private void loadQiniuToken() {
        // Fetches the upload token and stores it in the session; a null payload leaves the old
        // token in place.
        ApiClient.getService().getQiniuToken().enqueue(new ApiCallback<ApiResponse<QiuNiuBean>>() {
            @Override
            public void onSuccess(ApiResponse<QiuNiuBean> response) {
                QiuNiuBean bean = response.getT();
                if (bean != null) {
                    UserSession session = ServiceLocator.get(UserSession.class);
                    session.qiniuToken = bean.getToken();
                    UserInfoStore.save(session);
                }
            }

            @Override
            public void showError(String errMsg) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Starts the profile load and the push-alias setup, then asks for external-storage write
     * permission before checking for an update.
     */
    @Override
    protected void initListeners() {
        loadBasicInfo();
        setJPushAlias();
        com.tbruyelle.rxpermissions2.RxPermissions rxPermission = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        // The version check runs only after a grant, since the update flow may download an APK to
        // storage; on denial no check is made.
        rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
            if (permission.granted) {
                checkAppVersion();
            }
        });
    }

    /**
     * Asks the server for the latest version and passes its fields to UpdateBuilder, which decides
     * whether to prompt and download. A null payload means no update step.
     */
    public void checkAppVersion() {
        ApiClient.getService().checkVersion().enqueue(new ApiCallback<ApiResponse<VersionBean>>() {
            @Override
            public void onSuccess(ApiResponse<VersionBean> response) {
                VersionBean version = response.getT();
                if (version != null) {
                    // An isForce value of exactly 1 marks the update as mandatory; any other
                    // value, 0 included, makes it optional.
                    UpdateBuilder.from(MainActivity.this)
                            .setVersionCode(version.getVersionCode())
                            .setSince(version.getSince())
                            .setDownloadUrl(version.getDownloadUrl())
                            .setShowProgress(true)
                            .setForce(version.getIsForce() == 1)
                            .setContent(version.getContent())
                            .start(MainActivity.this);
                }
            }

            @Override
            public void showError(String errMsg) {

            }
        });
    }


    /**
     * Creates the handler, shows a loading dialog for a fixed 1.5 seconds, opens the play tab,
     * installs the IM message filter and registers the three IM observers that onDestroy removes.
     */
    @Override
    protected void initData() {
        // Must be created before any NewMessageEvent arrives, since refreshMessageUnread sends to
        // this handler.
        handler = new MsgHandler(this);
        LoadingDialog.show(context);
        // The loading dialog is closed on a timer, not when any load finishes; onDestroy also
        // dismisses it in case the activity closes first.
        handler.postDelayed(() -> LoadingDialog.dismissLoading(), 1500);

        // Selecting the play tab the same way a tap would creates PlayHomeFragment, which onResume
        // and handleMessage later reload.
        selectPlayTab();
        // 构造消息过滤器
        Log.e("TAG", "msgService:" + NIMSDK.getMsgService());
        // Returning true drops a message, so only text, audio, video, image and location messages
        // get through; for example, a notification-type message is ignored.
        NIMSDK.getMsgService().registerIMMessageFilter(message -> {
            if (message.getMsgType() != MsgTypeEnum.text && message.getMsgType() != MsgTypeEnum.audio
                    && message.getMsgType() != MsgTypeEnum.video && message.getMsgType() != MsgTypeEnum.image
                    && message.getMsgType() != MsgTypeEnum.location) {
                //返回true则忽略此消息
                return true;
            }
            return false;
        });

        // Each of these three registrations has a matching unregister call in onDestroy.
        NIMSDK.getMsgServiceObserve().observeBroadcastMessage(broadcastObserver, true);
        NIMSDK.getMsgServiceObserve().observeReceiveMessage(p2pMessageObserver, true);
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(chatRoomMessageObserver, true);
    }

    /**
     * ***************************** 选中玩Tab *****************************
     */
    private void selectPlayTab() {
        // Passing the tab's root view makes onViewClicked treat it as a tap on the play button.
        onViewClicked(findViewById(R.id.bottom_navi_play));
    }

    /**
     * ***************************** 消息通知 *****************************
     */
    Observer<List<ChatRoomMessage>> chatRoomMessageObserver = new Observer<List<ChatRoomMessage>>() {
        // Handles chat-room messages by their extra type: 1031 means the host left, and every
        // member but the host leaves; 1041 means a member was kicked, and only that member leaves.
        // Other types are ignored.
        @Override
        public void onEvent(List<ChatRoomMessage> chatRooMessagesList) {
            for (IMMessage message : chatRooMessagesList) {
                // A null entry ends processing of the whole batch, not just that entry.
                if (message == null) return;
                if (message.getSessionType() == SessionTypeEnum.ChatRoom) {
                    String chatroomId, easemobChatRoomId;
                    int fromUid, toUid;
                    int type = Util.getMessageExtraType(message);

                    // For both types, the ids are read from the message extras under the keys used
                    // below.
                    switch (type) {
                        case 1031:
                        case 1041:
                            chatroomId = Util.getExtra(message, "chatroom_id", "");
                            fromUid = Util.getIntExtra(message, "shot_uid");
                            // toUid holds the room owner's uid from chatroom_uid and defaults to
                            // -1; in type 1031, every user whose id differs from it leaves.
                            toUid = Util.getExtra(message, "chatroom_uid", -1);
                            easemobChatRoomId = Util.getExtra(message, "easemob_chatroom_id", "");

                            if (type == 1031) {//主播离开聊天,退出聊天房间
                                if (AppConfig.userId != toUid) {
                                    Log.e("TAG", "mMessageObserver：4");
                                    ChatRoomManager.leaveRoom();
                                    ChatRoomManager1.leave("主播已离开房间,聊天室即将关闭!");
                                }

                            } else {//被主播踢出,退出聊天房间
                                // In type 1041, shot_uid names the kicked user, so only the device
                                // where AppConfig.userId matches it acts.
                                if (AppConfig.userId == fromUid) {
                                    Log.e("TAG", "mMessageObserver：5");
                                    ChatRoomManager.leaveRoom();
                                    ChatRoomManager1.shotOffMember(fromUid, "你已被主播踢出房间!");
                                    // The kick is also sent to the second chat-room system under
                                    // the easemob room id; every callback result is ignored.
                                    ChatRoomApi.kickMember(easemobChatRoomId, fromUid + "", new RequestCallback<Void>() {
                                        @Override
                                        public void onSuccess(Void aVoid) {

                                        }

                                        @Override
                                        public void onFailed(int i) {

                                        }

                                        @Override
                                        public void onException(Throwable throwable) {

                                        }
                                    });
                                }
                            }
                            break;
                    }
                }
            }
        }
    };
    //P2P消息提示
    private Observer<List<IMMessage>> p2pMessageObserver = (List<IMMessage> list) -> {
        for (IMMessage message : list) {
            // A null entry ends processing of the rest of the list.
            if (message == null) return;
            if (message.getSessionType() == SessionTypeEnum.P2P) {
                int type = Util.getExtra(message, "type", 0);
                Log.e("TAG", "type:" + type);
                // Types 301-399 and 901-999 are passed on as they are, and any other type becomes
                // 350. For example, type 0 posts 350, which handleMessage treats as play-related
                // because it falls in 300-399.
                if ((type >= 301 && type <= 399) || (type >= 901 && type <= 999)) {
                    EventBus.getDefault().post(new NewMessageEvent(type));
                } else {
                    EventBus.getDefault().post(new NewMessageEvent(350));
                }
            }
        }
    };
    /**
     * Only broadcasts whose sender account equals "admin", ignoring case, are acted on; the
     * message content chooses the action.
     */
    private Observer<BroadcastMessage> broadcastObserver = message -> {
        if ("admin".equalsIgnoreCase(message.getFromAccount())) {
            String type = message.getContent();
            if ("1".equalsIgnoreCase(type)) {//同步广告数据
                syncTableOne();
            } else if ("2".equalsIgnoreCase(type)) {//礼物更新
                // A gift update from a broadcast is always shown as forced (true).
                showGiftUpdateDialog(this, true);
            }

        }
    };


    /**
     * Debounces unread refreshes: each event cancels the pending message 100 and queues a new one
     * one second later. For example, events 305 then 905 within a second lead to a single
     * handleMessage call with arg1 905.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessageUnread(NewMessageEvent event) {
        if (event != null) {
            // Removing the pending message first is what merges a burst of events into one refresh
            // that uses the last type.
            handler.removeMessages(100);
            handler.sendMessageDelayed(handler.obtainMessage(100, event.getType(), event.getType()), 1000);
        }
    }

    /**
     * Stops the tab animation when a chat room is closed; a null event is ignored.
     */
    @Subscribe
    public void closeChatRoomEvent(CloseChatRoomEvent event) {
        if (event != null) {
            stopChatRoomAnimation();
        }
    }

    /**
     * Each tab fragment is created on its first selection and kept, so later taps only show it
     * again.
     */
    private PlayHomeFragment playHomeFragment;
    private IndexChatRoomFragment chatRoomFragment;
    private MessageFragment messageFragment;
    private MineFragment1 mineFragment;
    private FoundFragment foundFragment;

    /**
     * 底部导航栏按钮点击事件
     **/
    @OnClick({R.id.bottom_navi_play,
            R.id.bottom_navi_chatroom,
            R.id.bottom_navi_message,
            R.id.bottom_navi_mine,
            R.id.bottom_navi_find})
    public void onViewClicked(View view) {
        // The icon, and the text for most tabs, is selected only when the tapped view's id is its
        // own, so exactly one tab is marked selected.
        mNaviPlayImg.setSelected(view.getId() == R.id.bottom_navi_play);
        mNaviChatroomImg.setSelected(view.getId() == R.id.bottom_navi_chatroom);
        mNaviMessageImg.setSelected(view.getId() == R.id.bottom_navi_message);
        mNaviMineImg.setSelected(view.getId() == R.id.bottom_navi_mine);
        mNaviPlayText.setSelected(view.getId() == R.id.bottom_navi_play);
        mNaviChatroomText.setSelected(view.getId() == R.id.bottom_navi_chatroom);
        mNaviMessageText.setSelected(view.getId() == R.id.bottom_navi_message);
        mNaviMineText.setSelected(view.getId() == R.id.bottom_navi_mine);
        bottom_navi_find.setSelected(view.getId() == R.id.bottom_navi_find);
        bottom_navi_find_img.setSelected(view.getId() == R.id.bottom_navi_find);


        // All hides and the show or add go into one transaction, so the switch is applied in a
        // single commit.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Hide all fragment
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Fragments are hidden by type, so every instance the fragment manager holds is
            // covered, including ones these fields do not point to.
            if (fragment instanceof PlayHomeFragment
                    || fragment instanceof MessageFragment
                    || fragment instanceof MineFragment1
                    || fragment instanceof IndexChatRoomFragment
                    || fragment instanceof FoundFragment
                    ) {
                transaction.hide(fragment);
            }
        }

        // On the first visit to a tab, its fragment is added to activity_container; after that it
        // is only shown.
        switch (view.getId()) {
            case R.id.bottom_navi_play:
                if (playHomeFragment == null) {
                    playHomeFragment = new PlayHomeFragment();
                    transaction.add(R.id.activity_container, playHomeFragment);
                } else {
                    transaction.show(playHomeFragment);
                }
                break;

            case R.id.bottom_navi_chatroom:
                if (chatRoomFragment == null) {
                    chatRoomFragment = IndexChatRoomFragment.newInstance();
                    transaction.add(R.id.activity_container, chatRoomFragment);
                } else {
                    transaction.show(chatRoomFragment);
                }
                break;

            case R.id.bottom_navi_find:
                if (foundFragment == null) {
                    foundFragment = new FoundFragment();
                    transaction.add(R.id.activity_container, foundFragment);
                } else {
                    transaction.show(foundFragment);
                }
                break;
            case R.id.bottom_navi_message:
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    transaction.add(R.id.activity_container, messageFragment);
                } else {
                    transaction.show(messageFragment);
                }
                break;

            case R.id.bottom_navi_mine:
                if (mineFragment == null) {
                    mineFragment = new MineFragment1();
                    transaction.add(R.id.activity_container, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                break;

        }

        // A plain commit is used, so the switch is applied after the current frame, not
        // immediately.
        transaction.commit();
    }


    @BindView(R.id.activity_container)
    FrameLayout mContainer;
    @BindView(R.id.bottom_navi_play)
    ViewGroup mNaviPlayRoot;
    @BindView(R.id.bottom_navi_play_img)
    ImageView mNaviPlayImg;
    @BindView(R.id.bottom_navi_play_text)
    TextView mNaviPlayText;
    @BindView(R.id.bottom_navi_chatroom)
    ViewGroup mNaviChatroomRoot;
    @BindView(R.id.bottom_navi_chatroom_normal)
    View mNaviPlayNormalContainer;
    @BindView(R.id.bottom_navi_chatroom_animation)
    View mNaviPlayAnimContainer;
    @BindView(R.id.bottom_navi_chatroom_animation_actual)
    View mNaviPlayAnimActual;
    @BindView(R.id.bottom_navi_chatroom_img)
    ImageView mNaviChatroomImg;
    @BindView(R.id.bottom_navi_chatroom_text)
    TextView mNaviChatroomText;
    @BindView(R.id.bottom_navi_message)
    ViewGroup mNaviMessageRoot;
    @BindView(R.id.bottom_navi_message_img)
    ImageView mNaviMessageImg;
    @BindView(R.id.bottom_navi_message_text)
    TextView mNaviMessageText;
    @BindView(R.id.bottom_navi_mine)
    ViewGroup mNaviMineRoot;
    @BindView(R.id.bottom_navi_mine_img)
    ImageView mNaviMineImg;
    @BindView(R.id.bottom_navi_mine_text)
    TextView mNaviMineText;
    @BindView(R.id.bottom_navi_message_unread)
    TextView mMessageUnread;

    @BindView(R.id.bottom_navi_find_img)
    ImageView bottom_navi_find_img;
    @BindView(R.id.bottom_navi_find_text)
    TextView bottom_navi_find_text;
    @BindView(R.id.bottom_navi_find)
    LinearLayout bottom_navi_find;

    /**
     * ***************************** 未读消息 *****************************
     */
    @Override
    public void showUnreadCount(int count) {
        // Any count of 0 or less hides the badge. Counts up to 99 show as numbers, and larger ones
        // show as "99+"; for example, 150 displays "99+".
        mMessageUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        mMessageUnread.setText(count < 100 ? count + "" : "99+");
    }

    /**
     * ***************************** 播放动画 *****************************
     */
    @Override
    public void showGoingChatRoom(GoingChatRoomData data) {
        // A missing room or a chatroom_id of 0 or less means no chat room is in progress, and the
        // tab goes back to its still icon.
        if (data == null || data.chatroom_id <= 0) {
            stopChatRoomAnimation();
        } else {
            startChatRoomAnimation();
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    UpdateAppReceiver updateReceiver;

    /**
     * 播放动画
     */
    private void startChatRoomAnimation() {
        // Replaces the still icon with the rotating container; called on every resume while a room
        // is active.
        try {
            // Clearing first means a repeated call restarts the animation, so two animations never
            // run on the view at once.
            mNaviPlayAnimActual.clearAnimation();
            mNaviPlayAnimContainer.setVisibility(View.VISIBLE);
            mNaviPlayNormalContainer.setVisibility(View.GONE);
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.rotate_play);
            // A linear interpolator keeps the rotation at a constant speed with no easing at each
            // cycle.
            anim.setInterpolator(new LinearInterpolator());
            mNaviPlayAnimActual.startAnimation(anim);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止动画
     */
    private void stopChatRoomAnimation() {
        try {
            // Clearing the animation before hiding its container stops it from running on an
            // invisible view.
            mNaviPlayAnimActual.clearAnimation();
            mNaviPlayAnimContainer.setVisibility(View.GONE);
            mNaviPlayNormalContainer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ***************************** Handler *****************************
     */
    @OnHandleMessage
    public void handleMessage(Message msg) {
        // Only message 100, the debounced unread refresh, is handled; arg1 carries the
        // NewMessageEvent type.
        switch (msg.what) {
            case 100:
                int type = msg.arg1;
                // Types 300-399 also reload the play tab, at once if the screen is showing and
                // otherwise on the next onResume; types 901-999 only update the badge.
                if (type >= 300 && type <= 399) {
                    if (!isResumed) {
                        pendingPlayRefresh = true;
                    } else if (playHomeFragment != null) {
                        playHomeFragment.reloadPlayHome();
                    }
                }
                // The unread count is reloaded for every type, whether or not the play tab was
                // refreshed.
                presenter.loadUnreadCount();
                break;
        }
    }

    /**
     * ***************************** 礼物更新 *****************************
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upData(UpDataGiftMesssageEvent event) {
        // The event's message value is used as the isForce flag for the gift sync.
        showGiftUpdateDialog(this, event.getMessage());
    }

    public void showGiftUpdateDialog(Context context, boolean isForce) {
        // Builds a fresh dialog on each call and hands it, with its tip, retry and progress views,
        // to ProgressHandler, which drives the gift-patch sync. Nothing is shown if the activity
        // is finishing.
        if (!isFinishing()) {
            // The DataManager comes from the app-level DI component, not from this activity's
            // injected graph.
            DataManager dataManager = App.getDiComponent().appGraph();
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_gift, null);
            final MaterialDialog dialog = new MaterialDialog.Builder(context)
                    .customView(view, false)
                    .build();
            dialog.setCanceledOnTouchOutside(false);
            TextView tip = (TextView) view.findViewById(R.id.dialog_tip);
            TextView retry = (TextView) view.findViewById(R.id.dialog_retry);
            // Retry opens a new dialog and sync with the same isForce value before closing the
            // current one, so a dialog stays on screen throughout.
            retry.setOnClickListener((View v) -> {
                showGiftUpdateDialog(context, isForce);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
            ProgressBar progress = (ProgressBar) view.findViewById(R.id.dialog_progress);
            progress.setIndeterminate(true);
            // The cast requires the caller to pass an Activity as context; this class always
            // passes itself.
            dataManager.syncGiftPatches(new ProgressHandler((Activity) context, tip, retry, progress, dialog), isForce);
        }
    }


    /**
     * 设置jpush别名
     **/
    private void setJPushAlias() {
        // The alias is the user id as a decimal string. For example, 1024 gives "1024" and is set,
        // while a negative id such as -1 gives "-1" and fails the digits-only check.
        String alias = "" + AppConfig.userId;
        if (!TextUtils.isEmpty(alias) && TextUtils.isDigitsOnly(alias)) {
            JPushInterface.setAlias(this, 0, alias);
        }
    }

    /**
     * ***************************** 返回键 *****************************
     */
    private long lastBackPressTime = System.currentTimeMillis();
    /**
     * Built once by showConfirmDialog and reused; onDestroy dismisses it if still showing.
     */
    private CommonDialog chatConfirmDialog;

    @Override
    public void onBackPressed() {
        // The first press, or any press more than 1000 ms after the last recorded one, only shows
        // a hint and saves the time. A second press within that second exits or asks to leave the
        // active chat room.
        long now = System.currentTimeMillis();
        if (now - lastBackPressTime > 1000) {
            lastBackPressTime = now;
            ToastUtil.make(context, "再按一次退出应用").show();
        } else {
            // An empty room id means no chat room is active, so the default back behaviour closes
            // this screen.
            if ("".equals(ChatRoomManager.getRoomId())) {
                super.onBackPressed();
            } else {
                String title = "";
                if (!"".equals(ChatRoomManager.getRoomId())) {
                    title = "是否退出当前进行中的聊天室?";
                } else {
                    title = "是否退出应用?";
                }
                // Cancel only closes the dialog. Confirm closes the active room on the server,
                // then finishes every activity in the stack.
                showConfirmDialog(title, "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog's own button handler has already dismissed it, so the
                        // isShowing check keeps a second dismiss from running.
                        if (chatConfirmDialog != null && chatConfirmDialog.isShowing()) {
                            chatConfirmDialog.dismiss();
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chatConfirmDialog != null && chatConfirmDialog.isShowing()) {
                            chatConfirmDialog.dismiss();
                        }
                        // The room id is read again at click time, since the room may have changed
                        // while the dialog was open.
                        String roomId = ChatRoomManager.getRoomId();
                        if (!"".equals(roomId)) {
                            // On success, room members are told through a 1033 transform message
                            // naming this user as shot_uid, then the room is left and the app
                            // closes. The error path closes the app without that notice.
                            ApiClient.getService().closeChatRoom(roomId).enqueue(new ApiCallback<ApiResponse>() {
                                @Override
                                public void onSuccess(ApiResponse response) {
                                    Map extras = new HashMap<>();
                                    extras.put("shot_uid", AppConfig.userId + "");
                                    NimAbsChatFragment.sendTransform(context, 1033, extras);
                                    ChatRoomManager.leaveRoom();
                                    BaseActivity.ActivityStack.getInstance().finishAll();
                                }

                                @Override
                                public void showError(String errMsg) {
                                    //即使房间关闭失败，也要退出APP
                                    BaseActivity.ActivityStack.getInstance().finishAll();
                                }
                            });

                        } else {
                            // With no room to close, confirming only finishes every activity.
                            BaseActivity.ActivityStack.getInstance().finishAll();
                        }
                    }
                });

            }
        }
    }

    /**
     * 显示确认弹窗，点击任一按钮先关闭弹窗再回调
     */
    private void showConfirmDialog(String title, String cancelText, String confirmText,
                                   View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        // The dialog is built once at 70% of the screen width (for example, 1080 px gives 756 px)
        // and reused. Its texts and click handlers are reset on every call, so the latest
        // callbacks always apply.
        if (chatConfirmDialog == null) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            chatConfirmDialog = new CommonDialog.Builder(context)
                    .setLayoutId(R.layout.layout_chat_confirm)
                    .setGravity(Gravity.CENTER)
                    .setWidth((int) (displayMetrics.widthPixels * 0.7))
                    .build();
        }
        // The views are found again on each call because the dialog is reused; this works only if
        // its layout has titleTv, cancleBtn and confirmBtn.
        View view = chatConfirmDialog.getContentView();
        TextView titleTv = (TextView) view.findViewById(R.id.titleTv);
        TextView cancelBtn = (TextView) view.findViewById(R.id.cancleBtn);
        TextView confirmBtn = (TextView) view.findViewById(R.id.confirmBtn);
        titleTv.setText(title);
        cancelBtn.setText(cancelText);
        confirmBtn.setText(confirmText);
        // Each button dismisses the dialog before calling its listener, and a null listener just
        // closes the dialog.
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatConfirmDialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatConfirmDialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
        // If the activity is finishing, the dialog is set up but not shown.
        if (!isFinishing()) {
            chatConfirmDialog.show();
        }
    }

    /**
     * Replaces the whole StartUpAD table with the server's list for type 1: all rows are deleted,
     * then the new ones are inserted in one transaction. On a server error the old rows stay as
     * they are.
     */
    public void syncTableOne() {
        ApiClient.getService().getAdvertList(1).enqueue(new ApiCallback<ApiResponse<List<StartUpAD>>>() {
            @Override
            public void onSuccess(ApiResponse<List<StartUpAD>> response) {
                // Deleting before inserting means the table is left empty if the response list is
                // empty.
                daoSession.getStartUpADDao().deleteAll();
                daoSession.getStartUpADDao().insertInTx(response.getT());
            }

            @Override
            public void showError(String errMsg) {
            }
        });
    }

    /**
     * Same replace-all sync as syncTableOne, but for list type 2 and the StartUpADForB table.
     */
    public void syncTableTwo() {
        ApiClient.getService().getAdvertTableList(2).enqueue(new ApiCallback<ApiResponse<List<AdEntity>>>() {
            @Override
            public void onSuccess(ApiResponse<List<AdEntity>> response) {
                daoSession.getStartUpADForBDao().deleteAll();
                daoSession.getStartUpADForBDao().insertInTx(response.getT());
            }

            @Override
            public void showError(String errMsg) {
            }

        });
    }

    private void initDatabase() {
        String DBNAME = "app_db_release";
        // The helper is given the application context, so it does not hold this activity; the
        // database name is fixed.
        DaoMaster.SchemaOpenHelper helper = new DaoMaster.DropAllOpenHelper(context.getApplicationContext(), DBNAME, null);
        // The session is stored in daoSession for the two ad-sync callbacks to use.
        daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();

    }

    /**
     * Set by initDatabase; the sync callbacks read it on success.
     */
    DaoSession daoSession;

    /**
     * 音乐播放服务连接
     */
    private class MusicServiceConnection implements ServiceConnection {
        /**
         * Puts the bound service into the shared PlayerServiceHolder, where bindMusicService
         * checks for it.
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast works only because the binder comes from the same process and is the
            // service's LocalBinder.
            AgoraMusicPlayerService musicService = ((AgoraMusicPlayerService.LocalBinder) service).getService();
            PlayerServiceHolder.getInstance().setService(musicService);
            Log.e("TAG", "onServiceConnected：" + musicService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The holder keeps the old service reference on disconnect; this callback only logs.
            Log.e("TAG", "onServiceDisconnected");
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
