/*
 * Supplies the dependency component for activities that use a presenter of type P.
 * buildActivityComponent builds an ActivityComponent from the app-wide component returned by
 * App.getDiComponent() plus the module returned by createModule(), so subclasses only pick
 * their presenter type.
 */
package com.drabenia.socialgame.joying.ui.view.activity;

import com.drabenia.socialgame.joying.base.App;
import com.drabenia.socialgame.joying.base.rx.BaseRxActivity;
import com.drabenia.socialgame.joying.base.rx.Presenter;
import com.drabenia.socialgame.joying.di.component.ActivityComponent;
import com.drabenia.socialgame.joying.di.component.ActivityComponentImpl;

public abstract class RxActivity<P extends Presenter> extends BaseRxActivity<P, ActivityComponent> {

    // 构建 Activity 的依赖注入组件
    @Override
    protected ActivityComponent buildActivityComponent() {
        return ActivityComponentImpl.builder()
                .appComponent(App.getDiComponent())
                .activityModule(createModule())
                .build();
    }
}
