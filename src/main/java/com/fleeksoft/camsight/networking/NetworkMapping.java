/*
 * Turns a token string and local file paths into the RequestBody maps that ApiInterface sends as
 * multipart parts. getFaceMapping combines a text part for the token with the file part built by
 * getFilesRequestBody. getMediaType chooses the media type for each file part.
 */
package com.fleeksoft.camsight.networking;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NetworkMapping {

    public static final String FIELD_NAME = "android_safety_token";
    public static final String IMG_PATH = "file";
    private static final String MEDIA_TYPE_IMAGE = "image/*";
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";

    public static Map<String, RequestBody> getFaceMapping(String token, String path) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put(FIELD_NAME, getRequestBodyFromString(token));
        Map<String, String> param = new HashMap<>();
        param.put(IMG_PATH, path);
        map.putAll(getFilesRequestBody(param));
        return map;
    }

    /**
     * Entries with an empty path or a missing file are skipped without error, so the result can be
     * empty. Each key is extended with the file name, so Retrofit's part header reads name="file";
     * filename="a.jpg" for key "file" and path /x/a.jpg.
     */
    public static Map<String, RequestBody> getFilesRequestBody(Map<String, String> filesMap) {
        Map<String, RequestBody> map = new HashMap<>();
        for (String key : filesMap.keySet()) {
            String path = filesMap.get(key);
            if (TextUtils.isEmpty(path))
                continue;
            File file = new File(path);
            if (!file.exists())
                continue;
            RequestBody body = RequestBody.create(getMediaType(file), file);
            map.put(key + "\"; filename=\"" + file.getName(), body);
        }
        return map;
    }

    private static MediaType getMediaType(File file) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.toURI().toString()));
        if (type == null) {
            String path = file.getName();
            int indexOfLastDot = path.lastIndexOf(".");
            if (indexOfLastDot != -1) {
                type = path.substring(indexOfLastDot + 1, path.length());
            }
        }
        if (type == null) {
            type = MEDIA_TYPE_IMAGE;
        }
        MediaType mediaType = MediaType.parse(type);
        return mediaType != null ? mediaType : MediaType.parse(MEDIA_TYPE_IMAGE);
    }


    /**
     * Null or empty text becomes an empty text/plain body instead of failing.
     */
    public static RequestBody getRequestBodyFromString(String text) {
        String value = "";
        if (TextUtils.isEmpty(text)) {
            value = "";
        } else value = text;
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
