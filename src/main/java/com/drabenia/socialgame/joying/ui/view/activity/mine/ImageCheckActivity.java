/*
 * Shows a swipeable full-screen gallery of the image sources passed in the launching intent, and
 * lets the user save the displayed image to external storage. onCreate reads the extras, the pager
 * adapter loads each page with Glide, and a page listener keeps currentIndex and the "n/total"
 * title in step. Saving goes through a permission request, then a Glide bitmap load, then a
 * background thread that writes a PNG. That thread reports back only through MessageHandler codes
 * 0 to 3, which drive the progress dialog and the toasts. The back key, the root view and the back
 * button all close the screen, optionally after an animation.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ImageCheckActivity extends BaseActivity {

    @BindView(R.id.navigation_title)
    TextView mIndex;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.save)
    View mSave;
    @BindView(R.id.activity_image_check)
    View mRoot;
    @BindView(R.id.navigation_bar)
    View mNavigation;

    /**
     * Read once from the intent and never modified, so its size is the page count and the
     * denominator in the title.
     */
    private ArrayList<String> images;
    /**
     * Built once in onCreate; it is shown and dismissed only from MessageHandler, on the main
     * thread.
     */
    private MaterialDialog progressDialog;
    /**
     * Used by each save thread to name the PNG after the current time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss");
    /**
     * Created in onCreate on the main thread, so its messages are handled there even when the save
     * thread sends them.
     */
    private MessageHandler handler;
    /**
     * Starts from the intent value and follows onPageSelected; saveImage reads it to pick which
     * image to save.
     */
    private int currentIndex = 0;
    /**
     * When true, onBackPressed animates the pager back to identity translation and scale before
     * finishing.
     */
    private boolean showAnimation = false;
    private final int animationDuration = 200;
    private Interpolator interpolator = new LinearInterpolator();
    /**
     * When true, the navigation bar and save button are hidden, leaving only the pager.
     */
    private boolean pureMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_check);
        ButterKnife.bind(this);
        // Indeterminate dialog that message 0 opens while a save runs and that message 1 or 3
        // closes.
        progressDialog = new MaterialDialog.Builder(this)
                .title("请稍后")
                .content("图片保存中")
                .progress(true, 0)
                .widgetColorRes(R.color.color_e8b438)
                .progressIndeterminateStyle(false)
                .build();
        handler = new MessageHandler(this);
        images = getIntent().getStringArrayListExtra("image");
        // The intent must carry extras; a missing "current" reads as 0.
        currentIndex = getIntent().getExtras().getInt("current");
        showAnimation = getIntent().getExtras().getBoolean("showanimation", false);
        pureMode = getIntent().getExtras().getBoolean("show_pure");
        if (pureMode) {
            mNavigation.setVisibility(View.GONE);
            mSave.setVisibility(View.GONE);
        }
        setupViews();

        // Tapping anywhere on the root layout behaves like the back key, including the closing
        // animation.
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setupViews() {
        initViewPager();
    }

    private void initViewPager() {
        ImagePagerAdapter adapter = new ImagePagerAdapter();
        mViewPager.setAdapter(adapter);
        // The page-change listener is only added below, so the title for the starting page is
        // written by hand.
        mViewPager.setCurrentItem(currentIndex);
        mIndex.setTextColor(Color.WHITE);
        // Example: currentIndex 2 with 5 images shows "3/5".
        mIndex.setText((currentIndex + 1) + "/" + images.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                mIndex.setText((i + 1) + "/" + images.size());
                // Keeps currentIndex on the visible page so Save acts on what the user sees.
                currentIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * 图片保存
     */
    public void saveImage() {
        // Message 0 opens the progress dialog before the load; each failure path below ends with
        // message 3, which closes it.
        handler.sendEmptyMessage(0);
        if (!isFinishing()) {
            Glide.with(this)
                    .load(images.get(currentIndex))
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            saveBitmap(resource, glideAnimation);
                        }
                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            // A load failure sends message 3 with no reason, so the toast shows
                            // only the generic failure text.
                            handler.sendEmptyMessage(3);
                        }
                        public void saveBitmap(final Bitmap bitmap, GlideAnimation<? super Bitmap>
                                glideAnimation) {
                            // Compression and file I/O run on a new thread; results reach the UI
                            // only through handler messages.
                            new Thread() {
                                @Override
                                public void run() {
                                    OutputStream os = null;
                                    String status = Environment.getExternalStorageState();
                                    // Without mounted external storage nothing is written; the
                                    // reason string in obj is appended to the failure toast.
                                    if (!Environment.MEDIA_MOUNTED.equals(status)) {
                                        Message message = handler.obtainMessage(3);
                                        message.obj = "外部存储不可用";
                                        message.sendToTarget();
                                        return ;
                                    }
                                    try {
                                        // The target is a fixed subfolder of the external storage
                                        // root, and mkdirs creates any missing parents.
                                        File fileDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/gvg/download/");
                                        if (!fileDir.exists()) {
                                            fileDir.mkdirs();
                                        }
                                        // File names have one-second resolution, e.g. "2020.01.02
                                        // 03.04.05.png", so two saves in the same second resolve
                                        // to the same path.
                                        File file = new File(fileDir.getAbsolutePath() + "/" + dateFormat.format(new Date()) + ".png");
                                        // An existing file with the same name is reused and
                                        // overwritten by the stream below; only a failed creation
                                        // stops the save.
                                        if (!file.exists() && !file.createNewFile()) {
                                            Message message = handler.obtainMessage(3);
                                            message.obj = "无法创建文件";
                                            message.sendToTarget();
                                            return;
                                        }
                                        os = new FileOutputStream(file);
                                        // PNG is lossless, so the quality argument 100 does not
                                        // change the output.
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                                        os.flush();
                                        // Asks the media scanner to index the new file so that it
                                        // appears in gallery apps.
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                                        // Message 2 carries the absolute File, whose toString
                                        // becomes the path in the success toast; message 1 then
                                        // closes the dialog.
                                        Message message = handler.obtainMessage(2);
                                        message.obj = file.getAbsoluteFile();
                                        message.sendToTarget();

                                        handler.sendEmptyMessage(1);

                                    } catch (Exception e) {
                                        // Any exception from the directory, file or bitmap work
                                        // becomes message 3 without a reason.
                                        handler.sendEmptyMessage(3);
                                    } finally {
                                        // The stream is closed whether or not the write succeeded;
                                        // os is still null if the method returned before opening
                                        // it.
                                        if (os != null) {
                                            try {
                                                os.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }.start();
                        }
                    });
        }
    }

    /**
     * Bound to both the back button and the save button, so the view id chooses the action.
     */
    @OnClick({R.id.navigation_back, R.id.save})
    public void clickSave(View v) {
        switch (v.getId()) {
            case R.id.navigation_back:
                onBackPressed();
                break;
            case R.id.save:
                // requestEach emits one Permission result for the single permission requested.
                final RxPermissions rxPermission = new RxPermissions(this);
                rxPermission
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(@NonNull Object o) throws Exception {
                                handlePermissionResult((Permission) o);
                            }

                            public void handlePermissionResult(@NonNull Permission permission) throws Exception {
                                // A grant starts the save. A denial with the rationale flag set
                                // gets a different warning from one where the system will no
                                // longer prompt.
                                if (permission.granted) {
                                    saveImage();
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    ToastUtil.warning(context, getString(R.string.please_give_permission)).show();
                                } else {
                                    ToastUtil.warning(context, getString(R.string.please_give_storage_permission)).show();
                                }
                            }
                        });
        }
    }

    @Override
    public void onBackPressed() {
        // Returns the pager to an untransformed state; finish runs only once the animation ends.
        if (showAnimation) {
            mViewPager.animate().translationX(0).translationY(0).scaleX(1).scaleY(1)
                    .setInterpolator(interpolator)
                    .setDuration(animationDuration).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    finish();
                    // Passing zero for both transition resources suppresses the default exit
                    // animation.
                    overridePendingTransition(0, 0);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            }).start();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Creates one ImageView per position on demand and removes it when the pager destroys it;
     * views are not recycled.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        public ImagePagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPageView(container, position);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        public View createPageView(ViewGroup container, int position) {
            ImageView iv = new ImageView(context);

            // When the activity is finishing, Glide is skipped but an empty ImageView is still
            // added, so the pager still receives a page.
            if (!isFinishing()) {
                Glide.with(ImageCheckActivity.this)
                        .load(images.get(position))
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean isFirstResource) {
                                ToastUtil.error(context, "图片加载失败").show();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(iv);
            }
            // The pager expects instantiateItem to add the page view to the container itself.
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works because instantiateItem returns the page view itself as its key object.
            return view == object;
        }
    }

    /**
     * Static with a weak reference, so queued messages from the save thread do not keep a closed
     * activity alive; messages that arrive after it is collected are dropped.
     */
    private static class MessageHandler extends Handler {

        private final WeakReference<ImageCheckActivity> activityRef;

        MessageHandler(ImageCheckActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ImageCheckActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            MaterialDialog progressDialog = activity.progressDialog;
            // Codes: 0 shows the dialog, 1 dismisses it, 2 shows the success toast, and 3 shows
            // the failure toast and dismisses the dialog; other codes are ignored.
            switch (msg.what) {
                case 0:
                    // The dialog is shown only when it is not already visible, so repeated saves
                    // reuse the one open dialog.
                    if (progressDialog != null && !progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    break;
                case 1:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    break;
                case 2:
                    // A non-null obj is appended after a colon, such as the saved file's absolute
                    // path; without it only the base text appears.
                    ToastUtil.success(activity, "保存成功" + (msg.obj != null ? ":" + msg.obj.toString() : ""), Toast.LENGTH_LONG).show();
                    break;
                case 3:
                    ToastUtil.error(activity, "保存失败" + (msg.obj != null ? ":" + msg.obj.toString() : "")).show();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    break;
            }
        }

    }

}
