// Stand-in for Treasure (com.baoyz.treasure, not served): the converter factory Treasure uses
// unless another is set; values are stored as their Gson JSON text, null as null.
package com.baoyz.treasure;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonConverterFactory implements Converter.Factory {

    private final Gson gson;

    public GsonConverterFactory() {
        this(new Gson());
    }

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory create() {
        return new GsonConverterFactory();
    }

    @Override
    public Converter<String, Object> toType(final Type type) {
        return value -> value == null ? null : gson.fromJson(value, type);
    }

    @Override
    public Converter<Object, String> fromType(Type type) {
        return value -> value == null ? null : gson.toJson(value, type);
    }
}
