/*
 * A full-screen popup that shows a title, a tip and a confirm label, with clicks wired by
 * ButterKnife to onViewClicked. Tapping the confirm area runs the listener and closes the popup.
 * The close button or the background only close it.
 */
package com.drabenia.socialgame.joying.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;

/**
 * 通用的弹框 提示用;
 * 新布局
 */
public class NewCommonPopup extends PopupWindow {
    private ConfirmListener confirmListener;
    public NewCommonPopup(Context context,CharSequence title, CharSequence tip, CharSequence confirm, ConfirmListener listener) {
        confirmListener=listener;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_new_common, null);
        // Binding attaches click handlers for the three ids in the annotation below, which must
        // all exist in this layout.
        ButterKnife.bind(this, view);
        ((TextView) view.findViewById(R.id.popup_title)).setText(title);
        ((TextView) view.findViewById(R.id.popup_tip)).setText(tip);
        ((TextView) view.findViewById(R.id.popup_confirm)).setText(confirm);

        this.setAnimationStyle(R.style.PopupDimAnimation);
        // Sized to the display in pixels, so the popup covers the whole screen.
        this.setWidth(context.getResources().getDisplayMetrics().widthPixels);
        this.setHeight(context.getResources().getDisplayMetrics().heightPixels);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
    }
    @OnClick({R.id.popup_close, R.id.popup_confirm_container, R.id.popup_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.popup_confirm_container:
                // The listener passed to the constructor is called directly here, so it must not
                // be null.
                confirmListener.onConfirm();
                dismiss();
                break;
            case R.id.popup_close:
                dismiss();
                break;
            case R.id.popup_bg:
                dismiss();
                break;
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
