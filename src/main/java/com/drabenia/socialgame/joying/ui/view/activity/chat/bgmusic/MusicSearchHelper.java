/*
 * Holds the search event type. SearchMessageEvent carries an event type, the page that started the
 * search and the keywords, all fixed when it is constructed.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic;

/**
 * 音乐搜索相关的事件
 */
public class MusicSearchHelper {

    /**
     * 搜索事件：eventType 0 表示搜索；type 是发起搜索的页面（"0" 热门、"1" 最新、"2" 本地、"3" 播放列表）
     */
    public static class SearchMessageEvent {

        /**
         * These fields are set only in the constructor, because the class has no setters.
         */
        private int eventType;
        private String type;
        private String keywords;

        public SearchMessageEvent(int eventType, String type, String keywords) {
            this.eventType = eventType;
            this.type = type;
            this.keywords = keywords;
        }

        public int getEventType() {
            return eventType;
        }

        public String getType() {
            return type;
        }

        public String getKeywords() {
            return keywords;
        }
    }
}
