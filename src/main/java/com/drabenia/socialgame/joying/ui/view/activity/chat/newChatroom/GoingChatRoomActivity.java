/*
 * Works as a short-lived gateway screen that reads a chat room id from its intent and asks for
 * media permissions. It then checks with the server whether the user may enter the room, and
 * finally hands off to ChatRoomActivity. Control passes from onCreate to checkRoom, then through
 * dispatchJoin and an optional password dialog to loginAndJoin, and from enterRoom to
 * fetchRoomDetail and enterChatRoom, with each step started from the asynchronous callback of the
 * one before. Every failure path shows a toast and finishes the activity, so it never stays open
 * once a decision is made. The join loading dialog and the password dialog live in fields and are
 * dismissed in onDestroy.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.App;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChatRoomDetaileBean;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.CheckRoomBean;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.ChatRoomFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.manager.ChatRoomManager;
import com.drabenia.socialgame.joying.ui.view.dialog.CommonDialog;
import com.drabenia.socialgame.joying.util.PermissionHelper;
import com.drabenia.socialgame.joying.widget.pwd.PasswordInputView;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import io.agora.rtc.RtcEngine;

public class GoingChatRoomActivity extends BaseActivity {

    /**
     * Guards checkRoom so only one check request is in flight; both callbacks reset it before they
     * act on the result.
     */
    private boolean joining = false;
    /**
     * Read from the "chatroom_id" extra, 0 when absent; fetchRoomDetail uses this field rather
     * than the string ids passed down the call chain.
     */
    private int chatRoomId;
    private String title = "";
    /**
     * Filled from the check response; a value of 1 routes the join through the password dialog.
     */
    private int isPassword;
    private int managerRole;
    /**
     * Built lazily and nulled on dismiss, so each later showJoinLoading builds a fresh dialog.
     */
    private CommonDialog loadingDialog2;
    private int uid;
    /**
     * Stored with ChatRoomManager.setCurrentRoom after the voice channel join succeeds.
     */
    private String easemobChatroomId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatRoomId = getIntent().getIntExtra("chatroom_id", 0);
            // The room check starts only after every entry in permissions is granted; any denial
            // ends the activity with a toast.
            PermissionHelper.requestPermission(this, permissions, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    checkRoom(chatRoomId + "");
                }

                @Override
                public void onDenied() {
                    ToastUtil.error(context,"请授予直播所需权限").show();
                    finish();
                }

                @Override
                public void onDeniedWithGuide(Object denied) {
                    ToastUtil.error(context,"请授予直播所需权限").show();
                    finish();
                }
            });
    }


    /**
     * Runtime permissions requested together before any join attempt.
     */
    public static final String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
    };




    /**
     * Parses roomId with Integer.parseInt, so a non-numeric string throws NumberFormatException;
     * onCreate always passes chatRoomId plus "". A call made while a check is pending is ignored
     * because joining is still true.
     */
    public void checkRoom(String roomId) {
        if (!joining) {
            joining = true;
            ApiClient.getService().checkChatRoomStatus(Integer.parseInt(roomId)).enqueue(new ApiCallback<ApiResponse<CheckRoomBean>>() {
                @Override
                public void onSuccess(ApiResponse<CheckRoomBean> ucApiResponse) {
                    joining = false;
                    CheckRoomBean result = ucApiResponse.getT();
                    // A null payload is treated as a failure whatever the response code is.
                    if (result != null) {
                        GoingChatRoomActivity.this.title = result.getTitle();
                        isPassword = result.getIs_password();
                        managerRole = result.getManager_role();
                        uid = result.getUid();
                        easemobChatroomId = result.getEasemob_chatroom_id();
                        // Branches on the server's response code. Codes 101, 102, 104, 111 and 121
                        // end with a toast; 103 goes straight to enterRoom; 112, 122 and 151 pass
                        // through dispatchJoin.
                        switch (ucApiResponse.getCode()) {
                            case 101:
                                // 聊天室不存在或者不可用
                                ToastUtil.normal(context,"聊天室不存在或者不可用").show();
                                finish();
                                break;
                            case 102:
                                // 聊天室已关闭
                                ToastUtil.normal(context,"聊天室已关闭").show();
                                finish();
                                break;
                            case 103:
                                // Skips both the password prompt and the login check, going
                                // directly to the room-detail fetch.
                                enterRoom(result.getChatroom_id(), result.getEasemob_chatroom_id(), result.getTong_quality());
                                break;
                            case 104:
                                // 聊天室已满
                                ToastUtil.normal(context,"聊天室已满").show();
                                finish();
                                break;
                            case 111:
                                // 你已被踢出了该房间
                                ToastUtil.normal(context,"你已被踢出了该房间").show();
                                finish();
                                break;
                            case 112:
                            case 122:
                            case 151:
                                // For example, with is_password 1 the password dialog appears,
                                // while with 0 the flow goes to loginAndJoin at once.
                                dispatchJoin(isPassword == 1, result.getChatroom_id(), result.getEasemob_chatroom_id(), result.getTong_quality());
                                break;
                            case 121:
                                ToastUtil.error(context,"你已是其他聊天室主播,不能加入其他房间").show();
                                finish();
                                break;

                        }
                    } else {
                        ToastUtil.normal(context,"请求数据为空").show();
                        finish();
                    }

                }

                @Override
                public void showError(String errorMsg) {
                    // Cleared on failure as well, so the guard cannot stay stuck.
                    joining = false;
                    ToastUtil.error(context,errorMsg).show();
                    finish();
                }
            });
        }
    }

    /**
     * Chooses between asking for the room password first and joining directly; the ids and quality
     * are forwarded unchanged.
     */
    private void dispatchJoin(boolean isPassword, String mChatRoomId, String mEasemobChatroomId, int tongQuality) {
        if (isPassword) {
            showPasswordDialog(mChatRoomId, mEasemobChatroomId, tongQuality);
        } else {
            loginAndJoin(mChatRoomId, mEasemobChatroomId, tongQuality);
        }

    }

    /**
     * Builds the loading dialog only when the field is null, then shows it.
     */
    @Override
    protected void showJoinLoading(Context context) {
        if (loadingDialog2 == null) {
            loadingDialog2 = new CommonDialog.Builder(context)
                    .setLayoutId(R.layout.loading_join_layout)
                    .build();
        }
        loadingDialog2.getContentView();
        loadingDialog2.show();
    }

    @Override
    protected void dismissJoinLoading() {
        // Dismisses only a dialog that is showing; nulling the field makes the next show build a
        // new one.
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
            loadingDialog2 = null;
        }
    }

    /**
     * Shows the loading dialog first. If ChatRoomManager reports no login, it logs in with
     * AppConfig.userId and AppConfig.remark and continues only on success; both failure callbacks
     * dismiss the loading dialog before finishing.
     */
    private void loginAndJoin(String mChatRoomId, String mEasemobChatroomId, int tongQuality) {
        showJoinLoading(this);
        // 如果没有登录网易，先去登录
        if (!ChatRoomManager.isLoggedIn()) {
            ChatRoomManager.login(new LoginInfo(AppConfig.userId + "", AppConfig.remark), new RequestCallback() {
                @Override
                public void onSuccess(Object param) {
                    Log.e("joinChatRoom", "网易登录成功");
                    enterRoom(mChatRoomId, mEasemobChatroomId, tongQuality);

                }

                @Override
                public void onFailed(int code) {
                    Log.e("joinChatRoom", "网易登录失败,code:" + code);
                    dismissJoinLoading();
                    ToastUtil.error(context,"语音服务登录失败(code:" + code + "),请重试").show();
                    finish();
                }

                @Override
                public void onException(Throwable exception) {
                    Log.e("joinChatRoom", "网易登录失败,exception:" + exception);
                    dismissJoinLoading();
                    ToastUtil.error(context,"语音服务登录失败(exception:" + exception.toString() + "),请重试").show();
                    finish();
                }
            });
        } else {
            enterRoom(mChatRoomId, mEasemobChatroomId, tongQuality);
        }

    }

    /**
     * Delegates to fetchRoomDetail, which works from the chatRoomId field.
     */
    private void enterRoom(String chatRoomId, String mEasemobChatroomId, int tongQuality) {
        fetchRoomDetail();
    }

    private void fetchRoomDetail() {
        ApiClient.getService().getChatRoomDetail(chatRoomId).enqueue(new ApiCallback<ApiResponse<ChatRoomDetaileBean>>() {
            @Override
            public void onSuccess(ApiResponse<ChatRoomDetaileBean> response) {
                ChatRoomDetaileBean result = response.getT();
                if (result != null) {
                    // When this room is already the current one, the voice setup is skipped and
                    // the room screen opens with the fresh details.
                    if (!ChatRoomManager.isCurrentRoom(chatRoomId + "")) {
                        // Leaves the previous chat room and voice channel before configuring and
                        // joining the new one; the engine calls follow that order.
                        ChatRoomManager.exitCurrentRoom();
                        RtcEngine mRtcEngine = ((App) getApplication()).getRtcEngine();

                        mRtcEngine.leaveChannel();
                        mRtcEngine.setClientRole(2);
                        // A tong_quality of 1 selects the first profile and scenario pair; any
                        // other value selects the second.
                        mRtcEngine.setAudioProfile(result.getTong_quality() == 1 ? 2 : 5, result.getTong_quality() == 1 ? 1 : 4);
                        // Joins with a null token, the numeric room id as channel name and
                        // AppConfig.userId as uid; RtcEngine returns 0 when the join request is
                        // accepted.
                        int joinChannel = mRtcEngine.joinChannel(null, chatRoomId + "", "info", AppConfig.userId);
                        Log.e("TAG", "code:" + joinChannel);
                        // Dismissed before the branch so that both outcomes clear the loading
                        // dialog.
                        dismissJoinLoading();
                        if (joinChannel == 0) {
                            // The current room is recorded only after a successful join, so
                            // isCurrentRoom stays in step with the voice channel.
                            ChatRoomManager.setCurrentRoom(chatRoomId + "", easemobChatroomId);
                            enterChatRoom(context,result);
                        } else {
                            ToastUtil.error(context,response.getInfo()).show();
                            finish();
                        }
                    }  else{
                        enterChatRoom(context,result);
                    }
                } else {
                    // A null detail payload counts as a failed fetch and gets the same message as
                    // a network error.
                    dismissJoinLoading();
                    ToastUtil.error(context,"获取房间信息失败,请稍后再试!").show();
                    finish();
                }
            }

            @Override
            public void showError(String s) {
                dismissJoinLoading();
                ToastUtil.error(context,"获取房间信息失败,请稍后再试!").show();
                finish();
            }
        });
    }

    /**
     * Built once on the first password prompt and reused on later prompts; the input is cleared
     * each time it is shown.
     */
    private CommonDialog passwordDialog;

    /**
     * Opens ChatRoomActivity with the detail bean as the "bean" extra, then finishes the caller;
     * context must be a BaseActivity or the cast throws ClassCastException.
     */
    private static void enterChatRoom(Context context, ChatRoomDetaileBean bean) {
        context.startActivity(new Intent(context, ChatRoomActivity.class).putExtra("bean", bean));
        ((BaseActivity) context).finish();

    }
    /**
     * Reuses the cached dialog and sets its listeners again on every call, so the latest room id
     * and quality are the ones captured. Close and back both end the activity.
     */
    protected void showPasswordDialog(String mChatRoomId, String mEasemobChatroomId, int tongQuality) {
        if (passwordDialog == null) {
            passwordDialog = new CommonDialog.Builder(context)
                    .setGravity(Gravity.CENTER)
                    .setLayoutId(R.layout.layout_input_chatroom_pwd)
                    .setCancelable(false)
                    .build();
        }
        PasswordInputView passwordView = (PasswordInputView) passwordDialog.getContentView().findViewById(R.id.password_view);
        passwordView.getEditableText().clear();
        ImageButton closeImg = (ImageButton) passwordDialog.getContentView().findViewById(R.id.closeImg);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordDialog.dismiss();
                finish();
            }
        });
        //设置监听
        passwordView.setOnFinishListener(new PasswordInputView.OnFinishListener() {
            @Override
            public void onFinish(String s) {
                // Sends the entered password to the server for verification; the room id string is
                // parsed to int.
                ApiClient.getService().confirmChatRoomPassword(Integer.parseInt(mChatRoomId), s).enqueue(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse ApiResponse) {
                        // Keeps the verified password in a static field on ChatRoomFragment before
                        // the login and join continue.
                        ChatRoomFragment.roomPassword = s;
                        passwordDialog.dismiss();
                        loginAndJoin(mChatRoomId, mEasemobChatroomId, tongQuality);
                    }

                    @Override
                    public void showError(String s1) {
                        // On a wrong password, shakes the input, shows the server message and
                        // clears the field so the user can type again.
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_shake);
                        passwordView.startAnimation(animation);

                        ToastUtil.error(context,s1).show();

                        passwordView.getEditableText().clear();

                    }
                });
            }
        });
        // The dialog is not cancelable, so this listener and the close button are the only ways
        // out. Returning false lets the dialog still handle the key itself.
        passwordDialog.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                }
                return false;
            }
        });
        passwordDialog.show();
    }

    /**
     * Dismisses both dialogs so no dialog window outlives the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissJoinLoading();
        if (passwordDialog != null && passwordDialog.isShowing()) {
            passwordDialog.dismiss();
        }
    }

    /**
     * Entry point; stores the id under the key that onCreate reads.
     */
    public static void start(Context context, int chatroom_id) {
        context.startActivity(new Intent(context, GoingChatRoomActivity.class).putExtra("chatroom_id", chatroom_id));
    }
}
