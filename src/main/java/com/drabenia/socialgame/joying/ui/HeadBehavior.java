/*
 * Moves and fades parts of a player header as an AppBarLayout scrolls. layoutDependsOn ties the
 * child to any AppBarLayout. On each change, onDependentViewChanged takes the fraction f = |top| /
 * height of the bar that has scrolled off. It fades the container in with alpha f, lifts the
 * placeholder by f × 16dp and scales it to 1 − 0.3f. With height 200 and top −100, f is 0.5,
 * giving alpha 0.5, a lift of 8dp and scale 0.85; at top 0 every value returns to rest.
 */
package com.drabenia.socialgame.joying.ui;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.App;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;

public class HeadBehavior extends CoordinatorLayout.Behavior<View> {

    private Context context;
    private int minHeight;
    private int maxHeight;
    private int dependencyHeight;

    /**
     * Without a layout-supplied context, the application instance provides the context for dp
     * conversion.
     */
    public HeadBehavior() {
        context = App.getInstance();
        initDimens();
    }

    public HeadBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initDimens();
    }

    private void initDimens() {
        minHeight = DensityUtils.dp2px(context, 30);
        maxHeight = DensityUtils.dp2px(context, 38);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        dependencyHeight = dependency.getHeight();
        return dependency instanceof AppBarLayout;
    }


    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The bar's top goes negative as it scrolls up, so the absolute value gives the distance
        // scrolled.
        final float y = Math.abs(dependency.getTop());
        final int height = dependency.getHeight();

        // Both views are looked up from the parent on every call; if either id is absent, the
        // setters below throw NullPointerException.
        final View container = parent.findViewById(R.id.activity_player_anim_container);
        final View placeHolder = parent.findViewById(R.id.activity_player_head_place_holder);
        final int dp16 = DensityUtils.dp2px(context, 16);

        if (y > 0) {
            //alpha
            container.setAlpha(1f * y / height);
            placeHolder.setTranslationY(-1f * y / height * dp16);
            placeHolder.setScaleX(1 - 0.3f * y / height);
            placeHolder.setScaleY(1 - 0.3f * y / height);
            // Returning false tells CoordinatorLayout that the child's own size or position was
            // not changed.
            return false;

        } else if (y == 0) {
            container.setAlpha(0);
            placeHolder.setTranslationY(0);
            placeHolder.setScaleX(1);
            placeHolder.setScaleY(1);
            return false;
        }

        return true;
    }
}
