/*
 * Base for presenter-backed dialogs whose dependency-injection component joins the
 * application-wide component with a per-dialog module; the presenter type P is chosen by each
 * subclass and the component type is fixed to ActivityComponent.
 */
package com.drabenia.socialgame.joying.ui.view.dialog;

import com.drabenia.socialgame.joying.base.App;
import com.drabenia.socialgame.joying.base.rx.BaseRxDialog;
import com.drabenia.socialgame.joying.base.rx.Presenter;
import com.drabenia.socialgame.joying.di.component.ActivityComponent;
import com.drabenia.socialgame.joying.di.component.ActivityComponentImpl;

public abstract class RxDialog<P extends Presenter> extends
        BaseRxDialog<P, ActivityComponent> {

    // Builds the injection component from the application component and this dialog's module.
    @Override
    protected ActivityComponent buildActivityComponent() {
        // The module handed to the builder is whatever createModule() returns for this dialog.
        return ActivityComponentImpl.builder()
                .appComponent(App.getDiComponent())
                .activityModule(createModule())
                .build();
    }
}
