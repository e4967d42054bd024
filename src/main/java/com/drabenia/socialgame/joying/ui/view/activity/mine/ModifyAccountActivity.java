/*
 * Edits the signed-in user's profile: nickname, sex, age, an avatar and up to five gallery images.
 * On creation it requests an upload token and the current profile, and the profile fills the form.
 * A picked image is downsampled, written to a JPEG in app storage and uploaded; the returned
 * storage key is kept either as the avatar key or as the tag of a thumbnail view. Saving checks
 * the form and sends the nickname, avatar key, sex, birth time in seconds and the comma-joined
 * thumbnail keys. It then reloads and persists the session before leaving.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.liuguangqiang.ipicker.IPicker;
import com.qiniu.android.storage.UploadManager;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.LoadingDialog;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.bean.BasicInfoBean;
import com.drabenia.socialgame.joying.bean.QiuNiuBean;
import com.drabenia.socialgame.joying.bean.UserDetailBean;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;
import com.drabenia.socialgame.joying.util.UserInfoStore;
import com.drabenia.socialgame.joying.widget.pickerview.MyTimePickerDialog;
import com.drabenia.socialgame.joying.widget.pickerview.data.PickerType;
import com.drabenia.socialgame.joying.widget.pickerview.picker.OnTimeSelectListener;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.UserSession;
import com.drabenia.socigalgame.joying.basic.util.DateFormatUtil;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;
import com.drabenia.socigalgame.joying.basic.util.ServiceLocator;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Acts as the listener for both the image picker and the birthday picker, so one activity handles
 * every selection callback.
 */
public class ModifyAccountActivity extends BaseActivity implements IPicker.OnSelectedListener,OnTimeSelectListener {


    @BindColor(R.color.color_232323)
    int black;

    @BindColor(R.color.transparent_background)
    int bgColor;

    /**
     * Sex code sent on save: checkMale sets 1 and checkFemale sets 2. The default of 1 means the
     * -1 check in save never fails unless something else assigns -1.
     */
    private int sex = 1;

    @BindView(R.id.navigation_title)
    TextView titleView;

    @BindView(R.id.account_info_input_name)
    EditText nameEt;

    @BindView(R.id.account_sex_male)
    TextView maleCheckBox;

    @BindView(R.id.account_sex_female)
    TextView femaleCheckBox;

    @BindView(R.id.account_info_age)
    TextView ageView;

    @BindView(R.id.account_bind)
    TextView bindAccount;


    @BindView(R.id.account_filechoose)
    LinearLayout imageContainer;

    @BindView(R.id.account_info_head)
    CircleImageView headView;

    @BindView(R.id.account_image_count)
    TextView imageCount;


    //默认头像
    public String defaultHeadUrl = "http://img.app.example/user/images/"+(new Random().nextInt(9)+1)+".png";
    int fromSource = 0; //1 返回上一页，其他回到主页

    private Bitmap bitmap;


    /**
     * Storage key of the avatar. It is set from the loaded profile or from a successful avatar
     * upload, and save falls back to a slice of defaultHeadUrl when it is empty.
     */
    private String imageKey;
    /**
     * Absolute path of the last JPEG written by saveBitmapToFile. Both upload methods read it, and
     * onSelected clears it before each write, so it stays empty if that write fails.
     */
    private String filePath;

    private MyTimePickerDialog timePicker;

    /**
     * Birth time in seconds, not milliseconds, as passed to updateUserInfo.
     */
    private long birthTime;

    private UploadManager uploadManager;

    /**
     * Tells onSelected which upload to run: 1 for the avatar, 2 for a gallery image. It must be
     * set before IPicker.open because both pickers share one listener.
     */
    private int pickMode = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_information);
        ButterKnife.bind(this);
        loadQiniuToken();
        // With no "from" extra this defaults to 0, so back and a successful save open MainActivity
        // rather than just finishing.
        fromSource = getIntent().getIntExtra("from", 0);
        titleView.setText(R.string.modify_information);


        // Works out the date 18 years before now, which becomes the picker's end time; the start
        // time is the current moment.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        calendar.add(Calendar.YEAR, -18);
        timePicker = new MyTimePickerDialog.Builder()
                .setCallBack(this)
                .setCyclic(false)
                .setMinMillis(-28800000L)
                .setMaxMillis(System.currentTimeMillis())
                .setCurrentMillis(calendar.getTimeInMillis())
                .setThemeColor(ContextCompat.getColor(this, R.color.color_d2b579))
                .setType(PickerType.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.color_969696))
                .setWheelItemTextSelectedColor(ContextCompat.getColor(this, R.color.color_d2b579))
                .setWheelItemTextSize(16).build();
        loadUserDetail();
        uploadManager = new UploadManager();
    }

    private List<Bitmap> bitmaps = new ArrayList<>();

    /**
     * Stores the returned upload token on the shared UserSession in its email field and persists
     * the session. A failure is ignored silently.
     */
    private void loadQiniuToken() {
        ApiClient.getService().getQiniuToken().enqueue(new ApiCallback<ApiResponse<QiuNiuBean>>() {
            @Override
            public void onSuccess(ApiResponse<QiuNiuBean> response) {
                QiuNiuBean qiuNiuBean = response.getT();
                if (qiuNiuBean != null) {
                    UserSession userSession = ServiceLocator.get(UserSession.class);
                    userSession.email = qiuNiuBean.getToken();
                    UserInfoStore.save(userSession);
                }
            }

            @Override
            public void showError(String message) {
            }
        });
    }

    public void loadUserDetail() {
        ApiClient.getService().getMemberInfo().enqueue(new ApiCallback<ApiResponse<UserDetailBean>>() {
            @Override
            public void onSuccess(ApiResponse<UserDetailBean> response) {
                UserDetailBean userDetailBean = response.getT();
                fillUserDetail(userDetailBean);
            }

            @Override
            public void showError(String message) {
                ToastUtil.error(context, message).show();
            }
        });
    }

    /**
     * Leaving the screen: source 1 only finishes; any other source opens MainActivity first so the
     * user is not left without a screen.
     */
    @OnClick(R.id.navigation_left_container)
    void back() {
        switch (fromSource) {
            case 1:
                finish();
                break;
            default:
                startActivity(new Intent(context, MainActivity.class));
                finish();
                break;
        }
    }

    /**
     * Sends the system back key through the same routing as the toolbar button.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Picker for the avatar, limited to a single image; the choice arrives in onSelected.
     */
    @OnClick(R.id.account_head_container)
    void modiyHead() {
        pickMode = 1;
        IPicker.setLimit(1);
        IPicker.setOnSelectedListener(this);
        IPicker.open(this);
    }


    /**
     * An empty or null selection returns before the loading dialog is shown. Otherwise the dialog
     * stays up until an upload callback dismisses it, or is dismissed at once if nothing was saved.
     */
    @Override
    public void onSelected(List<String> paths) {
        if (paths == null || paths.size() == 0) {
            return;
        }
        LoadingDialog.show(context);
        bitmap = decodeSampledBitmap(paths.get(0));
        filePath = null;
        saveBitmapToFile();
        // filePath is only set when the JPEG write succeeded, so an upload runs only after this
        // image has been saved.
        if (!TextUtils.isEmpty(filePath)) {
            if (pickMode == 1) {
                uploadAvatar();
            } else {
                uploadImages();
            }
        } else {
            LoadingDialog.dismissLoading();
        }
    }


    /**
     * Uses a fresh UploadManager with the AppConfig token; on success the returned key becomes the
     * tag of a new thumbnail. The finally block dismisses the loading dialog on every path,
     * including an exception.
     */
    private void uploadImages() {
        new UploadManager().put(filePath, null, AppConfig.email, (key, info, response) -> {
            try {
                if (info.isOK()) {
                    addImageView(filePath, response.getString("key"));
                } else {
                    ToastUtil.error(context, "上传图片失败:" + info.error).show();
                }
            } catch (Exception e) {
                ToastUtil.error(context, "上传图片失败:" + e.toString()).show();
            } finally {
                LoadingDialog.dismissLoading();
            }
        }, null);
    }

    /**
     * Checks run in order and stop at the first failure: nickname, then sex, then the age text,
     * which is only filled by the date picker or the loaded profile.
     */
    @OnClick(R.id.save)
    void save() {
        String name = nameEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.error(getApplicationContext(), "昵称必填").show();
            return;
        }
        if (sex == -1) {
            ToastUtil.error(getApplicationContext(), "性别必选").show();
            return;
        }
        String age = ageView.getText().toString();
        if (TextUtils.isEmpty(age)) {
            ToastUtil.error(getApplicationContext(), "年龄必填").show();
            return;
        }

        // With no avatar uploaded and none loaded, the substring of the random default URL is sent
        // as the avatar key.
        if (TextUtils.isEmpty(imageKey)) {
            imageKey = defaultHeadUrl.substring(23, defaultHeadUrl.length());
        }

        submitProfile(name, imageKey, sex, birthTime);
    }

    /**
     * Runs only after a successful save. It copies the returned basic info into the shared
     * UserSession and persists it, then routes the same way as back().
     */
    private void refreshBasicInfo() {
        ApiClient.getService().getBasicInfo().enqueue(new ApiCallback<ApiResponse<BasicInfoBean>>() {
            @Override
            public void onSuccess(ApiResponse<BasicInfoBean> response) {
                BasicInfoBean basicInfoBean = response.getT();
                UserSession userSession = ServiceLocator.get(UserSession.class);
                userSession.userId = basicInfoBean.getUid();
                userSession.userName = basicInfoBean.getMobile();
                userSession.avatarUrl = basicInfoBean.getNickname();
                userSession.sessionToken = basicInfoBean.getHead();
                userSession.level = basicInfoBean.getVip();
                userSession.phone = basicInfoBean.getAuth_token();
                userSession.address = basicInfoBean.getIm_token();
                userSession.remark = basicInfoBean.getNetease_token();
                UserInfoStore.save(userSession);
                // Source 1 reports RESULT_OK to the caller; any other source opens MainActivity.
                // finish() runs in both cases.
                switch (fromSource) {
                    case 1:
                        setResult(RESULT_OK);
                        break;
                    default:
                        Intent it = new Intent(context, MainActivity.class);
                        startActivity(it);
                        break;
                }
                finish();
            }

            @Override
            public void showError(String message) {
                ToastUtil.error(context, message).show();
            }
        });
    }

    /**
     * Sends the profile together with the storage keys held as tags on the thumbnail views.
     * Untagged children of the container are skipped.
     */
    private void submitProfile(String nickName, String image, int sex, long birthTime) {
        StringBuilder imageBuilder = new StringBuilder();
        // A comma goes after every tagged child except the one at the last child index, so
        // children tagged "a" and "b" at the last two indexes give "a,b".
        for (int index = 0; index < imageContainer.getChildCount(); index++) {
            if (imageContainer.getChildAt(index).getTag() != null) {
                imageBuilder.append(imageContainer.getChildAt(index).getTag()).append(index == imageContainer.getChildCount() - 1 ? "" : ",");
            }
        }
        ApiClient.getService().updateMemberInfo(nickName, image, sex, birthTime, imageBuilder.toString()).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                ToastUtil.success(context, "保存成功").show();
                refreshBasicInfo();
            }

            @Override
            public void showError(String message) {
                ToastUtil.error(context, message).show();
            }
        });
    }


    /**
     * Makes a uniquely named temp file in the app's external pictures directory. It returns null
     * if creation throws.
     */
    private File createImageFile() {
        File image = null;
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Writes the current bitmap as a JPEG at quality 80. Nothing is written when the file or the
     * bitmap is null.
     */
    private void saveBitmapToFile() {
        File jpgFile = createImageFile();
        if (jpgFile != null && bitmap != null) {
            try {
                FileOutputStream out = new FileOutputStream(jpgFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                try {
                    out.flush();
                    out.close();
                    // The path is recorded only after flush and close succeed, so a failed write
                    // leaves the previous filePath in place.
                    filePath = jpgFile.getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Two decode passes. The first reads only the image bounds; the second decodes scaled down to
     * roughly the avatar view's size.
     */
    private Bitmap decodeSampledBitmap(String filePath) {
        int reqWidth = headView.getWidth();
        int reqHeight = headView.getHeight();
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // Calculate inSampleSize
        int height = options.outHeight;
        int width = options.outWidth;
        // Integer ratios of the image size to the view size. For example, a 4000x3000 image and a
        // 200x200 view give 20 and 15.
        int widthRatio = width / reqWidth;
        int heightRatio = height / reqHeight;
        // The smaller ratio (15 in that example) keeps both sides at least as large as the view.
        // An image smaller than the view gives 0, which the decoder treats like 1.
        final int inSampleSize = Math.min(widthRatio, heightRatio);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        options.inPurgeable = true;

        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * The limit counts every child in the container, tagged or not, so it also includes any
     * untagged children already in the layout.
     */
    @OnClick(R.id.account_image_picker)
    void add() {
        if (imageContainer.getChildCount() >= 6) {
            ToastUtil.info(this, "最多可以选择五张图片").show();
            return;
        }
        // Asks for read-storage permission. If the first flag on the result is set, the gallery
        // picker opens; if the second is set, a generic warning appears; otherwise a
        // storage-specific warning appears.
        new com.tbruyelle.rxpermissions2.RxPermissions(this).requestEach(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(permission -> {
            if (permission.granted) {
                openImagePicker();
            } else if (permission.shouldShowRequestPermissionRationale) {
                ToastUtil.warning(context, getString(R.string.please_give_permission)).show();
            } else {
                ToastUtil.warning(context, getString(R.string.please_give_storage_permission)).show();
            }
        });
    }

    /**
     * Picker for one gallery image; pickMode 2 makes onSelected call uploadImages.
     */
    void openImagePicker() {
        pickMode = 2;
        IPicker.setLimit(1);
        IPicker.setOnSelectedListener(ModifyAccountActivity.this);
        IPicker.open(ModifyAccountActivity.this);
    }

    /**
     * Recycles every bitmap in the list that is not already recycled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }

    /**
     * Adds a 32dp thumbnail tagged with its storage key, and tapping it removes it. Any non-null
     * tag, even an empty string, counts as an image.
     */
    private void addImageView(String filePath, String key) {
        //動態添加圖片
        final ImageView imageView = new ImageView(context);
        // Clearing the drawable before removing the view drops its reference to the loaded image.
        // The counter text is then recomputed.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageDrawable(null);
                imageContainer.removeView(imageView);
                int remaining = 0;
                for (int i = 0; i < imageContainer.getChildCount(); i++) {
                    if (imageContainer.getChildAt(i).getTag() != null) {
                        remaining++;
                    }
                }
                imageCount.setText(remaining + "/5");
            }
        });
        imageView.setTag(key);
        int width = DensityUtils.dpToPx(context, 32f);
        int height = DensityUtils.dpToPx(context, 32f);
        LinearLayout.LayoutParams layoutParams;
        layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.setMargins(DensityUtils.dpToPx(context, 8f), 0, 0, 0);
        // Glide is not started for a finishing activity. The view is still added, so its tag still
        // counts.
        if (!isFinishing()) {
            Glide.with(this).load(filePath).centerCrop().override(width, height).into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                @Override
                public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                    setResource(resource, glideAnimation);
                }

                public void setResource(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                    imageView.setImageDrawable(resource);
                }
            });
        }
        // Index 1 places each new thumbnail right after the first child, so the newest image
        // appears first among the thumbnails.
        imageContainer.addView(imageView, 1, layoutParams);

        // Counts tagged children after the insert, so the label shows the real number of
        // thumbnails, e.g. "3/5" after the third one.
        int count = 0;
        for (int i = 0; i < imageContainer.getChildCount(); i++) {
            if (imageContainer.getChildAt(i).getTag() != null) {
                count++;
            }
        }

        imageCount.setText(count + "/5");
    }

    /**
     * The selected state of the two views mirrors sex; tapping an already selected option changes
     * nothing.
     */
    @OnClick(R.id.account_info_sex_male)
    void checkMale(){
        if(!maleCheckBox.isSelected()){
            sex = 1;
            maleCheckBox.setSelected(true);
            femaleCheckBox.setSelected(false);
        }
    }

    @OnClick(R.id.account_info_sex_female)
    void checkFemale(){
        if(!femaleCheckBox.isSelected()){
            sex = 2;
            maleCheckBox.setSelected(false);
            femaleCheckBox.setSelected(true);
        }
    }

    @OnClick(R.id.account_info_bind)
    void bindSocialAccount(){
    }


    @OnClick(R.id.account_info_age_container)
    void selecteAge(){
        timePicker.show(getSupportFragmentManager(), "age");
    }



    /**
     * birthTime becomes picker milliseconds divided by 1000, e.g. 1234567000 ms becomes 1234567 s.
     * The age shown is the current year minus the chosen year, ignoring month and day.
     */
    @Override
    public void onTimeSelected(MyTimePickerDialog dialog, long millseconds) {
        birthTime = millseconds/1000;
        String nowTime = DateFormatUtil.format(System.currentTimeMillis(), "yyyy");
        String selectTime = DateFormatUtil.format(millseconds, "yyyy");
        int age = Integer.parseInt(nowTime)-Integer.parseInt(selectTime);
        ageView.setText(age+"");
    }


    /**
     * Uses the UploadManager made in onCreate with the AppConfig token. On success the key becomes
     * imageKey and the local file is shown in the avatar view.
     */
    private void uploadAvatar() {
        uploadManager.put(filePath, null, AppConfig.email, (key, info, response) -> {
            try {
                if (info.isOK()) {
                    ToastUtil.success(getApplicationContext(), "上传头像成功").show();
                    imageKey = response.getString("key");
                    if (!TextUtils.isEmpty(filePath) && !isFinishing()) {
                        Glide.with(this).load(filePath).into(headView);
                    }
                } else {
                    ToastUtil.error(getApplicationContext(), "上传头像失败").show();
                }
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
            // Outside the try block, so the dialog is dismissed after both a failed upload and a
            // caught parse exception.
            LoadingDialog.dismissLoading();
        }, null);
    }

    /**
     * A null profile leaves every field at its default. Otherwise it fills the avatar, name,
     * thumbnails, sex and age.
     */
    private void fillUserDetail(UserDetailBean detailBean) {
        if (detailBean != null) {
            imageKey = detailBean.key;
            if (!isFinishing()) {
                Glide.with(this).load(detailBean.getHead())
                        .placeholder(R.drawable.icon_plus).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .into(headView);
            }
            nameEt.setText(detailBean.getNickname());
            if (!TextUtils.isEmpty(detailBean.getNickname())) {
                // Moves the cursor to the end of the loaded nickname.
                nameEt.setSelection(detailBean.getNickname().length());
            }
            if (detailBean.image != null && detailBean.image.size() > 0) {
                for (int i = 0; i < detailBean.image.size(); i++) {
                    // Each image URL is paired with the qn_image entry at the same index. When
                    // qn_image is shorter, the tag is "" and that thumbnail's key is sent empty on
                    // save.
                    addImageView(detailBean.image.get(i), i < detailBean.qn_image.size() ? detailBean.qn_image.get(i) : "");
                }
            }
            sex = detailBean.getSex();
            maleCheckBox.setSelected(sex == 1);
            femaleCheckBox.setSelected(sex == 2);
            ageView.setText(detailBean.getBirthday());
            // The birthday value is shown as the age and subtracted from the current year. The
            // resulting year is parsed as a date, and the millisecond result is divided by 1000
            // into seconds, matching onTimeSelected.
            birthTime = DateFormatUtil.parse(String.valueOf(Long.parseLong(DateFormatUtil.format(System.currentTimeMillis(), "yyyy")) - Long.parseLong(detailBean.getBirthday() + "")), "yyyy")/1000;
        }
    }


}
