// Stands in for RxGalleryFinal's rxbus.event.BaseResultEvent (cn.finalteam.rxgalleryfinal), not served here.
package cn.finalteam.rxgalleryfinal.rxbus.event;

public class BaseResultEvent {
}
