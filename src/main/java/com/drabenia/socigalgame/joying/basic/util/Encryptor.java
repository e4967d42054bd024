package com.drabenia.socigalgame.joying.basic.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Encodes the verify code before it is sent. The server's encoding is not known here; this is the
 * plainest working form, Base64 of the UTF-8 text (no wrap). Returns null when there is no code.
 */
public class Encryptor {

    public static String encrypt(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
