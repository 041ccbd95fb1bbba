/*
 * Holds two media type codes and three folder paths under external storage, each built once when
 * the class loads by appending a fixed subpath to the storage root.
 */
package com.pelnozo.proo.utils.constant;

import android.os.Environment;

public class FileConstants {

    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    /**
     * 保存相机图片
     */
    public static final String DIR_PATH_PICTURE = Environment
            .getExternalStorageDirectory() + "/edu/Picture";
    /**
     * 栏目图片缓存
     */
    public static final String DIR_PATH_CACHE_IMAGE = Environment
            .getExternalStorageDirectory() + "/edu/img_cache";
    /**
     * 视频栏目缓存
     */
    public static final String DIR_PATH_CACHE_VIDEO = Environment
            .getExternalStorageDirectory() + "/edu/video_cache";
}
