/*
 * Builds a single Retrofit instance on the first call, keeps it in a static field and returns that
 * same instance on every later call. Its OkHttp client adds the application's app id header to
 * every outgoing request. The base URL and the app id are read only during that first build, so
 * later changes to either value are not picked up.
 */
package com.galdatro.base.server;

import com.galdatro.base.MApplication;
import com.galdatro.base.util.MConstants;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientInstance {

    private static Retrofit retrofit;

    public static Retrofit getRetrofitInstance() {
        if (retrofit == null) {

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addNetworkInterceptor(chain -> {
                Request.Builder requestBuilder = chain.request().newBuilder();
                requestBuilder.addHeader(MConstants.HEADER_APP_ID, MApplication.application().appId());
                return chain.proceed(requestBuilder.build());
            });

            retrofit = new Retrofit.Builder().baseUrl(MApplication.application().serverUrl()).addConverterFactory(GsonConverterFactory.create()).client(httpClient.build()).build();
        }
        return retrofit;
    }
}
