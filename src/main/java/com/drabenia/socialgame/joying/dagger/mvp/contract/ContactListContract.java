/*
 * Groups the View2 callbacks for a contact list: the ExtendedRecord rows, an error message, and
 * no-argument signals marking a refresh and its end.
 */
package com.drabenia.socialgame.joying.dagger.mvp.contract;

import com.drabenia.socialgame.joying.dagger.mvp.contract.base.BaseView;
import com.drabenia.socialgame.joying.table.ExtendedRecord;

import java.util.List;

public interface ContactListContract {

    interface View2 extends BaseView {
        //  view 显示信息
        void showContactList(List<ExtendedRecord> extendedRecords);

        void showContactListError(String msg);

        void onContactRefresh();

        void onContactEnd();
    }
}
