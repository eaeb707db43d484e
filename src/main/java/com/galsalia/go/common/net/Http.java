/*
 * Shared instance that hands out cached Retrofit service proxies. apiService rebuilds Retrofit
 * whenever Constants.BASE_URL differs from the URL last used, so a changed base URL reaches later
 * calls. apiService is synchronized on the instance.
 */
package com.galsalia.go.common.net;

import com.galsalia.go.common.utils.UserSP;
import com.galsalia.zh_mall.app.Constants;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services against Constants.BASE_URL (rebuilt when that setting changes). Every request
 * carries the stored token in the "authentication" header.
 */
public class Http {

    private static final Http INSTANCE = new Http();
    /**
     * One OkHttp client is shared by every Retrofit build. The interceptor reads the token at send
     * time, so a new token applies without a rebuild.
     */
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("authentication", UserSP.get().getToken()).build()))
            .build();
    private final Map<Class<?>, Object> mServices = new HashMap<>();
    private Retrofit mRetrofit;
    private String mBaseUrl;

    public static Http get() {
        return INSTANCE;
    }

    public synchronized <T> T apiService(Class<T> service) {
        // mBaseUrl starts as null, so the first call always builds Retrofit.
        if (!Constants.BASE_URL.equals(mBaseUrl)) {
            mBaseUrl = Constants.BASE_URL;
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(mBaseUrl)
                    .client(mClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            // Cached proxies were built against the old URL, so they are discarded with it.
            mServices.clear();
        }
        Object api = mServices.get(service);
        if (api == null) {
            api = mRetrofit.create(service);
            mServices.put(service, api);
        }
        // Proxies are keyed by interface class, so each interface is created once per base URL.
        return service.cast(api);
    }
}
