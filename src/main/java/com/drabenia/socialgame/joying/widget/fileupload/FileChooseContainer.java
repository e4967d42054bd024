/*
 * Shows a grid of picked images that the user fills from the gallery and then uploads. The
 * RecyclerView shows one FileChooseView per entry in items, plus a trailing placeholder cell while
 * fewer than maxNum are chosen. Tapping the placeholder opens a multi-select gallery whose picks
 * are appended to items; tapping an image removes it through removeCallback. upload compresses
 * each item, sends the ones not yet uploaded to storage with AppConfig.uploadToken, and advances a
 * progress dialog. On completion it sorts items by grid position and hands them to the callback,
 * while disposable lets the dialog's dismissal or the back key cancel the run.
 */
package com.drabenia.socialgame.joying.widget.fileupload;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IMultiImageCheckedListener;
import cn.finalteam.rxgalleryfinal.utils.PermissionCheckUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.network.RxTransformers;
import com.drabenia.socialgame.joying.util.NetworkUtils;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileChooseContainer extends RecyclerView {

    private Context context;

    private ItemAdapter adapter;

    /**
     * Layout inflated into each new cell; it starts as item_file_choose, and a value of zero makes
     * createHolder throw.
     */
    private int layoutId;

    /**
     * Drawable for the placeholder cell, applied only when positive.
     */
    private int placeHolderResId;

    /**
     * Number of grid columns, read from the styled attributes with a default of 4.
     */
    private int spanCount;

    /**
     * Passed unchanged to every FileChooseView the adapter creates.
     */
    private int viewMode;

    private boolean busy = false;

    private String typeId;

    /**
     * Subscription of the running upload, captured in its onSubscribe; disposing it cancels the
     * remaining uploads.
     */
    private Disposable disposable;

    /**
     * Chosen files in pick order, one per image cell; the adapter reads position i from index i.
     */
    private ArrayList<UploadFile> items;

    /**
     * Upper bound on chosen images; init replaces the initial 9 with a styled attribute that
     * defaults to 4.
     */
    private int maxNum = 9;

    /**
     * Number of chosen items: set to items.size() after a pick, decremented on removal and floored
     * at 0; it sizes the next gallery pick.
     */
    private int uploadCount = 0;

    private int successCount = 0;

    private int failCount = 0;

    private MaterialDialog progressDialog;

    /**
     * Shared by all containers, so every cell created gets a distinct view id; removal finds a
     * cell by this id.
     */
    private static int nextViewId = 2500;

    private boolean initialized = false;

    /**
     * Every child is a cell built by ItemAdapter, so children are handed out as FileChooseView.
     */
    @Override
    public View getChildAt(int index) {
        return getChildView(index);
    }

    public FileChooseView getChildView(int index) {
        return (FileChooseView) super.getChildAt(index);
    }

    public FileChooseContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FileChooseContainer(Context context) {
        this(context, null);
    }

    /**
     * items is created before init so the adapter installed there finds an empty list and shows
     * one placeholder.
     */
    public FileChooseContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        items = new ArrayList<>();
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // The getInteger indexes follow the order of the FileChooseContainer styleable: 0 is the
        // maximum count, 1 the column count, 2 the view mode.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FileChooseContainer);
        viewMode = array.getInteger(2, 1);
        maxNum = array.getInteger(0, 4);
        layoutId = R.layout.item_file_choose;
        spanCount = array.getInteger(1, 4);
        array.recycle();
        this.setLayoutManager(new GridLayoutManager(context, spanCount));
        this.adapter = new ItemAdapter();
        this.setAdapter(this.adapter);
    }

    /**
     * 自定义返回键的行为
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed whether or not an upload is running; any running upload is
        // cancelled first.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {

            if (disposable != null) {
                disposable.dispose();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public int getUploadCount() {
        return uploadCount;
    }

    public void setMaxNum(int num) {
        maxNum = num;
    }

    /**
     * Invoked by a cell with its own view id when its image is tapped.
     */
    public interface RemoveCallback {
        void onRemove(int id);
    }

    /**
     * onSuccess receives the items list itself, sorted by grid position; onError receives the
     * failure text.
     */
    public interface ChooseCallback {
        void onSuccess(ArrayList<UploadFile> fileInfo);

        void onError(String msg);
    }

    private FileChooseContainer.RemoveCallback removeCallback = new FileChooseContainer.RemoveCallback() {
        @Override
        public void onRemove(int id) {
            // Child i is taken to show items[i], so the matching child index is also used to
            // remove from items.
            for (int i = 0; i < getChildCount(); i++) {
                FileChooseView temp = getChildView(i);
                if (temp.getId() == id) {
                    uploadCount = uploadCount - 1 >= 0 ? uploadCount - 1 : 0;
                    items.remove(i);
                    adapter.notifyItemRemoved(i);
                    // If uploadCount now equals maxNum - 1, the list was full and had no
                    // placeholder. With maxNum 4 and four images, removing one leaves 3 images
                    // plus a placeholder, so a cell is removed and a placeholder is inserted at 3.
                    if (uploadCount == maxNum - 1) {
                        adapter.notifyItemInserted(uploadCount);
                    }
                    break;
                }
            }
        }
    };

    /**
     * With an empty items list the stream completes at once and onSuccess receives the empty list.
     */
    public void upload(ChooseCallback callback) {
        // The progress maximum is the item count. Any dismissal, including by the user, cancels
        // the upload.
        progressDialog = new MaterialDialog.Builder(context)
                .progress(false, items.size(), true)
                .dismissListener(dialog -> {
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                })
                .title("发布中")
                .build();
        progressDialog.show();
        Observable.fromIterable(items)
                .map(item -> {
                    // Records the position of the attached child showing this path; items with no
                    // attached child keep their previous index.
                    for (int i = 0; i < FileChooseContainer.this.getChildCount(); i = i + 1) {
                        FileChooseView itemView = FileChooseContainer.this.getChildView(i);
                        if (!TextUtils.isEmpty(item.path) && item.path.equals(itemView.getPath())) {
                            item.index = i;
                        }
                    }
                    // Compression runs only once per item, so a later upload call reuses the
                    // compressed file.
                    if (TextUtils.isEmpty(item.compressedPath)) {
                        ImageCompressor compressor = new ImageCompressor(context, new File(item.path));
                        item.compressedPath = compressor.compress().getAbsolutePath();
                    }
                    return item;
                })
                //将数据分别提交到服务器
                .flatMap(item -> Observable.create(e -> {
                    if (NetworkUtils.isNetworkConnected(context)) {
                        if (item.state == 1) {
                            e.onNext(item);
                            e.onComplete();
                        } else {
                            new UploadManager(com.drabenia.socialgame.joying.network.QiniuConfig.get()).put(item.compressedPath, null, AppConfig.uploadToken, new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, org.json.JSONObject json) {
                                    try {
                                        // On success the stored name is read from the response
                                        // JSON's "key" field.
                                        if (info.isOK()) {
                                            item.state = 1;
                                            item.key = json.getString("key");
                                        } else {
                                            item.state = -1;
                                            item.error = info.error;
                                        }
                                    } catch (Exception e1) {
                                        item.state = -1;
                                        item.error = e1.toString();
                                    }
                                    if (item.state == 1) {
                                        e.onNext(item);
                                        e.onComplete();
                                    } else {
                                        // In RxJava an error emitted after disposal goes to the
                                        // global error handler, so it is emitted only while the
                                        // stream is live.
                                        if (!e.isDisposed()) {
                                            e.onError(new Throwable(item.error));
                                        }
                                    }
                                }
                            }, null);
                        }
                    } else {
                        // Without a connection the whole upload fails with a message.
                        e.onError(new Throwable("无可用连接"));
                        disposable.dispose();
                    }
                }))
                .compose(RxTransformers.ioToMain())
                .subscribe(new Consumer() {
                               // Starts at 1 so the first finished item shows as 1 of
                               // items.size().
                               private int progress = 1;

                               @Override
                               public void accept(@NonNull Object o) throws Exception {
                                   onProgress((UploadFile) o);
                               }

                               public void onProgress(@NonNull UploadFile item) throws Exception {
                                   progressDialog.setProgress(progress++);
                               }
                           },
                        error -> {
                            // A single failure ends the run; items that finished earlier keep
                            // state 1 and their key.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                            callback.onError(error.toString());
                        },
                        () -> {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            //按视图位置排序
                            Collections.sort(items, (o1, o2) -> {
                                if (o1 == o2 || o1.index == o2.index) return 0;
                                return o1.index > o2.index ? 1 : -1;
                            });
                            callback.onSuccess(items);
                        },
                        subscription -> disposable = subscription);

    }


    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * layoutId is read in createHolder, so only cells created after this call use the new layout.
     */
    public void setLayoutID(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The image is applied in createHolder, so it reaches only cells created after this call.
     */
    public void setPlaceHolderResId(@DrawableRes int placeHolderResId) {
        this.placeHolderResId = placeHolderResId;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the gallery only when the storage permission check passes and fewer than maxNum items
     * are chosen. The pick limit is maxNum - uploadCount, so with maxNum 4 and one image up to 3
     * more can be picked.
     */
    private OnClickListener placeHolderClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (PermissionCheckUtils.checkPermission((Activity) context, Manifest.permission.READ_EXTERNAL_STORAGE, "请授予读写外部存储的权限", 100)
                    && items.size() != maxNum
                    && !(maxNum - items.size() <= 0)) {

                RxGalleryFinal imageMultipleSelect = RxGalleryFinal.with(context).image().
                        multiple().maxSize(maxNum - uploadCount).imageLoader(ImageLoaderType.GLIDE).crop().subscribe(new RxBusResultDisposable() {
                    @Override
                    protected void onEvent(Object result) throws Exception {
                        //选择图片之后返回的结果，如果你还要做什么事可以放这来做。
                        ImageMultipleResultEvent event = (ImageMultipleResultEvent) result;
                        handleResult(event);
                    }

                    protected void handleResult(ImageMultipleResultEvent event) throws Exception {
                        List<MediaBean> result = event.getResult();
                        // A pick with no images changes nothing.
                        if (result == null || result.size() == 0) return;

                        ArrayList<UploadFile> files = new ArrayList<>();
                        for (MediaBean bean : result) {
                            UploadFile file = new UploadFile();
                            file.type = "1";
                            file.path = bean.getOriginalPath();
                            file.state = 0;
                            // Every file in one batch gets the same index, the current size;
                            // upload sets the real grid positions before sending.
                            file.index = items.size();
                            files.add(file);
                        }

                        // A batch that would push the count past maxNum is dropped whole.
                        if (items == null || (items.size() + result.size() > maxNum)) {
                            return;
                        }
                        items.addAll(files);
                        uploadCount = items.size();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
                // The camera entry is hidden when the camera permission check fails.
                if (!PermissionCheckUtils.checkPermission((Activity) context, Manifest.permission.CAMERA, "", 100)) {
                    imageMultipleSelect.hideCamera();
                }
                imageMultipleSelect.openGallery();


                // The listener is global and is replaced on each open; it shows a toast naming the
                // limit when the user tries to exceed it.
                RxGalleryListener.getInstance().setMultiImageCheckedListener(new IMultiImageCheckedListener() {
                    @Override
                    public void selectedImg(Object t, boolean isChecked) {
                        //图片选择情况监听，当点击图片时就会回调。
                    }

                    @Override
                    public void selectedImgMax(Object t, boolean isChecked, int maxSize) {
                        //图片选择最大值监听，当选择超过最大值时会回调。
                        ToastUtil.makeText(context, "你最多只能选择" + maxSize + "张图片").show();
                    }
                });
            }
        }
    };

    /**
     * Holds a cell and its image view found by R.id.image.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        FileChooseView itemView;
        ImageView image;

        ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = (FileChooseView) itemView;
            this.image = (ImageView) itemView.findViewById(R.id.image);
        }
    }

    /**
     * Positions below items.size() are image cells; the position after them, if any, is the
     * placeholder.
     */
    class ItemAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public FileChooseContainer.ItemViewHolder createHolder(ViewGroup parent, int viewType) {
            if (layoutId == 0) {
                throw new IllegalArgumentException("layoutId错误");
            }
            // Each cell receives this container's id and a fresh id from nextViewId, and shares
            // the container's remove and placeholder listeners.
            FileChooseView view = new FileChooseView(context, layoutId, viewMode, FileChooseContainer.this.getId());
            view.setId(nextViewId++);
            view.setRemoveCallback(removeCallback);
            view.setOnPlaceHolderClickListener(placeHolderClickListener);
            if (placeHolderResId > 0) {
                view.setPlaceHolderImage(placeHolderResId);
            }
            return new FileChooseContainer.ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((FileChooseContainer.ItemViewHolder) holder, position);
        }

        public void bindHolder(FileChooseContainer.ItemViewHolder holder, int position) {
            // The trailing position has no item and shows the placeholder, also on a recycled
            // holder that showed a picture before.
            if (position < items.size()) {
                UploadFile item = items.get(position);
                holder.itemView.showPath(item.path, true);
            } else {
                holder.itemView.showPlaceHolder();
            }
        }

        @Override
        public int getItemCount() {
            if (items != null) {
                // With maxNum 4: 0 items gives 1 cell (the placeholder), 3 items give 4, and 4
                // items give 4 with no placeholder.
                return items.size() < maxNum ? items.size() + 1 : maxNum;
            } else {
                return 0;
            }
        }
    }

    /**
     * Written by a cell with the id of the container whose placeholder was tapped last; shared by
     * all containers.
     */
    public static int clickedIndex = -1;
}
