/*
 * Shows a paged grid of LookData entries, fifteen per page, with one indicator dot per page. The
 * list comes from the "list" extra, or from saved state after recreation. initListeners appends
 * six fixed entries, sizes the pager by item count, slices the list into LookFragment pages and
 * builds the dots, which a page listener recolours. A null list instead posts DownloadEvent(1) and
 * closes. The dialog closes on refresh, when the host leaves, or when the current user is shut
 * off, and finish clears the static sDismissed flag.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.netease.nim.uikit.ChatRoomCallback;
import com.netease.nim.uikit.ChatRoomManager1;
import com.netease.nim.uikit.common.bean.LookData;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseFragmentPagerAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.contract.ChatSimpleContract;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.LookPresenter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.event.DownloadEvent;
import com.drabenia.socialgame.joying.ui.view.activity.chat.fragment.LookFragment;
import com.drabenia.socialgame.joying.ui.view.dialog.RxDialog;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;
import com.drabenia.socigalgame.joying.basic.util.DrawableUtils;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LookDialog extends RxDialog<LookPresenter> implements ChatRoomCallback, ChatSimpleContract.View2 {

    @BindView(R.id.dialog_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.dialog_indicator)
    LinearLayout mIndicatorContainer;

    private List<ImageView> indicatorViews = new ArrayList<>();

    private Drawable selectedDrawable;
    private Drawable unselectedDrawable;

    List<LookData> lookData;

    private boolean fixedAdded;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ChatRoomManager1.add(this);
        // A fresh start reads the intent and a recreated dialog reads the copy stored in
        // onSaveInstanceState under the same key. Both run before super.onCreate, so lookData is
        // set before the base class does anything.
        if (savedInstanceState == null) {
            lookData = (ArrayList<LookData>) getIntent().getSerializableExtra("list");
        } else {
            lookData = (ArrayList<LookData>) savedInstanceState.getSerializable("list");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Skipped when lookData is null, so a later restore also yields null and takes the close
        // path in initListeners.
        if (lookData != null) {
            List<LookData> saved = fixedAdded ? new ArrayList<LookData>(lookData.subList(0, lookData.size() - 6)) : lookData;
            outState.putSerializable("list", (Serializable) saved);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChatRoomManager1.remove(this);
    }

    @Override
    public void finish() {
        super.finish();

        // The static flag is reset after every finish, including those from refresh and from the
        // room callbacks.
        setDismissed(false);
    }

    @Override
    public void onRefresh() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_look;
    }

    @Override
    protected void initData() {
        // Both dots are 7 dp square and differ only in colour: white for the current page, dark
        // grey for the rest.
        this.selectedDrawable = DrawableUtils.createDrawable(1, Color.WHITE, 0f, 0, 0, DensityUtils.dip2px(context, 7f), DensityUtils.dip2px(context, 7f), 1f);
        this.unselectedDrawable = DrawableUtils.createDrawable(1, Color.rgb(77, 78, 91), 0f, 0, 0, DensityUtils.dip2px(context, 7f), DensityUtils.dip2px(context, 7f), 1f);
    }

    @Override
    protected void initInjector() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initListeners() {
        if (lookData == null) {
            // Without a list nothing is shown: a DownloadEvent with code 1 goes out on the default
            // EventBus and the dialog closes.
            EventBus.getDefault().post(new DownloadEvent(1));
            finish();
        } else {
            // Six fixed entries are appended after the passed-in ones, so from here on the list
            // always holds at least six items.
            LookData enmp = new LookData();
            enmp.id = 1096;
            enmp.title = "猜拳";
            enmp.icon = "2130837965";
            lookData.add(enmp);
            enmp = new LookData();
            enmp.id = 1097;
            enmp.title = "骰子";
            enmp.icon = "2130837964";
            lookData.add(enmp);
            enmp = new LookData();
            enmp.id = 1098;
            enmp.title = "扑克牌";
            enmp.icon = "2130837970";
            lookData.add(enmp);
            enmp = new LookData();
            enmp.id = 1095;
            enmp.title = "亮灯";
            enmp.icon = "2130837966";
            lookData.add(enmp);
            enmp = new LookData();
            enmp.id = 1093;
            enmp.title = "摇麦";
            enmp.icon = "2130837969";
            lookData.add(enmp);
            enmp = new LookData();
            enmp.id = 1092;
            enmp.title = "宝宝机";
            enmp.icon = "2130838486";
            lookData.add(enmp);
            fixedAdded = true;
            LinearLayout.LayoutParams paramsViewPager = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
            // Height steps by item count: up to 5 items gives 80 dp, 6 to 10 gives 160 dp and more
            // than 10 gives 240 dp. With six entries always appended, 160 dp is the smallest
            // height reached.
            int h = DensityUtils.dip2px(context, 80f);
            if (lookData.size() > 5) {
                if (lookData.size() <= 10) {
                    h *= 2;
                } else {
                    h *= 3;
                }
            }
            paramsViewPager.height = h;
            mViewPager.setLayoutParams(paramsViewPager);
            int fragmentCount = 0;
            // Ceiling division by the page size of 15: 15 items make 1 page, 16 make 2, 30 make 2
            // and 31 make 3.
            if (lookData.size() % 15 == 0) {
                fragmentCount = lookData.size() / 15;
            } else {
                fragmentCount = lookData.size() / 15 + 1;
            }
            LookDialogPagerAdapter adapter = new LookDialogPagerAdapter(this, getSupportFragmentManager());
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Every dot is recoloured on each page change, so only the dot at the new
                    // position is white.
                    for (int i = 0; i < indicatorViews.size(); i++) {
                        indicatorViews.get(i).setImageDrawable(i == position ? selectedDrawable : unselectedDrawable);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0,0,DensityUtils.dip2px(context,9f),0);
            for (int i = 0; i < fragmentCount; i++) {
                Bundle bundle = new Bundle();
                int s = 15 * i;
                // Inclusive end index of page i: the last slot of a full page, or the list's last
                // item on a short final page. For 20 items, page 0 takes 0..14 and page 1 takes
                // 15..19.
                int e = i * 15 + 15 > lookData.size() ? lookData.size() -1 : i * 15 + 15 - 1;
                ArrayList<LookData> list = new ArrayList<>();
                for (int p = s; p <= e; p++) {
                    list.add(lookData.get(p));
                }
                bundle.putSerializable("list", list);
                adapter.addFragment(LookFragment.newInstance(bundle));
                ImageView imageView = new ImageView(context);
                // The first dot starts selected because onPageSelected does not fire for the
                // initial page 0.
                imageView.setImageDrawable(i == 0 ? selectedDrawable : unselectedDrawable);
                mIndicatorContainer.addView(imageView, params);
                indicatorViews.add(imageView);
            }
            mViewPager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    protected int getEnterAnimRes() {
        return 0;
    }

    @Override
    public void onHostLeave(String msg) {
        // The toast needs resumed, but the dialog closes whether or not it was shown.
        if (resumed) {
            ToastUtil.info(context, msg).show();
        }
        finish();
    }

    @Override
    public void onShutOffMember(int id, String msg) {
        // Only the current user's shut-off closes the dialog; other ids are ignored.
        if (AppConfig.userId == id) {
            if (resumed) {
                ToastUtil.info(context, msg).show();
            }
            finish();
        }
    }

    /**
     * Pager adapter over the LookFragment pages added in initListeners; its titles are all empty,
     * so the dots are the only page markers.
     */
    public class LookDialogPagerAdapter extends BaseFragmentPagerAdapter {

        LookDialogPagerAdapter(Context context, FragmentManager manager) {
            super(context, manager);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    /**
     * Static, so one value is shared by every LookDialog in the process; finish writes false and
     * isDismissed reads it back.
     */
    public static boolean sDismissed = false;

    public static boolean isDismissed() {
        return sDismissed;
    }

    public static void setDismissed(boolean dismissed) {
        LookDialog.sDismissed = dismissed;
    }
}
