// Stands in for IPicker (com.liuguangqiang.ipicker), not served here: opens the image picker and
// hands at most limit chosen paths to the OnSelectedListener.
package com.liuguangqiang.ipicker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;

public class IPicker {
    private static int limit = 1;
    private static OnSelectedListener onSelectedListener;

    public interface OnSelectedListener {
        void onSelected(List<String> paths);
    }

    public static void setLimit(int max) {
        limit = max;
    }

    public static void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    public static void open(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) return;
        final OnSelectedListener listener = onSelectedListener;
        final int max = limit;
        IPickerFragment.pick((Activity) context, max > 1, true, false, new IPickerFragment.Callback() {
            @Override
            public void onPicked(List<String> paths) {
                if (listener != null) listener.onSelected(paths.size() > max ? paths.subList(0, max) : paths);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        });
    }
}
