/*
 * Dagger module that holds one view object and hands it out through provideView.
 */
package com.drabenia.socialgame.joying.dagger.viewmodule;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class ViewModule<VIEW> {
    private VIEW view;

    public ViewModule(VIEW view){
        this.view = view;
    }

    @Provides
    public VIEW provideView(){
        return view;
    }
}
