/*
 * Runs one voice chat room screen. It reads the room detail from its arguments, joins the room on
 * the backend and then in the NIM chat room, and mirrors the server's seat list into a four-column
 * seat grid, the emcee avatar and the bottom menu. Incoming room messages arrive on the EventBus
 * as ChatRoomEvent and are dispatched by their extra type; most of them end in refreshRoomDetail,
 * whose result applyRoomDetail pushes back into the views and into the audio state kept in
 * ChatRoomManager. Three side channels show short-lived effects: a one-second Rx timer drains
 * queued gift notices into a scrolling banner, a background thread drains red packet ids into
 * full-screen Lottie animations one at a time, and per-seat Handlers chain delayed messages that
 * play and then clear emoji game results. onDestroy stops the timer, the thread, the queued
 * handler messages and the open dialogs.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.netease.nim.uikit.common.bean.LookData;
import com.netease.nim.uikit.common.bean.PokerData;
import com.netease.nim.uikit.common.util.GiftUtil;
import com.netease.nim.uikit.common.util.Util;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.shizhefei.fragment.LazyFragment;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.App;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;
import com.drabenia.socialgame.joying.base.rx.ApiObserver;
import com.drabenia.socialgame.joying.bean.IndexChatRoomBanner;
import com.drabenia.socialgame.joying.bean.ShowGiftBean;
import com.drabenia.socialgame.joying.data.DataManager;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.RxTransformers;
import com.drabenia.socialgame.joying.util.ImageCacheManager;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;
import com.drabenia.socialgame.joying.ui.event.ChatRoomEvent;
import com.drabenia.socialgame.joying.ui.view.activity.chat.ChatRedPacketDialog;
import com.drabenia.socialgame.joying.ui.view.activity.chat.LookDialog;
import com.drabenia.socialgame.joying.ui.view.activity.chat.MemberDialog;
import com.drabenia.socialgame.joying.ui.view.activity.chat.adapter.ChatRoomAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChartMemBerSeatBean;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChatRoomDetaileBean;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.PositionBean;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.RewardMicData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.ShareMusicActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.service.AgoraMusicPlayerService;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.service.PlayerServiceHolder;
import com.drabenia.socialgame.joying.ui.view.activity.chat.event.DownloadEvent;
import com.drabenia.socialgame.joying.ui.view.activity.chat.event.RoomSetupEvent;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.BangDanActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.ChatManagerActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.ChatRoomActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.GoingChatRoomActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.activi.HuodongActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.event.AudioVolumeInfoHolder;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.event.EmptyHolder;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.event.MotionEventHolder;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.event.TextHolder;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.manager.ChatRoomApi;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.manager.ChatRoomManager;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.manager.NumberDisplay;
import com.drabenia.socialgame.joying.ui.view.activity.common.CommonWebViewActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.Wallet_DiRechargeActivity;
import com.drabenia.socialgame.joying.ui.view.dialog.CommonDialog;
import com.drabenia.socialgame.joying.widget.NewCommonPopup;
import com.drabenia.socialgame.joying.widget.record.WaveView;
import com.drabenia.socialgame.joying.widget.lottie.ImageAssetDelegate;
import com.drabenia.socialgame.joying.widget.lottie.LottieAnimationView;
import com.drabenia.socialgame.joying.widget.lottie.LottieComposition;
import com.drabenia.socialgame.joying.widget.lottie.LottieImageAsset;
import com.drabenia.socialgame.joying.widget.lottie.OnCompositionLoadedListener;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.UserSession;
import com.drabenia.socigalgame.joying.basic.util.LogUtils;
import com.drabenia.socigalgame.joying.basic.util.ServiceLocator;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;
import com.drabenia.socigalgame.joying.basic.widget.roundedimageview.RoundedCornersTransformation;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ChatRoomFragment extends LazyFragment {

    @BindView(R.id.mainmenulayout)
    RelativeLayout mainmenulayout;
    /**
     * Lottie view that showGiftAnimation adds to rootLayout for the gift animation now playing;
     * each new animation replaces the reference, and onDestroy cancels whichever one it holds
     * last.
     */
    LottieAnimationView giftAnimationView;
    /**
     * Stream over the animation's JSON file, kept open while the composition loads and closed in
     * the animator's end callback.
     */
    FileInputStream giftFileStream;
    @BindView(R.id.biaoqingBtn)
    ImageButton biaoqingBtn;
    @BindView(R.id.bandanTv)
    TextView bandanTv;
    @BindView(R.id.guanzhuBtn)
    ImageButton guanzhuBtn;
    @BindView(R.id.eccAvtor)
    ImageView eccAvtor;
    @BindView(R.id.masterNickNameTv)
    TextView masterNickNameTv;
    @BindView(R.id.speakBtn)
    ImageButton speakBtn;
    @BindView(R.id.onlineTv)
    TextView onlineTv;
    @BindView(R.id.micRecycler)
    RecyclerView micRecycler;
    @BindView(R.id.playIntroTv)
    TextView playIntroTv;
    /**
     * With num2 and num3, the three digit images beside the emcee avatar; they are bound into a
     * NumberDisplay when the emcee plays a dice-style game, while seat members use the matching
     * views inside their grid item.
     */
    @BindView(R.id.num1)
    ImageView num1;

    @BindView(R.id.msgEdit)
    EditText msgEdit;
    @BindView(R.id.inputLayout)
    RelativeLayout inputLayout;
    @BindView(R.id.num2)
    ImageView num2;
    @BindView(R.id.num3)
    ImageView num3;
    /**
     * Overlay drawn over the emcee avatar for emoji games; applyRoomDetail sizes it to the avatar
     * once the avatar has been measured.
     */
    @BindView(R.id.image_emoji)
    ImageView emoji;
    @BindView(R.id.image_circle)
    ImageView imageCircle;
    /**
     * Column that receives one ImageView per banner returned by loadBanners.
     */
    @BindView(R.id.zdlayout)
    LinearLayout zdlayout;
    /**
     * Parent of the full-screen Lottie gift views, which are added on top of the existing children
     * and removed when they finish.
     */
    @BindView(R.id.rootLayout)
    FrameLayout rootLayout;

    @BindView(R.id.bgShareTv)
    TextView bgShareTv;

    @BindView(R.id.inputMsgBtn)
    ImageButton inputMsgBtn;

    @BindView(R.id.memberBtn)
    ImageButton memberBtn;
    @BindView(R.id.muteAllBtn)
    ImageButton muteAllBtn;
    @BindView(R.id.updownmicBtn)
    ImageButton updownmicBtn;

    /**
     * Slide-in "entered the room" strip; uiHandler message 3 clears its animation and hides it two
     * seconds after it stops.
     */
    @BindView(R.id.join_container)
    View joinContainer;

    @BindView(R.id.notification_container)
    HorizontalScrollView notification_container;
    @BindView(R.id.join_vip)
    ImageView joinVip;
    @BindView(R.id.join_vip_text)
    TextView joinVipText;
    @BindView(R.id.join_content)
    TextView joinContent;
    /**
     * Holds the scrolling gift notice; its tag keeps the ShowGiftBean being shown, so a tap on it
     * can offer to open that gift's room.
     */
    @BindView(R.id.noticeLayout_container)
    LinearLayout noticeLayout_container;
    @BindView(R.id.noticeLayout)
    LinearLayout noticeLayout;
    @BindView(R.id.fromNickNameTv)
    TextView fromNickNameTv;
    @BindView(R.id.toNickNameTv)
    TextView toNickNameTv;
    @BindView(R.id.giftImg)
    ImageView giftImg;
    @BindView(R.id.giftNumberTv)
    TextView giftNumberTv;
    @BindView(R.id.wave_view)
    WaveView waveView;
    @BindView(R.id.giftBtn)
    ImageButton giftBtn;
    /**
     * Static, so the value is shared by every instance of this fragment; set from is_gag == 1 in
     * applyRoomDetail, and it blocks the speak button and forces local audio off in
     * refreshMicState for any role other than 1.
     */
    public static boolean isGagged = false;

    private Context context;
    private boolean tipShown;
    /**
     * Backing list handed to seatAdapter; applyRoomDetail clears and refills this same list, so
     * the adapter always sees the latest seats without being given a new list.
     */
    private List<ChartMemBerSeatBean> seatMembers = new ArrayList();
    private ChatRoomAdapter seatAdapter;
    /**
     * Copy of the room's wheat mode; applyForMic calls one endpoint for 1 and another for 2 and
     * does nothing for other values, and the seat click listener branches on it as well.
     */
    private int micMode;
    /**
     * Taken once from getEmcee() in the arguments; isHost is derived from it and is not recomputed
     * on refresh, unlike canManageMic, which is recomputed from getChatroom_emcee() on every
     * applyRoomDetail.
     */
    private int emceeUid;
    public static String streamUrl = "";
    /**
     * Manager role from the room detail. Roles 1 and 2 get the member manager and member dialog
     * rights, roles 2 and above see the up/down mic button, and role 1 gets the lock dialog on
     * empty seats.
     */
    private int managerRole;
    /**
     * True when the current user is the detail's chatroom emcee or the detail's role is 2; it
     * decides the engine client role, the music share button, the up/down mic action and the
     * up/down mic icon.
     */
    private boolean canManageMic;
    /**
     * Static password sent with the backend join request in requestRoomJoin.
     */
    public static String roomPassword = "";
    public static int wheatMode = 1;

    private boolean isHost;
    private int roomId;
    private String easemobRoomId;

    private DataManager apiService;

    public static boolean isRoomActive = true;

    /**
     * Runs before the lazy view exists; it computes where the notice starts, gets the DataManager,
     * and starts the gift notice timer and the red packet thread, which both keep running until
     * onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start offset is the screen width minus 22dp; on a 1080px wide screen at density 3 that
        // is 1080 - 66 = 1014px.
        noticeTranslationX = getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(getContext(), 22);
        apiService = App.getDiComponent().appGraph();
        startGiftQueueTimer();
        startGiftAnimationThread();

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * False while a gift notice is scrolling; the queue timer dequeues only when it is true, so
     * notices play one after another and never overlap.
     */
    private boolean noticeReady = true;

    /**
     * Touched only on the main thread: subscribeChatRoomEvent appends for type 1060 and the timer
     * consumer removes from the front.
     */
    private LinkedList<ShowGiftBean> giftQueue = new LinkedList<>();
    /**
     * Shared by the main thread, which adds ids, and the background thread, which takes them; both
     * sides lock on the list itself, and ids already waiting are not added twice.
     */
    private LinkedList<Integer> redPacketIds = new LinkedList<>();
    /**
     * Volatile because the background thread reads it and the main thread writes it; the thread
     * clears it before posting an id, and showGiftAnimation sets it back when files are missing,
     * the animation ends or loading throws, and only then can the next id start.
     */
    private volatile boolean giftAnimationIdle = true;

    /**
     * A no-argument Handler binds to the Looper of the thread that creates it; the fragment is
     * built on the main thread, so ids posted from the background thread are played on the main
     * thread, with msg.obj unboxed from Integer.
     */
    @SuppressLint("HandlerLeak")
    private Handler giftHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            showGiftAnimation((int) msg.obj);
        }
    };

    /**
     * Fills the sender and receiver names, loads the gift picture, and slides the notice from the
     * right screen edge until it is fully off the left edge over eight seconds.
     */
    private void showGiftNotice(ShowGiftBean giftBean) {

        fromNickNameTv.setText(giftBean.getFromNickName());
        toNickNameTv.setText(giftBean.getToNickeName());

        // Posted so the image view already has its measured size, which is appended to the gift
        // URL as an imageView2 width and height query.
        giftImg.post(new Runnable() {
            @Override
            public void run() {
                int w = giftImg.getMeasuredWidth();
                int h = giftImg.getMeasuredHeight();
                Log.e("TAG", "W:" + w + ",H:" + h + ",url:" + giftBean.getGiftUrl());
                // Image loading is skipped once the host activity is gone or finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                } else {

                    Glide.with(getActivity()).load(giftBean.getGiftUrl() + "?imageView2/0/w/" + w + "/h/" + h).into(giftImg);
                }
            }
        });

        giftNumberTv.setText("x" + giftBean.getNumber());
        noticeLayout_container.setTag(giftBean);
        // A zero MeasureSpec is UNSPECIFIED, so this gives the notice's natural width even before
        // layout; if it still reports 0 the screen width is used instead.
        noticeLayout.measure(0, 0);
        int w = noticeLayout.getMeasuredWidth();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        if (0 == w) {
            w = screenWidth;
        }
        // For a 1080px screen and a 600px notice, translationX animates from 1080 to -600, so the
        // strip enters at the right edge and leaves completely off the left.
        int translationX = screenWidth;
        float toAlpha = -w;

        ObjectAnimator anim = ObjectAnimator.ofFloat(noticeLayout, "translationX", translationX, toAlpha);
        anim.setDuration(8000L);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Cleared here and set again in onAnimationEnd, which keeps the queue timer from
                // starting another notice meanwhile.
                noticeReady = false;
                noticeLayout_container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                noticeReady = true;
                noticeLayout_container.setVisibility(View.GONE);
            }
        });
        anim.start();

    }

    /**
     * Emits every second starting at once; the ticks are produced on the io scheduler but handled
     * on the main thread, so giftQueue and the views are only touched there. The subscription
     * lives in disposables and is cleared in onDestroy.
     */
    private void startGiftQueueTimer() {
        disposables.add(Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // At most one notice starts per tick and only after the previous one
                        // ended, so a queued notice can wait up to one extra second.
                        if (noticeReady && giftQueue.size() != 0) {
                            showGiftNotice(giftQueue.removeFirst());
                        }
                    }
                }));
    }

    /**
     * Plain thread that polls once a second while threadRunning holds; when no gift animation is
     * playing and an id is waiting, it removes the first id and hands it to giftHandler.
     */
    private void startGiftAnimationThread() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (threadRunning) {
                    if (giftAnimationIdle) {
                        synchronized (redPacketIds) {
                            if (!redPacketIds.isEmpty()) {
                                // Cleared before the message is sent, so the next poll cannot
                                // start a second animation while this one is still loading.
                                giftAnimationIdle = false;
                                Message msg = new Message();
                                msg.obj = redPacketIds.removeFirst();
                                giftHandler.sendMessage(msg);
                            }
                        }
                    }
                    try {
                        // The sleep is outside the synchronized block, so the main thread can add
                        // ids while this thread waits.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Fixed-size list from Arrays.asList; Collections.shuffle only swaps elements, which such a
     * list allows. Being static, the shuffled order is shared by all instances.
     */
    private static final List<String> pokerRanks = Arrays.asList("A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K");
    /**
     * Four suits, picked by index 0 to 3 when a poker result is generated.
     */
    private static final List<String> pokerSuits = Arrays.asList("black", "red", "flower", "block");

    /**
     * Stores the current detail under the same "bean" key that onCreateViewLazy reads from the
     * arguments.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (roomDetail != null) {
            outState.putSerializable("bean", roomDetail);
        }
    }

    private ChatRoomDetaileBean roomDetail;

    private static final int[] emojiMessageCodes = new int[]{5, 6, 7, 8, 9, 10, 11, 12, 4};

    private int memberLeaveCount;

    /**
     * Called by LazyFragment when the view is first needed. It inflates and binds the layout,
     * reads the detail, adds the message fragment, builds the seat grid and input focus handling,
     * then applies the detail without joining and starts the backend join, which leads to
     * refreshRoomDetail, applyRoomDetail(true) and finally joinChatRoom.
     */
    @Override
    protected void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        context = getContext();
        // Bound to the main looper and holding the fragment only weakly, so pending join banner
        // messages do not keep a destroyed fragment alive.
        uiHandler = new FragmentHandler(context.getMainLooper(), this);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fgt_chatroom, null, false);
        setContentView(view);
        ButterKnife.bind(this, view);

        waveView.setColor(Color.parseColor("#2eccb4"));

        // The arguments must carry a non-null "bean" whose emcee is set; the next lines
        // dereference both.
        roomDetail = (ChatRoomDetaileBean) getArguments().getSerializable("bean");


        emceeUid = roomDetail.getEmcee().getUid();
        isHost = AppConfig.uid == emceeUid;
        roomId = roomDetail.getId();
        easemobRoomId = roomDetail.getEasemob_chatroom_id();
        // Added before the first applyRoomDetail so chatMessageFragment exists by the time
        // sendJoinMessage and the send button use it.
        addChatMessageFragment(emceeUid);

        micRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        seatAdapter = new ChatRoomAdapter(context, micRecycler, R.layout.item_chartroom, seatMembers);

        seatAdapter.setFragment(this);
        // Occupied seat that is not the current user opens the member dialog, with management
        // rights for roles 1 and 2. Empty seat in mode 1 lets roles 2 and 3 apply for it; in other
        // modes role 1 gets the lock dialog and everyone else applies. Tapping one's own seat does
        // nothing.
        seatAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ChartMemBerSeatBean member = seatMembers.get(position);
                if (member.getUid() != 0) {
                    if (member.getUid() != AppConfig.uid) {
                        openMemberDialog(member.getUid(), managerRole == 1 || managerRole == 2);
                    }
                } else {
                    if (micMode == 1) { //抱麦模式
                        if (managerRole == 2 || managerRole == 3) {
                            applyForMic(member.getPosition());
                        }
                    } else {
                        if (managerRole == 1) {
                            showMicDialog(member.getIs_lock() == 1, member.getPosition());
                        } else {
                            applyForMic(member.getPosition());
                        }
                    }
                }
            }
        });

        micRecycler.setAdapter(seatAdapter);

        // Gaining focus swaps the seat grid and menu for the input row and toggles the soft
        // keyboard; losing focus restores them and hides the keyboard through the decor view's
        // window token. Focus is lost on send and when a touch lands outside inputLayout.
        msgEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    micRecycler.setVisibility(View.GONE);
                    mainmenulayout.setVisibility(View.GONE);
                    inputLayout.setVisibility(View.VISIBLE);
                    InputMethodManager inputManager = (InputMethodManager) msgEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    inputLayout.setVisibility(View.GONE);
                    mainmenulayout.setVisibility(View.VISIBLE);
                    micRecycler.setVisibility(View.VISIBLE);
                    InputMethodManager imm = (InputMethodManager) msgEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });


        // Parks the notice just off the right edge before any animation has run.
        noticeLayout.setTranslationX(noticeTranslationX);

        loadBanners();

        // False, so this first pass does not enter the NIM room; the join waits for the fresh
        // detail that arrives after the backend join succeeds.
        applyRoomDetail(false);

        requestRoomJoin();

    }

    /**
     * Set once joinChatRoom has been called, so later refreshes never enter the NIM room a second
     * time.
     */
    private boolean roomJoined;
    private int noticeTranslationX;

    /**
     * Enters the NIM chat room; on success it announces the join and posts RoomSetupEvent for this
     * room with SessionTypeEnum.ChatRoom. For failure code 809 it still sends the join message;
     * other failure codes and exceptions are only logged.
     */
    private void joinChatRoom(String easemob_chatroom_id) {
        ChatRoomApi.enterRoom(easemob_chatroom_id, new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                joinSucceeded((EnterChatRoomResultData) o);
            }

            public void joinSucceeded(EnterChatRoomResultData enterChatRoomResultData) {
                Log.e("joinGroup", "加入聊天室成功");
                sendJoinMessage(easemob_chatroom_id);
                EventBus.getDefault().post(new RoomSetupEvent(roomDetail.getEasemob_chatroom_id(), SessionTypeEnum.ChatRoom));
            }

            @Override
            public void onFailed(int i) {
                Log.e("joinGroup", "onFailed:" + i + ",easemob_chatroom_id:" + easemob_chatroom_id);
                if (i == 809) {
                    sendJoinMessage(easemob_chatroom_id);
                }
            }

            @Override
            public void onException(Throwable throwable) {
                Log.e("AA", "onException:" + throwable.toString());
            }
        });
    }

    /**
     * Opens MemberDialog for one user, passing the management flag, both room ids and
     * is_membermanage false.
     */
    private void openMemberDialog(int uid, Boolean am_host) {
        Intent intent = new Intent(context, MemberDialog.class);
        intent.putExtra("is_host", am_host);
        intent.putExtra("is_membermanage", false);
        intent.putExtra("chatroom_id", roomId);
        intent.putExtra("uid", uid);
        intent.putExtra("easemob_chatroom_id", easemobRoomId);
        startActivity(intent);
    }

    /**
     * Created in addChatMessageFragment and used for sending text, game messages and setting the
     * IM account.
     */
    public NimChatMessageFragment chatMessageFragment;


    /**
     * The message fragment is added into R.id.chatContainer through the activity's FragmentManager
     * rather than this fragment's child manager, and commit() applies the transaction
     * asynchronously.
     */
    private void addChatMessageFragment(int masterId) {
        chatMessageFragment = new NimChatMessageFragment();
        Bundle nimBundle = new Bundle();
        nimBundle.putInt("masterId", masterId);
        nimBundle.putInt("chatroom_id", roomId);
        chatMessageFragment.setArguments(nimBundle);
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.chatContainer, chatMessageFragment).commit();

    }

    /**
     * Fetches the current detail and reapplies it with joinRoom true. The field is assigned before
     * the null check, so a null body leaves roomDetail null, which is why several handlers test
     * roomDetail before using it.
     */
    private void refreshRoomDetail() {
        ApiClient.getService().getChatRoomDetail(roomId).enqueue(new ApiCallback<ApiResponse<ChatRoomDetaileBean>>() {
            @Override
            public void onSuccess(ApiResponse<ChatRoomDetaileBean> gMApiResponse) {
                roomDetail = gMApiResponse.getT();
                if (roomDetail != null) {
                    applyRoomDetail(true);
                }
            }

            @Override
            public void showError(String s) {
                ToastUtil.error(context, s).show();
            }
        });
    }

    /**
     * Pushes the whole detail into shared state and views. canManageMic must be worked out before
     * refreshMicState and the share button, and managerRole before the button visibilities, which
     * is the order kept here.
     */
    private void applyRoomDetail(boolean joinRoom) {
        wheatMode = roomDetail.getWheat_mode();
        streamUrl = roomDetail.getUrl();

        // Only the first call with joinRoom true enters the NIM room; the flag stops every later
        // refresh from doing it again.
        if (joinRoom && !roomJoined) {
            joinChatRoom(easemobRoomId);
            roomJoined = true;
            LogUtils.debug("SendJoinMessage", "SendRoomSetupEvent");

        }
        // The intro is kept in the tag and opened in a web page when playIntroTv is tapped.
        playIntroTv.setTag(roomDetail.getIntro());

        // Collection value 1 shows gz_new_1, anything else gz_new_0; the follow button toggles
        // this between 1 and 2 locally.
        guanzhuBtn.setImageResource(roomDetail.getCollection() == 1 ? R.drawable.gz_new_1:R.drawable.gz_new_0);
        guanzhuBtn.setVisibility(View.VISIBLE);
        // The cover dialog casts the host activity, so this fragment must be hosted in
        // ChatRoomActivity whenever the detail carries a non-empty cover.
        if (getActivity() == null || getActivity().isFinishing()) {
        } else {
            String chatroom_cover = roomDetail.getChatroom_cover();

            if (!TextUtils.isEmpty(chatroom_cover)) {
                ((ChatRoomActivity)getActivity()).showOtherClientDialog(chatroom_cover);
            }
        }

        // Publishes the beautiful id as a TextHolder event for other subscribers to show.
        EventBus.getDefault().post(new TextHolder("" + roomDetail.getBeautiful_id()));

        //房主信息
        masterNickNameTv.setText(roomDetail.getChatroom_emcee().getNickname() == null ? "虚位以待" : roomDetail.getChatroom_emcee().getNickname());
        // For example, if the current uid is 42, the emcee is 7 and the detail role is 2, the
        // first check gives false and the role check then makes canManageMic true.
        if (roomDetail.getChatroom_emcee().getUid() == AppConfig.uid) {
            canManageMic = true;
        } else {
            canManageMic = false;
        }

        if (!canManageMic) {
            canManageMic = roomDetail.getRole() == 2;
        }
        //设置房主头像
        if (isDetached()) {

        } else {
            if (getActivity() == null || getActivity().isFinishing()) {
            } else {
                Glide.with(this).load(roomDetail.getChatroom_emcee().getHead() == null ?
                        "" : roomDetail.getChatroom_emcee().getHead()).placeholder(R.drawable.nomaster).error(R.drawable.nomaster)
                        .transform(new RoundedCornersTransformation(context)).into(eccAvtor);
            }

            // Runs once, since the listener removes itself on the first pre-draw, and sizes the
            // emoji overlay to the avatar's measured width and height after layout.
            eccAvtor.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    eccAvtor.getViewTreeObserver().removeOnPreDrawListener(this);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) emoji.getLayoutParams();
                    layoutParams.width = (int) (eccAvtor.getMeasuredWidth() * 1f);
                    layoutParams.height = (int) (eccAvtor.getMeasuredHeight() * 1f);
                    emoji.setLayoutParams(layoutParams);

                    return true;
                }
            });
        }
        // Pending seat animations are cancelled before the seat list is replaced, because their
        // messages refer to views of the old seats.
        cancelAllSeatAnimations();
        seatMembers.clear();
        seatMembers.addAll(roomDetail.getUsers());
        seatAdapter.notifyDataSetChanged();

        // Online count comes straight from init_count; join and leave messages later show this
        // value plus or minus one without storing it.
        onlineTv.setText("在线人数:" + roomDetail.getInit_count());
        bandanTv.setText("贡献榜\n" + roomDetail.getMoney());
        eccAvtor.setVisibility(View.VISIBLE);
        managerRole = roomDetail.getManager_role();

        micMode = roomDetail.getWheat_mode();

        bgShareTv.setVisibility(canManageMic ? View.VISIBLE : View.GONE);

        inputMsgBtn.setVisibility(View.VISIBLE);
        biaoqingBtn.setVisibility(View.VISIBLE);
        // Host, role 1 and role 2 see the member button; role 3 who is not emcee sees the up/down
        // mic button but no speak button, since canManageMic is false; role 1 and role 0 always
        // see the speak button.
        memberBtn.setVisibility(isHost || managerRole == 1 || managerRole == 2 ? View.VISIBLE : View.GONE);
        updownmicBtn.setVisibility(managerRole >= 2 ? View.VISIBLE : View.GONE);
        speakBtn.setVisibility(managerRole >= 2 ? canManageMic ? View.VISIBLE : View.GONE : View.VISIBLE);
        giftBtn.setVisibility(View.VISIBLE);
        muteAllBtn.setVisibility(View.VISIBLE);
        // Static flag, so the gag state also affects other instances.
        isGagged = roomDetail.getIs_gag() == 1;
        // Runs last because it reads canManageMic, managerRole and isGagged, all set above.
        refreshMicState();

    }

    /**
     * Re-applies the engine's current mute and mic states and updates the icons to match. Role 1
     * starts the mic animation when the mic is open; other roles have local audio forced off while
     * gagged and get the icon for going up or down the mic. The closed-mic tooltip is shown at
     * most once per fragment.
     */
    private void refreshMicState() {
        ChatRoomManager.setClientRole(canManageMic);

        boolean muteAll = ChatRoomManager.isRemoteAudioMuted();
        ChatRoomManager.setRemoteAudioMuted(muteAll);
        muteAllBtn.setImageResource(muteAll ? R.drawable.icon_muteall_selected : R.drawable.icon_muteall_normal);

        boolean open = ChatRoomManager.isLocalAudioEnabled();
        speakBtn.setImageResource(open ? R.drawable.mic_list : R.drawable.icon_mic_normal);
        ChatRoomManager.setLocalAudioEnabled(open);

        // mic_list is cast to AnimationDrawable when started, so that resource must stay an
        // animation list.
        if (managerRole == 1) {
            if (open) {
                ((AnimationDrawable) speakBtn.getDrawable()).start();
            }
        } else {
            ChatRoomManager.setLocalAudioEnabled(isGagged ? false : open);

            updownmicBtn.setImageResource(canManageMic ? R.drawable.icon_downmic : R.drawable.icon_upmic);
            if (isGagged) {
                speakBtn.setImageResource(R.drawable.icon_mic_disable);
            }
        }

        // tipShown is set even when no tooltip was needed, so only the first refresh can show it.
        if (!tipShown) {
            if (canManageMic && !open) {
                showTooltip("麦克风关闭中");
            }
            tipShown = true;
        }

    }

    /**
     * Tooltip id 101 anchored above speakBtn, closed by a touch inside or outside or after three
     * seconds, with an overlay and a 500px maximum width.
     */
    private void showTooltip(String text) {
        Tooltip.make(context, new Tooltip.Builder(101)
                        .anchor(speakBtn, Tooltip.Gravity.TOP)
                        .closePolicy(new Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, false), 3000L)
                        .withCallback((Tooltip.Callback) null)
                        .withStyleId(R.style.MyTipViewStyle)
                        .showDelay(10)
                        .withArrow(false)
                        .text(text)
                        .maxWidth(500)
                        .withOverlay(true)
                        .build()
        ).show();
    }

    /**
     * Requests banner type 13 and adds one image per banner; an empty or null list adds nothing,
     * and errors are ignored.
     */
    private void loadBanners() {
        ApiClient.getService().getBannerCall(13).enqueue(new ApiCallback<ApiResponse<List<IndexChatRoomBanner>>>() {
            @Override
            public void onSuccess(ApiResponse<List<IndexChatRoomBanner>> bMApiResponse) {
                List<IndexChatRoomBanner> banners = bMApiResponse.getT();
                if (banners == null || banners.size() == 0) return;
                // Reverses the server list in place, so the last banner returned becomes the first
                // child of zdlayout.
                Collections.reverse(banners);
                for (IndexChatRoomBanner bannerData : banners) {
                    addBannerView(bannerData);
                }
            }

            @Override
            public void showError(String s) {

            }
        });
    }

    /**
     * Each banner is 90dp wide and centered with a 10px bottom margin; one without an image stays
     * INVISIBLE so it still takes its place. A tap opens HuodongActivity with the address and
     * transparent flag, and an empty address makes the tap do nothing.
     */
    private void addBannerView(IndexChatRoomBanner bannerData) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        final String imgPath = bannerData.getImgpic();
        if (getActivity() == null || getActivity().isFinishing()) {
        } else {
            Glide.with(this).load(imgPath).placeholder(R.mipmap.ic_launcher).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String webUrl = bannerData.getAddress();
                if (TextUtils.isEmpty(webUrl)) {
                    return;
                }
                Bundle args = new Bundle();
                args.putString("url", webUrl);
                args.putInt("transparent", bannerData.getTransparent());
                HuodongActivity.launch(context, args);
            }
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtils.dp2px(context, 90.0F);
        if (TextUtils.isEmpty(imgPath)) {
            imageView.setVisibility(View.INVISIBLE);
        }
        layoutParams.bottomMargin = 10;
        zdlayout.addView(imageView, layoutParams);
    }

    /**
     * With no music service held yet, binds AgoraMusicPlayerService with BIND_AUTO_CREATE and lets
     * onServiceConnected open ShareMusicActivity; with one already held, opens the share screen
     * directly.
     */
    private void bindMusicService() {
        if (PlayerServiceHolder.getInstance().getService() == null) {
            Intent intent = new Intent();
            intent.setClass(getContext(), AgoraMusicPlayerService.class);
            getActivity().bindService(intent, new MusicServiceConnection(), Context.BIND_AUTO_CREATE);
        } else {
            startActivity(new Intent(context, ShareMusicActivity.class));
        }
    }


    /**
     * One ButterKnife handler for every clickable control, dispatched by view id.
     */
    @OnClick({R.id.playIntroTv, R.id.bandanLayout, R.id.eccAvtor, R.id.guanzhuBtn, R.id.bgShareTv, R.id.inputMsgBtn, R.id.muteAllBtn, R.id.memberBtn,
            R.id.updownmicBtn, R.id.speakBtn, R.id.sendBtn, R.id.biaoqingBtn, R.id.giftBtn, R.id.noticeLayout_container})
    void click(View view) {
        switch (view.getId()) {
            case R.id.biaoqingBtn:
                if (getActivity() == null || getActivity().isFinishing()) return;
                // LookDialog.isDismissed() guards against a second request: it is set before the
                // call, reset on failure, and a tap while it is true does nothing.
                if (LookDialog.isDismissed()) return;
                LookDialog.setDismissed(true);
                apiService.getLookList().compose(RxTransformers.applySchedulers())
                        .compose(RxTransformers.handleResult())
                        .subscribe(new ApiObserver<List<LookData>>() {
                            @Override
                            protected void onSuccess(List<LookData> data) {
                                startActivity(new Intent(context, LookDialog.class).putExtra("list", new ArrayList<>(data)));
                            }

                            @Override
                            protected void onFailure(int errorCode, String errorMsg) {
                                LookDialog.setDismissed(false);
                                ToastUtil.error(context, "获取表情失败").show();
                            }
                        });
                break;

            case R.id.sendBtn:
                // Empty or whitespace-only text is ignored; otherwise focus is cleared first,
                // which restores the menu, and the untrimmed text is sent.
                String msg = msgEdit.getText().toString();
                if (TextUtils.isEmpty(msg.trim())) {
                } else {
                    msgEdit.clearFocus();
                    msgEdit.setText("");
                    chatMessageFragment.sendText(context, msg);
                }
                break;
            case R.id.playIntroTv:
                if (playIntroTv.getTag() != null) {
                    startActivity(new Intent(context, CommonWebViewActivity.class).putExtra("url", playIntroTv.getTag().toString()).putExtra("title", "玩法说明"));
                }
                break;
            case R.id.bandanLayout:

                // The last argument is 1 for the host, 2 for roles 1 and 2, and 0 for everyone
                // else.
                BangDanActivity.start(context, 0, roomId, 0, isHost ? 1 : managerRole == 1 || managerRole == 2 ? 2 : 0);
                break;
            case R.id.eccAvtor:
                // With no emcee (uid 0), role 2 or the host may confirm to take the emcee seat.
                // With an emcee, role 1 or the host may confirm the emcee change; anyone else
                // opens the emcee's member dialog unless they are the emcee.
                if (roomDetail != null) {
                    if (roomDetail.getChatroom_emcee().getUid() == 0) { // 没有主持人
                        if (managerRole == 2 || isHost) {
                            showConfirmDialog("你是否确定成为主持人?", "取消", "确定", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // showConfirmDialog has already dismissed the dialog before
                                    // calling this; clearing the field makes the next call build a
                                    // fresh dialog.
                                    if (confirmDialog != null) {
                                        confirmDialog.dismiss();
                                        confirmDialog = null;
                                    }
                                    requestLeaveMic();
                                }
                            });
                        }
                    } else { // 已经有主持人
                        if (managerRole == 1 || isHost) {
                            String neckName;
                            String message;
                            int vipLevel;
                            // The host with role 1, and role 1 who is not host, pass their own
                            // nickname and vip; the host with any other role passes the current
                            // emcee's, and those values go out in the 1045 broadcast.
                            if (isHost) {
                                if (managerRole == 1) {
                                    message = "是否下主持位?";
                                    vipLevel = AppConfig.vip;
                                    neckName = AppConfig.nickname;
                                } else {
                                    message = "你是否取消该主持人?";
                                    vipLevel = roomDetail.getChatroom_emcee().getVip();
                                    neckName = roomDetail.getChatroom_emcee().getNickname();
                                }

                            } else {
                                message = "是否下主持位?";
                                vipLevel = AppConfig.vip;
                                neckName = AppConfig.nickname;
                            }

                            showConfirmDialog(message, "取消", "确定", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (confirmDialog != null) {
                                        confirmDialog.dismiss();
                                        confirmDialog = null;
                                    }
                                    requestEmceeReplacement(neckName, vipLevel);
                                }
                            });
                        } else {
                            if (AppConfig.uid != roomDetail.getChatroom_emcee().getUid()) {
                                openMemberDialog(roomDetail.getChatroom_emcee().getUid(), false);
                            }
                        }
                    }
                }
                break;

            case R.id.guanzhuBtn:

                // Disabled while the request runs so a second tap cannot send a second toggle;
                // success flips the local collection between 1 and 2 with its icon, and either
                // outcome enables the button again.
                guanzhuBtn.setEnabled(false);
                ApiClient.getService().collectChatRoom(roomId).enqueue(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse bMApiResponse) {
                        ToastUtil.info(context, bMApiResponse.getInfo()).show();
                        guanzhuBtn.setEnabled(true);
                        if (roomDetail.getCollection() == 1) {
                            guanzhuBtn.setImageResource(R.drawable.gz_new_0);
                            roomDetail.setCollection(2);
                        } else {
                            guanzhuBtn.setImageResource(R.drawable.gz_new_1);
                            roomDetail.setCollection(1);
                        }


                    }

                    @Override
                    public void showError(String s) {
                        guanzhuBtn.setEnabled(true);
                        ToastUtil.error(context, s).show();

                    }
                });
                break;
            case R.id.bgShareTv:
                bindMusicService();
                break;
            case R.id.inputMsgBtn:
                // Requesting focus fires the focus listener, which opens the input row and the
                // keyboard.
                msgEdit.setFocusable(true);
                msgEdit.setFocusableInTouchMode(true);
                msgEdit.requestFocus();
                break;
            case R.id.muteAllBtn:

                // Toggles, then reads the state back, so the icon shows what ChatRoomManager
                // reports rather than the value asked for.
                boolean muteAll = ChatRoomManager.isRemoteAudioMuted();
                ChatRoomManager.setRemoteAudioMuted(!muteAll);
                muteAll = ChatRoomManager.isRemoteAudioMuted();

                muteAllBtn.setImageResource(muteAll ? R.drawable.icon_muteall_selected : R.drawable.icon_muteall_normal);

                break;
            case R.id.memberBtn:
                Bundle argument = new Bundle();
                // mRole is 1 for the host and 2 otherwise; request code 10 lets onActivityResult
                // reset the member icon.
                argument.putInt("mRole", isHost ? 1 : 2);
                argument.putInt("chatroom_id", roomId);
                argument.putString("easemob_chatroom_id", easemobRoomId);
                Intent intent = new Intent(context, ChatManagerActivity.class);
                intent.putExtras(argument);
                startActivityForResult(intent, 10);
                break;
            case R.id.updownmicBtn:
                // Mic managers call requestMicChange with position 2 and their own uid; others
                // apply for position 0 through applyForMic.
                if (canManageMic) {
                    requestMicChange(2, AppConfig.uid);
                } else {
                    applyForMic(0);
                }
                break;
            case R.id.speakBtn:
                if (isGagged) {
                    showTooltip("你已被禁言");
                } else {
                    // Same read-back as mute: the new state is asked of ChatRoomManager before the
                    // tooltip and icon are chosen.
                    boolean enable = !ChatRoomManager.isLocalAudioEnabled();

                    ChatRoomManager.setLocalAudioEnabled(enable);


                    enable = ChatRoomManager.isLocalAudioEnabled();
                    showTooltip(enable ? "麦克风已打开" : "麦克风已关闭");
                    speakBtn.setImageResource(enable ? R.drawable.mic_list : R.drawable.icon_mic_normal);
                    if (enable) {
                        ((AnimationDrawable) speakBtn.getDrawable()).start();
                    }
                }
                break;

            case R.id.giftBtn:
                // Both lists must arrive for the combiner to run. An empty result string means no
                // toast, a non-empty one is shown as an error; the ChatRedPacketDialog showing
                // flag stops a second dialog, and is set before the dialog is launched.
                Observable.zip(apiService.getRewardList(roomId), apiService.getRewardMicList(roomId), (giftResponse, rewardMicDataResponse) -> {


                    if (ChatRedPacketDialog.isShowing()) {
                        return "";
                    }

                    if (isDetached()) return "";

                    if (giftResponse == null || giftResponse.getT() == null || giftResponse.getT().size() == 0) {
                        return "暂无礼物";
                    }

                    if (rewardMicDataResponse == null || rewardMicDataResponse.getT() == null || rewardMicDataResponse.getT().size() == 0) {
                        return "暂无可打赏人员";
                    }
                    //确认当前主持人被选中
                    for (int i = 0; i < rewardMicDataResponse.getT().size(); i++) {
                        if (roomDetail != null && ((RewardMicData) rewardMicDataResponse.getT().get(i)).uid == roomDetail.getChatroom_emcee().getUid()) {
                            ((RewardMicData) rewardMicDataResponse.getT().get(i)).selected = true;
                            break;
                        }
                    }
                    ChatRedPacketDialog.setShowing(true);
                    startActivity(new Intent(context, ChatRedPacketDialog.class).putExtra("chatroom_id", roomId).putExtra("member_list", (Serializable) rewardMicDataResponse.getT()).putExtra("list", (Serializable) giftResponse.getT()));
                    return "";
                }).compose(RxTransformers.<String>ioToMain()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if (!TextUtils.isEmpty(s)) {
                            ToastUtil.error(context, s).show();
                        }
                    }
                }, throwable -> Log.e("TAG", "giftBtn:" + throwable.toString()));
                break;
            case R.id.noticeLayout_container:
                // A notice for the current room does nothing; otherwise "yes" opens the other room
                // and finishes this activity, and "no" only dismisses the dialog.
                final ShowGiftBean data = (ShowGiftBean) noticeLayout_container.getTag();
                if (data == null) return;
                if (roomId == data.getChatRoomId()) {
                    return;
                }
                showConfirmDialog("是否去" + data.getChatRoomName() + "聊天室?", "否", "是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != confirmDialog) {
                            confirmDialog.dismiss();
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoingChatRoomActivity.start(context, data.getChatRoomId());
                        getActivity().finish();
                    }
                });

                break;
        }
    }

    /**
     * Backend join with the room id and the static password; success leads to refreshRoomDetail
     * and then to the NIM join in applyRoomDetail, while failure only shows a toast.
     */
    private void requestRoomJoin() {
        ApiClient.getService().joinChatRoom(roomId, roomPassword).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                refreshRoomDetail();
            }

            @Override
            public void showError(String s) {
                ToastUtil.error(context, s).show();
            }
        });
    }

    /**
     * Static record of the last NIM room announced, so a new fragment instance for the same room
     * does not broadcast a second join.
     */
    public static String lastJoinedRoomId = "";

    /**
     * Sends a text message "Join" whose extension carries nickname, from_vip and type 1001, the
     * type that subscribeChatRoomEvent shows as the join banner. The session's IM account is
     * passed to the message fragment first.
     */
    private void sendJoinMessage(String easemob_chatroom_id) {

        if (!easemob_chatroom_id.equals(lastJoinedRoomId)) {


            UserSession userSession = ServiceLocator.get(UserSession.class);
            if (userSession != null && (!"".equalsIgnoreCase(userSession.imAccount))) {
                chatMessageFragment.setImAccount(userSession.imAccount);
            }
            ChatRoomMessage joinMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(

                    easemob_chatroom_id,
                    "Join");
            Map<String, Object> joinMap = new HashMap<>();
            joinMap.put("nickname", AppConfig.nickname);
            joinMap.put("from_vip", AppConfig.vip);
            joinMap.put("type", 1001);
            joinMessage.setRemoteExtension(joinMap);
            NimChatMessageFragment.sendMessage(context, joinMessage);
            lastJoinedRoomId = easemob_chatroom_id;
        }


    }

    /**
     * Mode 1 calls embraceWheat and shows the server's info; it broadcasts 1022 when the requested
     * seat is 8 and 1021 otherwise. Mode 2 calls freeWheat and always broadcasts 1022. Both send
     * the returned position and the current uid; 1021 marks the member button for managers, and
     * 1022 makes everyone refresh.
     */
    private void applyForMic(int seatPosition) {

        switch (micMode) {
            case 1: // 抱麦房间
                ApiClient.getService().embraceWheat(roomId, seatPosition).enqueue(new ApiCallback<ApiResponse<PositionBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<PositionBean> gmApiResponse) {
                        ToastUtil.info(context, gmApiResponse.getInfo()).show();
                        Map<String, Object> jsonMap = new HashMap<>();
                        jsonMap.put("position", gmApiResponse.getT().getPosition());
                        jsonMap.put("apply_uid", AppConfig.uid);
                        if (seatPosition == 8) {
                            NimAbsChatFragment.sendTransform(context, 1022, jsonMap);
                        } else {
                            NimAbsChatFragment.sendTransform(context, 1021, jsonMap);
                        }


                    }

                    @Override
                    public void showError(String s) {
                        ToastUtil.error(context, s).show();
                    }
                });
                break;
            case 2: //自由模式
                ApiClient.getService().freeWheat(roomId, seatPosition).enqueue(new ApiCallback<ApiResponse<PositionBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<PositionBean> gmApiResponse) {
                        Map<String, Object> jsonMap = new HashMap<>();
                        jsonMap.put("position", gmApiResponse.getT().getPosition());
                        jsonMap.put("apply_uid", AppConfig.uid);
                        NimAbsChatFragment.sendTransform(context, 1022, jsonMap);

                    }

                    @Override
                    public void showError(String s) {
                        ToastUtil.error(context, s).show();
                    }
                });
                break;
        }
    }

    /**
     * Moves the given uid to the given position; the 1023 broadcast sends apply_uid as a string,
     * which the 1023 handler reads with a "0" default and Integer.parseInt.
     */
    private void requestMicChange(int position, int uid) {
        ApiClient.getService().joinWheatPosition(roomId, position, uid).enqueue(new ApiCallback<ApiResponse<PositionBean>>() {
            @Override
            public void onSuccess(ApiResponse<PositionBean> gmApiResponse) {
                Map map = new HashMap<>();
                map.put("apply_uid", "" + uid);
                map.put("position", gmApiResponse.getT().getPosition());
                NimAbsChatFragment.sendTransform(context, 1023, map);
                ToastUtil.info(context, gmApiResponse.getInfo()).show();
            }

            @Override
            public void showError(String s) {
                ToastUtil.error(context, s).show();
            }
        });
    }

    /**
     * For each volume entry, when there is an emcee: role 1 animates the wave when the uid-0 entry
     * has volume, and other roles animate it when the entry is the emcee; either match skips to
     * the next entry. Remaining entries are matched against the seats, and a matching seat index
     * goes to seatAdapter.stopWave.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeSpeakerMessageEvent(AudioVolumeInfoHolder holder) {

        IRtcEngineEventHandler.AudioVolumeInfo[] infos = holder.getVolumeInfos();
        if (infos == null || infos.length == 0) return;
        if (roomDetail == null) return;
        for (IRtcEngineEventHandler.AudioVolumeInfo speakerInfo : infos) {
            if (roomDetail.getChatroom_emcee().getUid() == 0) { // 没有主持人
            } else {
                if (managerRole == 1) {
                    if (speakerInfo.uid == 0 && speakerInfo.volume != 0) {
                        waveView.startAnimation();
                        continue;
                    }
                } else {
                    if (roomDetail.getChatroom_emcee().getUid() != 0 && speakerInfo.uid == roomDetail.getChatroom_emcee().getUid()) {
                        waveView.startAnimation();
                        continue;
                    }
                }
            }
            if (seatMembers.size() != 0) {
                int found = findSpeakerIndex(new IRtcEngineEventHandler.AudioVolumeInfo[]{speakerInfo}, seatMembers);
                if (found != -1) {
                    seatAdapter.stopWave(found);
                }
            }

        }

    }


    /**
     * Returns the first seat index whose uid matches an entry with non-zero volume, treating uid 0
     * as the current user; -1 when none matches. With one entry {uid 0, volume 40} and the current
     * uid 42 sitting at index 3, the result is 3.
     */
    private int findSpeakerIndex(IRtcEngineEventHandler.AudioVolumeInfo[] speakerInfoArr, List<ChartMemBerSeatBean> osEntityList) {

        for (IRtcEngineEventHandler.AudioVolumeInfo info : speakerInfoArr) {
            for (int i = 0; i < osEntityList.size(); i++) {
                ChartMemBerSeatBean mOsEntity = osEntityList.get(i);
                if (info.uid != 0 && info.uid == mOsEntity.getUid() && info.volume != 0) {
                    return i;
                } else if (info.uid == 0 && AppConfig.uid == mOsEntity.getUid() && info.volume != 0) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Main-looper handler that holds the fragment weakly: case 1 shows the join banner, case 3
     * hides it, cases 4 to 12 clear the ImageView carried in the message, and 13 to 17 update the
     * digits of a NumberDisplay.
     */
    private static class FragmentHandler extends Handler {
        private final WeakReference<ChatRoomFragment> fragmentRef;

        FragmentHandler(Looper looper, ChatRoomFragment fragment) {
            super(looper);
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Queued messages are dropped once the fragment has been collected.
            if (fragmentRef.get() == null) return;
            ChatRoomFragment fragment = fragmentRef.get();
            switch (msg.what) {
                case 1:

                    fragment.showJoinMessage((IMMessage) msg.obj);
                    break;
                case 3:

                    fragment.joinContainer.clearAnimation();
                    fragment.joinContainer.setVisibility(View.INVISIBLE);

                    break;
                case 4:
                    if (msg.obj == null || !(msg.obj instanceof ImageView)) return;

                    ((ImageView) msg.obj).clearAnimation();
                    ((ImageView) msg.obj).setImageDrawable(null);
                    ((ImageView) msg.obj).setVisibility(View.GONE);
                    break;
                case 5:
                    if (msg.obj == null || !(msg.obj instanceof ImageView)) return;
                    ((ImageView) msg.obj).clearAnimation();
                    ((ImageView) msg.obj).setImageDrawable(null);
                    ((ImageView) msg.obj).setVisibility(View.GONE);
                    break;
                case 6:
                    if (msg.obj == null || !(msg.obj instanceof ImageView)) return;
                    ((ImageView) msg.obj).clearAnimation();
                    ((ImageView) msg.obj).setImageDrawable(null);
                    ((ImageView) msg.obj).setVisibility(View.GONE);
                    break;
                case 7:
                    if (msg.obj == null || !(msg.obj instanceof ImageView)) return;
                    ((ImageView) msg.obj).clearAnimation();
                    ((ImageView) msg.obj).setImageDrawable(null);
                    ((ImageView) msg.obj).setVisibility(View.GONE);
                    break;
                case 8:
                    if (msg.obj == null || !(msg.obj instanceof ImageView)) return;
                    ((ImageView) msg.obj).clearAnimation();
                    ((ImageView) msg.obj).setImageDrawable(null);
                    ((ImageView) msg.obj).setVisibility(View.GONE);
                    break;
                case 9:
                    if (msg.obj == null || !(msg.obj instanceof ImageView)) return;
                    ((ImageView) msg.obj).clearAnimation();
                    ((ImageView) msg.obj).setImageDrawable(null);
                    ((ImageView) msg.obj).setVisibility(View.GONE);
                    break;
                case 10:
                    if (msg.obj == null || !(msg.obj instanceof ImageView)) return;
                    ((ImageView) msg.obj).clearAnimation();
                    ((ImageView) msg.obj).setImageDrawable(null);
                    ((ImageView) msg.obj).setVisibility(View.GONE);
                    break;
                case 11:
                    if (msg.obj == null || !(msg.obj instanceof ImageView)) return;
                    ((ImageView) msg.obj).clearAnimation();
                    ((ImageView) msg.obj).setImageDrawable(null);
                    ((ImageView) msg.obj).setVisibility(View.GONE);
                    break;
                case 12:
                    if (msg.obj == null || !(msg.obj instanceof ImageView)) return;
                    ((ImageView) msg.obj).clearAnimation();
                    ((ImageView) msg.obj).setImageDrawable(null);
                    ((ImageView) msg.obj).setVisibility(View.GONE);
                    break;

                case 13:

                    if (msg.obj == null) return;
                    if (msg.obj instanceof NumberDisplay) {
                        NumberDisplay holder = (NumberDisplay) msg.obj;
                        Glide.clear(holder.fourthDigit);
                        // Maps digit d to mipmap q(d+1)_03, so "3" shows q4_03; a string outside
                        // "0" to "9" leaves the image unchanged. SeatAnimationHandler builds the
                        // same name by reflection.
                        switch (holder.digits) {
                            case "0":
                                holder.fourthDigit.setImageResource(R.mipmap.q1_03);
                                break;
                            case "1":
                                holder.fourthDigit.setImageResource(R.mipmap.q2_03);
                                break;
                            case "2":
                                holder.fourthDigit.setImageResource(R.mipmap.q3_03);
                                break;
                            case "3":
                                holder.fourthDigit.setImageResource(R.mipmap.q4_03);
                                break;
                            case "4":
                                holder.fourthDigit.setImageResource(R.mipmap.q5_03);
                                break;
                            case "5":
                                holder.fourthDigit.setImageResource(R.mipmap.q6_03);
                                break;
                            case "6":
                                holder.fourthDigit.setImageResource(R.mipmap.q7_03);
                                break;
                            case "7":
                                holder.fourthDigit.setImageResource(R.mipmap.q8_03);
                                break;
                            case "8":
                                holder.fourthDigit.setImageResource(R.mipmap.q9_03);
                                break;
                            case "9":
                                holder.fourthDigit.setImageResource(R.mipmap.q10_03);
                                break;
                        }
                    }
                    break;
                case 14:
                    if (msg.obj == null) return;
                    if (msg.obj instanceof NumberDisplay) {
                        ImageView firstNum = ((NumberDisplay) msg.obj).firstDigit;

                        ((NumberDisplay) msg.obj).showView(firstNum);
                        ((NumberDisplay) msg.obj).setDigitImage(firstNum, 1);
                    }
                    break;

                case 15:

                    if (msg.obj == null) return;

                    ImageView secondNum = ((NumberDisplay) msg.obj).secondDigit;
                    ((NumberDisplay) msg.obj).showView(secondNum);
                    ((NumberDisplay) msg.obj).setDigitImage(secondNum, 2);
                    break;
                case 16:

                    if (msg.obj == null) return;

                    ImageView thirdNum = ((NumberDisplay) msg.obj).thirdDigit;
                    ((NumberDisplay) msg.obj).showView(thirdNum);
                    ((NumberDisplay) msg.obj).setDigitImage(thirdNum, 3);
                    break;
                case 17:
                    if (msg.obj == null) return;
                    NumberDisplay h = (NumberDisplay) msg.obj;
                    Glide.clear(h.fourthDigit);
                    h.clearDigits();
                    h.hideDigits();
                    break;
            }
        }
    }

    /**
     * Reads nickname with a single-space default and vip with 0; a positive vip shows "N级" with N
     * in 16dp bold italic, so vip 12 styles characters 0 to 2 of "12级".
     */
    private void showJoinMessage(IMMessage writableMessage) {
        String nickname = Util.getExtra(writableMessage, "nickname", " ");
        int vip = Util.getExtra(writableMessage, "from_vip", 0);
        if (vip > 0) {
            joinVipText.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(vip + "级");
            int titleSize = 16;
            spannableString.setSpan(new AbsoluteSizeSpan(titleSize, true), 0, ("" + vip).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, ("" + vip).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            joinVipText.setText(spannableString);

        } else {
            joinVipText.setVisibility(View.GONE);
        }
        joinContent.setText(String.format("%s 进入房间", nickname));
        // Waits for a pre-draw so the strip has its real width; width 400 on a 1080px screen
        // translates from 400 to -680 over one second, fillAfter keeps the final position, and
        // message 3 hides it two seconds later.
        joinContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                joinContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                TranslateAnimation animation = new TranslateAnimation(joinContainer.getWidth(), -(getResources().getDisplayMetrics().widthPixels - joinContainer.getWidth()), 0, 0);
                animation.setDuration(1000);
                animation.setFillAfter(true);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        joinContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        uiHandler.sendEmptyMessageDelayed(3, 2000);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                joinContainer.startAnimation(animation);
                return true;
            }
        });
    }

    /**
     * Creates the seat's handler on first use and returns early if that seat still has a pending
     * start or stage message, so a new game on a busy seat is dropped rather than queued. Then
     * sizes the views from the container and posts the start message; 1099 is posted only when the
     * message carries a look_id.
     */
    public void playEmojiAnimation(IMMessage writableMessage, ImageView image_emoji, View rlContainer, int what, int seatPosition, NumberDisplay holder) {
        if (image_emoji == null) return;
        if (rlContainer == null) return;


        if (seatAnimationHandlers.get(seatPosition) == null) {
            seatAnimationHandlers.put(seatPosition, new SeatAnimationHandler());
        }
        SeatAnimationHandler seatAnimationHandler = seatAnimationHandlers.get(seatPosition);
        if (seatAnimationHandler.hasMessages(what) || seatAnimationHandler.hasMessages(13) ||

                seatAnimationHandler.hasMessages(14) ||

                seatAnimationHandler.hasMessages(15) ||

                seatAnimationHandler.hasMessages(16) ||

                seatAnimationHandler.hasMessages(17)) return;


        ((RelativeLayout.LayoutParams) image_emoji.getLayoutParams()).
                width = what == 1098 ? (int) (rlContainer.getWidth() * .95f)
                : (int) (rlContainer.getWidth() * 1f);
        image_emoji.setVisibility(View.VISIBLE);


        // Each digit view gets 19% of the container width and 28% of its height; a 200 by 200
        // container gives 38 by 56px.
        RelativeLayout.LayoutParams s1 = (RelativeLayout.LayoutParams) holder.firstDigit.getLayoutParams();
        s1.width = ((int) (rlContainer.getWidth() * 0.19));
        s1.height = ((int) (rlContainer.getHeight() * 0.28));

        RelativeLayout.LayoutParams s2 = (RelativeLayout.LayoutParams) holder.secondDigit.getLayoutParams();
        s2.width = ((int) (rlContainer.getWidth() * 0.19));
        s2.height = ((int) (rlContainer.getHeight() * 0.28));

        RelativeLayout.LayoutParams s3 = (RelativeLayout.LayoutParams) holder.thirdDigit.getLayoutParams();
        s3.width = ((int) (rlContainer.getWidth() * 0.19));
        s3.height = ((int) (rlContainer.getHeight() * 0.28));

        switch (what) {
            case 1092:
                seatAnimationHandler.sendMessage(seatAnimationHandler.obtainMessage(what, holder));
                break;
            case 1093:
                seatAnimationHandler.sendMessage(seatAnimationHandler.obtainMessage(what, holder));
                break;
            case 1095:
                seatAnimationHandler.sendMessage(seatAnimationHandler.obtainMessage(what, holder));
                break;
            case 1096:
                seatAnimationHandler.sendMessage(seatAnimationHandler.obtainMessage(what, holder));
                break;
            case 1097:
                seatAnimationHandler.sendMessage(seatAnimationHandler.obtainMessage(what, holder));
                break;
            case 1098:
                seatAnimationHandler.sendMessage(seatAnimationHandler.obtainMessage(what, holder));
                break;
            case 1099:
                if (Util.getExtra(writableMessage, "look_id", -1) != -1) {
                    seatAnimationHandler.sendMessage(seatAnimationHandler.obtainMessage(what, holder));
                }
                break;
        }


    }

    /**
     * Adds up every frame duration; ten 300ms frames give 3000ms, which is when that game's clear
     * message fires.
     */
    private int getAnimationDuration(AnimationDrawable animationDrawable) {
        int duration = 0;
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            int tempDuration = animationDrawable.getDuration(i);
            duration += tempDuration;
        }
        return duration;
    }

    /**
     * Pending seat animations are dropped when the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();


        cancelAllSeatAnimations();
    }

    // 每个麦位一个动画 Handler，主持人位使用 8
    Map<Integer, SeatAnimationHandler> seatAnimationHandlers = new HashMap<>();

    /**
     * Removes queued start, stage and clear messages from every seat handler; it hides nothing
     * that is already shown.
     */
    public void cancelAllSeatAnimations() {

        if (seatAnimationHandlers.isEmpty()) return;

        for (SeatAnimationHandler handler : seatAnimationHandlers.values()) {
            handler.cancelMessages();
        }

    }

    /**
     * Inner handler, created from a main-thread subscriber, so it runs on the main thread. Each
     * game is a chain ending in message 13, which clears the views: 1092 plays a gif, then 15, 16
     * and 17 show three digits one second apart; 1093 plays a gif and then 14 shows the result;
     * 1095 to 1098 play a frame animation for its total length; 1099 shows an image for three
     * seconds once it has loaded.
     */
    class SeatAnimationHandler extends Handler {
        public void cancelMessages() {
            removeMessages(1099);
            removeMessages(1098);
            removeMessages(1097);
            removeMessages(1096);
            removeMessages(1095);
            removeMessages(1093);
            removeMessages(1092);

            removeMessages(13);
            removeMessages(14);

            removeMessages(15);
            removeMessages(16);
            removeMessages(17);

        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 13:
                    // Message 13 accepts either a single ImageView or a NumberDisplay; for the
                    // latter all four views are cleared and hidden.
                    if (msg.obj == null) return;
                    if (msg.obj instanceof ImageView) {
                        ((ImageView) msg.obj).clearAnimation();
                        ((ImageView) msg.obj).setImageDrawable(null);
                        ((ImageView) msg.obj).setVisibility(View.GONE);
                    }

                    if (msg.obj instanceof NumberDisplay) {

                        ((NumberDisplay) msg.obj).fourthDigit.clearAnimation();
                        ((NumberDisplay) msg.obj).fourthDigit.setImageDrawable(null);
                        ((NumberDisplay) msg.obj).fourthDigit.setVisibility(View.GONE);

                        ((NumberDisplay) msg.obj).firstDigit.clearAnimation();
                        ((NumberDisplay) msg.obj).firstDigit.setImageDrawable(null);
                        ((NumberDisplay) msg.obj).firstDigit.setVisibility(View.GONE);

                        ((NumberDisplay) msg.obj).secondDigit.clearAnimation();
                        ((NumberDisplay) msg.obj).secondDigit.setImageDrawable(null);
                        ((NumberDisplay) msg.obj).secondDigit.setVisibility(View.GONE);

                        ((NumberDisplay) msg.obj).thirdDigit.clearAnimation();
                        ((NumberDisplay) msg.obj).thirdDigit.setImageDrawable(null);
                        ((NumberDisplay) msg.obj).thirdDigit.setVisibility(View.GONE);
                    }
                    break;
                case 14:
                    if (msg.obj == null) return;
                    NumberDisplay h1 = (NumberDisplay) msg.obj;
                    // Finds mipmap q(d+1)_03 by reflection, so digits "4" shows q5_03. A
                    // non-numeric value or a missing field throws and is caught, and then the
                    // clear message is not scheduled either.
                    try {
                        String time = h1.digits;
                        if (time != null) {
                            Class<?> clazz = R.mipmap.class;
                            Field field = clazz.getField("q" + (Integer.parseInt(time) + 1) + "_03");
                            int id = field.getInt(new R.mipmap());
                            h1.fourthDigit.setVisibility(View.VISIBLE);
                            h1.fourthDigit.setImageResource(id);
                        }

                        sendDelayedMessage(3000, h1);
                    } catch (Exception e) {
                        // 找不到对应图片时忽略
                    }
                    break;
                case 15:
                    if (msg.obj == null) return;
                    NumberDisplay h2 = (NumberDisplay) msg.obj;
                    try {

                        // digits is the comma list built for 1092, such as "3,7,1"; this stage
                        // shows num_03, and the next two show num_07 and num_01, one second apart
                        // each.
                        String t2 = h2.digits.split(",")[0];
                        if (t2 != null) {
                            Class<?> clazz = R.mipmap.class;
                            Field field = clazz.getField("num_0" + t2);
                            int id = field.getInt(new R.mipmap());
                            h2.firstDigit.setVisibility(View.VISIBLE);
                            h2.firstDigit.setImageResource(id);
                        }

                        sendMessageDelayed(obtainMessage(16, msg.obj), 1000);
                    } catch (Exception e) {
                        // 找不到对应图片时忽略
                    }

                    break;
                case 16:
                    if (msg.obj == null) return;
                    NumberDisplay h3 = (NumberDisplay) msg.obj;

                    try {
                        String t3 = h3.digits.split(",")[1];
                        if (t3 != null) {
                            Class<?> clazz = R.mipmap.class;
                            Field field = clazz.getField("num_0" + t3);
                            int id = field.getInt(new R.mipmap());
                            h3.secondDigit.setVisibility(View.VISIBLE);
                            h3.secondDigit.setImageResource(id);
                        }

                        sendMessageDelayed(obtainMessage(17, msg.obj), 1000);

                    } catch (Exception e) {
                        // 找不到对应图片时忽略
                    }


                    break;
                case 17:
                    if (msg.obj == null) return;
                    NumberDisplay h4 = (NumberDisplay) msg.obj;
                    try {
                        String t4 = h4.digits.split(",")[2];
                        if (t4 != null) {
                            Class<?> clazz = R.mipmap.class;
                            Field field = clazz.getField("num_0" + t4);
                            int id = field.getInt(new R.mipmap());
                            h4.thirdDigit.setVisibility(View.VISIBLE);
                            h4.thirdDigit.setImageResource(id);
                        }

                        sendDelayedMessage(3000, h4);
                    } catch (Exception e) {
                        // 找不到对应图片时忽略
                    }

                    break;
                case 1092:
                    if (msg.obj == null) return;
                    NumberDisplay h = (NumberDisplay) msg.obj;
                    // The gif is skipped once detached, but the next stage is still scheduled.
                    if (isDetached()) {

                    } else {
                        Glide.with(ChatRoomFragment.this).load(R.drawable.rotray).asGif().into(h.fourthDigit);
                    }
                    sendMessageDelayed(obtainMessage(15, msg.obj), 3000);

                    break;
                case 1093:
                    if (msg.obj == null) return;
                    h = (NumberDisplay) msg.obj;
                    if (isDetached()) {
                    } else {
                        Glide.with(ChatRoomFragment.this).load(R.drawable.icon_look_paimai).asGif().into(h.fourthDigit);
                    }
                    sendMessageDelayed(obtainMessage(14, msg.obj), 2000);
                    break;
                case 1095:

                    if (msg.obj == null) return;
                    NumberDisplay h5 = (NumberDisplay) msg.obj;
                    // Ten one-shot frames alternating off and on at 300ms each, so the clear fires
                    // after 3000ms.
                    AnimationDrawable animationDrawable5 = new AnimationDrawable();
                    animationDrawable5.setOneShot(true);
                    for (int i = 0; i < 10; i++) {
                        animationDrawable5.addFrame(context.getResources().getDrawable(i % 2 == 0 ? R.drawable.icon_look_light_off : R.drawable.icon_look_light_on), 300);
                    }
                    h5.fourthDigit.setImageDrawable(animationDrawable5);
                    animationDrawable5.start();
                    sendDelayedMessage(getAnimationDuration(animationDrawable5), h5);
                    break;
                case 1096:

                    if (msg.obj == null) return;
                    NumberDisplay h6 = (NumberDisplay) msg.obj;
                    // Four random frames, then a final frame chosen from the subtitle, whose
                    // values "sthone", "cloth" and "scissors" are the ones written for 1096 in
                    // subscribeChatRoomEvent; five frames at 400ms give 2000ms.
                    AnimationDrawable animationDrawable6 = new AnimationDrawable();
                    animationDrawable6.setOneShot(true);
                    for (int i = 0; i < 5; i++) {
                        if (i != 4) {
                            int ran = new Random().nextInt(3);
                            animationDrawable6.addFrame(context.getResources().getDrawable(ran == 0 ? R.drawable.icon_guess_stone : ran == 1 ? R.drawable.icon_guess_cloth : R.drawable.icon_guess_scissors), 400);
                        } else {
                            String res = h6.getSubtitle();
                            animationDrawable6.addFrame(context.getResources().getDrawable("sthone".equals(res) ? R.drawable.icon_guess_stone : "cloth".equals(res) ? R.drawable.icon_guess_cloth : "scissors".equals(res) ? R.drawable.icon_guess_scissors : 0), 400);
                        }
                    }
                    h6.fourthDigit.setImageDrawable(animationDrawable6);
                    animationDrawable6.start();
                    sendDelayedMessage(getAnimationDuration(animationDrawable6), h6);

                    break;
                case 1097:

                    if (msg.obj == null) return;
                    h = (NumberDisplay) msg.obj;
                    // Frame animation taken from anim_dice; the clear fires after the sum of its
                    // frame durations.
                    AnimationDrawable animationDrawable8 = (AnimationDrawable) context.getResources().getDrawable(R.drawable.anim_dice);
                    h.fourthDigit.setImageDrawable(animationDrawable8);
                    animationDrawable8.start();
                    sendDelayedMessage(getAnimationDuration(animationDrawable8), h);
                    break;
                case 1098:

                    if (msg.obj == null) return;
                    h = (NumberDisplay) msg.obj;
                    // Same pattern as the dice, using anim_poker.
                    AnimationDrawable animationDrawable9 = (AnimationDrawable) context.getResources().getDrawable(R.drawable.anim_poker);
                    h.fourthDigit.setImageDrawable(animationDrawable9);
                    animationDrawable9.start();


                    sendDelayedMessage(getAnimationDuration(animationDrawable9), h);
                    break;
                case 1099:
                    if (msg.obj == null) return;
                    final NumberDisplay holder = (NumberDisplay) msg.obj;
                    if (isDetached()) {
                    } else {
                        // Title holds the message's image URL; the three-second clear is counted
                        // from the moment Glide sets the image.
                        Glide.with(ChatRoomFragment.this).load(holder.getTitle()).into(new GlideDrawableImageViewTarget(holder.fourthDigit) {
                            @Override
                            protected void setResource(GlideDrawable resource) {
                                super.setResource(resource);
                                sendDelayedMessage(3000, holder);
                            }
                        });
                    }

                    break;

            }
        }

        /**
         * Posts clear message 13 for obj after the given delay in milliseconds.
         */
        public void sendDelayedMessage(int mill, Object obj) {
            sendMessageDelayed(obtainMessage(13, obj), mill);
        }
    }

    /**
     * Request 10 is the member manager; any result resets the member icon that a 1021 message
     * switched to icon_member_withmsg.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                memberBtn.setImageResource(R.drawable.icon_member);
                break;
        }

    }


    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Stops the notice timer, the red packet thread, the join banner stream and both handler
     * queues, unregisters from EventBus, cancels the current gift animation, clears the image
     * cache and dismisses open dialogs, then calls super.
     */
    @Override
    public void onDestroy() {

        if (disposables != null) {
            disposables.clear();
        }

        // The background thread checks this once per loop, so it can run up to about a second
        // longer.
        threadRunning = false;

        // Cancelling stops the join banner subscriber from requesting more messages.
        if (messageSubscription != null) {
            messageSubscription.cancel();
        }

        if (giftHandler != null) {
            giftHandler.removeCallbacksAndMessages(null);
        }

        uiHandler.removeCallbacksAndMessages(null);

        EventBus.getDefault().unregister(this);

        if (giftAnimationView != null) {
            giftAnimationView.cancelAnimation();
        }


        ImageCacheManager.getInstance().clearCache();

        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        if (micDialog != null && micDialog.isShowing()) {
            micDialog.dismiss();
            micDialog = null;
        }

        super.onDestroy();
    }

    private FragmentHandler uiHandler;

    private Subscription messageSubscription;

    /**
     * Captured when the first 1001 message creates the Flowable; later join messages are pushed
     * through it.
     */
    private FlowableEmitter<IMMessage> messageEmitter;

    /**
     * Dispatches each room message by the extra type that Util.getMessageExtraType reads; most
     * branches end in refreshRoomDetail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeChatRoomEvent(final ChatRoomEvent chatRoomEvent) throws JSONException {

        if (chatRoomEvent == null) return;
        if (chatRoomEvent.message == null) return;
        final IMMessage message = chatRoomEvent.message;

        int what = Util.getMessageExtraType(message);
        Log.e("TAG", "收到消息:" + what);
        switch (what) {
            // Local request to play a game: the result is generated here, written into "type" and
            // "game_data", sent with sendLook and then posted again as a ChatRoomEvent for local
            // playback. Poker draws three cards, dice "1" to "5", 1096 one of three strings, 1093
            // a digit 0 to 8, 1092 three such digits joined by commas, 1095 no data, and any other
            // look_id becomes 1099. Without a look_id nothing is sent.
            case -1099: // 生成互动游戏结果后再发送
                Map<String, Object> extension;
                if (message.getRemoteExtension() == null) {
                    extension = new HashMap<>();
                } else {
                    extension = message.getRemoteExtension();
                }
                int lookId = Util.getExtra(message, "look_id", -1);
                if (lookId != -1) {
                    if (lookId == 1098) {
                        extension.put("type", lookId);
                        PokerData pokerData = new PokerData();
                        List<Integer> suitIndexes = new ArrayList<>();
                        List<Integer> rankIndexes = new ArrayList<>();
                        Collections.shuffle(pokerRanks);
                        Collections.shuffle(pokerSuits);
                        for (int i = 0; i < 3; i++) {
                            int suit;
                            int rank;
                            // Redraws only while both the rank index and the suit index have each
                            // been drawn before, not necessarily on the same card; after (suit 0,
                            // rank 5), the pair (0, 7) passes, while (0, 5) is drawn again.
                            // nextInt(500) % 4 gives a suit index from 0 to 3.
                            do {
                                suit = new Random().nextInt(500) % 4;
                                rank = new Random().nextInt(13);
                            } while (rankIndexes.contains(rank) && suitIndexes.contains(suit));
                            pokerData.type.add(pokerSuits.get(suit));
                            pokerData.number.add(pokerRanks.get(rank));
                            suitIndexes.add(suit);
                            rankIndexes.add(rank);
                        }
                        Map<String, Object> pokerMap = new HashMap<>();
                        pokerMap.put("type", pokerData.type);
                        pokerMap.put("number", pokerData.number);
                        extension.put("game_data", pokerMap);
                    } else if (lookId == 1097) {
                        extension.put("type", lookId);
                        extension.put("game_data", "" + (new Random().nextInt(5) + 1));
                    } else if (lookId == 1096) {
                        int guess = new Random().nextInt(3);
                        extension.put("type", lookId);
                        extension.put("game_data", guess == 0 ? "sthone" : guess == 1 ? "cloth" : "scissors");
                    } else if (lookId == 1095) {
                        extension.put("type", lookId);
                    } else if (lookId == 1093) {
                        extension.put("game_data", "" + new Random().nextInt(9));
                        extension.put("type", 1093);
                    } else if (lookId == 1092) {
                        String gameData = "" + new Random().nextInt(9);
                        for (int i = 0; i < 2; i++) {
                            gameData = gameData + "," + new Random().nextInt(9);
                        }
                        extension.put("game_data", gameData);
                        extension.put("type", 1092);
                    } else {
                        extension.put("type", 1099);
                    }
                    message.setRemoteExtension(extension);
                    chatMessageFragment.sendLook(context, message);
                    EventBus.getDefault().post(new ChatRoomEvent(message));
                }
                break;
            // Shows the detail's count plus one, without storing it. The first join creates a
            // Flowable whose emitter is kept; create runs on the trampoline scheduler, so the
            // emitter is set before this method returns. The subscriber on io requests one item at
            // a time and sleeps 3.4 seconds after each, so join banners are spaced at least that
            // far apart.
            case 1001: // 进入聊天室
                if (roomDetail != null) {
                    onlineTv.setText("在线人数:" + (roomDetail.getInit_count() + 1));
                }
                Log.e("TAG", "成员进入");
                if (messageEmitter == null) {
                    Flowable.<IMMessage>create(emitter -> {
                        messageEmitter = emitter;
                        messageEmitter.onNext(message);
                    }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.trampoline())
                            .observeOn(Schedulers.io())
                            .subscribe(new Subscriber<IMMessage>() {
                                @Override
                                public void onSubscribe(Subscription s) {
                                    messageSubscription = s;
                                    messageSubscription.request(1);
                                }

                                @Override
                                public void onNext(IMMessage message) {
                                    try {
                                        Message msg = uiHandler.obtainMessage(1);
                                        msg.obj = message;
                                        uiHandler.sendMessage(msg);
                                        messageSubscription.request(1);
                                        Thread.sleep(3400);
                                    } catch (InterruptedException e) {
                                        // Interruption shows a toast only while threadRunning is
                                        // still true.
                                        if (threadRunning) {
                                            ToastUtil.error(context, e.toString()).show();
                                        }
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Throwable t) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else {
                    messageEmitter.onNext(message);
                }
                break;
            case 1002:
                if (roomDetail != null) {
                    onlineTv.setText("在线人数:" + (roomDetail.getInit_count() + 1));
                }
                break;
            // Queues the red packet id for the animation thread, under the same lock that thread
            // uses, unless it is already waiting.
            case 1011:
                int id = Util.getExtra(message, "chatroom_redpacket_id", -1);
                if (id != -1) {
                    synchronized (redPacketIds) {
                        if (!redPacketIds.contains(id)) {
                            redPacketIds.add(id);
                        }
                    }
                }
                break;
            // Managers and the host see the member icon with its marker until the member manager
            // returns.
            case 1021:  // 上麦申请
                if (managerRole == 1 || managerRole == 2 || isHost) {
                    Log.e("TAG", "收到上麦申请消息");
                    memberBtn.setImageResource(R.drawable.icon_member_withmsg);
                }
                break;
            // When the current user is the one moved up: mode 1 shows a toast, non-managers get
            // the speak button with local audio off, and managers in other modes get the current
            // mic state as a tooltip. Every receiver refreshes.
            case 1022: // 有人确认上 普通麦位
                int apply_uid = Util.getExtra(message, "apply_uid", 0);

                if (AppConfig.uid == apply_uid) {
                    if (micMode == 1) {
                        //抱麦
                        ToastUtil.info(context, "你已上麦").show();
                        if (!canManageMic) {
                            speakBtn.setVisibility(View.VISIBLE);
                            ChatRoomManager.setLocalAudioEnabled(false);
                            showTooltip("麦克风关闭中");
                        }

                    } else {
                        if (!canManageMic) {
                            speakBtn.setVisibility(View.VISIBLE);
                            ChatRoomManager.setLocalAudioEnabled(false);
                            showTooltip("麦克风关闭中");
                        } else {
                            speakBtn.setVisibility(View.VISIBLE);
                            showTooltip(ChatRoomManager.isLocalAudioEnabled() ? "麦克风开启中" : "麦克风关闭中");

                        }
                    }
                }
                refreshRoomDetail();
                break;
            case 1023: // 下麦
                // apply_uid arrives as a string from requestMicChange; a missing value parses from
                // the "0" default.
                int downUid = Integer.parseInt(Util.getExtra(message, "apply_uid", "0"));

                if (AppConfig.uid == downUid) {
                    ToastUtil.info(context, "你已下麦").show();
                    ChatRoomManager.setLocalAudioEnabled(false);
                }
                refreshRoomDetail();
                break;
            case 1031:
                memberLeaveCount--;
                break;
            case 1032:
            case 1051:
            case 1052:
                refreshRoomDetail();
                break;
            // Shows the detail's count minus one; shot_uid is parsed from a string with an empty
            // default, and everyone except the user who left refreshes.
            case 1033:
            case 1034:
                if (roomDetail != null) {
                    onlineTv.setText("在线人数:" + (roomDetail.getInit_count() - 1));
                }
                int exitUid = Integer.parseInt(Util.getExtra(message, "shot_uid", ""));
                Log.e("TAG", "收到成员退出消息:uid-" + exitUid);
                if (exitUid != AppConfig.uid) {
                    Log.e("TAG", "222收到成员退出消息:uid-" + exitUid);
                    refreshRoomDetail();
                }
                break;
            // The user named in shot_uid turns local audio off; every other receiver refreshes.
            case 1041:
                int shotUid = Util.getExtra(message, "shot_uid", 0);

                if (AppConfig.uid == shotUid) {
                    ChatRoomManager.setLocalAudioEnabled(false);
                } else {
                    refreshRoomDetail();
                }

                break;
            case 1042:  // 禁言
                if (Util.getIntExtra(message, "uid") == AppConfig.uid) {
                    showTooltip("你已被禁言");
                }
                refreshRoomDetail();
                break;
            case 1043:  // 解除禁言
                if (Util.getIntExtra(message, "uid") == AppConfig.uid) {
                }
                refreshRoomDetail();
                break;
            // Sent by requestLeaveMic; a non-manager recipient whose uid matches gets the speak
            // button with local audio off, and every receiver refreshes.
            case 1044:
                int leaveUid = Util.getExtra(message, "apply_uid", 0);
                if (AppConfig.uid == leaveUid) {
                    if (!canManageMic) {
                        speakBtn.setVisibility(View.VISIBLE);
                        ChatRoomManager.setLocalAudioEnabled(false);
                        showTooltip("麦克风关闭中");
                    }

                }
                refreshRoomDetail();
                break;
            case 1045: //更换主持人
                refreshRoomDetail();
                break;
            // Builds a ShowGiftBean for the notice queue; chatroom_id is parsed to an int and
            // later compared with roomId when the notice is tapped.
            case 1060://全局显示礼物
                final String gitfImageUrl = Util.getExtra(message, "gift_url", "");
                final   String fromtName = Util.getExtra(message, "from_nickname", "");
                final String toName = Util.getExtra(message, "to_nickname", "");
                final String chatRoomId = Util.getExtra(message, "chatroom_id", "");

                final String chatRoomName = Util.getExtra(message, "chatroom_title", "");
                final   int number = Util.getExtra(message, "number", 0);
                ShowGiftBean bean = new ShowGiftBean();
                bean.setFromNickName(fromtName);
                bean.setToNickeName(toName);
                bean.setChatRoomId( Integer.parseInt(chatRoomId));
                bean.setGiftUrl(gitfImageUrl);
                bean.setNumber(number);
                bean.setChatRoomName(chatRoomName);
                giftQueue.add(bean);
                break;
            // A game message needs a uid. The emcee's game plays on the avatar overlay under
            // handler key 8; a seat member's plays in that seat's view holder, and if the seat is
            // scrolled out of view the holder is null and nothing plays. game_data is used both as
            // the digits and as the subtitle.
            case 1092:
            case 1093:
            case 1095:
            case 1096:
            case 1097:
            case 1098:
            case 1099:
                int uid = Util.getExtra(message, "uid", -1);

                if (uid == -1) return;

                String image = Util.getExtra(message, "image", "");

                String data = Util.getExtra(message, "game_data", "");



                NumberDisplay holder = new NumberDisplay();
                holder.setDigits(data);
                holder.setTitle(image);
                holder.setSubtitle(Util.getExtra(message, "game_data", ""));
                if (roomDetail != null && roomDetail.getChatroom_emcee().getUid() == uid) {

                    holder.bindViews(num1, num2, num3, emoji);
                    playEmojiAnimation(message, emoji, eccAvtor, what, 8, holder);

                    break;
                }

                for (int i = 0; i < seatMembers.size(); i++) {
                    if (seatMembers.get(i) == null) continue;
                    if (uid == seatMembers.get(i).getUid()) {
                        RecyclerView.ViewHolder micViewHolder = micRecycler.findViewHolderForAdapterPosition(i);
                        if (micViewHolder != null && micViewHolder instanceof ViewHolder) {
                            ImageView emoji = (ImageView) ((ViewHolder) micViewHolder).findView(R.id.image_emoji);


                            holder.bindViews(
                                    (ImageView) ((ViewHolder) micViewHolder).findView(R.id.num1),
                                    (ImageView) ((ViewHolder) micViewHolder).findView(R.id.num2),
                                    (ImageView) ((ViewHolder) micViewHolder).findView(R.id.num3), emoji);

                            if (emoji != null) {
                                playEmojiAnimation(message,
                                        emoji,
                                        ((ViewHolder) micViewHolder).findView(R.id.actual_image),
                                        what,
                                        i,
                                        holder);
                            }

                        }
                        break;
                    }
                }

                break;

            case 9999:
                // weatModel 1 selects the first mode message, any other value the second; the
                // seats are then refreshed.
                int weatModel = Util.getExtra(message, "weatModel", 1);
                ToastUtil.show(context, weatModel == 1 ? "麦序模式已更改为[抱麦模式]" : "麦序模式已更改为[自由麦模式]").show();
                refreshRoomDetail();

                break;
            // Nothing happens without a detail or when the quality is unchanged. Otherwise the
            // engine leaves the channel, sets profile 2 with scenario 1 for "1" and profile 5 with
            // scenario 4 otherwise, and rejoins the channel named by roomId with the current uid;
            // a return of 0 counts as success here.
            case 9997: // 音质
                String quality = Util.getExtra(message, "tong_quality", "1");

                if (roomDetail == null) return;
                if ((roomDetail.getTong_quality() == Integer.parseInt(quality))) return;
                RtcEngine engine = App.getInstance().getRtcEngine();
                engine.leaveChannel();
                engine.setAudioProfile("1".equals(quality) ? 2 : 5,
                        "1".equals(quality) ? 1 : 4);

                int joinResult = engine.joinChannel(null, "" + roomId, "info", AppConfig.uid);
                Log.e("TAG", "code:" + joinResult);
                if (joinResult == 0) {
                    String msg = "1".equals(quality) ? "普通音质" : "高清音质";
                    ToastUtil.info(context, "更换为:" + msg).show();
                    refreshRoomDetail();
                } else {
                    ToastUtil.info(context, "切换音质失败!").show();
                }

                break;
            // Broadcast by updateMicStatus so every client reloads the seat locks.
            case 9998:
                refreshRoomDetail();
                break;
            default:
                break;
        }
    }

    /**
     * Expects a folder <external storage>/Android/data/<package>/files/gift/<id> containing an
     * images folder and the JSON file that GiftUtil.getSpecialName names; for id 57 the images are
     * read from .../files/gift/57/images. If any of these is missing, the animation is marked idle
     * and nothing plays.
     */
    public void showGiftAnimation(int id) {
        try {
            File giftDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + context.getPackageName() + "/files" + "/gift" + "/" + id);
            final File imagesDir = new File(giftDir.getAbsolutePath() + File.separator + "images");
            final File jsonFile = new File(giftDir + File.separator + GiftUtil.getSpecialName(giftDir, "json"));

            if (giftDir.exists() && imagesDir.exists() && jsonFile.exists()) {
            } else {
                giftAnimationIdle = true;
                return;
            }


            giftFileStream = new FileInputStream(jsonFile);
            giftAnimationView = createGiftAnimationView();


            giftAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (giftFileStream != null) {
                        try {
                            giftFileStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    giftAnimationView.clearAnimation();
                    rootLayout.removeView(giftAnimationView);
                    giftAnimationIdle = true;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // Each asset bitmap is loaded from the images folder through ImageCacheManager, with
            // the screen size as the requested width and height.
            giftAnimationView.setImageAssetDelegate(new ImageAssetDelegate() {
                @Override
                public Bitmap fetchBitmap(LottieImageAsset asset) {

                    String imagePath = imagesDir.getAbsolutePath() + File.separator + asset.getFileName();
                    DisplayMetrics metrics = getResources().getDisplayMetrics();
                    ImageCacheManager manager = ImageCacheManager.getInstance();
                    manager.setReqWidth(metrics.widthPixels);
                    manager.setReqHeight(metrics.heightPixels);
                    Bitmap bitmap = manager.loadBitmap(imagePath);
                    return bitmap;
                }
            });

            // Set the JSON for the animation
            LottieComposition.Factory.fromInputStream(context, giftFileStream, new OnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(@Nullable LottieComposition composition) {
                    giftAnimationView.setComposition(composition);
                    giftAnimationView.setImageAssetsFolder(imagesDir.getAbsolutePath());
                    giftAnimationView.playAnimation();
                }
            });

            giftAnimationView.prepare();
            giftAnimationView.loop(false);

        } catch (Exception e) {
            rootLayout.removeView(giftAnimationView);
            giftAnimationIdle = true;
        }

    }

    /**
     * Fills rootLayout with center-crop scaling; addView appends, so the animation draws above the
     * other children.
     */
    private LottieAnimationView createGiftAnimationView() {
        LottieAnimationView giftAnimationView = new LottieAnimationView(context);
        giftAnimationView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        rootLayout.addView(giftAnimationView, layoutParams);
        return giftAnimationView;
    }

    private volatile boolean threadRunning = true;


    /**
     * Default posting mode. A touch outside inputLayout clears the edit's focus, and the focus
     * listener then hides the keyboard and brings the menu back.
     */
    @Subscribe
    public void onRecivedKeyBoardMessage(MotionEventHolder motionEventHolder) {
        if (ChatRoomActivity.isTouchInside(inputLayout, motionEventHolder.getEvent())) {
        } else {
            msgEdit.clearFocus();
        }
    }

    /**
     * Offers a recharge popup; confirming opens the wallet screen with from_chatroom set.
     */
    @Subscribe
    public void onRecivedRechargeMessage(EmptyHolder emptyHolder) {
        new NewCommonPopup(context, "提示消息", "钻石不足,赶快去充值哦!", "去充值", new NewCommonPopup.ConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(context, Wallet_DiRechargeActivity.class).putExtra("from_chatroom", true);
                startActivity(intent);
            }
        }).showAtLocation(getActivity().getWindow().getDecorView(), 0, 0, 0);
    }

    /**
     * Hands the event's mType to the DataManager's downloadPackage.
     */
    @Subscribe
    public void onReceivedDownloadEvent(DownloadEvent downloadEvent) {
        if (downloadEvent != null) {
            App.getDiComponent().appGraph().downloadPackage(downloadEvent.mType);
        }
    }

    /**
     * Each dialog is built on first use and reused; onDestroy dismisses and clears both.
     */
    private CommonDialog confirmDialog, micDialog;

    /**
     * Calls becomeHost, then broadcasts 1044 with the current uid and refreshes.
     */
    private void requestLeaveMic() {
        ApiClient.getService().becomeHost(roomId).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse bMApiResponse) {
                Map<String, Object> map = new HashMap<>();
                map.put("apply_uid", AppConfig.uid);
                NimAbsChatFragment.sendTransform(context, 1044, map);
                refreshRoomDetail();
            }

            @Override
            public void showError(String s) {
                ToastUtil.error(context, s).show();
            }
        });
    }

    /**
     * Calls requestWheat with the current emcee's uid, then broadcasts 1045 with the nickname and
     * vip chosen in the avatar click, and every receiver refreshes.
     */
    private void requestEmceeReplacement(String nickname, int vip) {
        if (roomDetail == null) {
            return;
        }

        ApiClient.getService().requestWheat(roomDetail.getChatroom_emcee().getUid(), roomId).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse bMApiResponse) {
                Map<String, Object> map = new HashMap<>();
                map.put("nickname", nickname);
                map.put("from_vip", vip);
                NimAbsChatFragment.sendTransform(context, 1045, map);
                refreshRoomDetail();
            }

            @Override
            public void showError(String s) {
                ToastUtil.error(context, s).show();
            }
        });
    }


    /**
     * Builds the dialog once at 70% of the screen width (756px on a 1080px screen), then rebinds
     * the texts and listeners on each call; either button dismisses before calling its listener,
     * and a null listener just closes the dialog.
     */
    private void showConfirmDialog(String tip, String cancelBtnText, String confirmText, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {

        if (confirmDialog == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            confirmDialog = new CommonDialog.Builder(context)
                    .setLayoutId(R.layout.layout_chat_confirm)
                    .setGravity(Gravity.CENTER)
                    .setWidth((int) (metrics.widthPixels * 0.7))
                    .build();
        }

        View contentViewGroup = confirmDialog.getContentView();
        TextView content = contentViewGroup.findViewById(R.id.titleTv);
        TextView cancleTv = contentViewGroup.findViewById(R.id.cancleBtn);
        TextView confirmTv = contentViewGroup.findViewById(R.id.confirmBtn);

        content.setText(tip);
        cancleTv.setText(cancelBtnText);
        confirmTv.setText(confirmText);

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                if (null != confirmListener) {
                    confirmListener.onClick(v);
                }
            }
        });
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                if (null != cancelListener) {
                    cancelListener.onClick(v);
                }
            }
        });

        confirmDialog.show();
    }

    /**
     * Bottom dialog for an empty seat; the lock button reads "开麦" when the seat is locked and
     * passes 2 to updateMicStatus, otherwise 1, together with the seat position; the first button
     * does nothing.
     */
    protected void showMicDialog(final boolean isOpen, final int position) {

        if (micDialog == null) {
            micDialog = new CommonDialog.Builder(context)
                    .setGravity(Gravity.BOTTOM)
                    .setLayoutId(R.layout.layout_mic_master)
                    .build();
        }

        View contentView = micDialog.getContentView();
        Button baoMaiBtn = contentView.findViewById(R.id.baoMaiBtn);
        Button lockMaiBtn = contentView.findViewById(R.id.lockMaiBtn);
        Button cancelBtn = contentView.findViewById(R.id.cancleBtn);

        lockMaiBtn.setText(isOpen ? "开麦" : "锁麦");

        baoMaiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        lockMaiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateMicStatus(isOpen ? 2 : 1, position);
                micDialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != micDialog) {
                    if (micDialog.isShowing()) {
                        micDialog.dismiss();
                    }
                }

            }
        });
        micDialog.show();
    }

    /**
     * Sends the status value from showMicDialog and the seat position, then broadcasts 9998 so
     * every client refreshes.
     */
    private void updateMicStatus(final int position, int num) {
        ApiClient.getService().changeWheatPosition(position, num, roomId).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                NimAbsChatFragment.sendTransform(context, 9998, new HashMap<String, Object>());
                ToastUtil.info(context, apiResponse.getInfo()).show();
            }

            @Override
            public void showError(String s) {
                ToastUtil.error(context, s).show();
            }
        });
    }


    /**
     * Stores the bound service in PlayerServiceHolder, so later share taps skip binding, and then
     * opens the share screen.
     */
    private class MusicServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AgoraMusicPlayerService.LocalBinder binder = (AgoraMusicPlayerService.LocalBinder) service;
            AgoraMusicPlayerService musicService = binder.getService();
            PlayerServiceHolder.getInstance().setService(musicService);
            startActivity(new Intent(context, ShareMusicActivity.class));
            Log.e("TAG", "onServiceConnected：" + musicService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("TAG", "onServiceDisconnected");
        }
    }
}
