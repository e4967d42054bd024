/*
 * Supports the city picker. It loads the city list from ApiService and caches it, obtains a
 * one-shot AMap location fix behind the coarse-location permission, and matches the fix's city
 * name against the cached list. The list, the last good fix and the lazily built client are shared
 * between these steps. As a result, locate finds a match only after loadCities has succeeded and a
 * fix has arrived. clearDisposables tears the client down along with the subscriptions.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import android.Manifest;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.bean.ChinaCityData;
import com.drabenia.socialgame.joying.dagger.mvp.contract.CityContract;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;
import com.drabenia.socialgame.joying.network.ApiObserver;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.ApiService;
import com.drabenia.socialgame.joying.util.PermissionHelper;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CityLocationPresenter extends BasePresenter<CityContract.View2> {
    @Inject
    ApiService dataManager;

    /**
     * Set by a successful loadCities; until then it is null and findCity returns null.
     */
    private List<ChinaCityData> cities;
    /**
     * Last fix with error code 0. The location listener writes it and locate reads it.
     */
    private AMapLocation location;
    /**
     * Built on the first granted request and reused afterwards; clearDisposables sets it back to
     * null.
     */
    private AMapLocationClient locationClient;

    @Inject
    public CityLocationPresenter(CityContract.View2 view) {
        super(view);
    }

    /**
     * A non-empty list is shown after hideCities, while an empty one calls onReset instead. An
     * error ends loading and shows its text through showCityName.
     */
    public void loadCities() {
        view.onLoadStart();
        this.addDisposable(dataManager.getCities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<ApiResponse<List<ChinaCityData>>>() {

                    @Override
                    public void onSuccess(ApiResponse<List<ChinaCityData>> response) {
                        cities = response.getT();
                        if (cities.isEmpty()) {
                            view.onReset();
                        } else {
                            view.hideCities();
                            view.showCities(cities);
                        }
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.onLoadEnd();
                        view.showCityName(errorMsg);
                    }
                }));
    }

    /**
     * Strips every 市 from each city name, then returns the first city in list order whose stripped
     * name occurs in data. Example: the list name "杭州市" becomes "杭州", and data "浙江省杭州市" contains
     * it, so that city is returned. Returns null when nothing matches or cities is not loaded.
     */
    public ChinaCityData findCity(String data) {
        ChinaCityData selectedCity = null;
        if (cities != null) {
            for (ChinaCityData cityData : cities) {
                String name = cityData.getName();
                if (name.contains("市")) {
                    name = removeChar(name, '市');
                }
                if (data.contains(name)) {
                    selectedCity = cityData;
                    break;
                }
            }
            return selectedCity;
        } else {
            return selectedCity;
        }
    }


    /**
     * Removes one occurrence per loop pass until indexOf finds none, so every occurrence goes:
     * removeChar("a市b市", '市') gives "ab". Works on a StringBuffer copy, leaving s unchanged.
     */
    public String removeChar(String s, char c) {
        int index = 0;
        String m = "" + c;
        StringBuffer sb = new StringBuffer(s);
        while (index != -1) {
            index = sb.indexOf(m);
            if (index != -1) {
                sb = sb.replace(index, index + 1, "");
            }
        }
        return sb.toString();
    }

    /**
     * With no fix yet it only starts a request, and the listener reports through showProvince.
     * locate must then be called again to match a city.
     */
    public void locate(Context context) {
        if (location == null) {
            requestLocation(context);
        } else {
            ChinaCityData selectedCity = findCity(location.getCity());
            if (selectedCity == null) {
                view.showCityName("未匹配到指定城市");
            } else {
                view.showCity(selectedCity);
            }
        }
    }


    public void requestLocation(final Context context) {
        PermissionHelper.requestPermissionContext(context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                // The client, its option and its listener are set up once; later grants only
                // restart the client.
                if (locationClient == null) {
                    locationClient = new AMapLocationClient(context.getApplicationContext());
                    AMapLocationClientOption option = createLocationOption();
                    locationClient.setLocationOption(option);
                    locationClient.setLocationListener(new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation aMapLocation) {
                            location = aMapLocation != null && aMapLocation.getErrorCode() == 0 ? aMapLocation : null;
                            // A null or failed fix leaves location null, so the next locate
                            // requests again.
                            String address = location == null ? "定位失败,点击重试" : location.getCity();
                            view.showProvince(address);
                        }
                    });
                    locationClient.setLocationOption(option);
                }
                // The option asks for a single fix per start, so each granted request starts one
                // new fix.
                locationClient.startLocation();
            }

            @Override
            public void onDenied() {
                ToastUtil.makeText(context, context.getString(R.string.please_give_permission)).show();
            }

            @Override
            public void onDeniedWithGuide(Object context1) {
                ToastUtil.makeText(context, context.getString(R.string.please_give_permission)).show();
            }
        });
    }


    public void stopLocation() {
        if (locationClient != null) {
            // Does nothing if no client was ever built.
            locationClient.stopLocation();
        }
    }

    /**
     * Stops and destroys the location client before clearing subscriptions, so the listener no
     * longer calls the view afterwards.
     */
    @Override
    public void clearDisposables() {
        stopLocation();
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.clearDisposables();
    }

    /**
     * Requests a one-shot, high-accuracy fix without GPS preference, with a 30000 ms HTTP timeout
     * and address lookup turned on so the fix carries a city name.
     */
    private AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(false);
        option.setHttpTimeOut(30000);
        option.setInterval(2000);
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        option.setOnceLocationLatest(false);
        // A static setter called on the class, so the HTTP protocol applies to every AMap client
        // rather than to this option alone.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        option.setSensorEnable(false);
        option.setWifiScan(true);
        option.setLocationCacheEnable(true);
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return option;
    }
}
