package com.drabenia.socialgame.joying.bean;

/**
 * A banner item, as in BannerData, plus transparent: type and urlid pick the target,
 * deliveryaddress the place it is shown.
 */
public class IndexChatRoomBanner extends BannerData.BannerActualData {
    private int transparent;

    public int getType() {
        return type;
    }

    public int getUrlid() {
        return urlid;
    }

    public String getAddress() {
        return address;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getImgpic() {
        return imgpic;
    }

    public int getDeliveryaddress() {
        return deliveryaddress;
    }

    public int getTransparent() {
        return transparent;
    }
}
