/*
 * Holds a longitude/latitude pair plus a city name, code and id, and prints all five in toString.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class LocationData extends BaseBean {
    public double lng;
    public double lat;
    public String city_name;
    public String city_code;
    public String city_id;


    @Override
    public String toString() {
        // Null string fields print as 'null' inside quotes.
        return "LocationData{" +
                "lng=" + lng +
                ", lat=" + lat +
                ", city_name='" + city_name + '\'' +
                ", city_code='" + city_code + '\'' +
                ", city_id='" + city_id + '\'' +
                '}';
    }
}
