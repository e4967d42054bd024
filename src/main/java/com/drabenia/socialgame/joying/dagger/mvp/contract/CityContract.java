/*
 * Groups the View2 callbacks for city data: one ChinaCityData or a list of them, province and city
 * names as strings, hiding the list, and no-argument signals for load start, load end and reset.
 */
package com.drabenia.socialgame.joying.dagger.mvp.contract;

import com.drabenia.socialgame.joying.bean.ChinaCityData;
import com.drabenia.socialgame.joying.dagger.mvp.contract.base.BaseView;

import java.util.List;

public interface CityContract {

    interface View2 extends BaseView {

        //  view 显示信息
        void showCity(ChinaCityData data);

        void showProvince(String s);

        void showCityName(String s);

        void showCities(List<ChinaCityData> data);

        void hideCities();

        void onLoadStart();

        void onLoadEnd();

        void onReset();

    }

}
