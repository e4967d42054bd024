/*
 * Edits a chat room's settings as an MVP view driven by ChatManagePresenter. On lazy view creation
 * it reads chatroom_id, from and easemob_chatroom_id from the arguments, puts the form inside a
 * StatusLayoutManager and wires every listener. It then asks the presenter to load the room, or to
 * create one when the id is 0. The presenter returns a ChatManageInfo through showManageInfo, and
 * from then on every checkbox, radio, password and editor result is written straight into that
 * shared object. The commit button sends that object and the two cover URLs to uploadAndRelease.
 * Picked images come back through showTitle/showName for the preview and URL, and through
 * showDesc/showTag for the upload keys, while the remaining callbacks switch the status layout or
 * a blocking dialog.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.free.statuslayout.manager.OnRetryListener;
import com.free.statuslayout.manager.StatusLayoutManager;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.dagger.component.AppComponent;
import com.drabenia.socialgame.joying.dagger.imageloader.FragmentImageLoader;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleE;
import com.drabenia.socialgame.joying.dagger.mvp.base.MvpFragment;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatManageContract;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.ChatManagePresenter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChatManageInfo;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.SetActivity;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import javax.inject.Inject;

public class ChatRoomManagerFragment extends MvpFragment<ChatManagePresenter> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener, ChatManageContract.View2 {
    /**
     * The only bound field. The status layout root is added into it, and every other form view is
     * then found inside that root.
     */
    @BindView(R.id.contentLayout)
    FrameLayout contentLayout;
    TextView roomNameTv;
    LinearLayout roomNameLayout;
    ImageView coverImage;
    FrameLayout coverLayout;
    ImageView chatroomCoverImage;
    FrameLayout chatroomCoverLayout;
    CheckBox openRoomCheckBox;
    CheckBox passwordCheckBox;
    EditText passwordEdit;
    LinearLayout passwordLayout;
    RadioGroup micRadioGroup;
    CheckBox showIndexCheckBox;
    RadioGroup musicRadioGroup;
    TextView playIntroView;
    LinearLayout playIntroLayout;
    Button commitButton;
    @Inject
    FragmentImageLoader imageLoader;
    StatusLayoutManager statusLayoutManager;
    /**
     * Shared form state, which stays null until showManageInfo runs. Each writer checks for null,
     * so changes made before the room data arrives only affect the widgets.
     */
    ChatManageInfo manageInfo;
    /**
     * Stays 0 when no id was passed, which makes onCreateViewLazy create a room instead of loading
     * one.
     */
    int chatroomId;
    /**
     * Read from the "from" argument. A value of 1 makes onDelete close the activity, and the value
     * is also passed to uploadAndRelease.
     */
    int fromType;
    String easemobChatroomId;
    /**
     * Both URLs start empty and go out with commit. They are replaced by non-empty covers from the
     * loaded room or by a picked image.
     */
    String coverUrl = "";
    String chatroomCoverUrl = "";

    @Override
    public void onDelete() {
        // when opened with from == 1, close the hosting activity after a short delay
        if (fromType == 1) {
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            // By the time the 1000 ms delay ends the fragment may be detached, so
                            // getActivity can return null.
                            Activity activity = getActivity();
                            if (activity != null)
                                activity.finish();
                        }
                    },
                    1000);
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        Bundle bundle = getArguments();
        // getInt yields 0 when the key is absent, which leads to createRoom below.
        chatroomId = bundle.getInt("chatroom_id");
        fromType = bundle.getInt("from");
        easemobChatroomId = bundle.getString("easemob_chatroom_id");

        // This builds the content layout that holds the form, so the findViewById calls below only
        // find their views after the root is added to contentLayout.
        statusLayoutManager = StatusLayoutManager.newBuilder(context).contentView(R.layout.layout_fragmentmanagercontent).emptyDataView(R.layout.activity_emptydata).errorView
                (R.layout.activity_error).loadingView(R.layout.activity_loading).netWorkErrorView(R.layout.activity_error).retryViewId(R.id.button_try).onRetryListener(new OnRetryListener
                () {
            @Override
            public void onRetry() {
                // The error layout's button_try reloads the same room.
                presenter.loadRoom(chatroomId);
            }
        }).build();
        contentLayout.addView(statusLayoutManager.getRootLayout());

        roomNameTv = (TextView) findViewById(R.id.roomNameTv);
        roomNameLayout = (LinearLayout) findViewById(R.id.roomNameLayout);
        coverImage = (ImageView) findViewById(R.id.fengmianImage);
        coverLayout = (FrameLayout) findViewById(R.id.fengmianLayout);
        chatroomCoverImage = (ImageView) findViewById(R.id.bgImg);
        chatroomCoverLayout = (FrameLayout) findViewById(R.id.bgLayout);
        openRoomCheckBox = (CheckBox) findViewById(R.id.openRoomBox);
        passwordCheckBox = (CheckBox) findViewById(R.id.jiamiBox);
        passwordEdit = (EditText) findViewById(R.id.passwordTv);
        passwordLayout = (LinearLayout) findViewById(R.id.setPasswordLayout);
        micRadioGroup = (RadioGroup) findViewById(R.id.micRadioGroup);
        showIndexCheckBox = (CheckBox) findViewById(R.id.showIndexBox);
        musicRadioGroup = (RadioGroup) findViewById(R.id.musicRadioGroup);
        playIntroView = (TextView) findViewById(R.id.playIntroTv);
        playIntroLayout = (LinearLayout) findViewById(R.id.playIntroLayout);
        commitButton = (Button) findViewById(R.id.commitBtn);

        roomNameLayout.setOnClickListener(this);
        coverLayout.setOnClickListener(this);
        chatroomCoverLayout.setOnClickListener(this);
        playIntroLayout.setOnClickListener(this);
        commitButton.setOnClickListener(this);

        openRoomCheckBox.setOnCheckedChangeListener(this);
        passwordCheckBox.setOnCheckedChangeListener(this);
        showIndexCheckBox.setOnCheckedChangeListener(this);
        micRadioGroup.setOnCheckedChangeListener(this);
        musicRadioGroup.setOnCheckedChangeListener(this);
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Password edits are copied into manageInfo on every change. Text typed before
                // showManageInfo is not kept, and showManageInfo overwrites it anyway.
                if (manageInfo != null)
                    manageInfo.setPassword(s.toString());
            }
        });

        if (chatroomId != 0)
            presenter.loadRoom(chatroomId);
        else
            presenter.createRoom();
    }


    /**
     * openRoomBox maps checked to chatroom_status 1 and unchecked to 2. jiamiBox sets is_open to 1
     * or 0 and shows or hides the password row. showIndexBox sets is_show_index to 1 or 0.
     * showManageInfo applies the reverse mappings, and its setChecked calls land here whenever a
     * state actually changes.
     */
    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean b) {
        switch (checkBox.getId()) {
            case R.id.openRoomBox:
                if (manageInfo != null)
                    manageInfo.setChatroom_status(b == false ? 2 : 1);
                break;

            case R.id.jiamiBox:
                if (b) {
                    passwordLayout.setVisibility(View.VISIBLE);
                } else {
                    passwordLayout.setVisibility(View.GONE);
                }
                if (manageInfo != null)
                    manageInfo.setIs_open(b == false ? 0 : 1);
                break;

            case R.id.showIndexBox:
                if (manageInfo != null)
                    manageInfo.setIs_show_index(b == false ? 0 : 1);
                break;

            default:
                break;
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        switch (checkId) {
            case R.id.baomaiMicBtn:
                if (manageInfo != null)
                    manageInfo.setWheat_mode(1);
                break;

            case R.id.freeMicBtn:
                if (manageInfo != null)
                    manageInfo.setWheat_mode(2);
                break;

            case R.id.normalHdBtn:
                if (manageInfo != null)
                    manageInfo.setTong_quality(1);
                break;

            case R.id.highHdBtn:
                if (manageInfo != null)
                    manageInfo.setTong_quality(2);
                break;

            default:
                break;
        }
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        // Injects imageLoader through a subcomponent whose module is built with this fragment.
        appComponent.createChatRoomManagerFragmentSubcomponent(new PresenterModuleE(this)).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chatroommanager;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commitBtn:
                // The 0 before coverUrl and the 1 before chatroomCoverUrl are the same indices
                // that pickImage gets for the cover and the chatroom cover below.
                presenter.uploadAndRelease(0, coverUrl, 1, chatroomCoverUrl, context, fromType, manageInfo);
                break;

            case R.id.roomNameLayout:
                // The room name editor allows 15 characters and returns with request code 1.
                openEditor(roomNameTv.getText().toString(), "房间名称", 15, 1);
                break;

            case R.id.fengmianLayout:
                // Index 0 is the cover image, and index 1 below is the chatroom cover.
                presenter.pickImage(this, 0);
                break;

            case R.id.bgLayout:
                presenter.pickImage(this, 1);
                break;

            case R.id.playIntroLayout:
                // The intro editor allows 150 characters and returns with request code 2.
                openEditor(playIntroView.getText().toString(), "玩法说明", 150, 2);
                break;

            default:
                break;
        }
    }

    /**
     * Packs the current text, the title and the length limit under value, title and limit.
     * SetActivity's answer comes back in onActivityResult under the same "value" key.
     */
    private void openEditor(String content, String hint, int limit, int reqCode) {
        Bundle bundle = new Bundle();
        bundle.putString("value", content);
        bundle.putString("title", hint);
        bundle.putInt("limit", limit);
        SetActivity.startFromFragment(this, bundle, reqCode);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor leaves both the label and manageInfo unchanged.
        if (resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("value");
            // request codes as passed to openEditor: 1 = room name, 2 = intro
            switch (requestCode) {
                case 1:
                    setRoomName(result);
                    if (manageInfo != null)
                        manageInfo.setTitle(result);
                    break;

                case 2:
                    setIntro(result);
                    if (manageInfo != null)
                        manageInfo.setIntro(result);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void showManageInfo(ChatManageInfo manageInfo) {
        // Shows the form content before it is filled.
        showLoading();
        // This is assigned before any widget is set, so the listener callbacks fired by the
        // setters below write into the new object instead of being skipped.
        this.manageInfo = manageInfo;
        setRoomName(this.manageInfo.getTitle());
        // An empty cover skips the image load and keeps the previous coverUrl.
        if (!"".equalsIgnoreCase(this.manageInfo.getCover())) {
            coverUrl = this.manageInfo.getCover();
            // Posting defers the load to a later UI-thread turn, when the view normally has a
            // measured size to pass to the loader.
            coverImage.post(new Runnable() {
                @Override
                public void run() {
                    int width = coverImage.getMeasuredWidth();
                    int height = coverImage.getMeasuredHeight();
                    imageLoader.load(ChatRoomManagerFragment.this, ChatRoomManagerFragment.this.manageInfo.getCover(), width, height, false, coverImage);
                }
            });
        }
        if (!"".equalsIgnoreCase(this.manageInfo.getChatroom_cover())) {
            chatroomCoverUrl = this.manageInfo.getChatroom_cover();
            chatroomCoverImage.post(new Runnable() {
                @Override
                public void run() {
                    int width = chatroomCoverImage.getMeasuredWidth();
                    int height = chatroomCoverImage.getMeasuredHeight();
                    imageLoader.load(ChatRoomManagerFragment.this, ChatRoomManagerFragment.this.manageInfo.getChatroom_cover(), width, height, false, chatroomCoverImage);
                }
            });

        }
        openRoomCheckBox.setChecked(this.manageInfo.getChatroom_status() == 1);

        passwordCheckBox.setChecked(this.manageInfo.getIs_open() == 1);
        passwordLayout.setVisibility(this.manageInfo.getIs_open() == 1 ? View.VISIBLE : View.GONE);
        passwordEdit.setText(this.manageInfo.getPassword());

        // Wheat mode 2, for example, gives child index 1, the second radio button. Checking it
        // also fires the group listener, which writes the same mode back.
        RadioButton micButton = (RadioButton) micRadioGroup.getChildAt(this.manageInfo.getWheat_mode() - 1);
        micButton.setChecked(true);

        showIndexCheckBox.setChecked(this.manageInfo.getIs_show_index() == 1);

        // The same index rule applies here: tong quality 1 selects child 0.
        RadioButton musicButton = (RadioButton) musicRadioGroup.getChildAt(this.manageInfo.getTong_quality() - 1);
        musicButton.setChecked(true);

        setIntro(this.manageInfo.getIntro());
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.error(context, msg).show();
    }

    @Override
    public void showNotice(String msg) {
        ToastUtil.info(context, msg).show();
    }

    public void setRoomName(String name) {
        roomNameTv.setText(name);
    }

    public void setIntro(String intro) {
        playIntroView.setText(intro);
    }

    @Override
    public void showTitle(final String cover) {
        coverUrl = cover;
        coverImage.post(new Runnable() {
            @Override
            public void run() {
                int width = coverImage.getMeasuredWidth();
                int height = coverImage.getMeasuredHeight();
                imageLoader.load(ChatRoomManagerFragment.this, cover, width, height, true, coverImage);
            }
        });

    }

    @Override
    public void showName(final String chatroomCover) {
        // Same as showTitle, but for the chatroom cover image.
        chatroomCoverUrl = chatroomCover;
        chatroomCoverImage.post(new Runnable() {
            @Override
            public void run() {
                int width = chatroomCoverImage.getMeasuredWidth();
                int height = chatroomCoverImage.getMeasuredHeight();
                imageLoader.load(ChatRoomManagerFragment.this, chatroomCover, width, height, true, chatroomCoverImage);
            }
        });

    }

    @Override
    public void showDesc(String qiniuTitleCover) {
        // Stores the upload key for the cover in manageInfo. It is skipped when no room data has
        // arrived yet.
        if (manageInfo != null)
            manageInfo.setQiniu_cover(qiniuTitleCover);
    }

    @Override
    public void showTag(String qiniuChatroomCover) {
        if (manageInfo != null)
            manageInfo.setQiniu_chatroom_cover(qiniuChatroomCover);
    }

    public void showLoading() {
        // Despite its name, this switches the status layout to the form content.
        statusLayoutManager.showContent();
    }

    @Override
    public void onSave() {
        // Shows the error layout, whose retry button reloads the room.
        statusLayoutManager.showError();
    }

    @Override
    public void onFinish() {
        statusLayoutManager.showLoading();
    }


    @Override
    public void onEdit() {
        // Blocks input with a non-cancelable dialog until onCancel dismisses it.
        dialog = new AlertDialog.Builder(context).setView(R.layout.layout_commting).setCancelable(false).create();
        dialog.show();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
