/*
 * ARouter serialisation service used for objects passed with withObject: it sends each call to the
 * shared Gson instance from GsonUtils, both to write an object as JSON and to rebuild it in the
 * target. init is empty because the service needs no setup.
 */
package com.pelnozo.proo.chat;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.pelnozo.proo.utils.GsonUtils;

import java.lang.reflect.Type;

/**
 * ARouter serialization service backed by Gson.
 */
@Route(path = "/service/json")
public class GsonSerializationService implements SerializationService {
    public GsonSerializationService() {
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        return GsonUtils.getGson().fromJson(text, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return GsonUtils.getGson().toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // Taking a Type instead of a Class lets generic types, such as lists, keep their element
        // type when parsed.
        return GsonUtils.getGson().fromJson(input, clazz);
    }
}
