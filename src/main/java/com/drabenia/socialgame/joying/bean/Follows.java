package com.drabenia.socialgame.joying.bean;

/**
 * A user in the follow list, with the same fields as a fans list item.
 */
public class Follows extends Fnas {
}
