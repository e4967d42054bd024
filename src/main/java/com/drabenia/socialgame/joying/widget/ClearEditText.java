/*
 * Edit text that shows a clear icon at its right end while it has focus and holds text, and
 * empties itself when a touch is released over that icon area. It listens to its own focus and
 * text changes: focus decides whether the icon may appear, and text length decides whether it
 * does. After each edit the full text goes to an optional TextChangeListener.
 */
package com.drabenia.socialgame.joying.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * 带清空按钮的EditText
 */

public class ClearEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {

    private TextChangeListener changeListener;
    /**
     * The log tag is the runtime simple class name, so subclasses log under their own name.
     */
    private String tag = getClass().getSimpleName();
    /**
     * 一键删除按钮
     */
    private Drawable clearIcon;

    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 设置监听
     */
    private void init() {
        /* 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片 */
        clearIcon = getCompoundDrawables()[2];
        // Index 2 is the right drawable in left, top, right, bottom order; without one the
        // platform delete icon is used.
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(android.R.drawable.ic_delete);
        }
        // setCompoundDrawables does not size drawables itself, so bounds are set to the intrinsic
        // size here or the icon would draw with empty bounds.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    public void setOnCahangeListener(TextChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface TextChangeListener {
        void onTextChange(String text);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和 EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The check uses the drawable currently set, so a release over the area while the icon
            // is hidden does nothing.
            if (getCompoundDrawables()[2] != null) {
                // Horizontal hit test between width minus total right padding, which includes the
                // icon and its drawable padding, and width minus plain right padding. With width
                // 300, total right padding 60 and right padding 10, any x strictly between 240 and
                // 290 clears the text.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    this.setText("");
                }
            }
        }
        // The event still reaches the superclass, so cursor placement and the keyboard handle the
        // tap as usual.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // The other three drawables are read back and passed through unchanged.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Without focus the icon stays hidden even when text is set in code.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String a = s.toString();
        Log.e(tag, "texta: " + a);
        // Called for every change, including the empty string written by the clear icon.
        if (changeListener != null) {
            Log.e(tag, "texta1: " + a);
            changeListener.onTextChange(a);
        }
    }
}
