/*
 * Converts a Retrofit response body to T. It reads all of the body's text, passes it through
 * ResponseParser.parse, and reads the result with the Gson adapter chosen by GsonConverterFactory.
 */
package com.drabenia.socialgame.joying.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * @类名: GsonResponseBodyConverter
 * @描述: 由网络返回的数据获取解码的数据
 */

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson          gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String       response   = ResponseParser.parse(value.string());
        StringReader srcContent = new StringReader(response);
        JsonReader   jsonReader = gson.newJsonReader(srcContent);
        try {
            return adapter.read(jsonReader);
        } finally {
            // The body is closed even when the adapter throws on malformed JSON.
            value.close();
        }
    }
}
