/*
 * One grid cell that shows either a picked image or a tappable placeholder. It inflates the given
 * layout, binds its views with ButterKnife and adds the inflated view as its child. Tapping the
 * placeholder stores the container id in FileChooseContainer.clickedIndex and forwards to the
 * container's listener. Tapping the image resets the cell to the placeholder and reports the
 * cell's view id to removeCallback, so the container drops the matching item.
 */
package com.drabenia.socialgame.joying.widget.fileupload;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socigalgame.joying.basic.util.LogUtils;

import java.io.File;

public class FileChooseView extends FrameLayout {

    @BindView(R.id.root)
    View mRoot;

    @BindView(R.id.image)
    ImageView mImage;

    @BindView(R.id.place_holder)
    ImageView mPlaceHolder;

    /**
     * Path currently shown; upload matches items against it, and it is empty after
     * showPlaceHolder.
     */
    private String path;

    private String imagePath;

    private boolean hasImage = false;

    private int state = 0;

    private int viewMode;

    private int containerId = -1;

    private View.OnClickListener placeHolderClickListener;

    private Context context;

    private FileChooseContainer.RemoveCallback removeCallback;

    public FileChooseView(Context context, @LayoutRes int layoutRes, int viewMode, int containerId) {
        super(context, null, 0);
        init(context, layoutRes, viewMode, containerId);
    }

    /**
     * 初始化控件，获取对应ID，绑定点击事件
     */
    private void init(Context context, @LayoutRes int layout, int viewMode, int containerId) {
        this.context = context;
        this.viewMode = viewMode;
        this.containerId = containerId;
        // With a null root, the layout's own layout_ attributes are not applied to the inflated
        // view.
        View view = LayoutInflater.from(this.context).inflate(layout, null);
        // Binding must precede the next line, since mPlaceHolder is null until bound.
        ButterKnife.bind(this, view);
        mPlaceHolder.setOnClickListener(new PlaceHolderClickListener());
        addView(view);
    }

    public void setOnPlaceHolderClickListener(View.OnClickListener placeHolderClickListener) {
        this.placeHolderClickListener = placeHolderClickListener;
    }

    public void setRemoveCallback(FileChooseContainer.RemoveCallback removeCallback) {
        this.removeCallback = removeCallback;
    }

    /**
     * 装载图片数据
     */
    public void showPath(String path, boolean isNew) {
        // With isNew false only the path and visibility change; the image is not reloaded.
        this.path = path;
        if (isNew) {
            setImagePath(this.path);
        }
        mPlaceHolder.setVisibility(GONE);
        mImage.setVisibility(VISIBLE);
        LogUtils.debug("UPLOAD","文件路径:"+path);
    }

    /**
     * 加载并显示图片，点击图片可将其移除
     */
    public void setImagePath(String path) {
        if (mImage != null) {
            imagePath = path;
            // Glide loads the file asynchronously and shows the publish placeholder drawable while
            // loading and if loading fails.
            Glide.with(context).load(new File(imagePath))
                    .placeholder(R.drawable.icon_publish_placeholder)
                    .error(R.drawable.icon_publish_placeholder)
                    .into(mImage);
            // A listener is installed on each load, so tapping any shown image removes it.
            mImage.setOnClickListener(new ImageClickListener());
        }
    }

    /**
     * 显示占位图，清除之前的图片
     */
    public void showPlaceHolder() {
        hasImage = false;
        mImage.setImageURI(Uri.EMPTY);
        path = "";
        imagePath = "";
        mImage.setVisibility(GONE);
        mPlaceHolder.setVisibility(VISIBLE);
    }

    public String getPath() {
        return this.path;
    }

    public void setPlaceHolderImage(int res) {
        mPlaceHolder.setImageResource(res);
    }

    private class PlaceHolderClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            FileChooseContainer.clickedIndex = containerId;
            // setOnPlaceHolderClickListener must have run before the first tap; the view argument
            // is passed as null.
            placeHolderClickListener.onClick(null);
        }
    }

    private class ImageClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            // The cell is reset before the container removes the item and notifies the adapter.
            showPlaceHolder();
            if (removeCallback != null) {
                removeCallback.onRemove(getId());
            }
        }
    }
}
