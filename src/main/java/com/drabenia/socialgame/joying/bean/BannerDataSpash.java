/*
 * Holds a single banner entry as a standalone class, with the same fields as
 * BannerData.BannerActualData except share_url.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class BannerDataSpash extends BaseBean{
    public String describe;
    public String address;
    public String imgpic;
    public String title;
    public int type;
    public int id;
    public int urlid;
    public int deliveryaddress;
    public int isIgnore;
}
