/*
 * Holds four int status codes and an id; unlike most classes here it does not extend BaseBean.
 */
package com.drabenia.socialgame.joying.bean;

public class CheckStatusData {

    public int act_status;
    public int is_judge;
    public int match_status;
    public int id;
}
