package com.pelnozo.proo.utils;

/**
 * SharedPreferenceUtil under the name some callers use.
 */
public class SPUtils extends SharedPreferenceUtil {
}
