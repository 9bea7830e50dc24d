/*
 * Builds a new Retrofit on every call, using the app's shared OkHttpClient and a lenient Gson
 * converter that accepts loosely formed JSON. The YouTube variant returns null when App has no
 * client for it.
 */
package com.fleeksoft.camsight.networking;

import com.fleeksoft.camsight.App;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    //Return Retrofitclient
    public static Retrofit getRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder().setLenient().create();
        return new Retrofit.Builder()
                .client(App.getOkHttpClient())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * A null result here passes through ApiUtils.getYoutube, which then also returns null.
     */
    public static Retrofit getRetrofitYoutube(String baseUrl) {

        Gson gson = new GsonBuilder().setLenient().create();
        OkHttpClient ok = App.getOkHttpClientYoutube();
        if (ok != null) {
            return new Retrofit.Builder()
                    .client(ok)
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        } else {
            return null;
        }

    }
}
