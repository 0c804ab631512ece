/*
 * Supplies one shared Retrofit ApiService, built with an OkHttp client, a Gson converter and an
 * RxJava adapter, against a base URL read from a system property. getDefault rebuilds the service
 * whenever that property gives a different URL. getCacheControl gives the header value that
 * callers pass to each call.
 */
package com.xj.dy_char.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the Retrofit service; host types 1 and 3 share one base URL. */
public class Api {
    private static ApiService service;
    private static String serviceBase;

    /** The service (host types 1 and 3 alike), rebuilt when the host setting changes. */
    public static synchronized ApiService getDefault(int hostType) {
        String base = getHost();
        // Builds on first use, or when the property now gives a different base than the one the
        // cached service was built for.
        if (service == null || !base.equals(serviceBase)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(base)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            serviceBase = base;
        }
        return service;
    }

    /** Cache-Control header value sent with every call. */
    public static String getCacheControl() {
        return "no-cache";
    }

    /** API base URL from the api.host system property, ending with '/'. */
    public static String getHost() {
        String host = System.getProperty("api.host", "https://api.example/");
        // Retrofit rejects a base URL that does not end in '/', and relative paths such as
        // app/getLoginInfo resolve under it only when the slash is there.
        return host.endsWith("/") ? host : host + "/";
    }
}
