/*
 * Builds ApiInterface and YoutubeAPi instances bound to specific base URLs, and supplies a
 * persistent device id. Each factory call creates a new Retrofit through RetrofitClient or
 * ApiHelper and a new service proxy, so nothing is cached here. getAPIService picks the host from
 * a string code, and getFaceApiService picks it from a host name supplied at runtime. getYoutube
 * can return null when the app has no client for that API.
 */
package com.fleeksoft.camsight.networking;

import android.text.TextUtils;

import com.fleeksoft.camsight.App;
import com.fleeksoft.camsight.helper.ApiHelper;
import com.fleeksoft.camsight.helper.DeviceId;
import com.fleeksoft.camsight.model.youtube.YoutubeResponse;
import com.fleeksoft.camsight.youtube.YoutubeRelatedVideoResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class ApiUtils {

    private static final String BASE_URL_FACE_API = "https://phv3f.faceapp.io/api/v3.0/";
    private static final String FACE_API_REGISTER = "https://api.faceapp.io/api/v3.0/devices/";
    private static final String BASE_URL_FACE_HOST_API = "https://hosts.faceapp.io/v3/";
    private static final String BASE_URL_BING_SEARCH = "https://api.cognitive.microsoft.com/bing/v7.0/";
    private static final String BASE_URL_CELEBRITIES = "https://api-search-beta.faceapp.io/api/v1.1/search/";
    private static final String BASE_URL_SEARCH = "http://feed.validclick.com";
    private static final String BASE_URL_RECENT_IMGS = "http://api.camfindapp.com/image_responses/";
    private static final String BASE_URL_POPULAR_IMGS = "http://api.camfindapp.com/image_requests/";
    /**
     * Read from the camsight.youtube.base system property, falling back to the built-in default
     * when the property is unset.
     */
    private static final String BASE_URL_YOUTUBE = System.getProperty("camsight.youtube.base", "http://203.0.113.18/trendpk/");


    /**
     * callType must be non-null because equals is called on it. Any value not matched below, for
     * example "1" or an empty string, falls through to BASE_URL_SEARCH.
     */
    public static ApiInterface getAPIService(String callType) {
        if (callType.equals("2")) {
            return ApiHelper.getCloudSightRetrofit().create(ApiInterface.class);
        } else if (callType.equals("3")) {
            return RetrofitClient.getRetrofit(ApiUtils.BASE_URL_BING_SEARCH).create(ApiInterface.class);
        } else if (callType.equals("4")) {
            return RetrofitClient.getRetrofit(ApiUtils.BASE_URL_POPULAR_IMGS).create(ApiInterface.class);
        } else if (callType.equals("5")) {
            return RetrofitClient.getRetrofit(ApiUtils.BASE_URL_RECENT_IMGS).create(ApiInterface.class);
        } else if (callType.equals("6")) {
            return RetrofitClient.getRetrofit(ApiUtils.BASE_URL_FACE_HOST_API).create(ApiInterface.class);
        } else if (callType.equals("7")) {
            // Code "7" targets the v3.1 path on the same host as BASE_URL_FACE_API, which itself
            // points at v3.0.
            return RetrofitClient.getRetrofit("https://phv3f.faceapp.io/api/v3.1/").create(ApiInterface.class);
        } else if (callType.equals("8")) {
            return ApiHelper.getAppUserCloudSight().create(ApiInterface.class);
        } else if (callType.equals("9")) {
            return RetrofitClient.getRetrofit(ApiUtils.BASE_URL_CELEBRITIES).create(ApiInterface.class);
        } else {
            return RetrofitClient.getRetrofit(ApiUtils.BASE_URL_SEARCH).create(ApiInterface.class);
        }
    }

    public static ApiInterface getFaceApiRegister() {
        return RetrofitClient.getRetrofit(ApiUtils.FACE_API_REGISTER).create(ApiInterface.class);
    }

    /**
     * Returns null when RetrofitClient yields no Retrofit, which happens when App has no YouTube
     * OkHttpClient, so callers must check the result.
     */
    public static YoutubeAPi getYoutube() {

        Retrofit retrofit = RetrofitClient.getRetrofitYoutube(BASE_URL_YOUTUBE);
        if (retrofit != null) {
            return retrofit.create(YoutubeAPi.class);
        } else {
            return null;
        }
    }

    public interface YoutubeAPi {
        @GET("public/app/cam/get_videos")
        Call<YoutubeResponse> getTrendingVideos(@QueryMap Map<String, String> params);

        @GET("public/app/cam/get_categories")
        Call<YoutubeResponse> getVideoCategories(@QueryMap Map<String, String> params);

        @GET("public/app/cam/get_relevant_videos")
        Call<YoutubeRelatedVideoResponse> getRelatedVideos(@QueryMap Map<String, String> params);
    }

    /**
     * A null or empty host falls back to the v3.0 default. Otherwise the host is placed between
     * the https scheme and the /api/v3.1/ path.
     */
    public static ApiInterface getFaceApiService(String host) {
        if (TextUtils.isEmpty(host)) {
            return RetrofitClient.getRetrofit(BASE_URL_FACE_API).create(ApiInterface.class);
        } else {
            return RetrofitClient.getRetrofit("https://" + host + "/api/v3.1/").create(ApiInterface.class);
        }
    }

    /**
     * The stored value "N_A" marks an id that has not been generated yet. The first call creates
     * an id from the application context and saves it, and later calls return the saved value.
     */
    public static String getUniqueDeviceId() {
        if (App.getPrefs().getDeviceId().equalsIgnoreCase("N_A")) {
            App.getPrefs().setDeviceId(DeviceId.generateID(App.getInstance().getApplicationContext()));
        }
        return App.getPrefs().getDeviceId();
    }
}
