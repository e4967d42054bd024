/*
 * Wraps a Dialog built from a layout resource, with a fluent Builder that collects size, gravity,
 * cancel behaviour and window animation. build() passes the builder to the private constructor,
 * which inflates the layout and applies every setting to the dialog window in one go; nothing
 * changes them afterwards. Callers fill in the inflated view through getContentView(), then show
 * or dismiss the dialog through the guarded wrappers.
 */
package com.drabenia.socialgame.joying.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.drabenia.socialgame.joying.R;

public class CommonDialog{

    private Dialog dialog;
    private LayoutInflater inflater;
    private View contentView;

    private CommonDialog(Builder builder){
        dialog = new Dialog(builder.context, R.style.myDialog);
        if (inflater == null){
            inflater = LayoutInflater.from(builder.context);
        }
        // Inflated without a parent, so layout params on the layout's root element are not
        // applied; setLayoutId must be called first, since the default 0 names no layout.
        contentView = inflater.inflate(builder.layoutId, null, false);
        dialog.setContentView(contentView);
        // One flag drives both back-button and outside-tap cancelling.
        dialog.setCanceledOnTouchOutside(builder.cancelable);
        dialog.setCancelable(builder.cancelable);

        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        win.setGravity(builder.gravity);

        DisplayMetrics d = builder.context.getResources().getDisplayMetrics();
        // Only a positive pixel width is used as given; the default MATCH_PARENT (-1) or
        // WRAP_CONTENT (-2) becomes the display width, e.g. 1080 px on a 1080 px wide screen.
        // The default width is narrowed by the side margin, e.g. 1080 - 2 * 30 = 1020 px.
        params.width = builder.width > 0 ? builder.width : d.widthPixels - 2 * builder.margin;
        // A non-positive height, including the default MATCH_PARENT, leaves the window's existing
        // height as it is.
        if (builder.height > 0){
            params.height = builder.height;
        }
        win.setAttributes(params);

        win.setWindowAnimations(builder.animationRes);
    }

    public View getContentView(){
        return contentView;
    }

    public void show(){
        // A second show while the dialog is already visible does nothing.
        if (dialog != null && !dialog.isShowing()){
            dialog.show();
        }
    }

    public void dismiss(){
        if (isShowing()){
            dialog.dismiss();
        }
    }

    public boolean isShowing(){
        return dialog != null && dialog.isShowing();
    }

    public Dialog getDialog(){
        return dialog;
    }

    public static class Builder{

        private int layoutId;

        private int gravity = Gravity.CENTER;

        private boolean cancelable = true;

        /**
         * Any non-positive value, this default included, is turned into the display width by the
         * constructor.
         */
        private int width = ViewGroup.LayoutParams.MATCH_PARENT;

        /**
         * The constructor ignores this default because it is not positive.
         */
        private int height = ViewGroup.LayoutParams.MATCH_PARENT;

        private int animationRes;

        /**
         * Space left on each side of a dialog that takes the display width.
         */
        private int margin;

        private Context context;

        public Builder(Context context){
            this.context = context;
        }

        public Builder setWidth(int width){
            this.width = width;
            return this;
        }

        public Builder setHeight(int height){
            this.height = height;
            return this;
        }

        public Builder setLayoutId(int layoutId){
            this.layoutId = layoutId;
            return this;
        }

        public Builder setCancelable(boolean cancelable){
            this.cancelable = cancelable;
            return this;
        }

        public Builder setGravity(int gravity){
            this.gravity = gravity;
            return this;
        }

        public Builder setMargin(int margin){
            this.margin = margin;
            return this;
        }

        public Builder setAnimation(int animationRes){
            this.animationRes = animationRes;
            return this;
        }

        public CommonDialog build(){
            return new CommonDialog(this);
        }
    }
}
