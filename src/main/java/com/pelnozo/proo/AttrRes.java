package com.pelnozo.proo;

/**
 * Names the styleable arrays the app's custom views read, as declared in res/values/attrs.xml.
 */
public final class AttrRes {
    private AttrRes() {
    }

    public static final class Styleable {
        private Styleable() {
        }

        /** ToolbarLayout's 19 attributes, in the order ToolbarLayout reads them by index. */
        public static final int[] ToolbarLayout = R.styleable.ToolbarLayout;
    }
}
