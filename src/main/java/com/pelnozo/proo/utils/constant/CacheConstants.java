/*
 * Time spans counted in seconds: HOUR is 3600 and DAY is 86400.
 */
package com.pelnozo.proo.utils.constant;

public interface CacheConstants {
    int SEC = 1;
    int MIN = 60 * SEC;
    int HOUR = 60 * MIN;
    int DAY = 24 * HOUR;
}
