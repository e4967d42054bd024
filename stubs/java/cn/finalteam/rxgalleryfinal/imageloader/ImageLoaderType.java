// Stands in for RxGalleryFinal's imageloader.ImageLoaderType (cn.finalteam.rxgalleryfinal), not served here.
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    PICASSO, GLIDE, UNIVERSAL, FRESCO
}
