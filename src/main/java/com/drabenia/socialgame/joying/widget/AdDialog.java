/*
 * Shows an ad image as a frameless DialogFragment built from a BannerDataSpash and an image URL
 * passed through newInstance's arguments. onCreateView reads both back, loads the image with Glide
 * and wires three actions. The close icon dismisses the dialog. Tapping the image copies the
 * banner fields into a BannerActualData and opens it through ListRefreshHelper. The bottom row
 * either marks the ad ignored or exits. Banners of type 10 hide the close icon and checkbox, so
 * the bottom row's exit is the only way out.
 */
package com.drabenia.socialgame.joying.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.bean.BannerData;
import com.drabenia.socialgame.joying.bean.BannerDataSpash;
import com.drabenia.socialgame.joying.util.AdIgnoreHelper;
import com.drabenia.socialgame.joying.util.ListRefreshHelper;

public class AdDialog extends DialogFragment {

    private View ignoreCheckBox;
    private TextView ignoreText;
    private LinearLayout ignoreLayout;
    private ImageView closeButton;
    private ImageView activeImage;
    private BannerDataSpash banner;
    private String imageUrl;

    /**
     * Arguments survive recreation of the fragment, so the banner and URL are read back from them
     * in onCreateView instead of being kept in fields set here.
     */
    public static AdDialog newInstance(String imageUrl, BannerDataSpash data) {
        Bundle args = new Bundle();
        args.putSerializable("bean", data);
        args.putString("imageUrl", imageUrl);
        AdDialog fragment = new AdDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.Transparen2);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_ad, container, false);
        banner = (BannerDataSpash) getArguments().getSerializable("bean");
        // A missing banner falls back to an empty one, so the type checks and the field copy below
        // have an object to read.
        if (banner == null)
            banner = new BannerDataSpash();
        imageUrl = getArguments().getString("imageUrl");
        ignoreCheckBox = view.findViewById(R.id.ignore_check);
        ignoreText = (TextView) view.findViewById(R.id.ignore_text);
        closeButton = (ImageView) view.findViewById(R.id.close);
        activeImage = (ImageView) view.findViewById(R.id.active_img);
        ignoreLayout = (LinearLayout) view.findViewById(R.id.ignore);

        // type 10 cannot be closed; its bottom button exits the app instead
        if (10 == banner.type) {
            closeButton.setVisibility(View.GONE);
            ignoreCheckBox.setVisibility(View.GONE);
            ignoreText.setText("退出应用");
        } else {
            closeButton.setVisibility(View.VISIBLE);
            ignoreCheckBox.setVisibility(View.VISIBLE);
            ignoreText.setText("不再显示");
        }

        // A null or empty URL leaves the image view as laid out; RESULT caches the transformed
        // image on disk.
        if (!TextUtils.isEmpty(imageUrl) && !isDetached())
            Glide.with(this).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.RESULT).into(activeImage);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        activeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the image opens the banner target but leaves this dialog showing.
                BannerData.BannerActualData data = new BannerData.BannerActualData();
                data.id = banner.id;
                data.deliveryaddress = banner.deliveryaddress;
                data.address = banner.address;
                data.describe = banner.describe;
                data.imgpic = banner.imgpic;
                data.isIgnore = banner.isIgnore;
                data.title = banner.title;
                data.type = banner.type;
                data.urlid = banner.urlid;
                ListRefreshHelper.openBanner(getContext(), data);
            }
        });
        ignoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For type 10 the row calls finishAll on the activity stack instead of closing
                // just this dialog; for other types the ad is marked ignored and then dismissed.
                if (10 == banner.type) {
                    BaseActivity.ActivityStack.getInstance().finishAll();
                } else {
                    AdIgnoreHelper.ignoreAd();
                    dismiss();
                }
            }
        });

        return view;
    }
}
