/*
 * Displays one splash page: a square image loaded by Glide from a URL, plus a title and a text
 * line, all taken from the arguments Bundle filled by newInstance. The image size is derived from
 * the passed width.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabenia.socialgame.joying.R;

public class SplashFragment extends Fragment {

    /**
     * delt is stored under the key width and read back in onCreateView. If any of the three
     * strings is null, getString returns the empty-string default there.
     */
    public static SplashFragment newInstance(int delt,String img_url,String title,String text) {
        Bundle args = new Bundle();
        args.putInt("width",delt);
        args.putString("img_url",img_url);
        args.putString("title",title);
        args.putString("text",text);
        SplashFragment fragment = new SplashFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.fragment_splash_img)
    ImageView img;
    @BindView(R.id.fragment_splash_title)
    TextView title;
    @BindView(R.id.fragment_splash_text)
    TextView text;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        ButterKnife.bind(this, view);
        int delt=getArguments().getInt("width", 0);
        // Only widths above 110 resize the image, to a square 110 smaller per side: a width of 500
        // gives 390 by 390. Otherwise the layout's own size stays.
        if(delt>110) {
            // The cast requires the image's parent to be a LinearLayout.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) img.getLayoutParams();
            linearParams.width = delt - 110;
            linearParams.height = delt - 110;
            linearParams.gravity = Gravity.CENTER_HORIZONTAL;
            img.setLayoutParams(linearParams);
        }
        String url_left=getArguments().getString("img_url","");
        String title_str=getArguments().getString("title","");
        String text_str=getArguments().getString("text","");
        // The placeholder drawable shows until the download finishes.
        if (!isDetached()) {
            Glide.with(this)
                    .load(url_left)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.bg_banner_default)
                    .into(img);
        }

        title.setText(title_str);
        text.setText(text_str);
        return view;
    }
}
