/*
 * Holds service keys, device and session identifiers, an auth header value and two availability
 * flags, all read-only through getters. With no setters or constructor arguments, values can only
 * be filled in by reflection, such as a JSON deserializer writing the fields.
 */
package com.fleeksoft.camsight.model;

public class AppConfigModel {
    private String youtubeKey;
    private String encryptionKey;

    private String cloudSightApiKey;
    private String cloudSightSecretKey;
    private String relatedSearchApi;

    private String faceMatchDeviceId;
    private String faceMappingAppSafetyCode;
    private String sessionKey;
    private String faceEffectsDeviceId;
    private String popularImagesHeaderAuth;

    /**
     * Both flags start true, so an instance built through its constructor reports the APIs as
     * working unless the data sets them false.
     */
    private boolean faceApiWorking = true;
    private boolean labelApiWorking = true;

    public boolean isFaceApiWorking() {
        return faceApiWorking;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public String getYoutubeKey() {
        return youtubeKey;
    }

    public String getCloudSightApiKey() {
        return cloudSightApiKey;
    }

    public String getPopularImagesHeaderAuth() {
        return popularImagesHeaderAuth;
    }

    public String getFaceMappingAppSafetyCode() {
        return faceMappingAppSafetyCode;
    }

    public String getFaceEffectsDeviceId() {
        return faceEffectsDeviceId;
    }

    public String getRelatedSearchApi() {
        return relatedSearchApi;
    }

    public String getFaceMatchDeviceId() {
        return faceMatchDeviceId;
    }

    public boolean isLabelApiWorking() {
        return labelApiWorking;
    }

    public String getCloudSightSecretKey() {
        return cloudSightSecretKey;
    }
}
