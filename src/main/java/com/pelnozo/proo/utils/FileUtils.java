package com.pelnozo.proo.utils;

/**
 * FileUtil under the name some callers use.
 */
public class FileUtils extends FileUtil {
}
