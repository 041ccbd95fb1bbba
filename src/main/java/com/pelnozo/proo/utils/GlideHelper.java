package com.pelnozo.proo.utils;

import android.os.Environment;

import com.bumptech.glide.Glide;
import com.pelnozo.proo.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class GlideHelper {

    private static final GlideHelper INSTANCE = new GlideHelper();

    private GlideHelper() {
    }

    public static GlideHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Fetches the picture through Glide's cache on an IO thread and copies it into the app's
     * pictures folder; a toast tells when it is saved.
     */
    public void saveImage2SDCard(final String url) {
        ThreadUtils.executeByIo(new ThreadUtils.Task<File>() {
            @Override
            public File doInBackground() throws Throwable {
                File source = Glide.with(Utils.getApp()).asFile().load(url).submit().get();
                String name = fileName(url);
                File target = new File(FileUtil.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                return target;
            }

            @Override
            public void onSuccess(File result) {
                ToastUtils.showShort(R.string.save_successfully);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFail(Throwable t) {
                LogUtils.e("saveImage2SDCard failed: " + url, t);
            }
        });
    }

    /**
     * The last path segment of the URL when it names an image, else a name from the time.
     */
    private static String fileName(String url) {
        String path = android.net.Uri.parse(url).getLastPathSegment();
        if (path != null && path.matches("(?i).+\\.(jpe?g|png|gif|webp)")) {
            return path;
        }
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }
}
