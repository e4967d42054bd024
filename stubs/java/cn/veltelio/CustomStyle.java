// Stand-in for part of the cn.veltelio deep-link SDK (not served): the styles of the marketing
// windows (by window key) and the float view's colours, as the server last set them.
package cn.veltelio;

import java.util.HashMap;
import java.util.Map;

public class CustomStyle {

    private static final Map<String, String> styles = new HashMap<>();
    private static String floatViewBgColor;
    private static String floatViewTextColor;

    public static synchronized void setStyle(String windowKey, String style) {
        styles.put(windowKey, style);
    }

    public static synchronized void setMWFloatViewBgColor(String color) {
        floatViewBgColor = color;
    }

    public static synchronized void setMWFloatViewTextColor(String color) {
        floatViewTextColor = color;
    }
}
