package com.ixdadex.im.net;

import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Receives one reply of RestClient on the main thread. T is the type the reply's JSON is read
 * into, taken from the subclass's type argument.
 */
public abstract class BaseCallback<T> {

    public abstract void onResponse(SimpleResponse<T, HttpEntity> response);

    Type getSucceedType() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return HttpEntity.class;
    }
}
