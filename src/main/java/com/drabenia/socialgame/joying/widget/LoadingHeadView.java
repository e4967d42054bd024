/*
 * A 34 dp image, centred in its frame, that serves as the pull-to-refresh header for the
 * tkrefreshlayout library. Its IHeaderView callbacks start and stop a frame animation. Pull
 * progress and reset do nothing, so the image only animates while a refresh runs.
 */
package com.drabenia.socialgame.joying.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.drabenia.socialgame.joying.R;

public class LoadingHeadView extends AppCompatImageView implements IHeaderView {
    public LoadingHeadView(Context context) {
        this(context, null);
    }

    public LoadingHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = DensityUtil.dp2px(context,34);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
        lp.gravity = Gravity.CENTER;
        setLayoutParams(lp);
        // startAnim and onFinish cast the drawable to AnimationDrawable, so this resource must be
        // a frame animation or those casts throw.
        setImageResource(R.drawable.anim_loading_view);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void reset() {

    }

    @Override
    public void onPullingDown(float offset, float height, float maxHeight) {

    }

    @Override
    public void onPullReleasing(float offset, float height, float maxHeight) {

    }

    @Override
    public void startAnim(float upOrLoad, float headerHeight) {
        ((AnimationDrawable) getDrawable()).start();
    }

    @Override
    public void onFinish(OnAnimEndListener refreshView) {
        // The layout is told the animation ended before the frames are stopped.
        refreshView.onAnimEnd();
        ((AnimationDrawable) getDrawable()).stop();
    }
}
