/*
 * A view that draws a row of six square cells with a filled dot in each cell that holds a value,
 * as a masked code entry. Values are appended or removed one at a time from a list, and each
 * change triggers a redraw. The listener is told whether all cells are filled, and getValues joins
 * the values in entry order.
 */
package com.drabenia.socialgame.joying.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

public class InputLayout extends View {

    private int cellCount=6;
    /**
     * Entries in order; the size never exceeds cellCount because appendValue ignores extras.
     */
    private LinkedList<String> values=new LinkedList<>();
    private InputCompleteListener listener;
    public void setOnAddComppliteListener(InputCompleteListener listener){
        this.listener = listener;
    }

    private int measuredWidth;
    private int measuredHeight;

    private Paint paint;
    private int dotRadius=8;
    private int cellSize;


    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public InputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        // Height is forced to one cell width so the cells are square: a 600 px wide view gives
        // cellSize 100 and height 100, and leftover pixels from integer division, such as 5 of
        // 605, stay right of the last cell.
        cellSize = measuredWidth / cellCount;

        int smallSize=cellSize;
        setMeasuredDimension(measuredWidth,smallSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {


        //画 边框
        paint.setColor(Color.parseColor("#e8b43c"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        canvas.drawRoundRect(new RectF(0, 0, measuredWidth, cellSize), 5.0f, 5.0f, paint);


        //画cellCount之间的分割线
        for (int i = 0; i < cellCount; i++) {
            // Skipping the last index draws cellCount - 1 dividers, since the right side of the
            // last cell is the border.
            if(i==(cellCount-1)){
                continue;
            }
            paint.setColor(Color.parseColor("#999999"));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawLine((i + 1) * cellSize, 1, (i + 1) * cellSize, cellSize - 1, paint);
        }

        //画黑点
        for (int i = 0; i < values.size(); i++) {
            paint.setColor(Color.parseColor("#232323"));
            paint.setStyle(Paint.Style.FILL);
            // Dot i sits at the centre of cell i: with cellSize 100 the third dot is at (250, 50).
            canvas.drawCircle(i * cellSize + cellSize / 2, cellSize / 2, dotRadius, paint);
        }
    }



    public void appendValue(String s){
        if(values.size()<cellCount){
            values.add(s);
            invalidate();
        }
        // The listener is notified even when a seventh value is rejected, so repeated input keeps
        // reporting true.
        if(listener!=null){
            listener.onFullChanged(values.size()==cellCount);
        }
    }

    public void deleteLast(){
        if(values.size()!=0){
            values.removeLast();
            invalidate();
        }
        if(listener!=null){
            listener.onFullChanged(values.size()==cellCount);
        }
    }

    public String getValues(){
        StringBuffer buffer=new StringBuffer();
        for(String i:values){
            buffer.append(i);
        }
        return buffer.toString();
    }

    /**
     * Unlike append and delete, clearing does not notify the listener.
     */
    public void clearValues(){
        values.clear();
        invalidate();
    }

    public interface InputCompleteListener{
        void onFullChanged(boolean isFull);
    }

}
