/*
 * Declares the reward MVP pair: a view that shows the user's wallet and the list of reward gifts,
 * and a presenter with no methods of its own.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.contract;

import com.drabenia.socialgame.joying.bean.WalletUserBean;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.RewardListData;

import java.util.List;

public interface RewardContract {
    interface View2 extends com.drabenia.socialgame.joying.base.rx.LoadingView2 {
        void showWallet(WalletUserBean wallet);

        void showRewardList(List<RewardListData> data);
    }

    interface Presenter extends com.drabenia.socialgame.joying.base.rx.Presenter {
    }
}
