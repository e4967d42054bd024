/*
 * An AppCompatEditText that caps its text at maxLength and draws a "current/max" counter on its
 * own canvas near the bottom-right corner. The limit, offsets, counter color and counter size come
 * from the EditView styleable attributes, with defaults when they are absent. The text watcher
 * trims overflowing input and records currentLength, which onDraw uses together with the size
 * saved in onLayout.
 */
package com.drabenia.socialgame.joying.widget.editorview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.drabenia.socialgame.joying.R;

/**
 * 带限制的输入框：可以计算输入了多少字符
 */

public class EditView extends AppCompatEditText {
    String tag = getClass().getSimpleName();

    private int viewWidth, viewHeight;

    private int currentLength = 0;
    private int maxLength, counterColor;
    private float counterTextSize;
    private int bottomOffset, rightOffset;

    public EditView(Context context) {
        super(context);
        initAttributes(null);
    }

    public EditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public EditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Without attrs, the limit, color and text size take the same defaults as the attributes,
     * and the offsets stay 0.
     */
    private void initAttributes(AttributeSet attrs) {
        maxLength = 100;
        counterColor = Color.GRAY;
        // The default counter size is the view's own text size in pixels, truncated to an int.
        counterTextSize = (int) getTextSize();
        if (attrs != null) {
            // Values are read by styleable index: 2 the limit, 0 the bottom offset, 1 the right
            // offset, 3 the color and 4 the text size.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.EditView);
            maxLength = ta.getInteger(2, 100);
            bottomOffset = ta.getInteger(0, 0);
            rightOffset = ta.getInteger(1, 0);
            counterColor = ta.getInteger(3, Color.GRAY);
            counterTextSize = ta.getInteger(4, (int) getTextSize());
            ta.recycle();
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > maxLength) {
                    // Same trimming as the layout version: with the cursor after the new
                    // character, that character is removed; with the cursor at 0, everything past
                    // maxLength is cut.
                    if (getSelectionStart() > 0) {
                        s.delete(getSelectionStart() - 1, getSelectionEnd());
                    } else {
                        s.delete(maxLength, s.length());
                    }
                }
                // Set on each pass, so after a trim the nested call leaves the final length.
                currentLength = s.length();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Size is stored whenever layout changes, including the first layout.
        if (changed) {
            viewWidth = getMeasuredWidth();
            viewHeight = getMeasuredHeight();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        String counter = currentLength + "/" + maxLength;
        Paint paint = new Paint();
        paint.setColor(counterColor);
        paint.setTextSize(counterTextSize);
        Rect rect = new Rect();
        paint.getTextBounds(counter, 0, counter.length(), rect);
        // With width 600, a counter 60 wide, right padding 20 and right offset 10, x = 510.
        int x = viewWidth - rect.width() - getPaddingRight() - rightOffset;
        // Adding getScrollY keeps the counter at the visible bottom as the text scrolls; y is used
        // as the text baseline.
        int y = viewHeight - rect.height() + getScrollY() - bottomOffset;
        canvas.drawText(counter, x, y, paint);
    }
}
