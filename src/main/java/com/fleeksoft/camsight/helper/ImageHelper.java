package com.fleeksoft.camsight.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageHelper {

    private static final String TAG = "ImageHelper";

    /**
     * Writes the bitmap as a PNG to a new file in this helper's folder. Returns null if writing fails.
     */
    public static File bitmapToFile(Context context, Bitmap bitmap) {
        return writeBitmap(context, bitmap, Bitmap.CompressFormat.PNG, 100, ".png");
    }

    /**
     * Writes the bitmap as a JPEG (quality 80) to a new file in this helper's folder.
     */
    public static File compressImgAsFile(Context context, Bitmap bitmap) {
        return writeBitmap(context, bitmap, Bitmap.CompressFormat.JPEG, 80, ".jpg");
    }

    public static File getFileFromBitmap(Bitmap bitmap, Context context) {
        return writeBitmap(context, bitmap, Bitmap.CompressFormat.JPEG, 100, ".jpg");
    }

    private static File writeBitmap(Context context, Bitmap bitmap, Bitmap.CompressFormat format, int quality, String suffix) {
        try {
            File file = File.createTempFile("img_", suffix, folder(context));
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(format, quality, out);
            }
            return file;
        } catch (IOException e) {
            Log.e(TAG, "could not write the image", e);
            return null;
        }
    }

    /**
     * The folder of this helper's files, under the cache dir: Compressor writes its copies into the
     * cache dir itself, under the name of the file it reads, and would empty that file first.
     */
    private static File folder(Context context) {
        File folder = new File(context.getCacheDir(), "images");
        folder.mkdirs();
        return folder;
    }

    public static boolean checkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A file Uri gives its path; a content Uri gives the MediaStore file path when the provider
     * has one, else its content is copied into a file in this helper's folder, whose path is
     * returned. Returns null only if the content cannot be read.
     */
    public static String getUriRealPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String path = index >= 0 ? cursor.getString(index) : null;
                if (path != null) {
                    return path;
                }
            }
        } catch (IllegalArgumentException e) {
            // The provider has no DATA column: the content is copied below.
        }
        try {
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            File file = File.createTempFile("pick_", "." + (ext == null ? "jpg" : ext), folder(context));
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "could not read " + uri, e);
            return null;
        }
    }
}
