/*
 * Groups the View2 callbacks for a ranking. showRank passes a list of BangDanResult.DataBean with
 * the canLoadMore and canRefresh flags, two strings carry errors and messages, and no-argument
 * signals cover start, end, load, refresh, reset and close.
 */
package com.drabenia.socialgame.joying.dagger.mvp.contract;

import com.drabenia.socialgame.joying.dagger.mvp.contract.base.BaseView;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.BangDanResult;

import java.util.List;

public interface RankContract {

    interface View2 extends BaseView {

        //  view 显示信息
        void showRankError(String s);

        void showRank(List<BangDanResult.DataBean> data, boolean canLoadMore, boolean canRefresh);

        void showRankMessage(String s);

        void onRankStart();

        void onRankEnd();

        void onRankLoad();

        void onRankRefresh();

        void onRankReset();

        void onRankClose();

    }

}
