// Stand-in for Firebase Storage's StorageReference: a path under files/storage; the download URL is the copy's file: URI.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public UploadTask putFile(Uri uri) {
        return new UploadTask(Tasks.call(Runnable::run, () -> {
            File file = file();
            file.getParentFile().mkdirs();
            // Opens the URI's path as a file, so a content: URI fails, which Firebase Storage
            // uploads.
            try (InputStream in = new FileInputStream(uri.getPath());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return new UploadTask.TaskSnapshot();
        }));
    }

    public Task<Uri> getDownloadUrl() {
        return Tasks.call(Runnable::run, () -> {
            File file = file();
            if (!file.exists()) {
                throw new FileNotFoundException("Object does not exist at location: " + path);
            }
            // A file: URI; Firebase gives an https download URL.
            return Uri.fromFile(file);
        });
    }

    private File file() throws Exception {
        Context context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        return new File(context.getFilesDir(), "storage/" + path);
    }
}
