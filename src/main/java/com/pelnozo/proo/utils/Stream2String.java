/*
 * Reads a whole InputStream into a String in 1024-byte chunks, closes the stream, logs the length
 * and each character, and returns null when the stream is null.
 */
package com.pelnozo.proo.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Stream2String {

	public static String stream2String(InputStream is) throws IOException {
		if (is != null) {
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int len;
			try {
				while ((len = is.read(buf)) != -1) {
					os.write(buf, 0, len);

				}
			} finally {
				// The finally block closes the input stream even when read throws.
				is.close();
			}
			os.close();
			Log.i("--->>", "" + os.toString().length());
			for (int i = 0; i < os.toString().length(); i++) {
				
				Log.i("--->>", "" + os.toString().charAt(i));
			}
			
			// toString decodes the bytes with the platform default charset.
			return os.toString();

		} else {
			return null;
		}
	}
}
