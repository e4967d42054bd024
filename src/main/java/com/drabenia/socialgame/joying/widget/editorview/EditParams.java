/*
 * Holds the styling and length limit for CaculateEditLayout, built through EditParamsBuilder. The
 * builder has setters only for the hint, hint color and maximum length. All other values keep
 * their defaults: padding 20, text sizes 14, black text, gray counter and a 100-character limit,
 * with gravity 0 and listener null.
 */
package com.drabenia.socialgame.joying.widget.editorview;

import android.graphics.Color;

public class EditParams {
    public int padding;
    public int gravity;
    public String hint;
    public int hintColor;
    public int textSize;
    public int textColor;
    public int counterTextSize;
    public int counterColor;
    public int maxLength;
    public OverflowListener listener;

    public static class EditParamsBuilder {
        private int padding = 20;
        private int gravity;
        private String hint = "请输入";
        private int hintColor = Color.GRAY;
        private int textSize = 14;
        private int textColor = Color.BLACK;
        private int counterTextSize = 14;
        private int counterColor = Color.GRAY;
        private int maxLength = 100;
        private OverflowListener listener;

        public EditParamsBuilder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public EditParamsBuilder setHintColor(int hintColor) {
            this.hintColor = hintColor;
            return this;
        }

        public EditParamsBuilder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public EditParams build() {
            return new EditParams(this);
        }
    }

    /**
     * Copies each builder value into its own field, so later builder changes do not affect an
     * instance already built.
     */
    private EditParams(EditParamsBuilder builder) {
        this.padding = builder.padding;
        this.gravity = builder.gravity;
        this.hint = builder.hint;
        this.hintColor = builder.hintColor;
        this.textSize = builder.textSize;
        this.textColor = builder.textColor;
        this.counterColor = builder.counterColor;
        this.counterTextSize = builder.counterTextSize;
        this.maxLength = builder.maxLength;
        this.listener = builder.listener;
    }
}
