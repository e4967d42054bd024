/*
 * Converts numeric timestamp strings into formatted dates using the device's default time zone. A
 * string that is not a number throws NumberFormatException.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataUtils extends BaseBean {

     public static String stampToDate(String s){
        String res;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The value is taken as milliseconds. For example, "1000" is one second after the epoch,
        // shown as "yyyy-MM-dd HH:mm:ss".
        long lt=new Long(s);
        Date date=new Date(lt);
        res =format.format(date);
        return res;
    }

    public static String UnixTimeStamp2Date(String timestampString, String formats) {
        // The value is taken as seconds and multiplied by 1000. For example, "1" becomes 1000 ms,
        // formatted with the caller's pattern.
        Long timestamp = Long.parseLong(timestampString) * 1000;
        String result;
        result = new SimpleDateFormat(formats).format(new Date(timestamp));
        return result;
    }


}
