/*
 * Sets up process-wide services when the Android process starts. It keeps a static reference to
 * itself, installs MultiDex, and then in onCreate initialises crash reporting, xutils, the service
 * locator, the HTTP client and app config. After that it starts the upload-token request, the
 * analytics SDKs, NIM messaging with vendor push and status-bar notifications, an update
 * notification channel on API 26 and above, and an Agora RtcEngine. Most steps run in order on the
 * main thread. The token result comes back later through a callback, and the engine is built on a
 * worker thread and published through a volatile field. Engine callbacks reach the rest of the app
 * through EventBus, the music player service held by PlayerServiceHolder, and the chat-room
 * managers. Two lazily built injection components are also exposed.
 */
package com.drabenia.socialgame.joying.base;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.veltelio.MWConfiguration;
import cn.veltelio.VelteLioSDK;
import cn.veltelio.Session;

import com.mob.MobApplication;
import com.netease.nim.uikit.ChatRoomManager1;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.tencent.stat.StatService;
import com.tencent.bugly.crashreport.CrashReport;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.bean.QiuNiuBean;
import com.drabenia.socialgame.joying.dagger.component.AppComponent;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.event.MusicCommand;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.service.AgoraMusicPlayerService;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.service.PlayerServiceHolder;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.event.AudioVolumeInfoHolder;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.manager.ChatRoomManager;
import com.drabenia.socialgame.joying.ui.view.activity.common.StartupActivity;
import com.drabenia.socialgame.joying.util.UserInfoStore;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.UserSession;
import com.drabenia.socigalgame.joying.basic.util.ServiceLocator;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import org.greenrobot.eventbus.EventBus;
import org.xutils.x;

public class App extends MobApplication {
    private static App instance;

    /**
     * Returns null until onCreate has assigned the instance, so it cannot be used from
     * attachBaseContext or anything that runs earlier.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so classes in secondary dex files can be loaded by the init code
        // that follows.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        Log.e("TAG", "MobApplication onCreate");
        // Assigned before super.onCreate, so getInstance already returns this object in anything
        // reached from the parent's onCreate and in every later init step.
        instance = this;
        super.onCreate();

        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);

        // ServiceLocator, ApiClient and AppConfig are initialised before fetchQiniuToken and
        // initMixPush. Those two use ApiClient, ServiceLocator (in the token callback) and
        // AppConfig.userId and imToken.
        x.Ext.init(this);
        ServiceLocator.init(this);
        ApiClient.init(this);
        AppConfig.init();

        fetchQiniuToken();
        initVelteLio();
        initMta();
        initMixPush();
        // NotificationChannel exists only from API 26, so older devices skip the channel.
        if (Build.VERSION.SDK_INT >= 26) {
            createUpdateChannel();
        }
        initRtcEngine();
    }

    /**
     * Written once by the worker thread in initRtcEngine and read from any thread through
     * getRtcEngine. Volatile makes the assigned engine visible to those readers. It stays null
     * until creation finishes, and for good if creation throws or returns null.
     */
    volatile RtcEngine rtcEngine;

    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    private void initRtcEngine() {
        // Creates the engine off the main thread, so callers of getRtcEngine must handle a null
        // result early in the process's life.
        new Thread(new Runnable() {
            @Override
            public void run() {
                RtcEngine engine = null;
                try {
                    engine = RtcEngine.create(getApplicationContext(), "YOUR_AGORA_APP_ID", new IRtcEngineEventHandler() {
                        @Override
                        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                            super.onJoinChannelSuccess(channel, uid, elapsed);
                            Log.e("TAG", "onJoinChannelSuccess:" + channel + "," + uid + "," + elapsed);
                        }

                        @Override
                        public void onLeaveChannel(RtcStats stats) {
                            super.onLeaveChannel(stats);
                        }

                        @Override
                        public void onUserJoined(int uid, int elapsed) {
                            super.onUserJoined(uid, elapsed);
                        }

                        @Override
                        public void onUserOffline(int uid, int reason) {
                            super.onUserOffline(uid, reason);
                        }

                        @Override
                        public void onAudioVolumeIndication(AudioVolumeInfo[] infos, int totalVolume) {
                            super.onAudioVolumeIndication(infos, totalVolume);
                            // Forwards each volume report to EventBus subscribers as an
                            // AudioVolumeInfoHolder. How often reports arrive is set by
                            // enableAudioVolumeIndication below.
                            EventBus.getDefault().post(new AudioVolumeInfoHolder(infos));
                        }

                        @Override
                        public void onAudioMixingFinished() {
                            super.onAudioMixingFinished();
                            AgoraMusicPlayerService service = PlayerServiceHolder.getInstance().getService();
                            // The player service may not be registered; the event is then dropped.
                            if (service != null) {
                                service.postEvent(new MusicCommand(1));
                            }
                        }

                        @Override
                        public void onError(int err) {
                            super.onError(err);
                            // Only error 701 is passed to the player service, as MusicCommand(0).
                            // Every other error code goes only to the superclass handler.
                            if (err == 701) {
                                AgoraMusicPlayerService service = PlayerServiceHolder.getInstance().getService();
                                if (service != null) {
                                    service.postEvent(new MusicCommand(0));
                                }
                            }
                        }

                        @Override
                        public void onConnectionBanned() {
                            super.onConnectionBanned();
                            // Leaves the current room first, then removes the user
                            // AppConfig.userId from the chat room with a message saying their
                            // voice has been banned.
                            ChatRoomManager.leaveRoom();
                            ChatRoomManager1.shotOffMember(AppConfig.userId, "你的语音已被禁止!");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When create failed, the engine stays null and nothing is configured.
                if (engine == null) {
                    return;
                }
                // The engine is configured before it is stored in rtcEngine, so no reader sees it
                // half set up. Volume reports are asked for every 1000 ms.
                engine.setChannelProfile(1);
                engine.enableAudioVolumeIndication(1000, 3);
                rtcEngine = engine;
            }
        }).start();
    }

    private void initVelteLio() {
        // SDK logging is off, and auto sessions are turned on only after initSDK.
        MWConfiguration config = new MWConfiguration(this);
        config.setLogEnable(false);
        VelteLioSDK.initSDK(config);
        Session.setAutoSession(this);
    }

    private void initMta() {
        // A failure in StatService.setContext is caught and only logged, so analytics setup never
        // stops app start.
        try {
            StatService.setContext(this);
            Log.d("MTA", "MTA初始化成功");
        } catch (Exception e) {
            Log.d("MTA", "MTA初始化失败" + e);
        }
    }

    private void initMixPush() {
        // 初始化推送
        MixPushConfig config = new MixPushConfig();

        // 小米推送
        config.xmAppId = "YOUR_XIAOMI_APP_ID";
        config.xmAppKey = "YOUR_XIAOMI_APP_KEY";
        config.xmCertificateName = "YOUR_XIAOMI_CERTIFICATE_NAME";

        // 华为推送
        config.hwCertificateName = "YOUR_HUAWEI_CERTIFICATE_NAME";

        // 魅族推送
        config.mzAppId = "YOUR_MEIZU_APP_ID";
        config.mzAppKey = "YOUR_MEIZU_APP_KEY";
        config.mzCertificateName = "YOUR_MEIZU_CERTIFICATE_NAME";

        // 指定状态栏通知的图标、颜色、LED灯、声音等视觉提示
        StatusBarNotificationConfig statusBarConfig = new StatusBarNotificationConfig();
        statusBarConfig.notificationEntrance = StartupActivity.class;
        statusBarConfig.notificationSmallIconId = R.mipmap.ic_launcher;
        // Notifications open StartupActivity when tapped. The LED blinks green for 1000 ms on and
        // 1500 ms off, and the icon may show a badge.
        statusBarConfig.notificationColor = getResources().getColor(android.R.color.background_dark);
        statusBarConfig.notificationSound = "android.resource://com.netease.nim.demo/raw/msg";
        statusBarConfig.notificationFolded = true;
        statusBarConfig.ledARGB = Color.GREEN;
        statusBarConfig.ledOnMs = 1000;
        statusBarConfig.ledOffMs = 1500;
        statusBarConfig.showBadge = true;

        SDKOptions sdkOptions = new SDKOptions();
        sdkOptions.mixPushConfig = config; // 配置推送
        sdkOptions.statusBarNotificationConfig = statusBarConfig; // 配置自定义通知状态栏

        // The push message handler is registered before NIMClient.init. Login info is built from
        // AppConfig; the "" + concatenation turns a userId of 42 into "42".
        NIMPushClient.registerMixPushMessageHandler(new PushMessageHandler());
        NIMClient.init(this, new LoginInfo("" + AppConfig.userId, AppConfig.imToken), sdkOptions);
        // Application.onCreate runs in every process of the app, so the UI kit, the push content
        // provider and enabling mix push happen only in the main process.
        if (NIMUtil.isMainProcess(this)) {
            // 在主进程中初始化UI
            UIKitOptions options = new UIKitOptions();
            options.aitEnable = false;
            NimUIKit.init(this, options);
            NimUIKit.setCustomPushContentProvider(new ImPushContentProvider());
            Log.e("TAG", "service:" + NIMClient.getService(MixPushService.class));
            (NIMClient.getService(MixPushService.class)).enable(true);
        }
    }

    @RequiresApi
    private void createUpdateChannel() {
        // Builds a low-importance channel "update_notification" with no badge, lights or
        // vibration. Creating a channel whose id already exists does not reset the user's settings
        // for it, so running this on every start is harmless.
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel notificationChannel = new NotificationChannel("update_notification", "更新通知", importance);
        notificationChannel.setShowBadge(false);
        notificationChannel.enableLights(false);
        notificationChannel.enableVibration(false);
        notificationChannel.setDescription("更新通知显示了下载进度");
        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * 获取上传七牛云的token秘钥
     */
    private void fetchQiniuToken() {
        // The result arrives later on the callback. Errors are ignored, so the session keeps
        // whatever token it already had.
        ApiClient.getService().getQiniuToken().enqueue(new ApiCallback<ApiResponse<QiuNiuBean>>() {
            @Override
            public void showError(String msg) {
                // do nothing
            }

            @Override
            public void onSuccess(ApiResponse<QiuNiuBean> result) {
                // On success the token is written into the shared UserSession from ServiceLocator
                // and then saved through UserInfoStore.
                UserSession session = ServiceLocator.get(UserSession.class);
                session.qiniuToken = result.getT().getToken();
                UserInfoStore.save(session);
            }
        });
    }

    /**
     * Static component built from the static instance, so it depends on onCreate having run before
     * the first getDiComponent call.
     */
    private static com.drabenia.socialgame.joying.di.component.AppComponent diComponent;
    /**
     * di注入方式获取 AppComponent
     */
    public static com.drabenia.socialgame.joying.di.component.AppComponent getDiComponent() {
        // Built on the first call and reused afterwards.
        if (diComponent == null) {
            diComponent = com.drabenia.socialgame.joying.di.component.AppComponentImpl.builder()
                    .appModule(new com.drabenia.socialgame.joying.di.providers.AppModule(instance))
                    .build();
        }
        return diComponent;
    }

    /**
     * A separate component type from the dagger package. It is held per App object and built from
     * the application context.
     */
    private AppComponent daggerComponent;

    /**
     * 获取dagger注入方式的component
     */
    public AppComponent getDaggerComponent() {
        if (daggerComponent == null) {
            daggerComponent = com.drabenia.socialgame.joying.dagger.component.SocialGameComponent.builder()
                    .appModule(new com.drabenia.socialgame.joying.dagger.module.AppModule(getApplicationContext()))
                    .build();
        }
        return daggerComponent;
    }
}
