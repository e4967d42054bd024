/*
 * Shows a yes/no prompt styled by CustomDialog. The dialog_confirm layout is inflated once in the
 * constructor. The chosen button is reported to a DialogConfirmListener as 1 for the confirm view
 * or 0 for the cancel view, and then the dialog cancels itself. setMessage fills the title text
 * and returns the dialog so it can be chained before show().
 */
package com.drabenia.socialgame.joying.update;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.drabenia.socialgame.joying.R;

/**
 * @description: <p>自定义的提示框</p>
 */
public class ConfirmDialog extends Dialog {

    private TextView titleView, sureButton, cancelButton;
    /**
     * Receives the result from either button; the constructor stores it before init() wires the
     * click handlers that call it.
     */
    DialogConfirmListener listener;

    public ConfirmDialog(Context context, DialogConfirmListener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        init();
    }

    private void init(){
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm, null);
        sureButton = (TextView) contentView.findViewById(R.id.dialog_confirm_sure);
        cancelButton = (TextView) contentView.findViewById(R.id.dialog_confirm_cancle);
        titleView = (TextView) contentView.findViewById(R.id.dialog_confirm_title);
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before cancel(), so it still sees the dialog showing; cancel()
                // also fires any cancel listener set on the dialog.
                listener.onResult(1);
                ConfirmDialog.this.cancel();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onResult(0);
                ConfirmDialog.this.cancel();
            }
        });
        // The view was inflated with a null root, so the dialog window, not the XML root, supplies
        // its layout params.
        super.setContentView(contentView);
    }
    public ConfirmDialog setMessage(String msg){
        titleView.setText(msg);
        return this;
    }

}
