/*
 * Shows chat room management as a ViewPager of fragments: a member page for everyone and, when the
 * "mRole" extra is 1, a second room settings page. onCreate reads the room ids and role from the
 * intent, fills ChatManageAdapter and picks the header: the single title view for one page, or the
 * two-button group for two. Swipes and button clicks both end in onViewClicked, which keeps the
 * checked button, bold typeface and current page in step.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.adapter.ChatManageAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.fragment.ChatRoomManageFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.fragment.MemberManageFragment;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

/**
 * Chat room management: a member tab and, for admins, a room settings tab.
 */

public class ChatRoomManageActivity extends BaseActivity {

    /**
     * Buttons for page 0 and page 1; they sit inside mRgChat, which is shown only to admins.
     */
    @BindView(R.id.activity_chat_manage_member)
    RadioButton mRdMember;
    @BindView(R.id.activity_chat_manage_chatroom)
    RadioButton mRdChatroom;
    @BindView(R.id.activity_chat_manage_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.activity_chat_manage_single)
    TextView mTvMember;
    @BindView(R.id.activity_chat_manage)
    View mRgChat;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatroom_manage);
        ButterKnife.bind(this);

        int mRole;//我的权限

        ChatManageAdapter adapter = new ChatManageAdapter(context, getSupportFragmentManager());
        String easemob_chatroom_id = getIntent().getStringExtra("easemob_chatroom_id");//互动id
        // -1 is the default when the extra is absent and is treated as bad input: an error toast
        // is shown and finish is called.
        int chatroom_id = getIntent().getIntExtra("chatroom_id", -1);//互动频道id
        if (chatroom_id == -1) {
            ToastUtil.error(context, "参数错误").show();
            finish();
            return;
        }
        // Role defaults to 2 when the extra is missing; only 1 counts as admin, so any other
        // value, a missing one included, gets the member page alone.
        mRole = getIntent().getIntExtra("mRole", 2);
        //根据权限判断，展现效果
        boolean isAdmin = false;
        if (mRole == 1) {
            //管理员
            isAdmin = true;
        }

        // The member page is always added first, so it is index 0 for admins and others alike; the
        // settings page, when present, is index 1.
        adapter.addFragment(MemberManageFragment.newInstance(chatroom_id, mRole, easemob_chatroom_id));
        // Admins get the button group and an appended settings page, whose boolean flag is true
        // only when the "from" extra equals 1 (default 0).
        if (isAdmin) {
            mTvMember.setVisibility(View.GONE);
            mRgChat.setVisibility(View.VISIBLE);
            //增加一部分
            adapter.addFragment(ChatRoomManageFragment.newInstance(chatroom_id, getIntent().getIntExtra("from", 0) == 1));
        } else {
            mTvMember.setVisibility(View.VISIBLE);
            mRgChat.setVisibility(View.GONE);
        }
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change, from a swipe or from setCurrentItem, goes through
                // onViewClicked with the matching button so the header follows the pager.
                onViewClicked(position == 0 ? mRdMember : mRdChatroom);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewpager.setAdapter(adapter);
        // goto_manage opens on index 1; a non-admin has only one page, and ViewPager clamps the
        // index to the last page, so the member page stays shown.
        if (getIntent().getBooleanExtra("goto_manage", false)) {
            mViewpager.setCurrentItem(1);
        }
    }


    @OnClick({R.id.activity_chat_manage_back, R.id.activity_chat_manage_member, R.id.activity_chat_manage_chatroom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_chat_manage_back:
                finish();
                break;
            case R.id.activity_chat_manage_member:
            case R.id.activity_chat_manage_chatroom:
                // Checked state and typeface both come from the clicked id, so exactly one button
                // ends up checked and bold. For example, a click on the chatroom button unchecks
                // the member button, sets it to DEFAULT and moves the pager to page 1.
                mRdMember.setChecked(view.getId() == R.id.activity_chat_manage_member);
                mRdChatroom.setChecked(view.getId() == R.id.activity_chat_manage_chatroom);
                mRdMember.getPaint().setTypeface(view.getId() == R.id.activity_chat_manage_member ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                mRdChatroom.getPaint().setTypeface(view.getId() == R.id.activity_chat_manage_chatroom ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                mViewpager.setCurrentItem(view.getId() == R.id.activity_chat_manage_member ? 0 : 1);
                break;
        }
    }
}
