/*
 * Shows a two-page music screen: a radio group picks the page, a pager holds a local list fragment
 * and a PC fragment, and a back button closes the activity. Dependencies are injected in
 * initComponent, and onCreate uses the bound view fields only after super.onCreate returns, so
 * they must be bound by then.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxRadioGroup;
import com.shizhefei.view.viewpager.SViewPager;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.dagger.component.AppComponent;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleAa;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractV;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.DaoBackedPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.base.XMvpActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.adapter.MusicFragmentAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.LocalListFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.PCFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.StatusFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UploadMusicActivity extends XMvpActivity<DaoBackedPresenter> implements ChatRoomContractV.View2 {

    @BindView(R.id.backImg)
    ImageButton backImg;

    @BindView(R.id.listRadioGroup)
    RadioGroup listRadioGroup;


    @BindView(R.id.vp)
    SViewPager vp;

    List<Fragment> fragments =new ArrayList<>();

    MusicFragmentAdapter adapter;

    /**
     * Builds the upload-music subcomponent with this activity as the module argument, then injects
     * into it; the presenter type comes from the DaoBackedPresenter type argument.
     */
    @Override
    protected void initComponent(AppComponent component) {
        //拿到相关模块注入此Activity
        component.createUploadMusicActivitySubcomponent(new PresenterModuleAa(this)).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_uploadmusic;
    }

    @Override
    public StatusFragment createStatusFragment() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // throttleFirst lets the first click through and drops further clicks for two seconds, so
        // a double tap calls finish only once.
        RxView.clicks(backImg)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    finish();
                });
        // Maps the checked id to a page: playlistRadio to page 0 and onLinelistRadio to page 1.
        // Any other id leaves the page as it is, and the order of the fragments list below must
        // match these indices.
        RxRadioGroup.checkedChanges(listRadioGroup).subscribe(integer -> {
            switch (integer){
                case R.id.playlistRadio:
                    vp.setCurrentItem(0);
                    break;
                case R.id.onLinelistRadio:
                    vp.setCurrentItem(1);
                    break;
            }
        });
        Bundle bundle=new Bundle();
        // The local list fragment gets type "2" in its arguments.
        bundle.putString("type","2");
        fragments.add(LocalListFragment.newInstance(bundle));
        fragments.add(new PCFragment());
        // The adapter holds the same list object, so the list is filled before setAdapter.
        adapter =new MusicFragmentAdapter(getSupportFragmentManager(),fragments);
        vp.setAdapter(adapter);
    }
}
