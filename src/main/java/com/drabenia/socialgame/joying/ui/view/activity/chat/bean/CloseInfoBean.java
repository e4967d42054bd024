/*
 * Holds a collection count, a duration string and integer flags for owner, extra-time purchase,
 * follow state and manager role, each behind a plain getter and setter.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class CloseInfoBean extends BaseBean {

    /**
     * is_more_time : 0
     * is_follow : 0
     * manager_role : 1
     */

    private int collection; //收藏数

    /**
     * The duration arrives as a String under the key spelled mintue, so getMintue returns it as
     * received and does no time arithmetic.
     */
    private String mintue;//时长
    private int is_owner;//是否是主持人
    private int is_more_time; //是否购买了延长时间包
    private int is_follow; //是否关注主持人
    /**
     * These codes follow this field's own mapping, which differs from the one noted on
     * ChatRoomDetaileBean's manager_role.
     */
    private int manager_role; //成员角色 1普通用户等 2 运营 3坐席

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public String getMintue() {
        return mintue;
    }

    public void setMintue(String mintue) {
        this.mintue = mintue;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    public int getIs_more_time() {
        return is_more_time;
    }

    public void setIs_more_time(int is_more_time) {
        this.is_more_time = is_more_time;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getManager_role() {
        return manager_role;
    }

    public void setManager_role(int manager_role) {
        this.manager_role = manager_role;
    }
}
