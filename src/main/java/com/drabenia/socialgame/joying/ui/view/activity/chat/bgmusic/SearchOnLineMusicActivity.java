/*
 * Shows a music search screen. It picks a search type, restores any saved keywords and hosts the
 * one list fragment that matches the type in the container. The search button passes the type and
 * the typed text to the presenter, which answers through showPError or showPMessage.
 * The content given to showPMessage becomes keywords, which onSaveInstanceState saves, so
 * a recreated activity refills the field and passes the keywords to its new fragment. Dagger
 * injects the presenter in initComponent, using a module that holds this view.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.dagger.component.AppComponent;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleU;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractP;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.MusicSearchPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.base.XMvpActivity;
import com.drabenia.socialgame.joying.dagger.mvp.base.XMvpFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.LocalListFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.OnLineListFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.PlayListFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.StatusFragment;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

public class SearchOnLineMusicActivity extends XMvpActivity<MusicSearchPresenter>implements ChatRoomContractP.View2{


    @BindView(R.id.backImg)
    ImageButton backImg;
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.searchTv)
    TextView searchTv;
    @BindView(R.id.container)
    FrameLayout container;


    /**
     * A numeric string that onCreate reads with Integer.parseInt. It defaults to "0" when absent,
     * and a non-numeric value throws NumberFormatException there.
     */
    private String searchType;

    /**
     * Starts empty, so a fresh launch shows an empty field. Only restored state or
     * showPMessage changes it.
     */
    private String keywords="";

    @Override
    public StatusFragment createStatusFragment() {
        return null;
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        appComponent
                .createSearchOnLineMusicActivitySubcomponent(new PresenterModuleU(this))
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_searchmusic;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type",searchType);
        outState.putString("keywords",keywords);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh launch takes the type from the intent extras and keeps empty keywords. A
        // recreation takes both the type and the keywords from the saved bundle.
        if (savedInstanceState==null) {
            searchType = getIntent().getExtras().getString("type", "0");
        }else{
            searchType = savedInstanceState.getString("type", "0");
            keywords = savedInstanceState.getString("keywords", "");
        }
        searchEdit.setText(keywords);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Bundle mBundle = new Bundle();
        mBundle.putString("type", searchType);
        mBundle.putString("keywords", keywords);
        // The chosen fragment always gets this same bundle, with isSearch set to true.
        mBundle.putBoolean("isSearch",true);
        XMvpFragment fragment=null;
        // Types "0" and "1" both map to the online list, "2" to the local list and "3" to the play
        // list. For example, type "2" adds LocalListFragment.
        switch (Integer.parseInt(searchType)){
            case 0:
            case 1:
               fragment = OnLineListFragment.newInstance(mBundle);
                break;
            case 2:
                fragment = LocalListFragment.newInstance(mBundle);
                break;
            case 3:
                fragment = PlayListFragment.newInstance(mBundle);
                break;
        }
        ft.replace(R.id.container, fragment);
        ft.commit();
    }

    @OnClick({R.id.backImg, R.id.searchTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.searchTv:
                // Searches with the field's current text, not the stored keywords, so anything
                // typed since the last restore is used.
                presenter.searchMusic(searchType,searchEdit.getText().toString());

                break;
        }
    }

    @Override
    public void showPError(String errMsg) {
        ToastUtil.makeText(context,errMsg).show();
    }

    @Override
    public void showPMessage(String content) {
        // Stores the content as keywords so it survives recreation through onSaveInstanceState.
        // The edit field is not updated here.
        keywords=content;
    }

}
