/*
 * Presenter for the ChatRoomContractC view that adds nothing to BasePresenter. Dagger creates it
 * through the @Inject constructor, passing in the view.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractC.View2;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;

import javax.inject.Inject;

public class BasicPresenter extends BasePresenter<View2> {
    @Inject
    public BasicPresenter(View2 view) {
        super(view);
    }
}
