// Stand-in for Kalle's com.yanzhenjie.kalle.Headers (Kalle is not served): HTTP headers of one
// request, several values a name, as the messaging client (com.ixdadex.im) adds and reads them.
package com.yanzhenjie.kalle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Headers {

    private final Map<String, List<String>> mSource = new LinkedHashMap<>();

    public Headers() {
    }

    public void add(String key, String value) {
        List<String> values = mSource.get(key);
        if (values == null) {
            values = new ArrayList<>(1);
            mSource.put(key, values);
        }
        values.add(value);
    }

    public Set<Map.Entry<String, List<String>>> entrySet() {
        return Collections.unmodifiableMap(mSource).entrySet();
    }

    @Override
    public String toString() {
        return mSource.toString();
    }
}
