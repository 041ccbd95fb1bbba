/*
 * Declares an empty final class with no fields or methods.
 */
package com.pelnozo.proo.utils;

public final class VibrationUtils {
}
