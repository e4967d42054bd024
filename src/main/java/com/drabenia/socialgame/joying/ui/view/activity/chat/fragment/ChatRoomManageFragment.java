/*
 * Edits a chat room's settings: it asks the presenter for the room's data, fills the form from a
 * ChatManageBean passed to showManageInfo, and on the complete button validates input and hands
 * the bean to presenter.uploadCover. Radio clicks for status, wheat mode and listing visibility
 * write into manageBean as they happen, while title and password are copied from the text fields
 * only on complete. Tapping the header calls presenter.pickCover, and showMessage loads a given
 * image address into the header.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChatManageBean;
import com.drabenia.socialgame.joying.ui.view.activity.chat.contract.ChatManageContract;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.ChatManagePresenter;
import com.drabenia.socialgame.joying.ui.view.fragment.RxFragment;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomManageFragment extends RxFragment<ChatManagePresenter> implements ChatManageContract.View2{
    /**
     * Starts as an empty bean, so radio clicks made before showManageInfo write into it;
     * showManageInfo then replaces it and those edits are lost.
     */
    private ChatManageBean manageBean = new ChatManageBean();
    private int chatroomId;

    @BindView(R.id.fragment_chat_manage_head)
    CircleImageView mIvHead;
    @BindView(R.id.fragment_chat_manage_title_edit)
    EditText   mTitleEdit;
    @BindView(R.id.fragment_chat_manage_pwd_edit)
    EditText mPwdEdit;
    @BindView(R.id.fragment_chat_manage_radio_open)
    RadioButton mRadioOpen;
    @BindView(R.id.fragment_chat_manage_radio_close)
    RadioButton mRadioClose;
    @BindView(R.id.fragment_chat_manage_radio_public)
    RadioButton mRadioPublic;
    @BindView(R.id.fragment_chat_manage_pwd_container)
    View mPwdContainer;
    @BindView(R.id.fragment_chat_manage_radio_private)
    RadioButton mRadioPrivate;
    @BindView(R.id.fragment_chat_manage_radio_sort)
    RadioButton mRadioSort;
    @BindView(R.id.fragment_chat_manage_radio_freedom)
    RadioButton mRadioFreedom;
    @BindView(R.id.fragment_chat_manage_radio_visible)
    RadioButton mRadioVisible;
    @BindView(R.id.fragment_chat_manage_radio_invisible)
    RadioButton mRadioInvisible;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_room_manage;
    }


    public static ChatRoomManageFragment newInstance(int roomID, boolean need) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatroom_id", roomID);
        bundle.putBoolean("need", need);
        ChatRoomManageFragment fragment = new ChatRoomManageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // Falls back to -1 when the argument is absent; until this runs chatroomId holds the int
        // default 0.
        this.chatroomId = this.getArguments().getInt("chatroom_id", -1);
    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    @Override
    protected void initViews() {
        presenter.loadManageInfo(this.chatroomId);
    }

    @Override
    public void showManageInfo(ChatManageBean chatManageBean) {
        if(chatManageBean == null) return;

        manageBean = chatManageBean;
        // Keeps the fetched wheat_mode in originalMode before any radio click can change
        // wheat_mode.
        manageBean.originalMode = manageBean.wheat_mode;
        // need comes from the fragment arguments, not from the fetched bean, and defaults to
        // false.
        manageBean.need = this.getArguments().getBoolean("need", false);
        if(!this.isDetached()){
            // An empty cover loads the bundled chat room background instead, with the launcher
            // icon shown while loading; only this image load is skipped when detached, the fields
            // below are filled either way.
            Glide.with(this).load((TextUtils.isEmpty(manageBean.cover)) ?
                    Integer.valueOf(R.drawable.icon_chatroom_bg)
                    : chatManageBean.cover).placeholder(R.mipmap.ic_launcher).into(mIvHead);
        }

        mTitleEdit.setText(chatManageBean.title);
        mPwdEdit.setText(chatManageBean.password);
        // An empty password means a public room: the password row is hidden and the public radio
        // checked.
        mPwdContainer.setVisibility((TextUtils.isEmpty(chatManageBean.password)) ? View.GONE : View.VISIBLE);
        mRadioPublic.setChecked(TextUtils.isEmpty(chatManageBean.password));
        mRadioPrivate.setChecked(!TextUtils.isEmpty(chatManageBean.password));
        // Each radio pair follows a coded value: status 1 open and 2 closed, wheat_mode 1 sort and
        // 2 freedom, is_show_index 1 visible and 0 hidden; any other value leaves both radios of
        // that pair unchecked.
        mRadioClose.setChecked(chatManageBean.chatroom_status == 2);
        mRadioOpen.setChecked(chatManageBean.chatroom_status == 1);
        mRadioSort.setChecked(chatManageBean.wheat_mode == 1);
        mRadioFreedom.setChecked(chatManageBean.wheat_mode == 2);
        mRadioVisible.setChecked(chatManageBean.is_show_index == 1);
        mRadioInvisible.setChecked(chatManageBean.is_show_index == 0);
    }

    @OnClick({R.id.fragment_chat_manage_head, R.id.fragment_chat_manage_radio_public, R.id.fragment_chat_manage_radio_private,
            R.id.fragment_chat_manage_radio_open, R.id.fragment_chat_manage_radio_close, R.id.fragment_chat_manage_radio_sort,
            R.id.fragment_chat_manage_radio_freedom, R.id.fragment_chat_manage_complete, R.id.fragment_chat_manage_radio_visible,
            R.id.fragment_chat_manage_radio_invisible})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_chat_manage_head:
                presenter.pickCover();
                break;
            // Public and private only show or hide the password row; the choice reaches the bean
            // on complete, through the radios' checked state.
            case R.id.fragment_chat_manage_radio_public:
                mPwdContainer.setVisibility(View.GONE);
                break;
            case R.id.fragment_chat_manage_radio_private:
                mPwdContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.fragment_chat_manage_radio_open:
                manageBean.chatroom_status = 1;
                break;
            case R.id.fragment_chat_manage_radio_close:
                manageBean.chatroom_status = 2;
                break;
            case R.id.fragment_chat_manage_radio_freedom:
                manageBean.wheat_mode = 2;
                break;
            case R.id.fragment_chat_manage_radio_sort:
                manageBean.wheat_mode = 1;
                break;
            case R.id.fragment_chat_manage_radio_visible:
                manageBean.is_show_index = 1;
                break;
            case R.id.fragment_chat_manage_radio_invisible:
                manageBean.is_show_index = 0;
                break;
            case R.id.fragment_chat_manage_complete:
                // a private room needs a password of at least 6 characters
                if(mRadioPrivate.isChecked() && (TextUtils.isEmpty(mPwdEdit.getText()) || mPwdEdit.length() < 6)) {
                    // For example, a private room with 12345 is rejected and 123456 accepted; each
                    // check stops at its first failure and leaves manageBean untouched.
                    ToastUtil.error(context, "请输入合法密码").show();
                    break;
                }
                // 设置标题
                String title = mTitleEdit.getText().toString();
                if(TextUtils.isEmpty(title)) {
                    ToastUtil.error(context, "请输入房间标题").show();
                    break;
                }
                // Counts Java chars: an 11-character title fails, exactly 10 passes.
                if(title.length() > 10) {
                    ToastUtil.error(context, "标题最多十个字符").show();
                    break;
                }
                // Choosing public clears the field, so the bean below receives an empty password.
                if(mRadioPublic.isChecked()) mPwdEdit.setText("");
                manageBean.title = title;
                manageBean.password = mPwdEdit.getText().toString();

                // The bean now holds the title, the password and every radio choice made since
                // showManageInfo.
                presenter.uploadCover(manageBean);
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(String avatar) {
        // Loads the given string as an image into the header, skipped once the fragment is
        // detached.
        if(!isDetached()) Glide.with(this).load(avatar).into(mIvHead);
    }
}
