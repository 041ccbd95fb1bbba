package com.pelnozo.proo;

/**
 * Ids of the bindable variables of the app's binding layouts, as the *BindingImpl classes read
 * them (0 stands for all of them).
 */
public class BR {
    public static final int _all = 0;

    public static final int canDownload = 1;

    public static final int title = 2;
}
