/*
 * Declares the honour MVP pair: a view told of one honour, of honour lists with a refresh flag,
 * and of honours added or removed, plus a presenter adding no methods.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.contract;

import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.HonourData;

import java.util.List;

public interface HonourContract {
    interface View2 extends com.drabenia.socialgame.joying.base.rx.LoadingView2 {
        void showHonour(HonourData data);

        void showHonourList(List<HonourData> honours, boolean isRefresh);

        void showHonourAdded(HonourData data);

        void showHonourRemoved(HonourData data);
    }

    interface Presenter extends com.drabenia.socialgame.joying.base.rx.Presenter {
    }
}
