package com.fleeksoft.camsight;

/**
 * Names of the image request parameters, used both as multipart part names and as signed OAuth
 * parameters.
 */
public class Constants {
    public static final String _PARAMS_IMAGE_LOCALE = "image_request[locale]";
    public static final String _PARAMS_IMAGE_DEVICE_ID = "image_request[device_id]";
    public static final String _PARAMS_IMAGE_ALTITUDE = "image_request[altitude]";
    public static final String _PARAMS_IMAGE_LATITUDE = "image_request[latitude]";
    public static final String _PARAMS_IMAGE_LONGITUDE = "image_request[longitude]";
    public static final String _PARAMS_IMAGE_LANGUAGE = "image_request[language]";
    public static final String _PARAMS_IMAGE_PRIVATE = "image_request[private]";
}
