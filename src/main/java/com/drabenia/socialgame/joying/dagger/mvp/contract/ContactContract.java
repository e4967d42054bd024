/*
 * Groups the View2 callbacks for contacts: a list of ExtendedRecord rows, an error string, and
 * no-argument signals for refresh, load-more and the end of a refresh.
 */
package com.drabenia.socialgame.joying.dagger.mvp.contract;

import com.drabenia.socialgame.joying.dagger.mvp.contract.base.BaseView;
import com.drabenia.socialgame.joying.table.ExtendedRecord;

import java.util.List;

public interface ContactContract {

    interface View2 extends BaseView {

        //  view 显示信息
        void showContacts(List<ExtendedRecord> data);

        void showContactError(String s);

        void onRefresh();

        void onLoadMore();

        void onRefreshEnd();

    }

}
