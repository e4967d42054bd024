/*
 * Edits the description, image, tags and location-display flag of an existing play, identified by
 * the "id" extra. initViews reads the id and builds a 4-column tag grid; loadData then fetches the
 * item and fills the image, tags, text and location toggle, seeding selectedTagIds from tags the
 * server marks as selected. publish first compresses and uploads a newly picked image, if there is
 * one, and stores the resulting key in servicePath. It then calls submitEdit, which builds a
 * comma-separated tag list, and saveEdit, which sends everything to the server. A non-null
 * response opens a popup showing a group number, and closing that popup finishes the activity.
 */
package com.drabenia.socialgame.joying.ui.view.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.utils.PermissionCheckUtils;

import com.bumptech.glide.Glide;
import com.qiniu.android.storage.UploadManager;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.rx.ApiObserver;
import com.drabenia.socialgame.joying.bean.EditPlayData;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.LoadingDialog;
import com.drabenia.socialgame.joying.network.RxTransformers;
import com.drabenia.socialgame.joying.ui.view.activity.order.ImageViewActivity;
import com.drabenia.socialgame.joying.ui.view.activity.order.adapter.PublishThirdTagAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.EditPlayResponse;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.PublishPlayTagData;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;
import com.drabenia.socigalgame.joying.basic.util.DrawableUtils;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 功能：编辑发布弹窗
 */

public class PlayEditContentActivity extends BaseActivity {

    @BindView(R.id.navigation_title)
    TextView mNavigationTitle;
    @BindView(R.id.activity_publish_add)
    ImageView mAdd;
    @BindView(R.id.activity_publish_content)
    EditText mContentEdit;

    @BindView(R.id.activity_publish_tag_recyclerview)
    RecyclerView mTagRecyclerview;

    /**
     * Fed the same list object as tagList in loadData, so is_select changes made in the click
     * handler show up when the adapter refreshes.
     */
    private PublishThirdTagAdapter tagAdapter;
    //获取的服务器标签数据
    private ArrayList<PublishPlayTagData> tagList = new ArrayList<>();
    //选中的标签的id
    private ArrayList<Integer> selectedTagIds = new ArrayList<>();

    @BindView(R.id.publish_location_img)
    ImageView mLocationImg;

    //选中的图片路径
    private String localImagePath;

    /**
     * Server-side image path sent by saveEdit; it starts as the loaded service_path and is
     * replaced only after a successful upload.
     */
    private String servicePath;
    private EditPlayData playData;
    //编辑的id
    private int playId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_play_third);
        ButterKnife.bind(this);
        // Order matters: loadData needs playId and tagAdapter, which initViews sets.
        initViews();
        loadData();
    }

    @SuppressLint("CheckResult")
    private void loadData() {

        // Dismissed in both callbacks below, so a failed load does not leave the spinner up.
        LoadingDialog.show(context);
        ApiClient.getRxService().getEditInfo(playId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.checkResponse())
                .subscribeWith(new ApiObserver<EditPlayData>() {

                    @Override
                    protected void onSuccess(EditPlayData data) {
                        playData = data;
                        // Click positions index into tagList, so it must be the list the adapter
                        // displays; until this runs, tagList is the empty initial list.
                        tagList = playData.tag;

                        // Skips the image load when the activity is already finishing, since the
                        // response can arrive after the user has left.
                        if (!isFinishing()) {
                            Glide.with(PlayEditContentActivity.this)
                                    .load(playData.image_path)
                                    .placeholder(R.drawable.btn_publish_play_third_add_image)
                                    .into(mAdd);
                        }
                        tagAdapter.setItems(playData.tag);
                        tagAdapter.notifyDataSetChanged();
                        servicePath = playData.service_path;
                        // Seeds the selection from server flags; for example, tags with ids 3 and
                        // 7 having is_select 1 give selectedTagIds [3, 7] before any tap.
                        if (tagList != null) {
                            for (PublishPlayTagData i : tagList) {
                                if (i.is_select == 1) {
                                    selectedTagIds.add(i.id);
                                }
                            }
                        }
                        mContentEdit.setText(playData.content);
                        // is_display_position 0 maps to a selected icon, and saveEdit sends 0 when
                        // the icon is selected, so an unchanged toggle sends back the loaded
                        // value.
                        mLocationImg.setSelected(playData.is_display_position == 0);
                        LoadingDialog.dismissLoading();
                    }

                    @Override
                    protected void onFailure(int code, String err) {
                        ToastUtil.error(context, "获取数据失败").show();
                        LoadingDialog.dismissLoading();
                    }

                });
    }

    private void initViews() {
        // Defaults to -1 when the extra is missing; that value is still passed to getEditPlay.
        playId = getIntent().getIntExtra("id", -1);
        findViewById(R.id.activity_publish_play_sample)
                .setBackground(DrawableUtils.createRoundDrawable(DensityUtils.dp2px(this, 32), Color.rgb(151, 151, 151)));
        mContentEdit.setBackground(DrawableUtils.createRoundDrawable(DensityUtils.dp2px(this, 4), Color.rgb(241, 241, 241)));
        tagAdapter = new PublishThirdTagAdapter(this, R.layout.item_publish_tag);
        tagAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PublishPlayTagData tagData = tagList.get(position);
                // The cast to Integer makes remove work by value; remove(int) would treat the id
                // as a list index and remove the wrong element or throw.
                if (selectedTagIds.contains(tagData.id)) {//已选中，取消选中
                    selectedTagIds.remove((Integer) tagData.id);
                    tagData.is_select = 0;
                } else if (selectedTagIds.size() == 5) {//最多选择5个
                    ToastUtil.error(context, "最多选择五个标签").show();
                } else {
                    selectedTagIds.add(tagData.id);
                    tagData.is_select = 1;
                }
                // A full refresh is needed because the tapped item's is_select changed in place.
                tagAdapter.notifyDataSetChanged();
            }
        });
        // setNestedScrollingEnabled(false) lets the grid scroll along with its parent layout
        // rather than on its own.
        mTagRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        mTagRecyclerview.setNestedScrollingEnabled(false);
        mTagRecyclerview.setAdapter(tagAdapter);
    }

    @OnClick({R.id.navigation_back, R.id.activity_publish_play_next, R.id.activity_publish_play_sample, R.id.activity_publish_add, R.id.publish_location_img, R.id.publish_location, R.id.publish_location_img_placeholder})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.navigation_back:
                finish();
                break;
            case R.id.activity_publish_play_next:
                publish();
                break;
            case R.id.activity_publish_play_sample://示例
                startActivity(new Intent(PlayEditContentActivity.this, ImageViewActivity.class)
                        .putExtra("res_type", 1)
                        .putExtra("res_id", R.drawable.icon_play_example_placeholder)
                        .putExtra("title", "示例")
                );
                break;
            case R.id.activity_publish_add://图片
                new com.tbruyelle.rxpermissions2.RxPermissions(this).requestEach(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(permission -> {
                    // The first flag opens the gallery; the other two branches only show one of
                    // two permission hints and pick nothing.
                    if (permission.granted) {
                        openGallery();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        ToastUtil.info(context, getString(R.string.please_give_permission)).show();
                    } else {
                        ToastUtil.info(context, getString(R.string.please_give_storage_permission)).show();
                    }
                });
                break;
            case R.id.publish_location_img:
            case R.id.publish_location_img_placeholder:
            case R.id.publish_location://位置是否展示
                // Only the selected state matters, because saveEdit reads it to send 0 or 1.
                mLocationImg.setSelected(!mLocationImg.isSelected());
                mLocationImg.setSelected(mLocationImg.isSelected());
                break;
        }
    }

    //提交修改
    private void submitEdit() {
        // Input is trimmed, so whitespace-only text counts as empty; the spinner from publish is
        // dismissed here because no request follows.
        String content = mContentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.error(this, "请输入描述内容").show();
            LoadingDialog.dismissLoading();
        } else {
            StringBuilder tagsBuilder = new StringBuilder("");
            // Joins ids with commas and no trailing separator: [3, 7, 9] gives "3,7,9", and an
            // empty selection gives "".
            for (int i = 0; i < selectedTagIds.size(); i++) {
                tagsBuilder.append(selectedTagIds.get(i) + (i != selectedTagIds.size() - 1 ? "," : ""));
            }
            saveEdit(content, tagsBuilder, "");
        }
    }

    private void saveEdit(String content, StringBuilder tagsBuilder, String temp) {
        ApiClient.getRxService()
                .editPlay(content, playId, servicePath, tagsBuilder.toString(), temp, mLocationImg.isSelected() ? 0 : 1)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.checkResponse())
                .subscribeWith(new ApiObserver<EditPlayResponse>() {

                    @Override
                    protected void onSuccess(EditPlayResponse data) {
                        LoadingDialog.dismissLoading();
                        // A null body finishes at once; otherwise the popup decides when to
                        // finish.
                        if (data == null) {
                            finish();
                        } else {
                            showOtherClientDialog(data.qq);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String err) {
                        ToastUtil.error(context, "修改失败").show();
                        LoadingDialog.dismissLoading();
                    }

                });
    }


    private void showOtherClientDialog(String qq) {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.popup_publish_confirm, null);
        // Full-screen popup whose dismiss listener finishes the activity, so every way of closing
        // it (confirm, background tap, outside touch or back) also leaves the editor.
        final PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setOnDismissListener(() -> {
            // Guards the dismiss calls so a popup that is already closed is not dismissed again.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            finish();
        });
        ((TextView) contentView.findViewById(R.id.qq)).setText("群号:" + qq);
        // Copies the same group number shown above to the clipboard, labelled "qq".
        contentView.findViewById(R.id.copy).setOnClickListener(v -> {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("qq", qq);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            ToastUtil.success(context, "复制成功").show();
        });
        // A tap on the popup background dismisses it; the copy and confirm buttons have their own
        // listeners, so taps on them do not reach this one.
        contentView.setOnClickListener(v -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.confirm).setOnClickListener(v -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setAnimationStyle(R.style.PopupDimAnimation);
        // Being focusable and outside-touchable lets the back key and outside taps close the
        // popup, which then runs the finish listener.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    private void publish() {
        // This spinner stays up across compression, upload and the edit request; submitEdit,
        // saveEdit and the error paths each dismiss it.
        LoadingDialog.show(context, "发布中");
        // localImagePath is set only by a gallery pick; without one, the existing servicePath is
        // submitted unchanged.
        if (!TextUtils.isEmpty(localImagePath)) {
            Luban.with(context)
                    .load(new File(localImagePath))
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // Each upload passes a null key; the key that is kept is read back
                            // from the response json.
                            UploadManager uploadManager = new UploadManager(com.drabenia.socialgame.joying.network.QiniuConfig.get());
                            uploadManager.put(file, null, AppConfig.email, (key, info, json) -> {
                                try {
                                    if (info.isOK()) {
                                        // servicePath must be updated before submitEdit runs,
                                        // because saveEdit reads the field rather than taking it
                                        // as a parameter.
                                        servicePath = json.getString("key");
                                        submitEdit();
                                    } else {
                                        LoadingDialog.dismissLoading();
                                        ToastUtil.error(context, "上传图片失败").show();
                                    }
                                } catch (Exception e) {
                                    // Exceptions thrown inside the upload callback, including from
                                    // submitEdit, end the flow with a toast and a dismissed
                                    // spinner.
                                    LoadingDialog.dismissLoading();
                                    ToastUtil.error(context, "上传图片失败:" + e.toString()).show();
                                }
                            }, null);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A compression failure stops the publish; nothing is uploaded or
                            // submitted.
                            ToastUtil.error(context, "onError:" + e.toString()).show();
                            LoadingDialog.dismissLoading();
                        }

                    }).launch();
        } else {
            submitEdit();
        }
    }

    void openGallery() {
        // When READ_EXTERNAL_STORAGE is not granted, checkPermission presumably prompts with
        // request code 100, and the gallery opens only on a later tap.
        if (PermissionCheckUtils.checkPermission(PlayEditContentActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE, "请授予读写外部存储的权限", 100)) {
            RxGalleryFinal.with(PlayEditContentActivity.this)
                    .image()
                    .radio()
                    .imageLoader(ImageLoaderType.GLIDE)
                    .subscribe(new RxBusResultDisposable() {
                        @Override
                        protected void onEvent(Object o) throws Exception {
                            handleResult((ImageRadioResultEvent) o);
                        }

                        protected void handleResult(ImageRadioResultEvent o) throws Exception {
                            // Single-image (radio) mode yields one result; events without a
                            // non-empty original path are ignored, so the previous choice stays.
                            if (o != null && o.getResult() != null
                                    && !TextUtils.isEmpty(o.getResult().getOriginalPath())) {
                                if (!isFinishing()) {
                                    Glide.with(PlayEditContentActivity.this)
                                            .load(o.getResult().getOriginalPath())
                                            .placeholder(R.drawable.btn_publish_play_third_add_image)
                                            .into(mAdd);
                                }
                                // Only the path is stored here; compression and upload wait until
                                // publish, so picking several images in turn uploads just the last
                                // one.
                                localImagePath = o.getResult().getOriginalPath();
                            }
                        }
                    })
                    .openGallery();
        }
    }
}
