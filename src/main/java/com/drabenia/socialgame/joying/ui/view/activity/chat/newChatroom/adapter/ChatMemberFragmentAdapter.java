/*
 * Binds chat-room member rows and routes each row's actions to ChatMemberPresenter. The viewer's
 * role and the room IDs come from the arguments bundle. Each row shows avatar and nickname, and a
 * mic button labelled by the member's role. A manager toggle appears only for a viewer whose role
 * is 1, and a kick button only for members whose manager_role is 3. Granting mic access and
 * kicking first ask for confirmation in a CommonConfirmPopup. The presenter calls receive the row
 * position along with the item.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.ChatMemberPresenter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChatMemberData;
import com.drabenia.socialgame.joying.ui.view.activity.mine.NewUserCenterActivity;
import com.drabenia.socialgame.joying.widget.CommonConfirmPopup;
import com.drabenia.socigalgame.joying.basic.AppConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChatMemberFragmentAdapter extends BaseRecycleAdapter<ChatMemberData> {
    Context mContext;
    private int role; // 房主是1
    private int chatroomId;

    private String easemobChatroomId;

    ChatMemberPresenter presenter;

    private Fragment fragment;

    /**
     * arguments must be non-null; the defaults are role 2, room 0 and "" for the easemob ID.
     */
    public ChatMemberFragmentAdapter(Context context, int layoutId, List<ChatMemberData> datas, Bundle arguments, ChatMemberPresenter presenter) {
        super(context, layoutId, datas);
        this.mContext = context;
        role = arguments.getInt("mRole", 2);
        chatroomId = arguments.getInt("chatroom_id", 0);

        easemobChatroomId = arguments.getString("easemob_chatroom_id", "");
        this.presenter = presenter;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindView(ViewHolder holder, int position, ChatMemberData item) {

        CircleImageView avtorImg = (CircleImageView) holder.findView(R.id.avtorImg);
        TextView nickNameTv = (TextView) holder.findView(R.id.nickNameTv);
        TextView micTv = (TextView) holder.findView(R.id.micTv);
        TextView managerTv = (TextView) holder.findView(R.id.managerTv);
        TextView kickTv = (TextView) holder.findView(R.id.kickTv);

        // With no fragment set, or a detached one, the avatar is not loaded and keeps the recycled
        // view's previous image.
        if (fragment != null && !fragment.isDetached()) {
            presenter.loadImage(fragment, avtorImg, item.head);
        }

        avtorImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping your own avatar does nothing; any other member's avatar opens that
                // user's profile.
                if (item.uid != AppConfig.userId) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("uid", item.uid);
                    NewUserCenterActivity.start(mContext, bundle);
                }
            }
        });

        nickNameTv.setText(item.nickname);
        String micText;
        int micVisible;
        // Member role 2 shows "下麦", role 3 shows "允许上麦", and other roles hide the button.
        switch (item.role) {
            case 2:
                micText = "下麦";
                micVisible = View.VISIBLE;
                break;
            case 3:
                micText = "允许上麦";
                micVisible = View.VISIBLE;
                break;
            default:
                micText = "";
                micVisible = View.GONE;
                break;
        }
        micTv.setText(micText);
        micTv.setVisibility(micVisible);
        micTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A member with role 2 gets "2" sent at once. Any other role asks for confirmation
                // first, then sends "1".
                if (item.role != 2) {
                    CommonConfirmPopup popup = new CommonConfirmPopup(mContext, "允许 " + item.nickname + " 上麦?", () -> {
                        presenter.setMemberRole(position, chatroomId, "1", item, mContext);
                    });
                    // The popup is anchored to the decor view, so mContext must be an Activity or
                    // the cast throws.
                    popup.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
                } else {
                    presenter.setMemberRole(position, chatroomId, "2", item, mContext);
                }
            }
        });

        if (role == 1) {
            managerTv.setVisibility(View.VISIBLE);
            // manager_role 1 or 2 counts as manager: the label offers removal and sends 2.
            // Otherwise it offers promotion and sends 1.
            managerTv.setText(item.manager_role == 1 || item.manager_role == 2 ? "取消管理" : "设为管理");
            managerTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.setManager(position, chatroomId, item.manager_role == 1 || item.manager_role == 2 ? 2 : 1, item, mContext);
                }
            });

        } else {
            managerTv.setVisibility(View.GONE);
        }

        // Only members with manager_role 3 get a visible kick button; for others it is hidden and
        // empty.
        kickTv.setText(item.manager_role == 3 ? "踢出" : "");
        kickTv.setVisibility(item.manager_role != 3 ? View.GONE : View.VISIBLE);
        kickTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonConfirmPopup popup = new CommonConfirmPopup(mContext, "是否确定踢出" + item.nickname + "?", () -> {
                    presenter.kickMember(position, chatroomId, easemobChatroomId, item, mContext);
                });
                popup.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
            }
        });
    }
}
