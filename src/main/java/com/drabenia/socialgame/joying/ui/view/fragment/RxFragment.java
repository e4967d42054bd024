package com.drabenia.socialgame.joying.ui.view.fragment;

import com.drabenia.socialgame.joying.base.App;
import com.drabenia.socialgame.joying.base.rx.BaseRxFragment;
import com.drabenia.socialgame.joying.base.rx.Presenter;
import com.drabenia.socialgame.joying.di.component.FragmentComponent;
import com.drabenia.socialgame.joying.di.component.FragmentComponentImpl;

/**
 * Base for presenter-backed fragments. Each fragment builds its own component on top of the
 * app-wide one from App.getDiComponent(), using the module from createModule().
 */
public abstract class RxFragment<P extends Presenter> extends BaseRxFragment<P, FragmentComponent> {

  //提供fragment componet,让fragment自己构建component,依赖于app的component
  @Override
  protected FragmentComponent buildFragmentComponent() {
    return FragmentComponentImpl.builder().appComponent(App.getDiComponent())
            .fragmentModule(createModule())
            .build();
  }
}
