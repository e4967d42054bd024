// Stands in for RelativePopupWindow (com.labo.kaji:relativepopupwindow), not served here: a PopupWindow
// shown beside an anchor at a vertical (ABOVE, BELOW, ALIGN_TOP, ALIGN_BOTTOM, CENTER) and horizontal
// (LEFT, RIGHT, ALIGN_LEFT, ALIGN_RIGHT, CENTER) position.
package com.labo.kaji.relativepopupwindow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class RelativePopupWindow extends PopupWindow {
    public static final class VerticalPosition {
        public static final int CENTER = 0;
        public static final int ABOVE = 1;
        public static final int BELOW = 2;
        public static final int ALIGN_TOP = 3;
        public static final int ALIGN_BOTTOM = 4;
    }

    public static final class HorizontalPosition {
        public static final int CENTER = 0;
        public static final int LEFT = 1;
        public static final int RIGHT = 2;
        public static final int ALIGN_LEFT = 3;
        public static final int ALIGN_RIGHT = 4;
    }

    public RelativePopupWindow() {
        super();
    }

    public RelativePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos) {
        showOnAnchor(anchor, vertPos, horizPos, true);
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos, boolean fitInScreen) {
        setClippingEnabled(fitInScreen);
        View content = getContentView();
        content.measure(spec(getWidth()), spec(getHeight()));
        int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
        int x, y;
        switch (vertPos) {
            case VerticalPosition.ABOVE:
                y = -anchor.getHeight() - h;
                break;
            case VerticalPosition.ALIGN_TOP:
                y = -anchor.getHeight();
                break;
            case VerticalPosition.ALIGN_BOTTOM:
                y = -h;
                break;
            case VerticalPosition.CENTER:
                y = -anchor.getHeight() / 2 - h / 2;
                break;
            default:
                y = 0;
        }
        switch (horizPos) {
            case HorizontalPosition.LEFT:
                x = -w;
                break;
            case HorizontalPosition.RIGHT:
                x = anchor.getWidth();
                break;
            case HorizontalPosition.ALIGN_RIGHT:
                x = anchor.getWidth() - w;
                break;
            case HorizontalPosition.CENTER:
                x = (anchor.getWidth() - w) / 2;
                break;
            default:
                x = 0;
        }
        showAsDropDown(anchor, x, y);
    }

    private static int spec(int size) {
        return size == ViewGroup.LayoutParams.WRAP_CONTENT || size == ViewGroup.LayoutParams.MATCH_PARENT
                ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                : View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }
}
