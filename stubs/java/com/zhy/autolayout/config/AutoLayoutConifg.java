// Stand-in for AutoLayout (com.zhy.autolayout, not served): the app-wide setting of whether the
// screen size is taken with or without the system bars.
package com.zhy.autolayout.config;

public class AutoLayoutConifg {

    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    private boolean useDeviceSize;

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    /** Measures against the whole device screen, system bars included. */
    public AutoLayoutConifg useDeviceSize() {
        useDeviceSize = true;
        return this;
    }

    public boolean isUseDeviceSize() {
        return useDeviceSize;
    }
}
