/*
 * Holds invitation strings, codes plus content and share URLs; it does not extend BaseBean.
 */
package com.drabenia.socialgame.joying.bean;

public class InviteCodeData {

    public String fill;
    public String invitation;
    public String code;
    public String fillcode;
    public String contentUrl;
    public String shareUrl;
}
