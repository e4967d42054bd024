/*
 * Declares the callbacks an order home screen implements for banners, order pages, the unfinished
 * count, per-order results and category tags; its presenter adds nothing to the base.
 */
package com.drabenia.socialgame.joying.contract;

import com.drabenia.socialgame.joying.base.rx.LoadingView2;
import com.drabenia.socialgame.joying.bean.BabyOrderData;
import com.drabenia.socialgame.joying.bean.BannerData;

import java.util.List;

/**
 * 包主界面Contact
 */

public interface BabyOrderContract {
    interface Presenter extends com.drabenia.socialgame.joying.base.rx.Presenter {
    }


    public interface View2 extends LoadingView2 {
        /**显示轮播*/
        void showBanners(List<BannerData.BannerActualData> data);
        /**展示订单列表*/
        void showBabyOrders(List<BabyOrderData> data, boolean reset, int count);
        /**显示未完成的订单数目*/
        void showBabyOrderCount(int count);

        /*订单操作*/
        void showBabyOrderDone(int id);
        /**
         * Done, cancel and error each carry only the order id, so the view must find the affected
         * item itself.
         */
        void showBabyOrderCancel(int id);
        void showBabyOrderError(int id);
        /**显示订单分类标签*/
        void showBabyOrderState(int count, boolean isFirst);
    }
}
