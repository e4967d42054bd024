/*
 * Shows the play home screen, switching between a boss panel (mode 1) and a companion panel (mode
 * 2). Each panel is a child fragment inside fragment_play_container. The presenter delivers
 * PlayHomeData to showPlayHomeState, which stores it, picks a mode switcher or a single label from
 * the role flags, and shows the panel for the current mode. Radio-button taps call switchMode and
 * bold the chosen button. retry and reloadPlayHome ask the presenter to load again. The class also
 * offers a banner page holder and a static builder for indicator dots.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.contract.PlayHomeContract;
import com.drabenia.socialgame.joying.order.presenter.PlayHomePresenter;
import com.drabenia.socialgame.joying.base.App;
import com.drabenia.socialgame.joying.bean.BannerData;
import com.drabenia.socialgame.joying.bean.PlayHomeData;
import com.drabenia.socialgame.joying.ui.view.activity.common.CommonSearchActivity;
import com.drabenia.socigalgame.joying.basic.util.DrawableUtils;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class PlayHomeFragment extends RxFragment<PlayHomePresenter> implements PlayHomeContract.View2 {

    @BindView(R.id.fragment_play_header)
    RelativeLayout fragmentPlayHeader;
    @BindView(R.id.fragment_play_mode_change)
    ViewGroup mModeChangeContainer;
    @BindView(R.id.fragment_play_mode_single)
    TextView mModeSingle;
    @BindView(R.id.fragment_play_container)
    FrameLayout fragment_play_container;
    @BindView(R.id.play_home_boss_change)
    RadioButton mBossButton;
    @BindView(R.id.play_home_baby_change)
    RadioButton mBabyButton;
    @BindView(R.id.nonetLayout)
    LinearLayout nonetLayout;

    /**
     * Both children are null until switchMode creates one or finds a restored one. After that the
     * same instance is hidden and shown, never replaced.
     */
    private PlayBabyFragment babyFragment;
    private PlayBossFragment bossFragment;
    //模式，1为老板，2为陪玩, 默认为老板
    private int mode = 1;

    /**
     * Only a child created after this is set receives its data. A child that already exists is
     * just shown again and gets no newer data from here.
     */
    private PlayHomeData homeData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_play_home;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initPresenter() {
        // Injection must come before attachView, because getPresenter returns the instance that
        // the injection supplies.
        getComponent().inject(this);
        getPresenter().attachView(this);
    }

    /**
     * 切换模式
     */
    public void switchMode(int mode) {
        // Hides every boss or companion fragment held by this fragment's child fragment manager,
        // then adds or shows the one for the mode. Each child is created once and reused after that.
        this.mode = mode;
        // The child fragment manager is used, so the children live inside this fragment's view
        // and restored children are found and reused by the loop below.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof PlayBossFragment || fragment instanceof PlayBabyFragment) {
                if (bossFragment == null && fragment instanceof PlayBossFragment) {
                    bossFragment = (PlayBossFragment) fragment;
                }
                if (babyFragment == null && fragment instanceof PlayBabyFragment) {
                    babyFragment = (PlayBabyFragment) fragment;
                }
                transaction.hide(fragment);
            }
        }
        // Only the value 1 selects the boss panel. Any other value, not just 2, selects the
        // companion panel.
        if (mode == 1) {
            // 老板模式
            if (bossFragment == null) {
                LogUtil.d("PlayHomeFragment", "创建PlayBossFragment");
                bossFragment = PlayBossFragment.newInstance(homeData);
                transaction.add(R.id.fragment_play_container, bossFragment);
            } else {
                transaction.show(bossFragment);
            }
        } else {
            // 陪玩模式
            if (babyFragment == null) {
                babyFragment = PlayBabyFragment.newInstance(homeData.role.darl_order);
                transaction.add(R.id.fragment_play_container, babyFragment);
            } else {
                transaction.show(babyFragment);
            }
        }
        // commit only schedules the transaction, so the hide, add and show steps take effect later
        // on the main thread, not when this method returns.
        transaction.commit();
    }


    @Override
    protected void retry() {
        // Reloads with false, while reloadPlayHome passes true. The two calls differ only in that
        // flag.
        presenter.loadPlayHome(false);
    }

    /**
     * Despite the names, hideLoading reveals the no-network layout and hides the panel container,
     * and showLoading does the reverse. The retryTv click leads back to the presenter from that
     * screen.
     */
    @Override
    public void hideLoading() {
        fragment_play_container.setVisibility(View.GONE);
        nonetLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        fragment_play_container.setVisibility(View.VISIBLE);
        nonetLayout.setVisibility(View.GONE);
    }

    @Override
    public void showPlayHomeState(PlayHomeData data, boolean isTip) {
        // A null result is ignored, so the previous data, the switcher visibility and the shown
        // panel all stay as they were.
        if (data != null) {
            homeData = data;
            //当老板和陪玩的权限都拥有的时候，出现切换模式
            if(homeData.role.boss == 1 && homeData.role.darl == 1) {
                mModeChangeContainer.setVisibility(View.VISIBLE);
                mModeSingle.setVisibility(View.GONE);
            }else{
                mModeChangeContainer.setVisibility(View.GONE);
                mModeSingle.setVisibility(View.VISIBLE);
            }
            // Reapplies the stored mode. On the first load this creates the boss panel, because
            // mode starts at 1. On later loads it only re-shows the existing child.
            switchMode(mode);
            // When isTip is true, this ends the pull-to-refresh state on whichever children exist,
            // even the hidden one.
            if (isTip){
                if (bossFragment != null)
                    bossFragment.refreshHome();
                if (babyFragment != null)
                    babyFragment.finishRefresh();
            }
        }
    }

    @OnClick({R.id.fragment_play_search, R.id.play_home_boss_change, R.id.play_home_baby_change
            , R.id.retryTv})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.fragment_play_search:
                Intent intent = new Intent(context, CommonSearchActivity.class);
                intent.putExtra("searchType",1);
                startActivity(intent);
                break;
            //切换模式监听
            case R.id.play_home_boss_change:
            case R.id.play_home_baby_change:
                // Tapping the boss button gives true, so mode 1 and a bold boss label. Tapping the
                // baby button gives false, so mode 2 and a bold baby label.
                boolean isChange = view.getId() == R.id.play_home_boss_change;
                switchMode(isChange ? 1 : 2);
                mBossButton.getPaint().setTypeface(isChange ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                mBabyButton.getPaint().setTypeface(isChange ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
                break;
            case R.id.retryTv:
                retry();
                break;
        }
    }

    /**
     * Used by the banner view: createView inflates one page and keeps its ImageView, and onBind
     * then fills that same ImageView for the item at the given position.
     */
    public static class BannerViewHolder implements MZViewHolder<BannerData.BannerActualData> {
        private ImageView imageView;
        @Override
        public View createView(Context context) {
            // Inflated with no parent, so the root's layout attributes are not resolved against a
            // container here. The banner view sizes the page itself.
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_play_horizontal_banner, null);

            imageView = (ImageView) inflate.findViewById(R.id.item_image);
            return inflate;
        }

        @Override
        public void onBind(Context context, int position, BannerData.BannerActualData data) {
            // For a null item nothing is loaded, so the page keeps whatever image it showed
            // before.
            if (data != null) {
                // Loading through the application instance ties the request to the app, not to
                // this fragment's lifecycle. The same default drawable is used while loading and
                // on failure.
                Glide.with(App.getInstance())
                        .load(data.imgpic)
                        .placeholder(R.drawable.icon_default_bannner)
                        .error(R.drawable.icon_default_bannner)
                        .into(imageView);
            }
        }
    }

    public void reloadPlayHome() {
        presenter.loadPlayHome(true);
    }

    /**
     * Rebuilds the dot row from scratch: it removes the old children, then adds count dots with
     * 5dp of margin on each side, so adjacent dots sit 10dp apart. For example, a count of 3 gives
     * three dots with the first selected, and a count of 0 or less leaves the row empty.
     */
    static void addIndicators(LinearLayout layout, int count) {
        layout.removeAllViews();
        int sizePx = DensityUtils.dpToPx(App.getInstance(), 6.0F);
        int marginPx = DensityUtils.dpToPx(App.getInstance(), 5.0F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(marginPx, 0, marginPx, 0);
        for (int i = 0; i < count; i++) {
            ImageView indicator = new ImageView(App.getInstance());
            // Every dot gets the same oval background sized 6dp by 6dp. The image selector on top
            // is what changes when the selected state flips.
            indicator.setBackground(DrawableUtils.createDrawable(GradientDrawable.OVAL, Color.parseColor("#ececec"), 0, 0, 0, sizePx, sizePx, 1f));
            indicator.setImageResource(R.drawable.selector_play_banner_indicaotr);
            // Only index 0 starts selected. Moving the highlight as the banner pages is up to the
            // caller.
            indicator.setSelected(i == 0);
            layout.addView(indicator, params);
        }
    }

}
