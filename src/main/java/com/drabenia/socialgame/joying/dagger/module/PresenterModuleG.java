/*
 * Dagger module typed to ChatRoomHomeContract.View2; all of its behaviour lives in ViewModule.
 */
package com.drabenia.socialgame.joying.dagger.module;

import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomHomeContract;
import com.drabenia.socialgame.joying.dagger.viewmodule.ViewModule;

import dagger.Module;

/**
 * Presenter 的注入主类
 */
@Module
public class PresenterModuleG extends ViewModule<ChatRoomHomeContract.View2> {

    /**
     * Passes the view to ViewModule unchanged, without a null check.
     */
    public PresenterModuleG(ChatRoomHomeContract.View2 view) {
        super(view);
    }
}
