// Stand-in for Treasure (com.baoyz.treasure, not served): get() returns the storage class X__Treasure
// that stands beside the @Preferences interface X (kept by hand, as Treasure's processor would
// write it), built with the converter factory set here (Gson by default).
package com.baoyz.treasure;

import android.content.Context;

public class Treasure {

    private static Converter.Factory converterFactory = new GsonConverterFactory();

    public static void setConverterFactory(Converter.Factory factory) {
        converterFactory = factory;
    }

    public static <T> T get(Context context, Class<T> preferencesClass) {
        return get(context, preferencesClass, null);
    }

    public static <T> T get(Context context, Class<T> preferencesClass, String id) {
        try {
            Class<?> impl = Class.forName(preferencesClass.getName() + "__Treasure", true,
                    preferencesClass.getClassLoader());
            Object instance;
            if (id == null) {
                instance = impl.getConstructor(Context.class, Converter.Factory.class)
                        .newInstance(context, converterFactory);
            } else {
                instance = impl.getConstructor(Context.class, Converter.Factory.class, String.class)
                        .newInstance(context, converterFactory, id);
            }
            return preferencesClass.cast(instance);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("No storage class for " + preferencesClass.getName(), e);
        }
    }
}
