/*
 * Shows one image full screen, chosen by intent extras, under a title taken from the "title"
 * extra. The activity closes at once when there are no extras. A "res_type" of 1 loads a drawable
 * resource id with centre-crop, 2 loads a URL string, and any other value leaves the ImageView
 * empty. The navigation back button finishes the activity.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseActivity;

public class ImageViewActivity extends BaseActivity {

    @BindView(R.id.image)
    ImageView mImage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        ButterKnife.bind(this);

        // Every later step reads extras, so with none there is nothing to show and the activity
        // closes before touching them.
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
            return;
        }
        setNavTitle(getIntent().getStringExtra("title"));

        // The -1 default matches no case, so a missing res_type shows the title with no image.
        switch (getIntent().getIntExtra("res_type", -1)) {
            case 1:
                if (!isFinishing()) {
                    // Integer.valueOf makes Glide choose its resource-id overload; a missing
                    // res_id becomes 0, which is not a valid resource.
                    Glide.with(this).load(Integer.valueOf(getIntent().getIntExtra("res_id", 0))).centerCrop().into(mImage);
                }
                break;
            case 2:
                if (!isFinishing()) {
                    Glide.with(this).load(getIntent().getStringExtra("res_url")).into(mImage);
                }
                break;
        }
    }

    @OnClick(R.id.navigation_back)
    void back() {
        finish();
    }
}
