/*
 * Marks the method that MsgHandler calls by reflection for each message; runtime retention keeps
 * it visible to that lookup.
 */
package com.drabenia.socialgame.joying.misc.handler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnHandleMessage {
}
