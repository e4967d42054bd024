// Stands in for RxGalleryFinal's bean.MediaBean (cn.finalteam.rxgalleryfinal), not served here: one
// picked media file.
package cn.finalteam.rxgalleryfinal.bean;

public class MediaBean {
    private String originalPath;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
}
