/*
 * Fills the member list of a chat room and wires each row's management buttons to a
 * ChatMemberPresenter. The viewer's role, fixed at construction, together with each member's role
 * and manager_role, decides which buttons appear. Viewers with role 1 or 2 may kick plain members
 * (manager_role 3) and act on members who hold or request a mic; only role 1 may grant or revoke
 * manager status. Kicking and mic approval first ask for confirmation in a popup over the Activity
 * window, while the other actions call the presenter directly. Avatars load only after setFragment
 * has been called.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.BaseViewHolder;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.ChatMemberPresenter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChatMemberData;
import com.drabenia.socialgame.joying.ui.view.activity.mine.NewUserCenterActivity;
import com.drabenia.socialgame.joying.widget.CommonConfirmPopup;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;
import com.drabenia.socigalgame.joying.basic.util.DrawableUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberManagerAdapter
        extends BaseAdapter<ChatMemberData, MemberManagerAdapter.ChatMemberHolder> {

    /**
     * Receives every management request, so it must be non-null before any button is tapped.
     */
    private ChatMemberPresenter listener;
    /**
     * Role of the viewing user: 1 enables every action, 2 enables kick and mic control, and other
     * values enable none.
     */
    private int role;
    private int roomId;
    private String roomUid;
    /**
     * Field initializers run after super(context, limit) returns, so they read the inherited
     * context, which must already be set by then; the two fills differ only in colour, for the
     * kick and cancel-manager states.
     */
    private final Drawable kickDrawable = DrawableUtils.createSolidDrawable((float) DensityUtils.dp2px(context, 5f),
            Color.parseColor("#e8793c"));
    private final Drawable cancelDrawable = DrawableUtils.createSolidDrawable((float) DensityUtils.dp2px(context, 5f),
            Color.parseColor("#f69900"));

    private Fragment fragment;            //glide加载图片用

    public MemberManagerAdapter(Context context, int limit, int role, int roomId, String roomUid,
                                ChatMemberPresenter listener) {
        super(context, limit);
        this.listener = listener;
        this.roomId = roomId;
        this.role = role;
        this.roomUid = roomUid;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void bindHolder(ChatMemberHolder holder, ChatMemberData data, final int position) {
        // Null holder or data leaves the row untouched.
        if (holder == null || data == null) return;

        // Example: a viewer with role 2 and a member with manager_role 3 gives true; the same
        // viewer and a member with manager_role 1 gives false.
        final boolean canKick = (role == 1 || role == 2)
                && data.manager_role == 3;

        // Mic control applies to members with role 2, who hold a mic, or role 3, who applied for
        // one, matching the backgrounds chosen below.
        final boolean canMic = (role == 1 || role == 2)
                && (data.role == 2 || data.role == 3);

        final boolean ownManager = role == 1;

        // The cast requires the row to live in a RecyclerView; the margin is rewritten on every
        // bind because holders are reused at different positions.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.mRoot.getLayoutParams();
        // items after the first overlap the previous one
        lp.setMargins(0, position == 0 ? 0 : -DensityUtils.dp2px(context, 14f), 0, 0);

        if (fragment != null && !fragment.isDetached())
            Glide.with(fragment)
                    .load(data.head)
                    .placeholder(R.mipmap.ic_launcher)
                    .into(holder.mHead);
        holder.mNickname.setText(data.nickname);
        holder.mHead.setOnClickListener(v -> {
            // Tapping one's own avatar does nothing; any other avatar opens that user's profile
            // with the uid in the arguments.
            if (data.uid == AppConfig.loginUid)
                return;
            Bundle args = new Bundle();
            args.putInt("uid", data.uid);
            NewUserCenterActivity.start(context, args);
        });

        int bgResId = R.drawable.icon_chatroom_list_normal;
        // Manager status takes precedence, so a manager who also holds a mic still gets the
        // manager background.
        if (data.manager_role == 2 || data.manager_role == 1) {
            bgResId = R.drawable.icon_chatroom_list_manager;
        } else {
            if (data.role == 2) {
                bgResId = R.drawable.icon_chatroom_list_mic;
            } else if (data.role == 3) {
                bgResId = R.drawable.icon_chatroom_list_apply;
            }
        }
        holder.mBg.setImageResource(bgResId);

        // The cancel-manager case and canKick cannot both hold, since canKick needs manager_role
        // 3; when neither holds, the text is empty and the background below is null.
        String outResId = "";
        if (ownManager && (data.manager_role == 2
                || data.manager_role == 1)) {
            outResId = "取消管理";
        } else {
            if (canKick) {
                outResId = "踢出";
            }
        }
        holder.mOut.setText(outResId);

        Drawable bgOutResId = null;
        if (ownManager && (data.manager_role == 2
                || data.manager_role == 1)) {
            bgOutResId = cancelDrawable;
        } else {
            if (canKick) {
                bgOutResId = kickDrawable;
            }
        }
        holder.mOut.setBackground(bgOutResId);

        // A member with role 1 never gets this button, whatever rights the viewer has.
        if (data.role == 1) {
            holder.mOut.setVisibility(View.GONE);
        } else {
            boolean show = (ownManager && (data.manager_role == 2
                    || data.manager_role == 1)) || canKick;
            holder.mOut.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        // The handler repeats the cancel-manager test and sends every other tap to the kick
        // confirmation; a hidden button receives no taps.
        holder.mOut.setOnClickListener(v -> {
            if (ownManager && (data.manager_role == 2
                    || data.manager_role == 1)) {      //取消管理
                changeManagerRole(data, 2);
            } else {     //踢出
                confirmKick(data, position);
            }
        });

        // The grant-manager button appears only when a role-1 viewer looks at a member with
        // manager_role 3.
        boolean ownManage = ownManager && data.manager_role == 3;
        holder.mManage.setVisibility(ownManage ? View.VISIBLE : View.GONE);
        holder.mManage.setOnClickListener(v -> changeManagerRole(data, 1));
        holder.mManage.setBackground(
                DrawableUtils.createStrokeDrawable(DensityUtils.dp2px(context, 5f), DensityUtils.dp2px(context, 1f),
                        Color.WHITE, Color.parseColor("#bbbec0")));

        // With canMic false the label is empty and the view hidden; the listener is still
        // attached, but a hidden view receives no taps.
        String micResId = "";
        if (canMic) {
            if (data.role == 2) {
                micResId = "下麦";
            } else if (data.role == 3) {
                micResId = "允许上麦";
            }
        }
        holder.mMic.setText(micResId);
        holder.mMic.setVisibility(canMic ? View.VISIBLE : View.GONE);
        holder.mMic.setBackground(
                DrawableUtils.createStrokeDrawable(DensityUtils.dp2px(context, 5f), DensityUtils.dp2px(context, 1f),
                        Color.WHITE, Color.parseColor("#bbbec0")));
        holder.mMic.setOnClickListener(v -> toggleMic(data, position));

        // Applicants need a positive position and mic holders a non-zero one, otherwise the seat
        // label is hidden; position 3 fills the seat number 3 into either format.
        if (data.role == 3 && data.position > 0) {
            holder.mNumber.setText(String.format("请求上%d号麦", data.position));
            holder.mNumber.setVisibility(View.VISIBLE);
        } else if (data.role == 2 && data.position != 0) {
            holder.mNumber.setText(String.format("%d号麦", data.position));
            holder.mNumber.setVisibility(View.VISIBLE);
        } else
            holder.mNumber.setVisibility(View.GONE);
    }

    /**
     * 设置或取消管理员
     */
    private void changeManagerRole(ChatMemberData data, int role) {
        // The role parameter shadows the viewer-role field, and only the parameter is sent.
        listener.sendMicRequest(roomId, data.uid, role, data.nickname,
                data.vip);      //1设置为管理员  2取消管理
    }

    private void toggleMic(ChatMemberData data, int position) {
        // Applicants (role 3) need confirmation before the presenter is sent "1"; mic holders
        // (role 2) are sent "2" at once; any other role does nothing.
        if (data.role == 3) {
            new CommonConfirmPopup(context, "允许 " + data.nickname + " 上麦?",
                    () -> listener.toggleMic(roomId, "1", data.uid, position,
                            data.nickname, data.vip)).showAtLocation(
                    ((Activity) context).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        } else if (data.role == 2) {
            listener.toggleMic(roomId, "2", data.uid, position, data.nickname, data.vip);
        }
    }

    private void confirmKick(ChatMemberData data, int position) {
        // Both popups cast context to Activity to anchor on its decor view, so the adapter must be
        // built with an Activity context; any other context type throws ClassCastException on tap.
        new CommonConfirmPopup(context, "是否确定踢出" + data.nickname + "?",
                () -> listener.kickMember(position, data.uid, roomId, roomUid,
                        data.nickname, data.vip)).showAtLocation(
                ((Activity) context).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    static class ChatMemberHolder extends BaseViewHolder {

        @BindView(R.id.item_bg)
        ImageView mBg;
        @BindView(R.id.item_head)
        CircleImageView mHead;
        @BindView(R.id.item_nickname)
        TextView mNickname;
        @BindView(R.id.item_out)
        TextView mOut;
        @BindView(R.id.item_offline)
        TextView mMic;
        @BindView(R.id.item_number)
        TextView mNumber;
        @BindView(R.id.item_manager)
        TextView mManage;

        public ChatMemberHolder(View view) {
            super(view);
        }
    }

}
