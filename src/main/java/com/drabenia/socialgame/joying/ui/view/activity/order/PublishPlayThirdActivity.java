/*
 * Runs the last step of a publish flow. The user picks up to five tags loaded for the request's
 * category, writes a description, may pick a cover image and toggles a location flag, then
 * submits. The PublishPlayRequestData passed under "request_data" carries the ids from the earlier
 * steps, and initViews must read it before loadTags uses its category_id. On publish, a chosen
 * cover is compressed with Luban and uploaded with UploadManager, and the returned key is stored
 * in uploadKey. Then submitPlay builds the tag string and publishPlay sends everything. A
 * successful response either shows a popup with a group number or closes this screen and the
 * earlier publish screens at once.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.Manifest;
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.bumptech.glide.Glide;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.LoadingDialog;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.common.CommonWebViewActivity;
import com.drabenia.socialgame.joying.ui.view.activity.order.adapter.PublishThirdTagAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.EditPlayResponse;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.PublishPlayRequestData;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.PublishPlayTagData;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;
import com.drabenia.socigalgame.joying.basic.util.DrawableUtils;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PublishPlayThirdActivity extends BaseActivity {
    @BindView(R.id.activity_publish_add)
    ImageView mSkillAdd;
    @BindView(R.id.activity_publish_tag_recyclerview)
    RecyclerView mTagRecyclerview;
    @BindView(R.id.activity_publish_content)
    EditText mContentEdit;
    @BindView(R.id.activity_publish_play_sample)
    View mSample;
    @BindView(R.id.publish_location_img)
    ImageView mLocationImg;
    /**
     * Local path of the chosen cover. It stays null until pickCoverImage gets a non-empty path,
     * and publish uses it to decide whether to upload at all.
     */
    private String coverPath;
    private PublishThirdTagAdapter tagAdapter;
    /**
     * Backing list shared with tagAdapter; click positions index straight into it, so it must keep
     * the order the adapter shows.
     */
    private ArrayList<PublishPlayTagData> tagList = new ArrayList<>();
    /**
     * Selected tag ids in the order they were tapped, capped at five by the click listener;
     * submitPlay joins them in this order.
     */
    private ArrayList<Integer> selectedTagIds = new ArrayList<>();
    private PublishPlayRequestData requestData;
    /**
     * Set only by a successful upload; publishPlay sends it as the cover key, so it stays null
     * when no cover was chosen.
     */
    private String uploadKey;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_play_third);
        ButterKnife.bind(this);
        // initViews must run before loadTags, because it reads requestData from the intent and
        // creates tagAdapter, and loadTags uses both.
        initViews();

        if (requestData == null) {
            return;
        }
        loadTags();
    }

    /**
     * Fetches the tags for requestData.category_id. Because the adapter holds this same list,
     * later changes to an item's is_select appear after notifyDataSetChanged.
     */
    private void loadTags() {
        ApiClient.getService().getPlayTags(requestData.category_id).enqueue(new ApiCallback<ApiResponse<List<PublishPlayTagData>>>() {
            @Override
            public void onSuccess(ApiResponse<List<PublishPlayTagData>> apiResponse) {
                // Appends to tagList, which starts empty and is filled once from onCreate.
                PublishPlayThirdActivity.this.tagList.addAll(apiResponse.getT());
                PublishPlayThirdActivity.this.tagAdapter.setItems(tagList);
                PublishPlayThirdActivity.this.tagAdapter.notifyDataSetChanged();
            }

            @Override
            public void showError(String error) {
                ToastUtil.error(PublishPlayThirdActivity.this.context, error).show();
            }
        });
    }

    private void initViews() {
        setNavTitle("发布教学");
        // Every later API call reads its ids from this object.
        requestData = (PublishPlayRequestData) getIntent().getSerializableExtra("request_data");
        if (requestData == null) {
            ToastUtil.error(this, "参数错误").show();
            finish();
        }
        findViewById(R.id.activity_publish_play_sample).setBackground(
                DrawableUtils.roundRect((float) DensityUtils.dp2px(this, 32.0F), Color.rgb(151, 151, 151))
        );
        mContentEdit.setBackground(
                DrawableUtils.roundRect((float) DensityUtils.dp2px(this, 4.0F), Color.rgb(241, 241, 241))
        );

        tagAdapter = new PublishThirdTagAdapter(this, R.layout.item_publish_tag);
        tagAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position indexes tagList directly, which works because the adapter was given
                // this same list.
                PublishPlayTagData clickedTag = tagList.get(position);
                if (selectedTagIds.contains(clickedTag.id)) {
                    // The cast to Integer makes List.remove(Object) remove the id by value;
                    // passing the bare int would call remove(int) and remove by index instead.
                    selectedTagIds.remove((Integer) clickedTag.id);
                    clickedTag.is_select = 0;
                } else if (selectedTagIds.size() == 5) {
                    ToastUtil.error(PublishPlayThirdActivity.this.context, "最多选择五个标签").show();
                } else {
                    selectedTagIds.add(clickedTag.id);
                    // is_select on the item is kept in step with membership in selectedTagIds.
                    clickedTag.is_select = 1;
                }
                // Refreshes the whole grid, even when the cap blocked the change.
                PublishPlayThirdActivity.this.tagAdapter.notifyDataSetChanged();
            }
        });
        // Four tags per row; nested scrolling is off so the grid scrolls along with its enclosing
        // scroll container.
        mTagRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        mTagRecyclerview.setNestedScrollingEnabled(false);
        mTagRecyclerview.setAdapter(tagAdapter);
    }

    /**
     * Single click handler for every bound view: the _ViewBinding class routes each listener here,
     * and the switch dispatches on the view id.
     */
    @OnClick({R.id.navigation_back, R.id.activity_publish_play_next, R.id.activity_publish_play_sample, R.id.activity_publish_add
            , R.id.publish_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navigation_back:
                finish();
                break;
            case R.id.activity_publish_play_next://发布
                publish();
                break;
            case R.id.activity_publish_play_sample://示例
                startActivity(
                        new Intent(this, ImageViewActivity.class)
                                .putExtra("res_type", 1)
                                .putExtra("res_id", R.drawable.icon_play_example_placeholder)
                                .putExtra("title", "示例")
                );
                break;
            case R.id.activity_publish_add:
                // Asks for storage permission before opening the gallery. The gallery opens only
                // when permission1.granted is true; otherwise one of two warnings is shown, chosen by
                // permission1.shouldShowRequestPermissionRationale.
                new RxPermissions(this)
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission1 -> {
                            if (permission1.granted) {
                                pickCoverImage();
                            } else {
                                if (permission1.shouldShowRequestPermissionRationale) {
                                    ToastUtil.warning(this.context, getString(R.string.please_give_permission)).show();
                                } else {
                                    ToastUtil.warning(this.context, getString(R.string.please_give_storage_permission)).show();
                                }
                            }
                        });
                break;
            case R.id.publish_location:
                // Toggles the location flag; publishPlay later sends 0 when it is selected and 1
                // when it is not.
                mLocationImg.setSelected(!mLocationImg.isSelected());
                mLocationImg.setSelected(mLocationImg.isSelected());
                break;
            default:
                break;
        }
    }

    /**
     * Checks the description and builds the comma-joined tag id string, then hands off to
     * publishPlay. It is reached from publish or from the upload callback, so the loading dialog
     * is already showing and every exit path must dismiss it.
     */
    private void submitPlay() {
        String content = mContentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.error(this, "请输入描述内容").show();
            // Dismissed here because publish showed the dialog before this check ran.
            LoadingDialog.dismissLoading();
            return;
        }
        StringBuilder tagIds = new StringBuilder("");
        // A comma follows every id except the last, so ids 3, 7, 9 give "3,7,9" and no selected
        // tags give an empty string.
        for (int i = 0; i < selectedTagIds.size(); i++) {
            tagIds.append(selectedTagIds.get(i)).append(i == selectedTagIds.size() - 1 ? "" : ",");
        }

        // The third argument is always empty here; the cover key reaches the request through the
        // uploadKey field instead.
        publishPlay(content, tagIds, "");
    }

    private void publishPlay(String content, StringBuilder tagIds, String upload_key) {
        // Sends the ids from requestData, the tag string, the description, the uploadKey field,
        // the upload_key parameter and the location flag. The flag is inverted: a selected
        // mLocationImg sends 0 and an unselected one sends 1.
        ApiClient.getService().releaseAdder(
                requestData.game_id
                , requestData.adder_game_id
                , requestData.adder_service_id
                , requestData.adder_service_price_id
                , tagIds.toString()
                , content
                , uploadKey
                , upload_key
                , mLocationImg.isSelected() ? 0 : 1
        ).enqueue(new ApiCallback<ApiResponse<EditPlayResponse>>() {
            @Override
            public void onSuccess(ApiResponse<EditPlayResponse> apiResponse) {
                LoadingDialog.dismissLoading();
                EditPlayResponse data = apiResponse.getT();
                // A non-null payload carries a group number for the popup, and closing the popup
                // ends the flow; without a payload the flow ends here.
                if (data != null) {
                    showOtherClientDialog(data.qq);
                } else {
                    // closeActivity is asked to close each earlier publish screen, and then this
                    // one finishes, so the user does not land back on the flow.
                    closeActivity(CommonWebViewActivity.class);
                    closeActivity(PublishPlaySecondActivity.class);
                    closeActivity(PublishPlayFirstActivity.class);
                    finish();
                }

            }

            @Override
            public void showError(String error) {
                ToastUtil.error(PublishPlayThirdActivity.this.context, error).show();
                LoadingDialog.dismissLoading();
            }
        });
    }

    /**
     * Shows a full-screen popup with the group number and a copy button. Every way of closing it
     * (a background tap, confirm, back or an outside touch) runs the dismiss listener, which ends
     * the whole flow.
     */
    private void showOtherClientDialog(String qq) {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popup_publish_confirm, null);

        final PopupWindow popupWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Guarded so dismiss is only called while the window is still showing.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                closeActivity(CommonWebViewActivity.class);
                closeActivity(PublishPlaySecondActivity.class);
                closeActivity(PublishPlayFirstActivity.class);
                finish();
            }
        });
        TextView tvQQ = contentView.findViewById(R.id.qq);
        tvQQ.setText("群号:" + qq);

        contentView.findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the raw number, without the label added to the TextView.
                clipboard.setPrimaryClip(ClipData.newPlainText("qq", qq));
                ToastUtil.success(PublishPlayThirdActivity.this.context, "复制成功").show();
            }
        });
        // A tap anywhere on the popup background dismisses it, the same as the confirm button.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing())
                    popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.confirm).setOnClickListener(v -> {
            if (popupWindow.isShowing()) popupWindow.dismiss();
        });
        popupWindow.setAnimationStyle(R.style.PopupDimAnimation);
        // Being focusable and outside-touchable lets the back key and outside touches dismiss the
        // popup too.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Entry point for the publish button. A cover is required only when requestData.has_upload is
     * 1. With a cover the chain is compress, upload, then submitPlay; without one, submitPlay runs
     * directly. The loading dialog shown here is dismissed by whichever step ends the chain.
     */
    private void publish() {
        if (requestData.has_upload == 1 && TextUtils.isEmpty(coverPath)) {
            ToastUtil.warning(this, "请上传技能封面照").show();
            return;
        }
        LoadingDialog.show(context, "发布中");
        if (!TextUtils.isEmpty(coverPath)) {
            // compress the cover image, upload it, then submit with the returned key
            Luban.with(context).load(new File(coverPath)).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    // No key is passed in, so the key used later is read back from the completion
                    // response.
                    new UploadManager(com.drabenia.socialgame.joying.network.QiniuConfig.get()).put(
                            file
                            , null
                            , AppConfig.uploadToken
                            , new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    try {
                                        // On success uploadKey must be set before submitPlay runs,
                                        // since publishPlay reads the field rather than a
                                        // parameter.
                                        if (info.isOK()) {
                                            uploadKey = response.getString("key");
                                            submitPlay();
                                        } else {
                                            LoadingDialog.dismissLoading();
                                            ToastUtil.error(PublishPlayThirdActivity.this.context, "上传图片失败").show();
                                        }
                                    } catch (Exception e) {
                                        LoadingDialog.dismissLoading();
                                        ToastUtil.error(PublishPlayThirdActivity.this.context, "上传图片失败:" + e.toString()).show();
                                    }

                                }
                            }, null);
                }

                @Override
                public void onError(Throwable throwable) {
                    // A compression failure ends the chain, so nothing is uploaded or submitted.
                    ToastUtil.error(PublishPlayThirdActivity.this.context, "onError:" + throwable.toString()).show();
                    LoadingDialog.dismissLoading();
                }
            }).launch();
        } else {
            submitPlay();
        }
    }

    /**
     * Opens a single-choice image gallery. On a non-empty result it previews the image in
     * mSkillAdd and stores the path in coverPath for publish.
     */
    void pickCoverImage() {
        RxGalleryFinal
                .with(this)
                .image()
                .radio()
                .imageLoader(ImageLoaderType.GLIDE)
                .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent path) throws Exception {
                        if (path != null &&
                                path.getResult() != null &&
                                !TextUtils.isEmpty(path.getResult().getOriginalPath())) {
                            // The preview is skipped once the activity is finishing, but coverPath
                            // is still recorded.
                            if (!isFinishing()) {
                                Glide.with(PublishPlayThirdActivity.this)
                                        .load(path.getResult().getOriginalPath())
                                        .placeholder(R.drawable.btn_publish_play_third_add_image)
                                        .into(PublishPlayThirdActivity.this.mSkillAdd);
                            }
                            coverPath = path.getResult().getOriginalPath();
                        }
                    }
                })
                .openGallery();
    }

}
