// Stand-in for Kalle's com.yanzhenjie.kalle.Params (Kalle is not served): the request parameters,
// text values and file parts, built with newBuilder().add(..).file(..).build(), as the messaging
// client (com.ixdadex.im) builds and reads them.
package com.yanzhenjie.kalle;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Params {

    private final Map<String, List<Object>> mMap;

    private Params(Builder builder) {
        this.mMap = builder.mMap;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** The names, in the order they were first added. */
    public Set<String> keySet() {
        return Collections.unmodifiableSet(mMap.keySet());
    }

    /** The values of a name: {@link String}s for text, {@link File}s for file parts. */
    public List<Object> get(String key) {
        List<Object> values = mMap.get(key);
        return values == null ? Collections.emptyList() : Collections.unmodifiableList(values);
    }

    /** True when at least one value is a file. */
    public boolean hasBinary() {
        for (List<Object> values : mMap.values()) {
            for (Object value : values) {
                if (value instanceof File) return true;
            }
        }
        return false;
    }

    public boolean isEmpty() {
        return mMap.isEmpty();
    }

    public static class Builder {
        private final Map<String, List<Object>> mMap = new LinkedHashMap<>();

        private Builder() {
        }

        private Builder put(String key, Object value) {
            List<Object> values = mMap.get(key);
            if (values == null) {
                values = new ArrayList<>(1);
                mMap.put(key, values);
            }
            values.add(value);
            return this;
        }

        public Builder add(String key, String value) {
            return put(key, value == null ? "" : value);
        }

        public Builder add(String key, int value) {
            return put(key, Integer.toString(value));
        }

        public Builder file(String key, File file) {
            return put(key, file);
        }

        public Params build() {
            return new Params(this);
        }
    }
}
