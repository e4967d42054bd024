// Stands in for RxGalleryFinal (cn.finalteam.rxgalleryfinal), not served here: opens the image picker
// (the camera offered beside it unless hideCamera) for one image (radio) or several (multiple, at most
// maxSize) and delivers an ImageRadioResultEvent / ImageMultipleResultEvent to the subscribed
// RxBusResultDisposable.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.List;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.MediaPickFragment;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IMultiImageCheckedListener;

public class RxGalleryFinal {
    private final Context context;
    private boolean radio = true;
    private int maxSize = 9;
    private boolean hideCamera;
    private ImageLoaderType imageLoaderType;
    private RxBusResultDisposable disposable;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    /** Picks images (the only media this stand-in picks). */
    public RxGalleryFinal image() {
        return this;
    }

    public RxGalleryFinal radio() {
        radio = true;
        return this;
    }

    public RxGalleryFinal multiple() {
        radio = false;
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    /** The loader the gallery grid would draw thumbnails with; the system picker draws its own. */
    public RxGalleryFinal imageLoader(ImageLoaderType imageLoaderType) {
        this.imageLoaderType = imageLoaderType;
        return this;
    }

    /** Cropping applies to single picks only; multiple picks come back uncropped. */
    public RxGalleryFinal crop() {
        return this;
    }

    public RxGalleryFinal hideCamera() {
        hideCamera = true;
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable disposable) {
        this.disposable = disposable;
        return this;
    }

    public void openGallery() {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        if (!(c instanceof Activity)) return;
        final RxBusResultDisposable target = disposable;
        MediaPickFragment.pick((Activity) c, !radio, !hideCamera, false, new MediaPickFragment.Callback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onPicked(List<String> paths) {
                if (target == null || target.isDisposed()) return;
                if (radio) {
                    target.onNext(new ImageRadioResultEvent(bean(paths.get(0))));
                } else {
                    List<MediaBean> beans = new ArrayList<>();
                    for (String path : paths) {
                        if (beans.size() == maxSize) {
                            IMultiImageCheckedListener l = RxGalleryListener.getInstance().getMultiImageCheckedListener();
                            if (l != null) l.selectedImgMax(bean(path), false, maxSize);
                            break;
                        }
                        beans.add(bean(path));
                    }
                    target.onNext(new ImageMultipleResultEvent(beans));
                }
                target.onComplete();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(Exception e) {
                if (target != null && !target.isDisposed()) target.onError(e);
            }
        });
    }

    private static MediaBean bean(String path) {
        MediaBean bean = new MediaBean();
        bean.setOriginalPath(path);
        return bean;
    }
}
