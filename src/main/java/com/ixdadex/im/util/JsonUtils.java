/*
 * Shares one Gson instance for reading JSON text into a given class; empty text yields null.
 */
package com.ixdadex.im.util;

import com.google.gson.Gson;

/**
 * JSON reading with Gson.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
