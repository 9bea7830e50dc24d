/*
 * Static byte-file helpers: writeFully replaces a file's contents with a byte array, readFully
 * returns a file's whole contents, and closeQuietly closes a stream while ignoring IOException.
 * Both file methods close their stream in finally, even when the write or read throws.
 */
package com.app.android.msusman.secureprefs;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {

    private Utils() {
    }

    public static void closeQuietly(Closeable closeable) {
        // A null argument is skipped, so callers can pass a stream that was never opened.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    static void writeFully(File file, byte[] bytes) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }

    static byte[] readFully(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // read returns -1 at end of file; otherwise only count bytes are copied, since the
            // last chunk may fill less than 1024.
            for (int count; (count = in.read(buffer)) != -1;) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

}
