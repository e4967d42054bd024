/*
 * A fragment backed by BgMusicPresenter through PresenterModuleS that inflates layout_pc. It finds
 * its status fragment as the child under R.id.status_fragment. onCreateViewLazy adds nothing
 * beyond the base class, so the page shows only what the layout itself contains.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment;

import android.os.Bundle;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleS;
import com.drabenia.socialgame.joying.dagger.component.AppComponent;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractN;
import com.drabenia.socialgame.joying.dagger.mvp.base.XMvpFragment;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.BgMusicPresenter;

public class PCFragment extends XMvpFragment<BgMusicPresenter> implements
        ChatRoomContractN.View2 {

    @Override
    public StatusFragment createStatusFragment() {
        return (StatusFragment) getChildFragmentManager().findFragmentById(R.id.status_fragment);
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        appComponent.createPCFragmentSubcomponent(new PresenterModuleS(this)).inject(this);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.layout_pc;
    }
}
