/*
 * Pairs the appeal screen's view, which receives lists of AppealData from AppealPresenter, with a
 * presenter interface that adds nothing to the base one.
 */
package com.drabenia.socialgame.joying.contract;

import com.drabenia.socialgame.joying.base.rx.LoadingView2;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.AppealData;

import java.util.List;

/**
 * 申诉Contact
 */

public interface AppealContract {
    interface Presenter extends com.drabenia.socialgame.joying.base.rx.Presenter {
    }


    public interface View2 extends LoadingView2 {
        void showAppeals(List<AppealData> data);
    }
}
