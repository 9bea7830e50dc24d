/*
 * Builds Retrofit clients for two REST base URLs and signs every request they send. Each client's
 * OkHttp interceptor adds an OAuth Authorization header, made by getAuthorizationHeader from the
 * key and secret in the app config. It also adds a User-Agent built from the Android version,
 * device model, build id and locale. includeParams is shared static state: getCloudSightRetrofit
 * sets it true and getAppUserCloudSight sets it false, and it is read as each request is signed.
 * As a result, whichever getter ran last decides for both clients whether POSTs carry the
 * image-request parameters. hasConnection is a separate check for a connected network.
 */
package com.fleeksoft.camsight.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.fleeksoft.camsight.App;
import com.fleeksoft.camsight.Constants;
import com.fleeksoft.camsight.oauth.OAuthAccessor;
import com.fleeksoft.camsight.oauth.OAuthConsumer;
import com.fleeksoft.camsight.oauth.OAuthException;
import com.fleeksoft.camsight.oauth.OAuthMessage;
import com.fleeksoft.camsight.provider.AppContentProvider;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiHelper {
    /**
     * Built on the first call and reused afterwards; getAppUserCloudSight keeps no such cache.
     */
    private static Retrofit cloudSightRetrofit;
    public static boolean includeParams;
    public static final String REGISTER_USER = "https://api.camfindapp.com/";
    public static final String BASE_URL = "https://api.cloudsight.ai/";

    /**
     * Six placeholders are filled in order by createUserAgentString. For example, name App,
     * version 1.0, Android 9, language en-us, model M1 and build X1 give "App/1.0 (Linux; U;
     * Android 9; en-us; M1 Build/X1)".
     */
    private static final String USER_AGENT_TEMPLATE = "%s/%s (Linux; U; Android %s; %s; %s Build/%s)";
    public static final String URL_PARAM_LATITUDE = "image_request[latitude]";
    public static final String URL_PARAM_LONGITUDE = "image_request[longitude]";
    public static final String URL_PARAM_LOCALE = "image_request[locale]";
    public static final String URL_PARAM_LANGUAGE = "image_request[language]";
    public static final String URL_PARAM_ALTITUDE = "image_request[altitude]";
    public static final String URL_PARAM_DEVICE_ID = "image_request[device_id]";

    private static String createUserAgentString(String applicationName,
                                                String applicationVersion, String androidVersion,
                                                String language, String model,
                                                String id) {
        return String.format(USER_AGENT_TEMPLATE,
                applicationName, applicationVersion,
                androidVersion, language, model,
                id);
    }

    /**
     * Returns an OAuth Authorization header value for the method and full URL, building a fresh
     * consumer and accessor from the config's key and secret on every request.
     */
    private static String getAuthorizationHeader(String httpMethod, String url) {
        OAuthConsumer mOAuthConsumer = new OAuthConsumer(AppContentProvider.getAppConfigModel().getCloudSightApiKey(),
                AppContentProvider.getAppConfigModel().getCloudSightSecretKey());
        OAuthAccessor mOAuthAccessor = new OAuthAccessor(mOAuthConsumer);
        Map<String, String> map = new HashMap<>();
        // Only a POST made while includeParams is set gets the image-request fields added, so that
        // they become part of what is signed.
        if (httpMethod.contains("POST") && includeParams) {
            map.put(Constants._PARAMS_IMAGE_LOCALE, Locale.getDefault().toString());
            map.put(Constants._PARAMS_IMAGE_DEVICE_ID, App.getPrefs().getDeviceId());
            map.put(Constants._PARAMS_IMAGE_ALTITUDE, "");
            map.put(Constants._PARAMS_IMAGE_LATITUDE, String.valueOf(0.0));
            map.put(Constants._PARAMS_IMAGE_LONGITUDE, String.valueOf(0.0));
            map.put(Constants._PARAMS_IMAGE_LANGUAGE, Locale.getDefault().getLanguage());
            map.put(Constants._PARAMS_IMAGE_LOCALE, Locale.getDefault().getCountry());
            map.put(Constants._PARAMS_IMAGE_PRIVATE, "1");
        }
        OAuthMessage mOAuthMessage = new OAuthMessage(httpMethod, url, map.entrySet());
        String authHeader = "";
        try {
            mOAuthMessage.addRequiredParameters(mOAuthAccessor);
            authHeader = mOAuthMessage.getAuthorizationHeader();
        } catch (OAuthException | URISyntaxException | IOException e) {
            e.printStackTrace();
        }
        return authHeader;
    }

    /**
     * Adds the signed header and the User-Agent to each outgoing request of the cached client,
     * then passes it down the chain.
     */
    static class CloudApiIntercepter implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {

            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder();
            // Signing uses the request's own method and full URL, query included, so the header is
            // computed over exactly what is sent.
            requestBuilder.addHeader("Authorization", getAuthorizationHeader(request.method(), request.url().toString()));
            requestBuilder.addHeader("User-Agent",
                    createUserAgentString("GoogleTagManager", "3.01",
                            Build.VERSION.RELEASE, getUserAgentLanguage(Locale.getDefault()), Build.MODEL, Build.ID));
            requestBuilder.method(request.method(), request.body());
            return chain.proceed(requestBuilder.build());
        }
    }

    /**
     * Adds the same headers as CloudApiIntercepter, for the client that getAppUserCloudSight
     * builds.
     */
    static class CloudUserIntercepter implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {

            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.addHeader("Authorization", getAuthorizationHeader(request.method(), request.url().toString()));
            requestBuilder.addHeader("User-Agent",
                    createUserAgentString("GoogleTagManager", "3.01",
                            Build.VERSION.RELEASE, getUserAgentLanguage(Locale.getDefault()), Build.MODEL, Build.ID));
            requestBuilder.method(request.method(), request.body());
            return chain.proceed(requestBuilder.build());
        }
    }

    public static Retrofit getCloudSightRetrofit() {
        // Set on every call, even when the cached client is returned, because signing reads the
        // flag per request.
        includeParams = true;
        if (cloudSightRetrofit == null) {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            // A call fails with a timeout after 15 seconds of connecting or 30 seconds of waiting
            // for a read.
            httpClient.connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new CloudApiIntercepter());
            // Lenient parsing accepts JSON that strict Gson rejects, such as unquoted names.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            cloudSightRetrofit = new Retrofit.Builder()
                    .client(httpClient.build())
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return cloudSightRetrofit;
    }

    /**
     * Builds a fresh client with its own connection pool on every call, and turns the
     * image-request parameters off for signing.
     */
    public static Retrofit getAppUserCloudSight() {
        includeParams = false;
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new CloudUserIntercepter());
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        return new Retrofit.Builder()
                .client(httpClient.build())
                .baseUrl(REGISTER_USER)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * Builds a lowercase language tag: English in the US gives en-us, and a locale with no country
     * gives just en. A null locale or an empty language gives null.
     */
    static String getUserAgentLanguage(Locale locale) {
        if (locale == null || locale.getLanguage() == null || locale.getLanguage().length() == 0) {
            return null;
        }
        StringBuilder lang = new StringBuilder();
        lang.append(locale.getLanguage().toLowerCase());
        if (!(locale.getCountry() == null || locale.getCountry().length() == 0)) {
            lang.append("-").append(locale.getCountry().toLowerCase());
        }
        return lang.toString();
    }

    /**
     * Checks Wi-Fi, then mobile data, then the active network, returning true at the first one
     * connected and false when none is.
     */
    public static boolean hasConnection(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo can return null when the device lacks that network type, so each result
        // is null-checked before use.
        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork != null && wifiNetwork.isConnected()) {
            return true;
        }

        NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetwork != null && mobileNetwork.isConnected()) {
            return true;
        }

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }

        return false;
    }
}
