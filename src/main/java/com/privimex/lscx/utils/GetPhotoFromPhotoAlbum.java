/*
 * Turns an image URI returned by the album picker into a file path. A file: URI already names a
 * file, so its path is returned directly. Any other URI is streamed through the ContentResolver
 * into a new cache file, and that file's path is returned, or null when the copy fails.
 */
package com.privimex.lscx.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The file path of an image the album hands back.
 */
public class GetPhotoFromPhotoAlbum {

    /**
     * A file URI's own path; a content URI's image is copied into the cache, whose path is
     * answered (null when it can't be read).
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Always named .jpg, whatever the source format is.
        File copy = new File(context.getCacheDir(), "album_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } catch (IOException | NullPointerException e) {
            return null;
        }
        return copy.getPath();
    }
}
