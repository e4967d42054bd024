/*
 * Declares the contract for a play screen. Its presenter loads data by page number and game id.
 * Its view receives the price with a description, a remaining count, an order check, home data
 * with a state update flag, preferences, player details, the game list, a grab list with reset and
 * finish flags, and banners.
 */
package com.drabenia.socialgame.joying.contract;

import com.drabenia.socialgame.joying.base.rx.LoadingView2;
import com.drabenia.socialgame.joying.bean.BannerData;
import com.drabenia.socialgame.joying.bean.CheckOrderData;
import com.drabenia.socialgame.joying.bean.GrabBean;
import com.drabenia.socialgame.joying.bean.PlayGameData;
import com.drabenia.socialgame.joying.bean.PlayHomeData;
import com.drabenia.socialgame.joying.bean.PlayPreferenceData;
import com.drabenia.socialgame.joying.bean.PlayerDetailData;

import java.util.List;

public interface PlayContract {
    /**
     * Unlike the other contracts here, Presenter is parameterized with View2, so implementations
     * are bound to this view type.
     */
    interface Presenter extends com.drabenia.socialgame.joying.base.rx.Presenter<View2> {
        /*加载陪玩信息*/
        void loadPlayData(int page, int gameId);
    }

    public interface View2 extends LoadingView2 {
        /*设置价格*/
        void showPrice(float price, String describe);
        /*设置剩余令数*/
        void showPlayCount(int count);
        /*展示查看订单*/
        void showCheckOrder(CheckOrderData data);
        /*展示陪玩行情头部Banner和广告*/
        void showPlayHome(PlayHomeData data);
        /*设置陪玩的状态*/
        void showPlayHomeState(PlayHomeData data, boolean udpateState);
        /*展示用户陪玩偏好*/
        void showPlayPreference(PlayPreferenceData data);
        /*显示用户信息*/
        void showPlayerDetail(PlayerDetailData data);
        /*展示陪玩的游戏*/
        void showPlayGames(List<PlayGameData> data);
        /*展示抢单列表*/
        void showGrabs(List<GrabBean> data, boolean reset, boolean loadFinish);
        /*展示陪玩的轮播图*/
        void showBanners(List<BannerData.BannerActualData> data);
    }
}
