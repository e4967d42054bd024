// Stands in for RxGalleryFinal's ui.base.IMultiImageCheckedListener (cn.finalteam.rxgalleryfinal), not served here.
package cn.finalteam.rxgalleryfinal.ui.base;

public interface IMultiImageCheckedListener {
    void selectedImg(Object t, boolean isChecked);

    void selectedImgMax(Object t, boolean isChecked, int maxSize);
}
