/*
 * Three fixed positions, LIFT, RIGHT and MIDDLE, with no extra state.
 */
package com.pelnozo.proo.utils;

public enum PagerLocation {
    LIFT,
    RIGHT,
    MIDDLE
}
