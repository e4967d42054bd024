/*
 * An EditText that paints its own row of boxes and one dot per typed character; onDraw never calls
 * super, so the digits and cursor are not drawn. The constructor takes the box count from a
 * maxLength set on the field, replaces all filters with one LengthFilter of that length and forces
 * numeric password input. onTextChanged redraws on every edit and calls the listener when an
 * insertion fills the last box.
 */
package com.drabenia.socialgame.joying.widget.pwd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * A password field drawn as a row of boxes, one dot per typed character. When every box is filled
 * the listener gets the password. The number of boxes is the field's maxLength (4 if none).
 */
public class PasswordInputView extends AppCompatEditText {

    private static final int DEFAULT_LENGTH = 4;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int length = DEFAULT_LENGTH;

    private OnFinishListener onFinishListener;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The last LengthFilter with a positive max wins; setFilters below drops every other
        // filter.
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter && ((InputFilter.LengthFilter) filter).getMax() > 0) {
                length = ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.parseColor("#cccccc"));
        // Read once here, so a later setTextColor does not change the dots.
        dotPaint.setColor(getCurrentTextColor());
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // lengthAfter > 0 means characters were added, so typing the fourth of 4 digits fires
        // once, deleting never fires, and pasting "1234" into an empty field fires once.
        if (text != null && text.length() == length && lengthAfter > 0 && onFinishListener != null) {
            onFinishListener.onFinish(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Boxes split the width equally: 400 pixels with 4 boxes gives 100 each.
        float cell = getWidth() / (float) length;
        // Insetting by half the stroke keeps the outer borders inside the view's bounds instead of
        // clipped.
        float half = borderPaint.getStrokeWidth() / 2;
        for (int i = 0; i < length; i++) {
            canvas.drawRect(i * cell + half, half, (i + 1) * cell - half, getHeight() - half, borderPaint);
        }
        int typed = getText() == null ? 0 : getText().length();
        // A 100×80 box gives a radius of 80 / 8 = 10.
        float radius = Math.min(cell, getHeight()) / 8;
        for (int i = 0; i < typed; i++) {
            // Dot i sits at the centre of box i.
            canvas.drawCircle(i * cell + cell / 2, getHeight() / 2f, radius, dotPaint);
        }
    }

    public interface OnFinishListener {
        void onFinish(String password);
    }
}
