/*
 * Shows a chat room member's card in an activity styled as a full-width sheet at the bottom of the
 * screen, and sends the actions chosen on it to the server. initData reads the member id, the room
 * id and the role flags from the launching Intent, sizes the window, and then calls
 * loadMemberInfo, which fetches the member's profile into memberData and fills the views. The
 * flags isMemberManage and isHost decide both the text of the three action labels and the action
 * onViewClicked runs for each of them, so those two places must stay in step. Most actions call
 * the API, send a custom chat room message through NimAbsChatFragment on success, and close the
 * dialog; finish always clears the static sShowing flag.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.App;
import com.drabenia.socialgame.joying.base.rx.ApiObserver;
import com.drabenia.socialgame.joying.base.rx.SimpleRxActivity;
import com.drabenia.socialgame.joying.bean.OperatePostData;
import com.drabenia.socialgame.joying.data.DataManager;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.RxTransformers;
import com.drabenia.socialgame.joying.misc.image.ImageLoader;
import com.drabenia.socialgame.joying.ui.view.activity.AppealActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChatHeadMemberData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.GagData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.OnLineData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.RewardMicData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.NimAbsChatFragment;
import com.drabenia.socialgame.joying.ui.view.activity.mine.NewUserCenterActivity;
import com.drabenia.socialgame.joying.ui.view.activity.order.XiaDanActivity;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;
import com.drabenia.socigalgame.joying.basic.util.DrawableUtils;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The profile arrives asynchronously after the views are bound, so every action that reads
 * memberData checks it for null first.
 */
public class MemberDialog extends SimpleRxActivity {

    @BindView(R.id.dialog_head)
    CircleImageView mHead;
    @BindView(R.id.dialog_follow)
    TextView mFollow;
    @BindView(R.id.dialog_nickname)
    TextView mNickname;
    @BindView(R.id.dialog_sex)
    ImageView mSex;
    @BindView(R.id.dialog_age)
    TextView mAge;
    @BindView(R.id.dialog_vip)
    ImageView mVip;
    @BindView(R.id.dialog_play_container)
    LinearLayout mPlayContainer;
    @BindView(R.id.dialog_text1)
    TextView mText1;
    @BindView(R.id.dialog_text2)
    TextView mText2;
    @BindView(R.id.dialog_text3)
    TextView mText3;
    @BindView(R.id.dialog_order)
    TextView mOrder;
    @BindView(R.id.dialog_vip_divider)
    View mVipDivider;
    @BindView(R.id.dialog_appeal)
    View mAppeal;

    /**
     * True when the dialog is opened from member management. It outranks isHost in both label and
     * click choices; for example, text2 removes the member from the room instead of taking them
     * off the mic.
     */
    private boolean isMemberManage;
    /**
     * The member whose card is shown. The default of -1, used when the extra is missing, makes
     * initData close the dialog.
     */
    private int uid;
    private int targetRole;
    /**
     * -1 when the Intent has no "chatroom_id", which also closes the dialog in initData.
     */
    private int chatroomId;
    private boolean isHost;
    private boolean fromMessageList; // 是否来源于消息页面
    /**
     * The profile returned by loadMemberInfo. It stays null until that request succeeds, and
     * toggleFollow later changes its is_follow field in place.
     */
    private ChatHeadMemberData memberData;
    /**
     * Read only by removeFromRoom, which puts it into the attachment of the removal message.
     */
    private String easemobChatroomId;
    /**
     * Sent back in the result Intent after a successful removal; -1 when the launcher passed no
     * position.
     */
    private int position;
    private int toRewardUid;

    /**
     * Shared by all instances. finish always resets it to false, and other screens read or change
     * it through isActive and setActive.
     */
    public static boolean sShowing = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout inflation and binding also happen inside initData, so the views exist only after
        // this call.
        initData();
    }

    private void initData() {
        uid = getIntent().getIntExtra("uid", -1);
        targetRole = getIntent().getIntExtra("targetrole", 3);
        chatroomId = getIntent().getIntExtra("chatroom_id", -1);
        isHost = getIntent().getBooleanExtra("is_host", false);
        isMemberManage = getIntent().getBooleanExtra("is_membermanage", false);
        fromMessageList = getIntent().getBooleanExtra("from_message_list", false);
        easemobChatroomId = getIntent().getStringExtra("easemob_chatroom_id");

        if (fromMessageList) {

        }

        toRewardUid = getIntent().getIntExtra("to_reward_uid", -1);
        position = getIntent().getIntExtra("position", -1);

        // finish only schedules the close, so after a missing id the rest of initData still runs
        // and loadMemberInfo is still sent.
        if (uid == -1 || chatroomId == -1) {
            ToastUtil.makeText(context, "参数错误").show();
            finish();
        }

        // requestWindowFeature must come before setContentView, or the framework throws.
        // ButterKnife.bind must come after setContentView so that the bound ids exist.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTitle("");
        setContentView(R.layout.dialog_chat_member);
        ButterKnife.bind(this);

        // The window is stretched to the full screen width, its height wraps the content, and it
        // is pinned to the bottom. On a display 1080 pixels wide, for example, params.width
        // becomes 1080.
        Window win = getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = outMetrics.widthPixels;
        win.setAttributes(params);
        win.setGravity(Gravity.BOTTOM);

        // Called last so that the callback writes into views that bind has already set.
        loadMemberInfo();
    }

    public static boolean isActive() {
        return sShowing;
    }

    public static void setActive(boolean active) {
        sShowing = active;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sets the slide-in enter animation and no exit animation for the screen underneath.
        overridePendingTransition(R.anim.slide_bottom_in, 0);
    }

    @Override
    public void finish() {
        super.finish();
        // This must follow super.finish() to replace the default close animation with the
        // slide-out.
        overridePendingTransition(0, R.anim.slide_bottom_out);
        // Every exit path, whether an error toast or a completed action, goes through finish, so
        // the flag is cleared here in all cases.
        MemberDialog.setActive(false);
    }

    /**
     * Fetches the member's profile for this room. On success it stores the profile in memberData
     * and fills the avatar, name, age, VIP badge, gender, follow button, action labels and play
     * tags. On error it shows the message and closes.
     */
    protected void loadMemberInfo() {
        ApiClient.getService().getChatHeadMember(chatroomId, uid)
                .enqueue(new ApiCallback<ApiResponse<ChatHeadMemberData>>() {
                    @Override
                    public void onSuccess(ApiResponse<ChatHeadMemberData> response) {
                        // A reply with no payload is treated as a failure: the dialog closes and
                        // no view is changed.
                        if (response.getT() == null) {
                            ToastUtil.makeText(context, "数据错误").show();
                            finish();
                            return;
                        }
                        memberData = response.getT();
                        // The avatar load is skipped once the activity is closing.
                        if (!isFinishing()) {
                            Glide.with(context)
                                    .load(memberData.head)
                                    .placeholder(R.mipmap.ic_launcher)
                                    .into(mHead);
                        }

                        mNickname.setText(memberData.nickname);
                        // An age of 23, for example, is shown as "23岁".
                        mAge.setText(memberData.age + "岁");

                        // A vip value of 0 hides both the badge and its divider. Any other value
                        // loads an icon whose URL is built from that value.
                        if (memberData.vip == 0) {
                            mVip.setVisibility(View.GONE);
                            mVipDivider.setVisibility(View.GONE);
                        } else {
                            if (!isFinishing()) {
                                // Posting delays the load until after layout, so getMeasuredWidth
                                // and getMeasuredHeight return the badge's real size instead of 0
                                // when the sized icon URL is built.
                                mVip.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        int w = mVip.getMeasuredWidth();
                                        int h = mVip.getMeasuredHeight();
                                        Glide.with(context)
                                                .load(ImageLoader.buildIconUrl(memberData.vip, w, h))
                                                .into(mVip);
                                    }
                                });
                            }
                            mVip.setVisibility(View.VISIBLE);
                        }

                        // Any sex value other than 1 shows the female icon.
                        mSex.setImageResource(memberData.sex == 1 ? R.drawable.icon_play_gender_male : R.drawable.icon_play_gender_female);

                        // Only managers and hosts see the follow button. Other viewers get follow
                        // and unfollow through text2 instead.
                        if (isMemberManage || isHost) {
                            mFollow.setVisibility(View.VISIBLE);
                            mFollow.setBackground(DrawableUtils.createRoundDrawable(
                                    DensityUtils.dp(context, 2.0F),
                                    DensityUtils.dp(context, 1.0F),
                                    Color.parseColor("#f7f7f7"),
                                    Color.parseColor("#b2b2b2")
                            ));
                            mFollow.setText(memberData.is_follow == 1 ? "取消关注" : "+关注");
                        } else {
                            mFollow.setVisibility(View.GONE);
                        }

                        // text1 offers gag or ungag to managers and hosts, and reward to others.
                        // text2 offers removal to managers, taking the member off the mic to
                        // hosts, and follow or unfollow to others. text3 opens the profile page
                        // for everyone except hosts, who get reward there. onViewClicked uses the
                        // same order of checks.
                        mText1.setText((isMemberManage || isHost) ? (memberData.is_gag == 1 ? "取消禁言" : "禁言") : "打赏");
                        mText2.setText(isMemberManage ? "请出房间" : (isHost ? "下麦" : (memberData.is_follow == 0 ? "加关注" : "取消关注")));
                        mText3.setText(isMemberManage ? "个人主页" : (isHost ? "打赏" : "个人主页"));

                        // Runs only on a successful load, so play tags never appear without a
                        // profile.
                        addPlayTags();
                    }

                    @Override
                    public void showError(String errorMsg) {
                        ToastUtil.makeText(context, errorMsg).show();
                        finish();
                    }
                });
    }

    /**
     * Adds one orange rounded tag to mPlayContainer for each entry in memberData.adder. With no
     * entries the order button is hidden; otherwise it gets its rounded background. Tags are
     * appended, never replaced, so each call adds a full set.
     */
    private void addPlayTags() {
        if (memberData.adder == null || memberData.adder.size() == 0) {
            mOrder.setVisibility(View.GONE);
        } else {
            // The tags use 4dp of horizontal padding and 5dp of vertical padding, converted to
            // pixels once for all of them.
            final int padding1 = DensityUtils.dp(context, 4.0F);
            final int padding2 = DensityUtils.dp(context, 5.0F);

            for (int i = 0; i < memberData.adder.size(); i++) {
                TextView tv = new TextView(context);
                tv.setText(memberData.adder.get(i).title);
                tv.setTextColor(Color.parseColor("#ff8232"));
                tv.setTextSize(12);
                tv.setGravity(Gravity.CENTER);
                tv.setBackground(DrawableUtils.createRoundDrawable(
                        DensityUtils.dp(context, 2.0F),
                        DensityUtils.dp(context, 1.0F),
                        Color.WHITE,
                        Color.parseColor("#ff8232")
                ));
                tv.setPadding(padding1, padding2, padding1, padding2);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                // A 10dp right margin separates neighbouring tags in the row.
                lp.setMargins(0, 0, DensityUtils.dp(context, 10.0F), 0);
                tv.setLayoutParams(lp);
                mPlayContainer.addView(tv);
            }
            mOrder.setBackground(DrawableUtils.createRoundDrawable((float) DensityUtils.dp(context, 2.0F),
                    DrawableUtils.getColor(context, R.color.color_e8b4381)));
        }
    }

    /**
     * One handler serves every clickable view. The branches for text1 to text3 must match the
     * labels chosen in loadMemberInfo.
     */
    @OnClick({R.id.dialog_head, R.id.dialog_follow, R.id.dialog_appeal, R.id.dialog_order, R.id.dialog_text1, R.id.dialog_text2, R.id.dialog_text3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_head:
                // Uses the uid from the Intent and leaves this dialog open, unlike openUserCenter.
                Bundle bundle = new Bundle();
                bundle.putInt("uid", uid);
                NewUserCenterActivity.start(context, bundle);
                break;
            case R.id.dialog_follow:
                toggleFollow();
                break;
            case R.id.dialog_order:
                // The order button is visible only when adder has entries, so the first entry's id
                // is used as the play to order.
                if (memberData != null) {
                    Intent intent = new Intent(context, XiaDanActivity.class);
                    intent.putExtra("play_id", memberData.adder.get(0).id);
                    ((Activity) context).startActivityForResult(intent, 100);
                }
                break;
            case R.id.dialog_appeal:
                // The dialog closes right after the appeal screen starts, so the appeal screen
                // replaces it instead of returning to it.
                startActivity(new Intent(context, AppealActivity.class)
                        .putExtra("to_uid", uid).putExtra("chatroom_id", chatroomId).putExtra("type", 2));
                finish();
                break;
            case R.id.dialog_text1:
                if (isMemberManage || isHost) {
                    toggleGag();
                } else {
                    openRewardDialog();
                }
                break;
            case R.id.dialog_text2:
                if (isMemberManage) {
                    removeFromRoom();
                } else if (isHost) {
                    applyForMic();
                } else {
                    toggleFollow();
                }
                break;
            case R.id.dialog_text3:
                if (isMemberManage || !isHost) {
                    openUserCenter();
                } else {
                    openRewardDialog();
                }
                break;
        }
    }

    /**
     * Removes the member from the room on the server. Only on success does it send custom message
     * 1041 with the room and member ids, return RESULT_OK with position, and close. A failure
     * shows the error and closes without setting a result.
     */
    private void removeFromRoom() {
        // The removal message carries the member's profile, so it waits until that has loaded.
        if (memberData == null) return;
        addDisposable(
                ApiClient.getRxService()
                        .shotChatRoom(chatroomId, uid)
                        .compose(RxTransformers.applyIoMain())
                        .compose(RxTransformers.applyResult())
                        .subscribeWith(new ApiObserver<List<Object>>() {
                            @Override
                            protected void onSuccess(List<Object> list) {
                                Map<String, Object> attachment = new HashMap<>();
                                attachment.put("chatroom_id", chatroomId + "");
                                attachment.put("easemob_chatroom_id", easemobChatroomId);
                                attachment.put("shot_uid", uid);
                                attachment.put("nickname", memberData.nickname);
                                attachment.put("from_vip", memberData.vip);
                                NimAbsChatFragment.sendTransform(context, 1041, attachment);
                                Intent intent = new Intent();
                                intent.putExtra("position", position);
                                // The result is set before finish so that it reaches the launching
                                // activity.
                                setResult(RESULT_OK, intent);

                                finish();
                            }

                            @Override
                            protected void onFailure(int code, String errMsg) {
                                ToastUtil.makeText(context, errMsg).show();
                                finish();
                            }
                        })
        );
    }

    /**
     * Uses memberData.uid from the server reply instead of the Intent uid, so it refuses to run
     * until the profile has loaded.
     */
    @SuppressLint("CheckResult")
    private void openUserCenter() {
        if (memberData == null) {
            ToastUtil.makeText(context, "数据异常，请重新加载").show();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("uid", memberData.uid);
        NewUserCenterActivity.start(context, bundle);
        finish();
    }

    /**
     * The host's text2 action. It calls joinWheat with the string "2" for the member, then sends
     * the position returned by the server in custom message 1023 and closes. It does nothing while
     * memberData is null.
     */
    private void applyForMic() {
        if (memberData != null) {
            addDisposable(
                    ApiClient.getRxService()
                            .joinWheat(memberData.chatroom_id, "2", memberData.uid)
                            .compose(RxTransformers.applyIoMain())
                            .compose(RxTransformers.applyResult())
                            .subscribeWith(new ApiObserver<OnLineData>() {
                                @Override
                                protected void onSuccess(OnLineData onLineData) {
                                    Map<String, Object> attachment = new HashMap<>();
                                    attachment.put("apply_uid", memberData.uid + "");
                                    attachment.put("position", onLineData.position);
                                    attachment.put("nickname", memberData.nickname);
                                    attachment.put("from_vip", memberData.vip);
                                    NimAbsChatFragment.sendTransform(context, 1023, attachment);
                                    ToastUtil.makeSuccessText(context, "下麦成功").show();
                                    finish();
                                }

                                @Override
                                protected void onFailure(int code, String errMsg) {
                                    ToastUtil.makeText(context, errMsg).show();
                                    finish();
                                }
                            })
            );
        }
    }

    /**
     * Sends a follow request for uid and ignores the reply body: on success it flips is_follow
     * locally, so 0 becomes 1 and the labels switch to the unfollow text. A failure only shows a
     * toast and the dialog stays open.
     */
    private void toggleFollow() {
        if (memberData != null) {
            ApiClient.getService().toggleFollow(uid)
                    .enqueue(new ApiCallback<ApiResponse<OperatePostData>>() {
                        @Override
                        public void onSuccess(ApiResponse<OperatePostData> response) {
                            memberData.is_follow = memberData.is_follow == 0 ? 1 : 0;
                            mFollow.setText(memberData.is_follow == 1 ? "取消关注" : "+关注");
                            // For hosts and managers, text2 is the mic or removal action, so its
                            // label is left unchanged.
                            if (!isHost && !isMemberManage) {
                                mText2.setText(memberData.is_follow == 1 ? "取消关注" : "关注");
                            }
                        }

                        @Override
                        public void showError(String errorMsg) {
                            ToastUtil.makeText(context, errorMsg).show();
                        }
                    });
        }
    }

    /**
     * Toggles the member's gag on the server. Unlike toggleFollow, it takes the label from the
     * returned GagData.is_gag, and it sends custom message 1042 when that value is 1 and 1043
     * otherwise. The dialog stays open after both success and failure.
     */
    private void toggleGag() {
        if (memberData != null) {
            addDisposable(
                    ApiClient.getRxService()
                            .getGagData(chatroomId, uid)
                            .compose(RxTransformers.applyIoMain())
                            .compose(RxTransformers.applyResult())
                            .subscribeWith(new ApiObserver<GagData>() {
                                @Override
                                protected void onSuccess(GagData gagData) {
                                    mText1.setText(gagData.is_gag == 1 ? "取消禁言" : "禁言");

                                    Map<String, Object> attachment = new HashMap<>();
                                    attachment.put("uid", uid);
                                    attachment.put("nickname", memberData.nickname);
                                    attachment.put("from_vip", memberData.vip);
                                    attachment.put("from_nickname", AppConfig.nickname);
                                    NimAbsChatFragment.sendTransform(context, gagData.is_gag == 1 ?
                                            1042 : 1043, attachment);
                                }

                                @Override
                                protected void onFailure(int code, String errMsg) {
                                    ToastUtil.makeText(context, errMsg).show();
                                }
                            })
            );
        }
    }

    /**
     * Fetches the gift list and the list of members who can be rewarded together with zip. The
     * combiner either returns a message to show when a list is empty, or marks the viewed member
     * as preselected, opens ChatRedPacketDialog with both lists, closes this dialog and returns an
     * empty string. A failed request shows its message.
     */
    private void openRewardDialog() {
        DataManager dataManager = App.getDiComponent().appGraph();
        Observable.zip(
                dataManager.getRewardList(chatroomId),
                dataManager.getRewardMicList(chatroomId),
                (rewardResponse, micResponse) -> {
                    // No reward dialog opens when a ChatRedPacketDialog is already visible or this
                    // activity is closing. Both cases end in the empty result.
                    if (ChatRedPacketDialog.isShowing()) {

                    } else if (isFinishing()) {

                    } else {
                        // Gifts are checked before members, so when both lists are empty only the
                        // no-gift message is shown.
                        if (rewardResponse == null || rewardResponse.getT() == null || rewardResponse.getT().size() == 0) {
                            return "暂无礼物";
                        }
                        if (micResponse == null || micResponse.getT() == null || micResponse.getT().size() == 0) {
                            return "暂无可打赏人员";
                        }
                        // 默认选中当前查看的成员
                        for (int i = 0; i < micResponse.getT().size(); i++) {
                            // Only the first entry that matches uid is marked. If the member is
                            // not in the list, nothing is preselected.
                            if (((RewardMicData) micResponse.getT().get(i)).uid == uid) {
                                ((RewardMicData) micResponse.getT().get(i)).selected = true;
                                break;
                            }
                        }
                        // list_toreward_uid is passed on from this dialog's own Intent and
                        // defaults to -1.
                        startActivity(new Intent(context, ChatRedPacketDialog.class)
                                .putExtra("chatroom_id", chatroomId)
                                .putExtra("list_toreward_uid", getIntent() != null ? getIntent().getIntExtra("list_toreward_uid", -1) : -1)
                                .putExtra("member_list", (Serializable) micResponse.getT())
                                .putExtra("list", (Serializable) rewardResponse.getT()));

                        finish();
                    }
                    return "";
                })
                .compose(RxTransformers.applyIoMain())
                .subscribe(msg -> {
                    // An empty string means the reward dialog was opened or skipped, so no toast
                    // is shown.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.makeText(context, msg).show();
                    }
                }, throwable -> ToastUtil.makeText(context, throwable.getMessage()).show());
    }

    /**
     * Request code 206 with result data passes that data back to this dialog's caller and closes
     * the dialog, unless the extra "recharge" is explicitly false. A missing extra counts as true.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 206 && data != null) {
            if (data.getBooleanExtra("recharge", true)) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }
}
