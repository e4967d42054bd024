// Stands in for RxGalleryFinal's rxbus.event.ImageRadioResultEvent (cn.finalteam.rxgalleryfinal), not
// served here: the one image a single pick chose.
package cn.finalteam.rxgalleryfinal.rxbus.event;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

public class ImageRadioResultEvent extends BaseResultEvent {
    private final MediaBean result;

    public ImageRadioResultEvent(MediaBean result) {
        this.result = result;
    }

    public MediaBean getResult() {
        return result;
    }
}
