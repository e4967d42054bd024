/*
 * Dagger module typed to ChatMemberContract.View2; all of its behaviour lives in ViewModule.
 */
package com.drabenia.socialgame.joying.dagger.module;

import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatMemberContract;
import com.drabenia.socialgame.joying.dagger.viewmodule.ViewModule;

import dagger.Module;

/**
 * Presenter 的注入主类
 */
@Module
public class PresenterModuleI extends ViewModule<ChatMemberContract.View2> {

    /**
     * Passes the view to ViewModule without a null check.
     */
    public PresenterModuleI(ChatMemberContract.View2 view) {
        super(view);
    }
}
