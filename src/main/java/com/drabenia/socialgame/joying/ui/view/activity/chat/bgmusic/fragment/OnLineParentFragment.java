/*
 * Hosts two OnLineListFragment pages, hot and new, in a view pager that a radio group switches
 * between. It also has a search bar that opens the online search screen. Page 0 is created with
 * type "0" and page 1 with type "1". The search bar passes the current page index as the type, so
 * the search screen receives the same type as the page on display.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxRadioGroup;
import com.shizhefei.view.viewpager.SViewPager;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleR;
import com.drabenia.socialgame.joying.dagger.component.AppComponent;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractM;
import com.drabenia.socialgame.joying.dagger.mvp.base.XMvpFragment;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.LocalMusicPresenter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.SearchOnLineMusicActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.adapter.MusicFragmentAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OnLineParentFragment extends XMvpFragment<LocalMusicPresenter> implements ChatRoomContractM.View2 {

    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    @BindView(R.id.listRadioGroup)
    RadioGroup listRadioGroup;
    @BindView(R.id.vp)
    SViewPager vp;
    MusicFragmentAdapter pagerAdapter;
    /**
     * Pages handed to the pager adapter. Each page's index equals the type it was created with.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initComponent(AppComponent appComponent) {
        appComponent.createOnLineParentFragmentSubcomponent(new PresenterModuleR(this)).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_onlineparent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public StatusFragment createStatusFragment() {
        // Returns null, so this fragment has no status fragment of its own.
        return null;
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // throttleFirst passes the first click and drops the others for two seconds, so a quick
        // double tap opens only one search screen.
        RxView.clicks(searchLayout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(
                        v -> {
                            Intent intent = new Intent(context, SearchOnLineMusicActivity.class);
                            Bundle bundle = new Bundle();
                            // Turns the page index into the type, so page 1 gives "1".
                            bundle.putString("type", "" + vp.getCurrentItem());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                );
        RxRadioGroup.checkedChanges(listRadioGroup).subscribe(
                (id) -> {
                    // Ids other than the two list radios are ignored.
                    switch (id) {
                        case R.id.hotlistRadio:
                            vp.setCurrentItem(0);
                            break;
                        case R.id.newlistRadio:
                            vp.setCurrentItem(1);
                            break;
                    }
                }
        );

        // Each page gets only a type, so its isSearch is false and it loads its list as soon as
        // its view is created.
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "0");
        OnLineListFragment hotListFragment = OnLineListFragment.newInstance(bundle1);
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "1");
        OnLineListFragment newListFragment = OnLineListFragment.newInstance(bundle2);
        // Clearing first keeps the list at two pages if the view is created again.
        fragments.clear();
        fragments.add(hotListFragment);
        fragments.add(newListFragment);
        pagerAdapter = new MusicFragmentAdapter(getChildFragmentManager(), fragments);
        vp.setAdapter(pagerAdapter);
    }
}
