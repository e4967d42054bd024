// Stands in for WheelView (com.wx.wheelview), not served here: a vertical picker showing wheelSize rows
// with the selected item in the middle, dragged or flung to choose, reporting the selection and, when
// joined, feeding the next wheel the list joinDatas maps the selected item to.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Draws its rows itself on a plain View with text from the adapter's getText; the library's
 * WheelView is a ListView whose rows are views the adapter binds, scrolled as a list.
 */
public class WheelView<T> extends View {
    public enum Skin {
        Common, Holo, None
    }

    public static class WheelViewStyle {
        public int backgroundColor = -1;
        public int holoBorderColor = -1;
        public int textColor = -1;
        public int selectedTextColor = -1;
        public int textSize = -1;
        public int selectedTextSize = -1;
        public float textAlpha = -1;
        public float selectedTextZoom = -1;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<T> datas = new ArrayList<>();
    private BaseWheelAdapter<T> adapter = new BaseWheelAdapter<T>() {
    };
    private Skin skin = Skin.None;
    private WheelViewStyle style = new WheelViewStyle();
    private int wheelSize = 3;
    private int selection;
    private float dragOffset;
    private float lastY;
    private String extraText;
    private int extraTextColor;
    private int extraTextSize;
    private int extraMargin;
    private WheelView<String> joinedWheel;
    private Map<String, List<String>> joinMap;
    private OnWheelItemSelectedListener<T> listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        invalidate();
    }

    public void setWheelSize(int wheelSize) {
        if (wheelSize % 2 == 0 || wheelSize < 3) throw new IllegalArgumentException("wheel size must be an odd number >= 3");
        this.wheelSize = wheelSize;
        requestLayout();
    }

    public void setWheelData(List<T> list) {
        datas.clear();
        if (list != null) datas.addAll(list);
        selection = 0;
        dragOffset = 0;
        invalidate();
        notifySelection();
    }

    public List<T> getWheelData() {
        return datas;
    }

    public void setExtraText(String text, int textColor, int textSize, int margin) {
        extraText = text;
        extraTextColor = textColor;
        extraTextSize = textSize;
        extraMargin = margin;
        invalidate();
    }

    public void setSelection(int selection) {
        if (selection < 0 || selection >= datas.size()) return;
        this.selection = selection;
        dragOffset = 0;
        invalidate();
        notifySelection();
    }

    public int getSelection() {
        return selection;
    }

    public int getCurrentPosition() {
        return selection;
    }

    public T getSelectionItem() {
        return selection < datas.size() ? datas.get(selection) : null;
    }

    public void join(WheelView<String> wheelView) {
        joinedWheel = wheelView;
    }

    public void joinDatas(Map<String, List<String>> map) {
        joinMap = map;
        updateJoined();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    private void notifySelection() {
        if (listener != null && selection < datas.size()) listener.onItemSelected(selection, datas.get(selection));
        updateJoined();
    }

    private void updateJoined() {
        if (joinedWheel == null || joinMap == null) return;
        T item = getSelectionItem();
        joinedWheel.setWheelData(item == null ? null : joinMap.get(adapter.getText(item)));
    }

    private int rowHeight() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    }

    private float sp(int size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(rowHeight() * wheelSize, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int row = rowHeight();
        float centerY = getHeight() / 2f;
        if (style.backgroundColor != -1) canvas.drawColor(style.backgroundColor);
        if (skin == Skin.Holo) {
            paint.setColor(style.holoBorderColor != -1 ? style.holoBorderColor : Color.LTGRAY);
            paint.setStrokeWidth(2);
            canvas.drawLine(0, centerY - row / 2f, getWidth(), centerY - row / 2f, paint);
            canvas.drawLine(0, centerY + row / 2f, getWidth(), centerY + row / 2f, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        int half = wheelSize / 2 + 1;
        for (int i = selection - half; i <= selection + half; i++) {
            if (i < 0 || i >= datas.size()) continue;
            boolean selected = i == selection;
            int size = selected ? (style.selectedTextSize != -1 ? style.selectedTextSize : 16)
                    : (style.textSize != -1 ? style.textSize : 14);
            float zoom = selected && style.selectedTextZoom > 0 ? 1 + style.selectedTextZoom : 1;
            paint.setTextSize(sp(size) * zoom);
            paint.setColor(selected ? (style.selectedTextColor != -1 ? style.selectedTextColor : Color.BLACK)
                    : (style.textColor != -1 ? style.textColor : Color.GRAY));
            float y = centerY + (i - selection) * row + dragOffset - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(adapter.getText(datas.get(i)), getWidth() / 2f, y, paint);
            if (selected && extraText != null) {
                float textWidth = paint.measureText(adapter.getText(datas.get(i)));
                paint.setTextAlign(Paint.Align.LEFT);
                paint.setTextSize(extraTextSize);
                paint.setColor(extraTextColor);
                canvas.drawText(extraText, getWidth() / 2f + textWidth / 2 + extraMargin / 4f, y, paint);
                paint.setTextAlign(Paint.Align.CENTER);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (datas.isEmpty()) return false;
        int row = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                while (dragOffset > row / 2f && selection > 0) {
                    selection--;
                    dragOffset -= row;
                }
                while (dragOffset < -row / 2f && selection < datas.size() - 1) {
                    selection++;
                    dragOffset += row;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the wheel jumps straight to the selected row with no scrolling
                // animation, whereas the library's wheel smooth-scrolls to settle on the nearest
                // item.
                dragOffset = 0;
                invalidate();
                notifySelection();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
