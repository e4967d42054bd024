/*
 * Confirmation popup that fills the screen with popup_common_confirm and shows the given title. It
 * calls PopupConfirmListener.onConfirm only when the confirm view is clicked. ButterKnife binds
 * the three click targets to onViewClicked, and cancel and the background just dismiss.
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

public class CommonConfirmPopup extends PopupWindow {

    private PopupConfirmListener listener;

    public interface PopupConfirmListener {
        void onConfirm();
    }

    public CommonConfirmPopup(Context context, CharSequence title, PopupConfirmListener listener) {
        this.listener = listener;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_common_confirm, null);
        ButterKnife.bind(this, contentView);
        TextView titleView = (TextView) contentView.findViewById(R.id.popup_title);
        titleView.setText(title);
        this.setAnimationStyle(R.style.PopupDimAnimation);
        // Width and height take the display size in pixels, so the background view covers the
        // screen and catches taps outside the dialog content.
        this.setWidth(context.getResources().getDisplayMetrics().widthPixels);
        this.setHeight(context.getResources().getDisplayMetrics().heightPixels);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setContentView(contentView);

    }

    @OnClick({R.id.popup_confirm, R.id.popup_cancel,R.id.popup_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.popup_confirm:
                // The listener runs before dismiss, so the popup is still showing while it runs.
                listener.onConfirm();
                dismiss();
                break;
            case R.id.popup_cancel:
            case R.id.popup_bg:
                dismiss();
                break;
        }
    }
}
