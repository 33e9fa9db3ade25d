/*
 * Shrinks an image file to a JPEG in the app cache for upload. It first reads only the image
 * dimensions, then picks a power-of-two sample size so the longer side is at most 1280 px, decodes
 * at that size, and writes the result at quality 80. Any failure to read or write returns the
 * input path unchanged, so callers always receive a usable path.
 */
package com.privimex.lscx.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.privimex.lscx.base.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a photo before it is uploaded.
 */
public class BitmapUtils {
    private static final int MAX_SIDE = 1280;

    /**
     * A JPEG copy of the image at path, at most 1280 px on its longer side, in the cache; the
     * original path when the image can't be read or written.
     */
    public static String compressImage(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Reads only the width and height, without allocating the pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits. For 4000×3000: 4000 is over 1280,
        // 2000 is over, 1000 fits, so the sample size is 4 and the decode is 1000×750. An
        // unreadable file reports a side of -1, so the loop never runs.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return path;
        // The millisecond timestamp keeps repeated calls from overwriting each other's output.
        // Files accumulate in the cache.
        File out = new File(BaseApp.getContext().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            return path;
        }
        return out.getPath();
    }
}
