// Stand-in for Treasure (com.baoyz.treasure, not served): turns a stored string into a value
// (toType) and a value into the string to store (fromType), as the X__Treasure classes call them.
package com.baoyz.treasure;

import java.lang.reflect.Type;

public interface Converter<F, T> {

    T convert(F value);

    interface Factory {
        Converter toType(Type type);

        Converter fromType(Type type);
    }
}
