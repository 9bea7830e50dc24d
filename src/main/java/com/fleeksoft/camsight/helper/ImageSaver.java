package com.fleeksoft.camsight.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves a bitmap as a PNG named fileName in directoryName: under the public Pictures folder when
 * external, else in the app's private dir of that name. A null bitmap saves nothing.
 */
public class ImageSaver {
    private final Context context;
    private String directoryName;
    private String fileName;
    private boolean external;

    public ImageSaver(Context context) {
        this.context = context;
    }

    public ImageSaver setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public ImageSaver setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
        return this;
    }

    public ImageSaver setExternal(boolean external) {
        this.external = external;
        return this;
    }

    public void save(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        File directory = external
                ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), directoryName)
                : context.getDir(directoryName, Context.MODE_PRIVATE);
        directory.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(directory, fileName))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("ImageSaver", "could not save " + fileName, e);
        }
    }
}
