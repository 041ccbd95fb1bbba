package com.pelnozo.proo.utils;

/**
 * VersionUtil under the name some callers use.
 */
public class VersionInfoUtil extends VersionUtil {
}
