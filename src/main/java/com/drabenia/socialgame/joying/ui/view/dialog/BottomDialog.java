/*
 * Shows a caller-supplied view pinned to the bottom of the screen at full width and content
 * height. The constructor only stores the view and the two cancel flags; onCreate, which Dialog
 * runs before the dialog is first shown, applies them and sizes the window.
 */
package com.drabenia.socialgame.joying.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.drabenia.socialgame.joying.R;

public class BottomDialog extends Dialog {
    private boolean cancelable;
    private View contentView;
    private Context context;
    private boolean canceledOnTouchOutside;

    /**
     * cancelable governs dismissal by the back button, canceledOnTouchOutside dismissal by a tap
     * outside the content.
     */
    public BottomDialog(Context context, View contentview, boolean canceledOnTouchOutside, boolean cancelable) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.contentView = contentview;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.cancelable = cancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(contentView);
        this.setCancelable(cancelable);
        this.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Writing these attributes after setContentView overrides the style's window size: full
        // width, height of the content.
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
    }
}
