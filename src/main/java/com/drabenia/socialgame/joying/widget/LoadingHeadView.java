package com.drabenia.socialgame.joying.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.b.a_2;
import com.lcodecore.tkrefreshlayout.b_2;
import com.lcodecore.tkrefreshlayout.c_2;
import com.drabenia.socialgame.joying.R;

public class LoadingHeadView extends AppCompatImageView implements b_2 {
    public LoadingHeadView(Context context) {
        this(context, null);
    }

    public LoadingHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = a_2.a(context,34);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
        lp.gravity = Gravity.CENTER;
        setLayoutParams(lp);
        // The casts in the methods below need anim_loading_view to be an AnimationDrawable, or
        // they throw ClassCastException.
        setImageResource(R.drawable.anim_loading_view);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(float offset, float height, float maxHeight) {

    }

    @Override
    public void b(float offset, float height, float maxHeight) {

    }

    @Override
    public void a(float upOrLoad, float headerHeight) {
        ((AnimationDrawable) getDrawable()).start();
    }

    @Override
    public void onFinish(c_2 refreshView) {
        // The passed-in view is notified before the frame animation stops.
        refreshView.a();
        ((AnimationDrawable) getDrawable()).stop();
    }
}
