/*
 * A RelativeLayout the user drags around inside its parent, which slides to 30 px short of the
 * parent's right edge when released. dispatchTouchEvent records the raw touch point on down, moves
 * the view by each raw delta on move while clamping it inside the parent, and animates it to the
 * right on up. The parent size is read at each press and shared by the clamp, the release
 * animation and isAtEdge.
 */
package com.drabenia.socialgame.joying.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

/**
 * 可以上下左右拖动的layout， 松开后贴右边：
 */
public class DragFloatLayout extends RelativeLayout {

    //触点坐标
    private int lastTouchX;
    private int lastTouchY;
    //父亲控件的宽度 高度
    private int parentWidth;
    private int parentHeight;

    //判断是 点击 还是 拖动
    private boolean isDragging;

    /**
     * With a 1080 px parent and a 200 px view the right position is 1080 - 200 - 30 = 850, so this
     * holds only at x 0 or 850 while no drag is in progress.
     */
    private boolean isAtEdge() {
        return !isDragging && (getX() == 0 || getX() == parentWidth - getWidth() - 30);
    }

    public DragFloatLayout(Context context) {
        super(context);
    }

    public DragFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int touchX = (int) event.getRawX();
        int touchY = (int) event.getRawY();
        //求出距离差，并设置到控件上
        //思路: 按下 记录xy坐标   滑动 在当前坐标加差值并设置  松开  贴边
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                isDragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                //记录触摸点坐标
                lastTouchX = touchX;
                lastTouchY = touchY;

                if (getParent() != null) {
                    ViewGroup parent = (ViewGroup) getParent();
                    // 由于需要parent的高度和宽度, 但在构造方法中获得不到, 所以在按下时获取
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                /**
                 * 父元素宽高还没有取到时不拖动
                 */
                if ((parentHeight <= 0) || (parentWidth == 0)) {
                    isDragging = false;
                    break;
                }

                isDragging = true;
                int dx = touchX - lastTouchX;
                int dy = touchY - lastTouchY;
                int distance = (int) Math.sqrt(dx * dx + dy * dy);
                // A move with no net motion clears isDragging, so a finger held still after
                // dragging counts as not dragging.
                if (distance == 0) {
                    isDragging = false;
                    break;
                }
                float x = getX() + dx;
                float y = getY() + dy;
                //检测是否到达边缘 左上右下 负坐标
                x = x < 0 ? 0 : x > parentWidth - getWidth() ? parentWidth - getWidth() : x;
                y = y < 0 ? 0 : y + getHeight() > parentHeight ? parentHeight - getHeight() : y;

                setX(x);
                setY(y);

                //每次移动结束后，重新设置lastX lastY参数
                lastTouchX = touchX;
                lastTouchY = touchY;
                Log.i("aa", "isDrag=" + isDragging + "getX=" + getX() + ";getY=" + getY() + ";parentWidth=" + parentWidth);

                break;

            case MotionEvent.ACTION_UP:
                //判断是否在边缘 isAtedge  true  false 
                if (!isAtEdge()) {
                    setPressed(false);
                    animate()
                            .setInterpolator(new DecelerateInterpolator())
                            .setDuration(200)
                            .xBy((parentWidth - getWidth() - getX()) - 30)   //右侧  X=  View要偏移到的X
                            .start();
                }
                break;
        }
        //停在边缘且没有拖动时才把事件分发给子控件(可以点击), 否则事件自己消费掉
        return !isAtEdge() || super.dispatchTouchEvent(event);
    }


    /**
     * 移动到父控件右边缘
     *
     * @param type
     */
    public void animateToRightEdge(int type) {
        // The argument is only logged.
        Log.e("TAG", "x:" + type);
        final ViewGroup parent = (ViewGroup) getParent();
        // Posting to the parent runs the move later on the UI thread, after any layout already
        // queued, so the widths read are measured ones; duration 0 makes it jump rather than
        // slide.
        parent.post(new Runnable() {
            @Override
            public void run() {
                int width = parent.getMeasuredWidth();
                parent.getMeasuredHeight();
                animate()
                        .setInterpolator(new DecelerateInterpolator())
                        .setDuration(0)
                        .x(width - getWidth() - 30)
                        .start();
            }
        });
    }


}
