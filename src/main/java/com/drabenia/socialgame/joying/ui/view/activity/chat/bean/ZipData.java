/*
 * Holds an audio file url and an int since value as public fields.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class ZipData extends BaseBean {

    /**
     * url : 音频文件地址
     * since : 3693
     */

    public String url;
    public int since;
}
