/*
 * Defines the view that EvaluateTagPresenter fills with evaluation tags after a successful load;
 * the presenter side adds no methods beyond the base Presenter.
 */
package com.drabenia.socialgame.joying.contract;

import com.drabenia.socialgame.joying.base.rx.LoadingView2;
import com.drabenia.socialgame.joying.bean.EvaluateTagData;

import java.util.List;

/**
 * 点评相关Contact
 */

public interface EvaluateTagContract {
    interface Presenter extends com.drabenia.socialgame.joying.base.rx.Presenter {
    }

    public interface View2 extends LoadingView2{
        /**设置点评标签*/
        void showEvaluateTags(List<EvaluateTagData> data);
    }
}
