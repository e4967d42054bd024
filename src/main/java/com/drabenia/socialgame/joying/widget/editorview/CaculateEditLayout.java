/*
 * Builds an EditText with a length counter in its bottom-right corner once setEditTextParam is
 * called, taking text style and limit from EditParams. A text watcher trims input past maxLength
 * and notifies the optional OverflowListener. Otherwise it updates the counter as
 * "length/maxLength". getEditValue reads the text and needs setEditTextParam to have run first,
 * because the EditText is created there.
 */
package com.drabenia.socialgame.joying.widget.editorview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 带限制的输入框：可以计算输入了多少字符
 */

public class CaculateEditLayout extends RelativeLayout {
    private String tag = getClass().getSimpleName();

    private EditText editText;
    private TextView counterView;
    private int maxLength;
    private Context context;

    public CaculateEditLayout(Context context) {
        this(context, null);
    }

    public CaculateEditLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaculateEditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Each call creates and adds a new EditText and counter, so it is meant to be called once
     * after construction.
     */
    public void setEditTextParam(final EditParams editParams) {
        editText = new EditText(context);
        int padding = editParams.padding;
        editText.setPadding(padding, padding, padding, padding);
        editText.setBackground(null);
        editText.setGravity(editParams.gravity);
        editText.setHint(editParams.hint);
        editText.setHintTextColor(getResources().getColor(editParams.hintColor));
        editText.setTextSize(editParams.textSize);
        editText.setTextColor(editParams.textColor);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting from s runs this watcher again, so after a trim the counter is updated
                // on that nested pass once the text fits.
                int length = s.length();
                if (length > maxLength) {
                    // When the cursor is at position 0, the text past the limit is cut instead.
                    if (editText.getSelectionStart() > 0) {
                        // Removes the character just typed before the cursor; with maxLength 5,
                        // typing f at the end of abcde gives length 6 and cursor 6, and delete(5,
                        // 6) restores abcde.
                        s.delete(editText.getSelectionStart() - 1, editText.getSelectionEnd());
                    } else {
                        s.delete(maxLength, s.length());
                    }
                    if (editParams.listener != null) {
                        editParams.listener.onOverflow();
                    }
                } else {
                    counterView.setText(length + "/" + maxLength);
                }
            }
        });

        counterView = new TextView(context);
        counterView.setTextSize(editParams.counterTextSize);
        counterView.setTextColor(editParams.counterColor);
        // maxLength must be set before the first text change because the watcher reads it; the
        // counter starts at 0/maxLength.
        this.maxLength = editParams.maxLength;
        counterView.setText("0/" + maxLength);

        LayoutParams ep = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(editText, ep);
        LayoutParams cp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        cp.addRule(ALIGN_PARENT_BOTTOM);
        cp.addRule(ALIGN_PARENT_RIGHT);
        // Margins are raw pixels, keeping the counter 20 px in from the bottom and right edges.
        cp.bottomMargin = 20;
        cp.rightMargin = 20;
        addView(counterView, cp);
    }

    //提供给外界到editText里面的文本信息
    public String getEditValue() {
        return editText.getText().toString();
    }

}
