package com.drabenia.socialgame.joying.network;

/**
 * Turns a response body as sent into the JSON text that is read. The server's bodies are plain
 * JSON, so the text is returned as it is.
 */
public class ResponseParser {

    public static String parse(String body) {
        return body;
    }
}
