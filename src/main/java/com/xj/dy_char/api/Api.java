package com.xj.dy_char.api;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the Retrofit service; host types 1 and 3 share one base URL. */
public class Api {
    private static final Map<Integer, ApiService> SERVICES = new HashMap<>();
    private static final Map<Integer, String> BASES = new HashMap<>();
    private static OkHttpClient client;

    /** Service for a host type, rebuilt when the host setting changes. */
    public static synchronized ApiService getDefault(int hostType) {
        String base = getHost();
        ApiService service = SERVICES.get(hostType);
        if (service == null || !base.equals(BASES.get(hostType))) {
            if (client == null) {
                client = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .build();
            }
            service = new Retrofit.Builder()
                    .baseUrl(base)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            SERVICES.put(hostType, service);
            BASES.put(hostType, base);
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
        return host.endsWith("/") ? host : host + "/";
    }
}
