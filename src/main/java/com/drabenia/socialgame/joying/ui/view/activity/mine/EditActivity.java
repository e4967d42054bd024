/*
 * Edits the signed-in user's profile: nickname, gender, age, city, signature, voice clip and a
 * photo grid. On create, the screen loads the profile from the server and fills the views and two
 * photo lists. Clicks open pickers or child screens, and their results come back through
 * onActivityResult or onTimeSelected. Save uploads the voice clip and every photo with the
 * Qiniu UploadManager, waits until each upload has emitted a key, joins the keys with commas and
 * sends them with the form fields to editUserInfo.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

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
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.PickPhotoAdapter;
import com.drabenia.socialgame.joying.adapter.RecyclerItemDecoration;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.bean.QiNiuBean;
import com.drabenia.socialgame.joying.bean.UsersData;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.SetActivity;
import com.drabenia.socialgame.joying.widget.pickerview.MyTimePickerDialog;
import com.drabenia.socialgame.joying.widget.pickerview.data.PickerType;
import com.drabenia.socialgame.joying.widget.pickerview.picker.OnTimeSelectListener;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.util.DateFormatUtil;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Description:个人资料编辑修改界面
 */

public class EditActivity extends BaseActivity implements OnTimeSelectListener {
    @BindView(R.id.navigation_back)
    ImageButton navigationBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.dived)
    View dived;
    @BindView(R.id.ll_man)
    LinearLayout llMan;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.iv_man)
    ImageView ivMan;
    @BindView(R.id.ll_woman)
    LinearLayout llWoman;
    @BindView(R.id.tv_woman)
    TextView tvWoman;
    @BindView(R.id.iv_woman)
    ImageView ivWoman;
    @BindView(R.id.rl_age)
    RelativeLayout rlAge;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.rl_speak)
    RelativeLayout rlSpeak;
    @BindView(R.id.dived_speak)
    View divedSpeak;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.rl_adress)
    RelativeLayout rlAdress;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_adress)
    ImageView ivAdress;
    @BindView(R.id.tv_title_nickname)
    TextView tvTitleNickname;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_nickname)
    ImageView ivNickname;
    @BindView(R.id.rl_nickname)
    RelativeLayout rlNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    /**
     * Request code for CityActivity; onActivityResult reads cityId and cityName from its result.
     * The codes 2, 3 and 4 used elsewhere must stay distinct from this one.
     */
    private final int cityRequestCode = 100;
    /**
     * This is the gender sent on save and checked before saving; it changes only through selectMan
     * and selectWoman.
     */
    private int selectedSex = 0;//0 未选中,1 男生,2 女生
    private PickPhotoAdapter photoAdapter;
    /**
     * The adapter is built on this same list instance, so adding, removing or swapping entries
     * here changes what the grid shows once the adapter is notified.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Each entry carries either an uploaded key (server photos) or a local path (newly picked
     * photos); uploadImage uses the key as is and uploads only entries without one.
     */
    private List<QiNiuBean> uploadBeans = new ArrayList<>();

    /**
     * Built lazily by initAgePicker on the first age click, then reused so the last selection is
     * kept.
     */
    private MyTimePickerDialog agePickerDialog;
    /**
     * Birthday from the picker, stored in seconds (millis / 1000).
     */
    private long birthdaySeconds;
    /**
     * Voice value from the server, or from PersonVoiceActivity's result; it is passed back to that
     * screen when it is reopened.
     */
    private String voicePath;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Gender as loaded from the server, separate from selectedSex: when it is 1 or 2 the gender
     * buttons only show a "cannot modify" toast.
     */
    private int sex;
    /**
     * City id sent on save; it comes from the profile and is replaced by CityActivity's result.
     */
    private int cityId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        // Binding must happen before any view field is used; the setText calls below would
        // otherwise dereference null fields.
        ButterKnife.bind(this);
        // The nickname and gender labels get a coloured asterisk through HTML markup.
        tvTitleNickname.setText(Html.fromHtml("昵称<font color='#6c60f6'>*</font>"));
        tvSex.setText(Html.fromHtml("性别<font color='#6c60f6'>*</font>"));
        // The grid and photoAdapter must exist before loadUserInfo, because its success callback
        // calls photoAdapter.notifyDataSetChanged.
        initPhotoGrid();
        loadUserInfo();
    }

    private void initPhotoGrid() {
        // Four-column grid; the decoration is given the same column count as the layout manager.
        rvPhotos.addItemDecoration(new RecyclerItemDecoration(4, 5, false));
        rvPhotos.setLayoutManager(new GridLayoutManager(this, 4));

        photoAdapter = new PickPhotoAdapter(this, imagePaths);
        // The helper reorders photos by dragging; swiping is disabled and dragging is started only
        // from the adapter's long-press callback.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlag = 0;
                // A grid can move items in all four directions; any other layout only vertically.
                // Swipe flags are 0, so onSwiped never receives a swipe.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT |
                            ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                } else {
                    dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
                return makeMovementFlags(dragFlag, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                // Rejects a target at or past imagePaths.size(), so items can only be dropped onto
                // a real photo position and the list index stays in bounds.
                if (toPosition + 1 > imagePaths.size()) {
                    return false;
                }
                // Adjacent swaps shift every item between the two positions by one. Example: from
                // 1 to 3 swaps (1,2) then (2,3), so the dragged path ends at index 3 and the old
                // items at 2 and 3 move up to 1 and 2.
                if (fromPosition < toPosition) {
                    //分别把中间所有的item的位置重新交换
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(imagePaths, i, i + 1);
                        Collections.swap(uploadBeans, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(imagePaths, i, i - 1);
                        Collections.swap(uploadBeans, i, i - 1);
                    }
                }
                photoAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // While an item is dragged or active its background is removed; clearView sets it
                // to colour 0 when the gesture ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {//不是静止状态
                    viewHolder.itemView.setBackground(null);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(0);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                //是否可拖拽
                return false;
            }
        });

        photoAdapter.setListener(new PickPhotoAdapter.PhotoActionListener() {
            @Override
            public void onPhotoLongPressed(RecyclerView.ViewHolder holder) {
                // Ignores long presses on an empty list or on a cell whose position is not inside
                // imagePaths, so only existing photos reach itemTouchHelper.startDrag.
                if (imagePaths.size() == 0) {
                    return;
                }
                int layoutPosition = holder.getLayoutPosition();
                if (layoutPosition + 1 > imagePaths.size()) {
                    return;
                }
                itemTouchHelper.startDrag(holder);
            }

            @Override
            public void onPhotoSelected(int position, String photo) {
                // Both lists grow together with the new local path; the bean carries no key yet,
                // so save will upload it.
                imagePaths.add(photo);
                uploadBeans.add(new QiNiuBean(null, photo));
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPhotoReplaced(int position, String photo) {
                // The replaced photo loses any earlier key, so it is uploaded again on save.
                imagePaths.set(position, photo);
                uploadBeans.set(position, new QiNiuBean(null, photo));
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPhotoDeleted(int position) {
                // The same index is removed from both lists, then the adapter is set again so
                // every cell is rebound.
                imagePaths.remove(position);
                uploadBeans.remove(position);
                rvPhotos.setAdapter(photoAdapter);
            }
        });

        // The helper is attached before the adapter is set; both use the same rvPhotos.
        itemTouchHelper.attachToRecyclerView(rvPhotos);
        rvPhotos.setAdapter(photoAdapter);
    }

    private void initAgePicker() {
        // Built only once. The initial selection is 18 years before now, the upper bound is the
        // current time, and the lower bound is passed to the builder as written.
        if (agePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(System.currentTimeMillis()));
            calendar.add(Calendar.YEAR, -18);
            agePickerDialog = new MyTimePickerDialog.Builder()
                    .setCallBack(this)
                    .setCyclic(false)
                    .setMinMillis(-28800000L)
                    .setMaxMillis(System.currentTimeMillis())
                    .setCurrentMillis(calendar.getTimeInMillis())
                    .setThemeColor(ContextCompat.getColor(this, R.color.color_d2b579))
                    .setType(PickerType.YEAR_MONTH_DAY)
                    .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.color_969696))
                    .setWheelItemTextSelectedColor(ContextCompat.getColor(this, R.color.color_d2b579))
                    .setWheelItemTextSize(16)
                    .build();
        }
    }

    /**
     * Cold Observable: nothing is uploaded until it is subscribed. On success it emits the "key"
     * read from the response through res.getString and never completes. On failure it only shows a toast
     * and emits nothing.
     */
    public Observable<String> uploadVoice(String localPath) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Only a newly recorded clip is a local file. The server's voice (or none) is
                // emitted as its key, the text after the last "/", without uploading it again.
                if (TextUtils.isEmpty(localPath) || !new File(localPath).exists()) {
                    emitter.onNext(localPath == null ? "" : localPath.substring(localPath.lastIndexOf("/") + 1));
                    return;
                }
                UploadManager uploadManager = new UploadManager();
                // A null key argument leaves the stored key to the upload service; AppConfig.email
                // is passed in the token position of put.
                uploadManager.put(localPath, null, AppConfig.email,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                try {
                                    // An exception thrown while reading the response is caught and
                                    // shown as a toast instead of reaching the emitter.
                                    if (info.isOK()) {
                                        String voicePath = res.getString("key");
                                        emitter.onNext(voicePath);
                                    } else {
                                        ToastUtil.error(context, "上传语音失败:" + info.error)
                                                .show();
                                    }
                                } catch (Exception e) {
                                    ToastUtil.error(context, "上传语音失败:" + e.getMessage())
                                            .show();
                                }
                            }
                        }, null);
            }
        });
    }


    /**
     * Emits one Qiniu key per bean, the same way uploadVoice does, with the same toast-only
     * failure path.
     */
    public Observable<String> uploadImage(QiNiuBean bean) {
        return Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Beans from the server already carry a key, so it is emitted at once without a
                // network call; this keeps unchanged photos from being uploaded again.
                if (!TextUtils.isEmpty(bean.getQiNiu())) {
                    emitter.onNext(bean.getQiNiu());
                } else {
                    UploadManager uploadManager = new UploadManager();
                    uploadManager.put(bean.getLocalPath(), null, AppConfig.email,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject res) {
                                    try {
                                        if (info.isOK()) {
                                            String voicePath = res.getString("key");
                                            emitter.onNext(voicePath);
                                        } else {
                                            ToastUtil.error(context, "上传图片失败:" + info.error)
                                                    .show();
                                        }
                                    } catch (Exception e) {
                                        ToastUtil.error(context, "上传图片失败:" + e.getMessage())
                                                .show();
                                    }
                                }
                            }, null);
                }
            }
        });
    }

    /**
     * Sends the profile in one request. Success shows the server's info message and failure shows
     * the error text; neither updates any view.
     */
    public void updateUserInfo(String nicknames, int gender, int cityId, String sign, String birthday, String introduction, String user_image) {
        ApiClient.getService().updateUserInfoQuery(nicknames, gender, cityId, sign, birthday, introduction, user_image)
        .enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse model) {
                ToastUtil.info(getApplicationContext(), model.getInfo())
                        .show();
            }

            @Override
            public void showError(String errorMsg) {
                ToastUtil.info(getApplicationContext(), errorMsg)
                        .show();
            }
        });
    }

    @OnClick({R.id.tv_save, R.id.rl_nickname, R.id.ll_woman, R.id.ll_man, R.id.rl_age, R.id.rl_adress, R.id.rl_speak, R.id.rl_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Saving needs both a chosen gender (selectedSex 1 or 2) and a non-empty nickname;
                // otherwise it stops here with a toast.
                if (selectedSex == 0 || TextUtils.isEmpty(tvNickname.getText())) {
                    ToastUtil.error(this, "性別不能为空")
                            .show();
                    return;
                }
                // Source list for combineLatest. Index 0 is always the voice upload, followed by
                // one upload per bean in uploadBeans order, so the joined keys keep that order.
                List<Observable<String>> ns = new ArrayList<>();
                //上传声音
                ns.add(uploadVoice(voicePath));
                //上传图片
                for (QiNiuBean bean : uploadBeans) {
                    ns.add(uploadImage(bean));
                }
                // combineLatest emits only after every source has emitted at least once. Because
                // each upload emits a single key, a failed upload (toast only) means the profile
                // update never runs.
                Observable.combineLatest(ns, new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return combine((Object[]) o);
                    }

                    // Joins every value with a trailing comma, then drops the last character.
                    // Example: keys "a", "b", "c" give "a,b,c," and then "a,b,c". There is always
                    // at least the voice source, so the buffer is never empty here.
                    public String combine(Object[] values) throws Exception {
                        //values是一个Object[ ]数组容器，Java所有返回Object基类的类均可以接收.
                        StringBuffer buffer = new StringBuffer();
                        //拼接新的结果
                        for (Object s : values) {
                            buffer.append(s + ",");
                        }
                        String s = buffer.substring(0, buffer.length() - 1);
                        Log.e("TAG", "结果：" + s);
                        return s;
                    }
                })
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                updateProfile((String) o);
                            }

                            // Reads the form views at the time the joined keys arrive, not at the
                            // time save was clicked. The introduction is always sent empty.
                            public void updateProfile(String o) throws Exception {
                                //上传到后台
                                updateUserInfo(tvNickname.getText().toString(),
                                        selectedSex,
                                        cityId,
                                        tvSign.getText().toString(),
                                        birthdaySeconds == 0 ? "" : String.valueOf(birthdaySeconds),
                                        "",
                                        o);
                            }
                        });
                break;
            case R.id.rl_nickname:
                // Request code 2 opens the nickname editor with a 15-character limit;
                // onActivityResult writes the returned "value" into tvNickname.
                openEditSetting("", "昵称", 15, 2);
                break;
            // The warning dialog and the selection happen together, so the choice is applied even
            // before the dialog is dismissed.
            case R.id.ll_woman:
                //如果已经选择过性别,依旧弹出性别不可修改提示
                if (sex == 1 || sex == 2) {
                    ToastUtil.info(context, "性别不可修改")
                            .show();
                    return;
                }
                showSexWarning();
                selectWoman();
                break;
            case R.id.ll_man:
                if (sex == 1 || sex == 2) {
                    ToastUtil.info(context, "性别不可修改")
                            .show();
                    return;
                }
                showSexWarning();
                selectMan();
                break;
            // The dialog reports back through onTimeSelected, because this activity is its
            // callback.
            case R.id.rl_age:
                initAgePicker();
                agePickerDialog.show(getSupportFragmentManager(), "age");
                break;
            case R.id.rl_adress:
                // The result arrives in onActivityResult under cityRequestCode.
                Intent intent = new Intent(this, CityActivity.class);
                startActivityForResult(intent, cityRequestCode);
                break;
            case R.id.rl_speak:
                // Request code 4 opens the voice screen with the current voicePath; its result is
                // read as the "voicePath" extra.
                PersonVoiceActivity.startForResult(this, 4, voicePath);
                break;

            case R.id.rl_sign:
                // Request code 3 opens the signature editor; its result goes to tvSign.
                openEditSetting("", "个人签名", 15, 3);
                break;
        }
    }

    /**
     * Sets selectedSex to 1 and swaps the selected state, icons and text colours of both buttons;
     * selectWoman mirrors it with 2.
     */
    private void selectMan() {
        selectedSex = 1;
        llMan.setSelected(true);
        llWoman.setSelected(false);
        tvMan.setTextColor(Color.WHITE);
        ivWoman.setImageResource(R.drawable.icon_woman_unselcet);
        ivMan.setImageResource(R.drawable.icon_man_select);
        tvWoman.setTextColor(getResources().getColor(R.color.text_normal));
        tvWoman.setText("女");
    }

    private void selectWoman() {
        selectedSex = 2;
        llMan.setSelected(false);
        llWoman.setSelected(true);
        tvWoman.setTextColor(Color.WHITE);
        ivWoman.setImageResource(R.drawable.icon_woman_select);
        ivMan.setImageResource(R.drawable.icon_man_unselcet);
        tvMan.setTextColor(getResources().getColor(R.color.text_normal));
        tvMan.setText("男");
    }

    /**
     * Non-cancelable notice, built through the builder's setMessage, setCancelable and show calls. Its single button only
     * dismisses it and does not undo the selection.
     */
    private void showSexWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("选择性别后就不能再次修改哦，请慎重提交");
        builder.setCancelable(false);
        builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onTimeSelected(MyTimePickerDialog timePickerView, long millSeconds) {
        // The age shown is the current year minus the birth year, ignoring month and day. A
        // birthday later this calendar year still counts the full year, so any day 18 calendar
        // years back shows 18.
        birthdaySeconds = millSeconds / 1000;
        String year = DateFormatUtil.format(System.currentTimeMillis(), "yyyy");
        String birthyear = DateFormatUtil.format(millSeconds, "yyyy");
        // Both years come from DateFormatUtil with the "yyyy" pattern, so parseInt gets a plain
        // numeric year.
        int age = Integer.parseInt(year) - Integer.parseInt(birthyear);
        tvAge.setText(age + "");
    }


    /**
     * SetActivity receives the bundle keys "value", "title" and "limit", and the request code
     * tells onActivityResult which field to fill.
     */
    private void openEditSetting(String content, String title, int wordLimit, int code) {
        Bundle bundle = new Bundle();
        bundle.putString("value", content);
        bundle.putString("title", title);
        bundle.putInt("limit", wordLimit);
        SetActivity.startFromActivity(this, bundle, code);
    }

    /**
     * Fetches the profile for AppConfig.userId and fills the form. A failed request is silently
     * ignored, leaving the fields empty.
     */
    public void loadUserInfo() {
        int userId = AppConfig.userId;
        ApiClient.getService().getUserInfoCall(userId)
            .enqueue(new ApiCallback<ApiResponse<UsersData>>() {
                @Override
                public void onSuccess(ApiResponse<UsersData> model) {
                    UsersData data = model.getT();
                    // The server gender is kept in sex to lock the buttons, and also applied to
                    // selectedSex through selectMan or selectWoman. A value other than 1 or 2
                    // leaves the buttons unselected.
                    sex = data.getSex();
                    if (sex == 1) {
                        selectMan();
                    } else if (sex == 2) {
                        selectWoman();
                    }
                    cityId = data.getCity_id();
                    voicePath = data.getVoice();
                    tvAge.setText(String.valueOf(data.getAge()));
                    tvNickname.setText(data.getNickname());
                    tvSign.setText(data.getSign());
                    // imagePaths is cleared before refilling; uploadBeans is only appended to
                    // here. The head image is the first grid entry, followed by the user images,
                    // and each grid entry gets its bean at the same index.
                    imagePaths.clear();
                    imagePaths.add(data.getHead());
                    imagePaths.addAll(data.getUser_image());
                    for (String img: imagePaths) {
                        // Keeps the text after the last "/". Example: ".../photos/abc.jpg" gives
                        // "abc.jpg"; a value with no "/" is kept whole because lastIndexOf returns
                        // -1.
                        String facePath = img.substring(img.lastIndexOf("/") + 1, img.length());
                        // These beans carry only the extracted name, so uploadImage emits it
                        // without uploading.
                        uploadBeans.add(new QiNiuBean(facePath, null));
                    }
                    photoAdapter.notifyDataSetChanged();
                }

                @Override
                public void showError(String errorMsg) {

                }
            });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results other than RESULT_OK, such as a back press, leave every field unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == cityRequestCode) {
                // cityId defaults to 0 when the extra is missing.
                cityId = intent.getIntExtra("cityId", 0);
                String cityName = intent.getStringExtra("cityName");
                tvCity.setText(cityName);
            } else if (requestCode == 4) {
                // A missing "voicePath" extra becomes the empty string.
                voicePath = intent.getExtras().getString("voicePath", "");
            } else {
                // Request codes 2 and 3 both return the edited text as "value"; any other code
                // reads the extra but ignores it.
                String content = intent.getStringExtra("value");
                switch (requestCode) {
                    case 2:
                        tvNickname.setText(content);
                        break;
                    case 3:
                        tvSign.setText(content);
                        break;
                }
            }
        }
    }
    @Override
    protected void onDestroy() {
        // Clears the disposables container before the activity is torn down.
        disposables.clear();
        super.onDestroy();
    }
}
