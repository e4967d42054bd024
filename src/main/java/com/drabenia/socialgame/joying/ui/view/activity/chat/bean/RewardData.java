/*
 * Describes one gift event: the sender's nickname, a list of recipients each with nickname and
 * uid, a total money string and a vip value.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

import java.util.List;

public class RewardData extends BaseBean {

    private static final long serialVersionUID = 2613714134471216178L;
    /**
     * 打赏的礼物
     */
    public String from_nickname; //送礼物人的昵称
    /**
     * Despite its name this is a list of MemberData, so it can hold several recipients.
     */
    public List<MemberData> to_nickname; //礼物收益方
    public String money; //合计金额
    public int vip;


    public static class MemberData extends BaseBean {

        private static final long serialVersionUID = -9088312203032150826L;
        /**
         * 礼物收益人的数据
         */
        public String nickname;
        public String uid;
    }

}
