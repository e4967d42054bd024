/*
 * Carries a status code and a qq string returned by a permission check, as public fields.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class CheckPermissionData extends BaseBean {

    /**
     * status : 0
     * qq : qq号码
     */

    public int status;//0快捷登陆1快捷登陆之前的未完善信息用户3有密码用户
    public String qq; //qq号码
}
