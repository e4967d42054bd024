// Stands in for Tooltip (it.sephiroth.android.library.tooltip), not served here: a text bubble shown
// in a popup beside an anchor view after showDelay, closed after its timeout or by touches as its
// ClosePolicy says, telling its Callback.
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class Tooltip {
    private Tooltip() {
    }

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipView(context, builder);
    }

    public enum Gravity {
        LEFT, RIGHT, TOP, BOTTOM, CENTER
    }

    public interface Callback {
        void onTooltipClose(TooltipView tooltip, boolean fromUser, boolean containsTouch);

        void onTooltipFailed(TooltipView view);

        void onTooltipShown(TooltipView view);

        void onTooltipHidden(TooltipView view);
    }

    public static class ClosePolicy {
        boolean insideClose, insideConsume, outsideClose, outsideConsume;

        public ClosePolicy insidePolicy(boolean close, boolean consume) {
            insideClose = close;
            insideConsume = consume;
            return this;
        }

        public ClosePolicy outsidePolicy(boolean close, boolean consume) {
            outsideClose = close;
            outsideConsume = consume;
            return this;
        }
    }

    public static class Builder {
        final int id;
        View anchor;
        Gravity gravity = Gravity.TOP;
        ClosePolicy closePolicy = new ClosePolicy().insidePolicy(true, false).outsidePolicy(true, false);
        long showDuration;
        long showDelay;
        Callback callback;
        int styleId;
        boolean withArrow = true;
        CharSequence text;
        int maxWidth;
        boolean overlay;

        public Builder(int id) {
            this.id = id;
        }

        public Builder anchor(View view, Gravity gravity) {
            anchor = view;
            this.gravity = gravity;
            return this;
        }

        public Builder closePolicy(ClosePolicy policy, long milliseconds) {
            closePolicy = policy;
            showDuration = milliseconds;
            return this;
        }

        public Builder withCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        public Builder showDelay(long ms) {
            showDelay = ms;
            return this;
        }

        /**
         * This stub stores the flag but never reads it, so no arrow is ever drawn, unlike the
         * library, which gives the bubble an arrow pointing at the anchor when the flag is true.
         */
        public Builder withArrow(boolean value) {
            withArrow = value;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        /** Marks the anchor with a translucent overlay while the tooltip shows. */
        public Builder withOverlay(boolean value) {
            overlay = value;
            return this;
        }

        public Builder build() {
            // Here build() only returns the same builder, and its setters still work afterwards,
            // while the library marks the builder completed and throws IllegalStateException on
            // any later change.
            return this;
        }
    }

    public static class TooltipView {
        private final Builder builder;
        private final PopupWindow popup;
        private final TextView textView;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private float anchorAlpha = 1f;

        TooltipView(Context context, Builder builder) {
            this.builder = builder;
            textView = builder.styleId != 0 ? new TextView(context, null, 0, builder.styleId) : new TextView(context);
            textView.setText(builder.text);
            if (builder.maxWidth > 0) textView.setMaxWidth(builder.maxWidth);
            if (textView.getBackground() == null) {
                GradientDrawable bubble = new GradientDrawable();
                bubble.setColor(0xDD333333);
                bubble.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
                textView.setBackground(bubble);
                textView.setTextColor(Color.WHITE);
                int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
                textView.setPadding(pad, pad / 2, pad, pad / 2);
            }
            // This stub shows the bubble in a PopupWindow placed with showAsDropDown, while the
            // library adds its own tooltip view to the activity's layout, so placement and touch
            // handling can differ from the library's.
            popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setOutsideTouchable(builder.closePolicy.outsideClose);
            popup.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean inside = event.getAction() != MotionEvent.ACTION_OUTSIDE;
                    if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        if (inside ? TooltipView.this.builder.closePolicy.insideClose : TooltipView.this.builder.closePolicy.outsideClose) {
                            hide(true, inside);
                        }
                        return inside ? TooltipView.this.builder.closePolicy.insideConsume : TooltipView.this.builder.closePolicy.outsideConsume;
                    }
                    return false;
                }
            });
        }

        public void show() {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    View anchor = builder.anchor;
                    if (anchor == null || anchor.getWindowToken() == null) {
                        if (builder.callback != null) builder.callback.onTooltipFailed(TooltipView.this);
                        return;
                    }
                    textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    int w = textView.getMeasuredWidth(), h = textView.getMeasuredHeight();
                    int x = (anchor.getWidth() - w) / 2, y;
                    switch (builder.gravity) {
                        case TOP:
                            y = -anchor.getHeight() - h;
                            break;
                        case LEFT:
                            x = -w;
                            y = -(anchor.getHeight() + h) / 2;
                            break;
                        case RIGHT:
                            x = anchor.getWidth();
                            y = -(anchor.getHeight() + h) / 2;
                            break;
                        case CENTER:
                            y = -(anchor.getHeight() + h) / 2;
                            break;
                        default:
                            y = 0;
                    }
                    popup.showAsDropDown(anchor, x, y);
                    // Where the library draws a separate overlay view on the anchor, this stub
                    // only dims the anchor to 60% of its alpha and restores the saved alpha in
                    // hide().
                    if (builder.overlay) {
                        anchorAlpha = anchor.getAlpha();
                        anchor.setAlpha(anchorAlpha * 0.6f);
                    }
                    if (builder.callback != null) builder.callback.onTooltipShown(TooltipView.this);
                    if (builder.showDuration > 0) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hide(false, false);
                            }
                        }, builder.showDuration);
                    }
                }
            }, builder.showDelay);
        }

        public void hide() {
            hide(false, false);
        }

        public boolean isShown() {
            return popup.isShowing();
        }

        private void hide(boolean fromUser, boolean containsTouch) {
            handler.removeCallbacksAndMessages(null);
            if (!popup.isShowing()) return;
            popup.dismiss();
            if (builder.overlay && builder.anchor != null) builder.anchor.setAlpha(anchorAlpha);
            if (builder.callback != null) {
                builder.callback.onTooltipClose(this, fromUser, containsTouch);
                builder.callback.onTooltipHidden(this);
            }
        }
    }
}
