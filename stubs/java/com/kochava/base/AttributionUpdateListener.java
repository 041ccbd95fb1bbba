// Stand-in for Kochava's Android tracker (com.kochava.base, not served): see Tracker.
package com.kochava.base;

public interface AttributionUpdateListener {
    void onAttributionUpdated(String attribution);
}
