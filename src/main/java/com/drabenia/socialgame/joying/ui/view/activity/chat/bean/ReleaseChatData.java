/*
 * Holds the data for publishing a room: title, cover path, a type code, intro, an image address
 * and a list of type tags, each tag an id and a title.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

import java.util.List;

public class ReleaseChatData extends BaseBean {

    /**
     * title : 过去
     * cover : Public/image/82/ee/a7130a862901608a9c5a380f6555.jpg
     * intro : 无
     * qiniu_cover : 图片地址
     * typesArray : [{"id":12,"title":"科技"},{"id":16,"title":"基化"},{"id":58,"title":"工人"},{"id":59,"title":"千万"}]
     */

    public String title;
    public String cover;
    public int type; //0路人1模特，2编辑3摄图网4达人5开发者6产品7运营8主播
    public String intro;
    public String qiniu_cover;
    /**
     * Null until assigned, so iterating it needs a null check first.
     */
    public List<ReleaseChatTypeData> typesArray;

    public static class ReleaseChatTypeData extends BaseBean {
        /**
         * 声波分类的标签
         *//**
         * id : 4
         * title : 聊天
         */

        public int id;
        public String title;
    }
}
