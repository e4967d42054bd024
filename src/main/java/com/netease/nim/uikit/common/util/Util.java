package com.netease.nim.uikit.common.util;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;
import java.util.Map;

/**
 * Reads the values that chat messages carry in their remote extension map, and the unread count
 * of all conversations.
 */
public class Util {

    /**
     * The extension value under key, given in the type of def: a String default gives the value as
     * text, an int default its number (text is parsed), a boolean default its truth value. A
     * missing value, or one that does not convert, gives def.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getExtra(IMMessage message, String key, T def) {
        Map<String, Object> extension = message == null ? null : message.getRemoteExtension();
        Object value = extension == null ? null : extension.get(key);
        if (value == null) {
            return def;
        }
        if (def == null) {
            return (T) value;
        }
        if (def instanceof String) {
            return (T) String.valueOf(value);
        }
        if (def instanceof Integer) {
            if (value instanceof Number) {
                return (T) Integer.valueOf(((Number) value).intValue());
            }
            try {
                return (T) Integer.valueOf(String.valueOf(value).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
        if (def instanceof Boolean) {
            if (value instanceof Boolean) {
                return (T) value;
            }
            if (value instanceof Number) {
                return (T) Boolean.valueOf(((Number) value).intValue() != 0);
            }
            return (T) Boolean.valueOf(String.valueOf(value).trim());
        }
        if (def.getClass().isInstance(value) || (def instanceof Map && value instanceof Map)
                || (def instanceof List && value instanceof List)) {
            return (T) value;
        }
        return def;
    }

    /**
     * The extension value under key as a number; 0 when it is missing.
     */
    public static int getIntExtra(IMMessage message, String key) {
        return getExtra(message, key, 0);
    }

    /**
     * The message kind stored under "type"; -1 when the message has none.
     */
    public static int getMessageExtraType(IMMessage message) {
        return getExtra(message, "type", -1);
    }

    /**
     * Unread messages over all conversations of the logged-in account.
     */
    public static int getAllConversionUnReadCount() {
        return NIMClient.getService(MsgService.class).getTotalUnreadCount();
    }
}
