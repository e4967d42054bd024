/*
 * Lets the signed-in user edit a profile: nickname, sex, age, area, voice, signature and a grid of
 * up to six photos. The presenter loads the profile into showUser, and each field is then changed
 * through a child screen, a picker or a dialog. Edited values live in the views themselves (text,
 * plus tags holding the city id, a birth time in seconds and a VoiceBean) and in imgList, which
 * backs the photo adapter. The save button reads them all back and passes them to
 * presenter.submit, so the profile must have loaded first. Presenter callbacks from
 * UserInfoContract.View2 drive the status layout, a committing dialog and the final exit, whose
 * target depends on the "from" extra.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.free.statuslayout.manager.OnRetryListener;
import com.free.statuslayout.manager.StatusLayoutManager;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.PickerImgListAdapter;
import com.drabenia.socialgame.joying.adapter.RecyclerItemDecoration;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.bean.BasicInfoBean;
import com.drabenia.socialgame.joying.bean.ImgBean;
import com.drabenia.socialgame.joying.bean.UsersData;
import com.drabenia.socialgame.joying.bean.VoiceBean;
import com.drabenia.socialgame.joying.dagger.component.AppComponent;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleJ;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.PublishPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.contract.UserInfoContract;
import com.drabenia.socialgame.joying.dagger.mvp.base.MvpActivity;
import com.drabenia.socialgame.joying.misc.image.ImageLoader;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.SetActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.placeholder.RemoveVoiceEvent;
import com.drabenia.socialgame.joying.ui.view.dialog.CommonDialog;
import com.drabenia.socialgame.joying.util.UserInfoStore;
import com.drabenia.socialgame.joying.widget.pickerview.MyTimePickerDialog;
import com.drabenia.socialgame.joying.widget.pickerview.data.PickerType;
import com.drabenia.socialgame.joying.widget.pickerview.picker.OnTimeSelectListener;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.UserSession;
import com.drabenia.socigalgame.joying.basic.util.DateFormatUtil;
import com.drabenia.socigalgame.joying.basic.util.ServiceLocator;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 调用修改接口
 */

public class ModifyAccountActivity2 extends MvpActivity<PublishPresenter> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, UserInfoContract.View2, OnTimeSelectListener {

    /**
     * Opens the screen for a result and passes "from" along. A value of 1 makes back and
     * onUserRefresh return to the caller; any other value opens MainActivity before finishing.
     */
    public static void start(Activity activity, int requestCode, int from) {
        Intent i = new Intent(activity, ModifyAccountActivity2.class);
        i.putExtra("from", from);
        activity.startActivityForResult(i, requestCode);
    }

    private CommonDialog cameraDialog;
    private CommonDialog imgsDialog;
    private MyTimePickerDialog timePickerDialog;

    private PickerImgListAdapter imgAdapter;
    /**
     * Set once the sex warning has appeared, so switching between the radios shows it at most once
     * per activity instance.
     */
    private boolean sexWarningShown;
    private AlertDialog commitDialog;

    @BindView(R.id.contentLayout)
    FrameLayout contentLayout;
    @BindView(R.id.btn_save)
    Button btn_save;

    RecyclerView photoRecycler;
    TextView nickNameView;
    TextView ageView;
    TextView areaView;
    TextView voiceView;
    TextView signView;
    TextView pathView;
    RadioGroup sexGroup;
    RadioButton manRadio, womanRadio;
    LinearLayout nickNameLayout, ageLayout, areaLayout, voiceLayout, signLayout;

    /**
     * Built in onCreate; its view is what gets added to contentLayout, and the presenter callbacks
     * below call into it.
     */
    StatusLayoutManager statusLayoutManager;
    AlertDialog sexDialog;
    /**
     * True only when the loaded profile has sex 0. It decides whether the radios are enabled and
     * whether the warning may show.
     */
    private boolean sexEditable;
    /**
     * Shared by the adapter, the drag callback, the image options dialog and PhotoPickCallback. It
     * is changed in place, so the adapter only reflects changes after a notify call.
     */
    private List<ImgBean> imgList = new ArrayList<>();

    @Override
    protected void initComponent(AppComponent appComponent) {
        appComponent.createModifyAccountActivity2Subcomponent(new PresenterModuleJ(this)).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_modifyaccount2;
    }

    /**
     * Copied from the launching intent in onCreate; it stays 0 when the extra is absent.
     */
    int from = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from = getIntent().getIntExtra("from", 0);

        //初始化LayoutManager
        statusLayoutManager = StatusLayoutManager.newBuilder(context)
                .contentView(R.layout.layout_modifyaccount2_content)
                .emptyDataView(R.layout.activity_emptydata)
                .errorView(R.layout.activity_error)
                .loadingView(R.layout.activity_loading)
                .netWorkErrorView(R.layout.activity_error)
                .retryViewId(R.id.button_try)
                .onRetryListener(new OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // Retry action for the status layout: it reloads the same user's profile
                        // through the presenter.
                        presenter.loadUserData(AppConfig.userId);
                    }
                }).build();
        // Attached before the findViewById lookups that follow, which only search views already in
        // the activity's hierarchy.
        contentLayout.addView(statusLayoutManager.getRootLayout());


        photoRecycler = findViewById(R.id.rv_photos);
        // Four columns, matching the four spans of the grid layout manager set next.
        photoRecycler.addItemDecoration(new RecyclerItemDecoration(4, 10, false));
        photoRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        nickNameView = findViewById(R.id.nickNameTv);
        sexGroup = findViewById(R.id.sexRadioGroup);
        manRadio = findViewById(R.id.manRadio);
        womanRadio = findViewById(R.id.womanRadio);
        ageView = findViewById(R.id.ageTv);
        areaView = findViewById(R.id.areaTv);
        pathView = findViewById(R.id.pathTv);
        voiceView = (TextView) findViewById(R.id.voiceTv);
        signView = (TextView) findViewById(R.id.signTv);
        nickNameLayout = (LinearLayout) findViewById(R.id.nickNameLayout);
        ageLayout = (LinearLayout) findViewById(R.id.ageLayout);
        areaLayout = (LinearLayout) findViewById(R.id.areaLayout);
        voiceLayout = (LinearLayout) findViewById(R.id.voiceLayout);
        signLayout = (LinearLayout) findViewById(R.id.signLayout);
        nickNameLayout.setOnClickListener(this);
        ageLayout.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        voiceLayout.setOnClickListener(this);
        signLayout.setOnClickListener(this);
        ((RadioButton)sexGroup.getChildAt(0)).setChecked(true);
        sexGroup.setOnCheckedChangeListener(this);


        // Drag-only helper: swipe flags are 0 and long-press drag is disabled, so a drag starts
        // only from the long-click listener registered below.
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // In a grid an item can move in all four directions; any other layout allows only
                // vertical moves.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                } else {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder targetHolder) {
                //得到拖动ViewHolder的position
                int fromPosition = oldHolder.getAdapterPosition();
                //得到目标ViewHolder的position
                int toPosition = targetHolder.getAdapterPosition();

                // Refuses a target at or beyond imgList.size(), so nothing can be dropped onto a
                // cell past the real photos. With 3 photos, a target of 3 gives 4 > 3 and the move
                // is rejected.
                if (toPosition + 1 > imgList.size()) {
                    return false;
                } else {
                    // Adjacent swaps shift each item one step, which equals removing from
                    // fromPosition and inserting at toPosition. For example, [A,B,C] moved from 0
                    // to 2 becomes [B,C,A].
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(imgList, i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(imgList, i, i - 1);
                        }
                    }
                    imgAdapter.notifyItemMoved(fromPosition, toPosition);
                    // Rebinds every cell so that positions captured by later clicks match the
                    // reordered list.
                    imgAdapter.notifyItemRangeChanged(0,imgList.size());
                    return true;
                }
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    // The background is cleared while an item is being dragged, and clearView
                    // resets it to transparent when the drag ends.
                    viewHolder.itemView.setBackground(null);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                //滑动启动，这里返回false表示关闭自动启动，自己开启
                return false;
            }
        });

        imgAdapter = new PickerImgListAdapter(this, R.layout.item_pickoflist, imgList);
        imgAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The last adapter position acts as the add action. While that position is below
                // 6, tapping it opens the picker with -1 (append); otherwise a toast shows the
                // limit. Any other position opens the replace or delete options for that photo.
                if (position == imgAdapter.getItemCount() - 1) {
                    if (position < 6) {
                        showPickDialog(-1);
                    } else {
                        showUserName("最多只能选择6张图片");
                    }
                } else {
                    showImageOptions(position);
                }
            }
        });

        imgAdapter.setOnItemLongClickListener(new BaseRecycleAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position) {
                // The last cell cannot be dragged. Every other cell starts a manual drag, since
                // automatic long-press drag is off.
                if (position != imgAdapter.getItemCount() - 1) {
                    //如果item不是最后一个，则执行拖拽
                    itemTouchHelper.startDrag(photoRecycler.findViewHolderForAdapterPosition(position));
                }
            }
        });

        // The helper is attached and the adapter set before the first load, so showUser only has
        // to fill imgList and notify.
        itemTouchHelper.attachToRecyclerView(photoRecycler);
        photoRecycler.setAdapter(imgAdapter);
        presenter.loadUserData(AppConfig.userId);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both radios follow the same rule: the warning appears only when sex is still editable
        // and has not been shown yet.
        switch (checkedId) {
            case R.id.manRadio: {
                if (sexEditable && !sexWarningShown) {
                    showSexWarning();
                    sexWarningShown = true;
                }
            }
            break;
            case R.id.womanRadio: {
                if (sexEditable && !sexWarningShown) {
                    showSexWarning();
                    sexWarningShown = true;
                }
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        int requestCode;
        String title;
        switch (v.getId()) {
            case R.id.nickNameLayout:
                // Request codes 1 (nickname) and 2 (signature) come back in onActivityResult as a
                // "value" extra. Both editors are limited to 15.
                requestCode = 1;
                title = "昵称";
                openEditor(nickNameView.getText().toString(), title, 15, requestCode);
                break;
            case R.id.ageLayout:
                showAgePicker();
                break;
            case R.id.areaLayout:
                // The city picker replies under request code 3 with "cityId" and "cityName".
                CityActivity.start(ModifyAccountActivity2.this, 3);
                break;
            case R.id.voiceLayout:
                VoiceBean voiceBean = (VoiceBean) voiceView.getTag();
                // The VoiceBean tag is only set by showUser, so before the profile loads a tap
                // here does nothing.
                if (voiceBean != null) {
                    // Passes the current voice path from pathView; the result comes back under
                    // request code 4.
                    PersonVoiceActivity.startForResult(this, 4, pathView.getText().toString());
                }
                break;
            case R.id.signLayout:
                requestCode = 2;
                title = "个性签名";
                openEditor(signView.getText().toString(), title, 15, requestCode);
                break;
        }
    }

    /**
     * Built once and reused. It cannot be cancelled, ends at the current time, and initially
     * selects the date 18 years before now.
     */
    private void showAgePicker() {
        if (timePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(System.currentTimeMillis()));
            calendar.add(Calendar.YEAR, -18);
            timePickerDialog = new MyTimePickerDialog.Builder()
                    .setCallBack(ModifyAccountActivity2.this)
                    .setCyclic(false)
                    .setMinMillis(-28800000L)
                    .setMaxMillis(System.currentTimeMillis())
                    .setCurrentMillis(calendar.getTimeInMillis())
                    .setThemeColor(ContextCompat.getColor(ModifyAccountActivity2.this, R.color.color_d2b579))
                    .setType(PickerType.YEAR_MONTH_DAY)
                    .setWheelItemTextNormalColor(ContextCompat.getColor(ModifyAccountActivity2.this, R.color.color_969696))
                    .setWheelItemTextSelectedColor(ContextCompat.getColor(ModifyAccountActivity2.this, R.color.color_d2b579))
                    .setWheelItemTextSize(16)
                    .build();
        }
        timePickerDialog.show(getSupportFragmentManager(), "age");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are applied, and data is read without a null check.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 3: {
                    // The city id goes into the tag because the save handler casts areaView's tag
                    // back to int.
                    int cityId = data.getIntExtra("cityId", 0);
                    String cityName = data.getStringExtra("cityName");
                    areaView.setText(cityName);
                    areaView.setTag(cityId);
                }
                break;
                case 1:
                    nickNameView.setText(data.getStringExtra("value"));
                    break;
                case 2:
                    signView.setText(data.getStringExtra("value"));
                    break;
                case 4: {
                    Bundle bundle = data.getExtras();
                    // An empty path clears the label. The VoiceBean already on the tag is updated
                    // in place, and the raw path is mirrored into pathView for the next voice
                    // screen.
                    String path = bundle.getString("voicePath", "");
                    voiceView.setText(StringUtil.isEmpty(path) ? "" : "已设置个性语音");
                    VoiceBean voiceBean = (VoiceBean) voiceView.getTag();
                    voiceBean.setVoicePath(path);
                    voiceView.setTag(voiceBean);
                    pathView.setText(path);
                }
            }
        }
    }


    @Subscribe
    public void onRecivedRemoveVoiceMessage(RemoveVoiceEvent event) {
        if (voiceView != null) {
            VoiceBean voiceBean = (VoiceBean) voiceView.getTag();
            voiceBean.setQiniuToken("");
            voiceView.setTag(voiceBean);
        }
    }


    @OnClick({R.id.backBtn, R.id.btn_save})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_save:


                String nickNameValue = nickNameView.getText().toString();

                // Sex is sent as 1 for the man radio and 2 otherwise, the inverse of showUser,
                // which checks the second radio for values above 1.
                int sexValue = manRadio.isChecked() ? 1 : 2;
                // These tags are set by showUser and updated by the pickers. showUser is also what
                // makes the save button visible, so saving depends on a completed load.
                int cityValue = ((int) areaView.getTag());
                String signValue = signView.getText().toString();
                String ageValue = ageView.getTag().toString();
                VoiceBean vociePath = (VoiceBean) voiceView.getTag();

                Log.e("TAG", "nickNameValue:" + nickNameValue + ",sexValue:" + sexValue + ",cityValue:" + cityValue +
                        ",signValue:" + signValue + ",ageValue:" + ageValue + ",vociePath:" + vociePath.toString() + ",images:" + imgList.toString());

                presenter.submit(nickNameValue,sexValue,cityValue,signValue,ageValue,vociePath,imgList);

                break;
            case R.id.backBtn:
                // Back mirrors onUserRefresh without a result: from 1 just finishes, and anything
                // else opens MainActivity first.
                switch (from) {
                    case 1:
                        finish();
                        break;
                    default:
                        startActivity(new Intent(context, MainActivity.class));
                        finish();
                        break;
                }
                break;
        }
    }



    //显示修改图片对话框
    public void showImageOptions(final int position) {
        // Created once; the button listeners are replaced on every call so that they capture the
        // current position.
        if (imgsDialog == null)
            imgsDialog = new CommonDialog.Builder(this).setGravity(Gravity.BOTTOM)
                    .setLayoutId(R.layout.layout_imgsdialog).build();
        final View view = imgsDialog.getContentView();
        Button btnCamera = view.findViewById(R.id.cameraBtn);
        // In this dialog, the claumbBtn button deletes the photo at position instead of opening an
        // album.
        Button btnAlbum = view.findViewById(R.id.claumbBtn);
        Button btnCancel = view.findViewById(R.id.cancleBtn);
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissImgsDialog();
                Log.e("TAG", "准备替换:" + position);
                showPickDialog(position);

            }
        });
        btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissImgsDialog();
                ModifyAccountActivity2.this.imgList.remove(position);
                imgAdapter.notifyItemRemoved(position);
                // Rebinds all cells so the positions used by click and long-click handlers match
                // the shortened list.
                imgAdapter.notifyItemRangeChanged(0, imgAdapter.getItemCount());
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissImgsDialog();
            }
        });
        imgsDialog.show();
    }

    //显示图片选择对话框
    public void showPickDialog(final int position) {
        // Same lazy creation as the options dialog. A position of -1 appends a new photo; any
        // other value replaces that photo.
        if (cameraDialog == null)
            cameraDialog = new CommonDialog.Builder(this).setGravity(Gravity.BOTTOM)
                    .setLayoutId(R.layout.layout_cameradialog).build();
        View view = cameraDialog.getContentView();
        Button btnCamera = view.findViewById(R.id.cameraBtn);
        Button btnAlbum = view.findViewById(R.id.claumbBtn);
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissCameraDialog();
                // The two buttons differ only in the boolean passed to pickImage; both report back
                // through a PhotoPickCallback that carries the position.
                presenter.pickImage(ModifyAccountActivity2.this, new PhotoPickCallback(position), true);
            }
        });
        btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissCameraDialog();
                presenter.pickImage(ModifyAccountActivity2.this, new PhotoPickCallback(position), false);
            }
        });

        cameraDialog.show();
    }

    private void dismissCameraDialog() {
        if (cameraDialog != null && cameraDialog.isShowing()) {
            cameraDialog.dismiss();
        }
    }

    private void dismissImgsDialog() {
        if (imgsDialog != null && imgsDialog.isShowing()) {
            imgsDialog.dismiss();
        }
    }

    /**
     * Packs the current value, title and length limit into a bundle for SetActivity. The edited
     * text returns under the same requestCode as a "value" extra.
     */
    private void openEditor(String oldValue, String hint, int limit, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("value", oldValue);
        bundle.putString("title", hint);
        bundle.putInt("limit", limit);
        SetActivity.startFromActivity(this, bundle, requestCode);
    }

    /**
     * Cannot be cancelled, and is kept in sexDialog so that onDestroy can dismiss it.
     */
    public void showSexWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("选择性别后就不能再次修改哦，请慎重提交");
        builder.setCancelable(false);
        builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        sexDialog = builder.show();
    }

    public void dismissSexWarning() {
        if (sexDialog != null && sexDialog.isShowing()) {
            sexDialog.dismiss();
        }
    }

    @Override
    public void showUserName(String name) {
        ToastUtil.showShortToast(context, name).show();
    }

    @Override
    public void showOtherClientDialog(String uid) {
        ToastUtil.showLongToast(context, uid).show();
    }

    @Override
    public void onUserStart() {
        statusLayoutManager.showLoading();
    }

    @Override
    public void onUserPause() {
        statusLayoutManager.showError();
    }

    /**
     * Shows a modal using the committing layout. The dialog is kept in commitDialog so that
     * onUserFinish, and onDestroy through it, can close it.
     */
    @Override
    public void onUserResume() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.layout_commting);
        commitDialog = builder.show();
    }

    @Override
    public void onUserFinish() {
        if (commitDialog != null && commitDialog.isShowing()) {
            commitDialog.dismiss();
        }
    }

    @Override
    public void showUser(UsersData user) {
        statusLayoutManager.showContent();
        setSaveVisible(true);
        nickNameView.setText(user.getNickname());
        // Sex counts as editable only when the stored value is 0, and this is set before the radio
        // is checked below.
        sexEditable = user.getSex() == 0;
        ((RadioButton) sexGroup.getChildAt(user.getSex() > 1 ? 1 : 0)).setChecked(true);
        manRadio.setEnabled(sexEditable);
        womanRadio.setEnabled(sexEditable);
        ageView.setText("" + user.getAge());
        // Approximates a birth time from the age alone: the current year minus the age is parsed
        // as a year, giving the start of that year, then converted to seconds. For example,
        // current year Y and age 20 give the start of year Y-20, the same unit onTimeSelected stores.
        long ageTmp = DateFormatUtil.parse((Long.parseLong(DateFormatUtil.format(System.currentTimeMillis(), "yyyy")) - Long.parseLong("" + user.getAge())) + "", "yyyy") / 1000;
        ageView.setTag(ageTmp);
        areaView.setText(user.getCity());
        areaView.setTag(user.getCity_id());
        voiceView.setText(StringUtil.isEmpty(user.getVoice()) ? "" : "已设置个性语音");
        // The voice tag always exists after a load, even with no voice, holding an empty first
        // argument and the file name of the voice URL.
        voiceView.setTag(new VoiceBean("", getFileName(user.getVoice())));
        pathView.setText(user.getVoice());
        signView.setText(user.getSign());
        List<String> userPhotos = user.getUser_image();
        if (userPhotos != null && userPhotos.size() != 0) {
            ImgBean image;
            // Each photo URL becomes an ImgBean named by its last path segment. Photos picked
            // later get a null name instead.
            for (String src : userPhotos) {
                image = new ImgBean(src, getFileName(src));
                imgList.add(image);
            }
        }
        imgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUserReset() {
        // Re-fetches basic account info and, on success, updates ImageLoader.baseUrl, copies the
        // fields into the UserSession from ServiceLocator, saves it with UserInfoStore and pushes
        // the new nickname to the NIM user service.
        ApiClient.getService().getBasicInfo().enqueue(new ApiCallback<ApiResponse<BasicInfoBean>>() {
            @Override
            public void onSuccess(ApiResponse<BasicInfoBean> response) {
                ImageLoader.baseUrl = response.getT().getQiniu_domain();
                BasicInfoBean basicInfoBean;
                basicInfoBean = response.getT();
                UserSession session = ServiceLocator.get(UserSession.class);
                session.uid = basicInfoBean.getUid();
                session.mobile = basicInfoBean.getMobile();
                session.nickname = basicInfoBean.getNickname();
                session.head = basicInfoBean.getHead();
                session.vip = basicInfoBean.getVip();
                session.authToken = basicInfoBean.getAuth_token();
                session.imToken = basicInfoBean.getIm_token();
                session.neteaseToken = basicInfoBean.getNetease_token();
                session.chatroomInMsg = basicInfoBean.getChatroom_in_msg();
                //缓存用户信息
                UserInfoStore.save(session);
                Map<UserInfoFieldEnum, Object> fields = new HashMap<>();
                fields.put(UserInfoFieldEnum.Name, basicInfoBean.getNickname());
                NIMClient.getService(UserService.class).updateUserInfo(fields);
                ChatRoomMemberUpdate update = new ChatRoomMemberUpdate();
                update.setNick(basicInfoBean.getNickname());
            }

            @Override
            public void showError(String msg) {

            }
        });
    }

    private String getFileName(String src) {
        // Returns the text after the last '/'. With no slash, lastIndexOf gives -1, so the whole
        // string is returned; for example, "a/b/c.jpg" gives "c.jpg". Input that
        // StringUtil.isEmpty accepts gives "".
        return StringUtil.isEmpty(src) ? "" : src.substring(src.lastIndexOf("/") + 1, src.length());
    }


    @Override
    public void onUserRefresh() {
        // Ends the screen after the presenter reports: from 1 returns RESULT_OK to the caller, and
        // any other value opens MainActivity before finishing.
        switch (from) {
            case 1:
                setResult(Activity.RESULT_OK);
                break;
            default:
                startActivity(new Intent(context, MainActivity.class));
                break;
        }
        finish();
    }

    /**
     * Carries the target position into the picker result. Only onSuccess(List) acts, taking the first
     * returned path and either appending it (-1) or replacing the photo at position.
     */
    class PhotoPickCallback implements IHandlerCallBack {
        private int position;

        public PhotoPickCallback(int position) {
            this.position = position;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(List<String> photoList) {
            String path = photoList.get(0);

            Log.e("TAG", "开始替换了:" + position);
            if (position == -1) {
                imgList.add(new ImgBean(path, null));
            } else {
                imgList.set(position, new ImgBean(path, null));
            }
            // The adapter is set again before the full refresh, so every cell is rebound with the
            // new list contents.
            photoRecycler.setAdapter(imgAdapter);
            imgAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onError() {
        }
    }

    public void setSaveVisible(boolean flag) {
        btn_save.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Closes every dialog this screen may still be showing before the activity is destroyed,
        // so none outlives its window.
        dismissCameraDialog();
        dismissImgsDialog();
        onUserFinish();
        dismissSexWarning();
        super.onDestroy();
    }

    @Override
    public void onTimeSelected(MyTimePickerDialog timePickerView, long millseconds) {
        // The tag keeps the chosen time in seconds, while the displayed age uses only the
        // difference in years. Any date in year Y-20 shows 20, whatever the month.
        long newAge = millseconds / 1000;
        String currYear = DateFormatUtil.format(System.currentTimeMillis(), "yyyy");
        String selectYear = DateFormatUtil.format(millseconds, "yyyy");
        int age = Integer.parseInt(currYear) - Integer.parseInt(selectYear);
        ageView.setText("" + age);
        ageView.setTag(newAge);
    }
}
