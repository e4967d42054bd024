/*
 * Shows a user's profile page, which may be the viewer's own. The user id and the starting tab
 * arrive as intent extras. The activity binds the header views, sets up a two-tab pager and
 * fetches the profile from the server. Every header field, the follow button and the image preview
 * are filled from the UserCenterBean held in userInfo, which stays null until the first fetch
 * succeeds, so the click actions that need it do nothing before then. Follow and blacklist actions
 * call the server and then either update the follow button directly or refetch the whole profile,
 * using a bottom dialog that is built once and reused.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.shizhefei.fragment.LazyFragment;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.bean.OperatePostData;
import com.drabenia.socialgame.joying.bean.UserCenterBean;
import com.drabenia.socialgame.joying.ui.view.activity.chat.NimChatOrderActivity;
import com.drabenia.socialgame.joying.ui.view.dialog.CommonDialog;
import com.drabenia.socialgame.joying.ui.view.fragment.TaywFragment;
import com.drabenia.socialgame.joying.ui.view.fragment.UserInfoFragment;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;

public class UserCenterActivity extends BaseActivity {

    @BindView(R.id.indicator)
    Indicator indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Links the indicator tabs to viewPager; it is created in initViewPager and keeps that pairing
     * for the activity's lifetime.
     */
    IndicatorViewPager indicatorPager;

    @BindView(R.id.layout_play_boss_play_head)
    CircleImageView mOrderPlayHead;
    @BindView(R.id.layout_play_boss_play_nickname)
    TextView mOrderPlayNickName;
    @BindView(R.id.layout_play_boss_play_address)
    TextView mOrderPlayAddress;
    @BindView(R.id.layout_play_boss_play_age)
    TextView mOrderPlayAge;
    @BindView(R.id.layout_play_boss_play_sale)
    TextView mOrderPlaySale;
    @BindView(R.id.layout_play_boss_play_id)
    TextView idTv;
    @BindView(R.id.bob)
    LinearLayout bob;

    /**
     * Index order must match getFragmentForPage: index 0 gets TaywFragment and index 1 gets
     * UserInfoFragment. getCount reads this array's length, so adding a title without a matching
     * case leaves that page without a fragment.
     */
    String[] tabTitles = {"宝宝信息", "用户信息"};
    /**
     * Comes from the "uid" extra and is 0 when the extra is missing. It is compared with
     * AppConfig.userId to tell whether the page belongs to the viewer.
     */
    int userId;
    @BindView(R.id.guanzhuTv)
    TextView guanzhuTv;
    @BindView(R.id.image01)
    ImageView image01;
    @BindView(R.id.imagesTv)
    TextView imagesTv;
    @BindView(R.id.moreImage)
    ImageView moreImage;
    /**
     * Null until the first successful loadUserInfo and replaced on every reload; the click
     * handlers and the blacklist dialog read it at the moment they run.
     */
    UserCenterBean userInfo;
    /**
     * Created on the first showMoreMenu call and reused afterwards; onDestroy dismisses it if it
     * is still showing.
     */
    private CommonDialog blackListDialog;

    /**
     * Index of the tab to open first, taken from the "select" extra; it defaults to 0, the first
     * tab.
     */
    int selectedTab;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        userId = getIntent().getIntExtra("uid", 0);
        selectedTab = getIntent().getIntExtra("select",0);
        // Must run after setContentView so the ids resolve, and before initViewPager, which reads
        // bob, guanzhuTv and moreImage.
        ButterKnife.bind(this);
        initViewPager();
        // The request is asynchronous; the views are filled only in its success callback.
        loadUserInfo(userId);
    }


    private void initViewPager() {
        indicatorPager = new IndicatorViewPager(indicator, viewPager);
        IndicatorViewPager.IndicatorFragmentPagerAdapter adapter = new IndicatorViewPager.IndicatorFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public View getViewForTab(int position, View convertView, ViewGroup container) {
                // A new tab view is inflated on every call and convertView is ignored, so each tab
                // is a single TextView holding its title.
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.tab_item, container, false);
                textView.setText(tabTitles[position]);
                return textView;
            }

            @Override
            public Fragment getFragmentForPage(int position) {
                // Each page ends up with a Bundle whose "uid" is userId. For page 1, the bundle
                // set inside the case is replaced by the one set after the switch, and both carry
                // the same uid.
                LazyFragment fragment = null;
                switch (position) {
                    case 0:
                        fragment = new TaywFragment();
                        break;
                    case 1:
                        fragment = new UserInfoFragment();
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("uid", userId);
                        fragment.setArguments(bundle1);
                        break;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("uid", userId);
                fragment.setArguments(bundle);
                return fragment;
            }
        };
        indicatorPager.setIndicatorScrollBar(new DrawableBar(context, context.getResources().getDrawable(R.drawable.shapeof_f_c), ScrollBar.Gravity.BOTTOM));
        // Both text sizes are 14, so only the text color changes between the selected and
        // unselected tabs.
        indicatorPager.setIndicatorOnTransitionListener(new OnTransitionTextListener(14, 14, Color.parseColor("#353535"), Color.parseColor("#666666")));
        indicatorPager.setAdapter(adapter);

        // Follow / chat / more actions are hidden on the user's own page
        bob.setVisibility(userId == AppConfig.userId ? View.GONE : View.VISIBLE);
        guanzhuTv.setVisibility(userId == AppConfig.userId ? View.GONE : View.VISIBLE);
        moreImage.setVisibility(userId == AppConfig.userId ? View.GONE : View.VISIBLE);

        // For example, a "select" extra of 1 opens the UserInfoFragment tab; the true argument
        // animates the switch.
        indicatorPager.setCurrentItem(selectedTab,true);
    }


    @OnClick({R.id.navigation_back,  R.id.liaotianTv,R.id.guanzhuTv,R.id.moreImage,R.id.imageLayout,R.id.imagesTv})
    void click(View view) {
        switch (view.getId()) {
            case R.id.navigation_back:
                finish();
                break;
            case R.id.guanzhuTv:
                // Taps that arrive before the profile has loaded are ignored here and in the cases
                // below.
                if (userInfo == null) {
                    return;
                }
                toggleFollow(userId);
                break;
            case R.id.moreImage:
                if (userInfo == null) {
                    return;
                }
                Log.e("TAG", "uid:" + userId + ",wode uid:" + AppConfig.userId);
                showMoreMenu();
                break;
            case R.id.imageLayout:
            case R.id.imagesTv:
                if (userInfo == null) {
                    return;
                }
                // Only the image layout checks for an empty image list
                if (view.getId() == R.id.imageLayout && userInfo.getUser_image().size() == 0) {
                    return;
                }
                // Opens the viewer at the first image without an entry animation and passes the
                // whole image list.
                Intent intent = new Intent(UserCenterActivity.this, ImageCheckActivity.class);
                intent.putExtra("showanimation", false);
                intent.putExtra("current", 0);
                intent.putExtra("image", (Serializable) userInfo.getUser_image());
                startActivity(intent);
                break;
            case R.id.liaotianTv:
                if(userInfo==null){
                    return;
                }
                // Uses the uid from the fetched profile rather than the intent extra.
                NimChatOrderActivity.start(context,userInfo.getUid());
                break;
        }
    }

    /**
     * The dialog is built only once, but the button label and both listeners are set again on
     * every call so they match the current userInfo. For example, when other_backlist is 1 the
     * button reads "取消拉黑" and a tap calls removeBlacklist; for any other value it reads "拉黑" and a
     * tap calls addBlacklist.
     */
    protected void showMoreMenu() {

        if (blackListDialog == null) {
            blackListDialog = new CommonDialog.Builder(this)
                    .setGravity(Gravity.BOTTOM)
                    .setLayoutId(R.layout.layout_lahei)
                    .build();
        }
        View view = blackListDialog.getContentView();
        Button blackListButton = (Button) view.findViewById(R.id.laheiBtn);
        blackListButton.setText(userInfo.getOther_backlist() == 1 ? "取消拉黑" : "拉黑");
        Button cancelButton = (Button) view.findViewById(R.id.cancleBtn);

        // Toggles the blacklist state on the server and in the NIM friend service
        blackListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read at tap time, so a reload that finished since the dialog opened
                // decides which request is sent.
                if (userInfo.getOther_backlist() != 1) {
                    ApiClient.getService().addUserToBlacklist(userId).enqueue(new ApiCallback<ApiResponse>() {
                        @Override
                        public void onSuccess(ApiResponse apiResponse) {
                            // After the server succeeds, the block is mirrored in the NIM friend
                            // service under the string form of the id (userId 42 becomes "42").
                            // The profile is then reloaded so other_backlist, and the label the
                            // next time the dialog opens, show the new state. On error, only a
                            // toast appears and the dialog stays open.
                            NIMClient.getService(FriendService.class).addToBlackList(userId + "");
                            ToastUtil.success(UserCenterActivity.this.context, apiResponse.getInfo())
                                    .show();
                            blackListDialog.dismiss();
                            loadUserInfo(userId);
                        }

                        @Override
                        public void showError(String s) {
                            ToastUtil.error(UserCenterActivity.this.context, s)
                                    .show();
                        }
                    });
                } else {
                    ApiClient.getService().removeUserFromBlacklist(userId).enqueue(new ApiCallback<ApiResponse>() {
                        @Override
                        public void onSuccess(ApiResponse apiResponse) {
                            // This branch follows the add branch step for step: the server removal
                            // comes first, then the NIM removal, then the dismiss and the reload.
                            NIMClient.getService(FriendService.class).removeFromBlackList(userId + "");
                            ToastUtil.success(UserCenterActivity.this.context, apiResponse.getInfo())
                                    .show();
                            blackListDialog.dismiss();
                            loadUserInfo(userId);
                        }

                        @Override
                        public void showError(String s) {
                            ToastUtil.error(UserCenterActivity.this.context, s)
                                    .show();
                        }
                    });
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (blackListDialog != null) {
                    if (blackListDialog.isShowing()) {
                        blackListDialog.dismiss();
                    }
                }
            }
        });

        blackListDialog.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog's window from staying attached after the activity is
        // destroyed.
        if (blackListDialog != null) {
            if (blackListDialog.isShowing()) {
                blackListDialog.dismiss();
            }
        }
    }

    /**
     * Called from onCreate and again after each blacklist change, so every successful call
     * overwrites userInfo and refills every header view.
     */
    private void loadUserInfo(int uid) {
        ApiClient.getService().getUserCenterInfo(uid).enqueue(new ApiCallback<ApiResponse<UserCenterBean>>() {
            @Override
            public void onSuccess(ApiResponse<UserCenterBean> userInfoApiResponse) {
                userInfo = userInfoApiResponse.getT();
                // Image loads are skipped once the activity is finishing, so no Glide request is
                // started for an activity that is going away.
                if (!isFinishing()) {
                    Glide.with(UserCenterActivity.this)
                            .load(userInfo.getHead())
                            .placeholder(R.mipmap.ic_launcher)
                            .into(mOrderPlayHead);
                }
                mOrderPlayNickName.setText(userInfo.getNickname());
                // For example, age 20 shows "20岁"; a sex of 1 picks the male icon and any other
                // value picks the female icon.
                mOrderPlayAge.setText(userInfo.getAge() + "岁");
                Drawable drawable = getResources().getDrawable(userInfo.getSex() == 1 ? R.drawable.icon_play_gender_male : R.drawable.icon_play_gender_female);
                // setCompoundDrawables draws with the drawable's existing bounds, so they are set
                // to its intrinsic size first or the icon would not appear at its natural size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mOrderPlayAge.setCompoundDrawables(drawable, null, null, null);

                    idTv.setText("ID:" + userInfo.getBeautiful_uid());

                // An is_follow of 1 shows "取消关注" with the _y background, and any other value shows
                // "+关注" with the _n background; toggleFollow uses the same mapping for the
                // returned status.
                guanzhuTv.setText(userInfo.getIs_follow() == 1 ? "取消关注" : "+关注");
                guanzhuTv.setBackgroundResource(userInfo.getIs_follow() == 1 ? R.drawable.slhapeoffollw_y : R.drawable.slhapeoffollw_n);
                // For example, three images show "3图"; with no images the text is hidden.
                imagesTv.setVisibility(userInfo.getUser_image().size() == 0 ? View.GONE : View.VISIBLE);
                imagesTv.setText(userInfo.getUser_image().size() + "图");

                // With no images, image01 is left as it was and no load is started.
                if (userInfo.getUser_image().size() == 0) {
                    return;
                }
                if (!isFinishing()) {
                    Glide.with(UserCenterActivity.this)
                            .load(userInfo.getUser_image().get(0))
                            .into(image01);
                }
            }

            @Override
            public void showError(String s) {
                ToastUtil.error(context, s).show();
            }
        });
    }


    /**
     * The server decides the new follow state, and the button is updated from the status it
     * returns. userInfo is not refetched here, so only the button reflects the returned status.
     */
    private void toggleFollow(int uid) {
        ApiClient.getService().toggleFollow(uid).enqueue(new ApiCallback<ApiResponse<OperatePostData>>() {
            @Override
            public void onSuccess(ApiResponse<OperatePostData> apiResponse) {
                ToastUtil.success(context, apiResponse.getInfo())
                        .show();
                OperatePostData data = apiResponse.getT();
                guanzhuTv.setText(data.getStatus() == 1 ? "取消关注" : "+关注");
                guanzhuTv.setBackgroundResource(data.getStatus() == 1 ? R.drawable.slhapeoffollw_y : R.drawable.slhapeoffollw_n);
            }

            @Override
            public void showError(String s) {
                ToastUtil.error(context, s).show();
            }
        });
    }
}
