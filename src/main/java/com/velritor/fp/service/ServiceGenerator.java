package com.velritor.fp.service;

import com.squareup.okhttp.OkHttpClient;
import com.velritor.fp.config.Constant;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

/**
 * Builds the Retrofit that the internet classes create their services from. The server address is
 * the setting fp.base_url (a system property), Constant.URL.URL_BASE_AVAILABLE when it is unset.
 */
public class ServiceGenerator {

    private static Retrofit retrofit;
    private static String baseUrl;

    private ServiceGenerator() {
    }

    /**
     * The Retrofit for the current base URL; it is built again when the setting has changed.
     */
    public static synchronized Retrofit getInstance() {
        String url = System.getProperty("fp.base_url", Constant.URL.URL_BASE_AVAILABLE);
        if (retrofit == null || !url.equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            baseUrl = url;
        }
        return retrofit;
    }
}
