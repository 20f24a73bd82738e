/*
 * Lazily builds one shared Retrofit instance over one shared OkHttpClient, both held in static
 * fields and created on the first getClient call. The HTTP client logs request and response bodies
 * in debuggable builds and runs every request through an interceptor that adds identifying,
 * content-type and language headers. Retrofit parses responses with Gson, returns RxJava 2 types
 * and resolves endpoints against the base URL read at first build.
 */
package com.lorrovia.androidapp.data.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.lorrovia.androidapp.App;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static final int REQUEST_TIMEOUT = 60;
    private static OkHttpClient okHttpClient;

    /**
     * The context matters only on the first call, when it sets the logging level; later calls
     * return the cached client whatever context they pass.
     */
    public static Retrofit getClient(final Context context) {
        if (okHttpClient == null) {
            initOkHttp(context);
        }

        // App.getBaseUrl() is read only here, so a base URL changed after the first call does not
        // reach this instance.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(App.getBaseUrl())
                    .client(okHttpClient)
                    .build();
        }
        return retrofit;
    }

    private static Retrofit retrofit = null;

    private static void initOkHttp(final Context context) {
        OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder()
                .connectTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // A null context counts as not debuggable, so logging stays off.
        boolean debuggable = context != null
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        logging.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Added before the header interceptor, so the logger sees the request without the headers
        // added below.
        httpClient.addInterceptor(logging);
        httpClient.addInterceptor(chain -> {
            // Get the request from the chain.
            Request originalRequest = chain.request();
            Request.Builder builder = originalRequest.newBuilder();

            builder.addHeader("User-Agent", "FoodOrderApp- " + App.getDataManager().getAppVersionName() + " " + System.getProperty("http.agent") + " " + Build.VERSION.SDK_INT);
            builder.addHeader("Accept", "application/json");
            if (originalRequest.header("Content-Type") == null && "POST".equalsIgnoreCase(originalRequest.method())) {
                builder.addHeader("Content-Type", "application/json");
            }
            // Food-delivery mode sends the app locale's language in lower case, such as "fr"; any
            // other mode sends "en".
            if (App.getDataManager().getIsFoodDelivery()){
                builder.addHeader("lang", App.getDataManager().getAppLocale().getLanguage().toLowerCase());
            }else {
                builder.addHeader("lang","en");
            }

            HttpUrl modifiedUrl = originalRequest.url().newBuilder()
                    .build();
            builder.url(modifiedUrl);

            // Proceed with the request.
            return chain.proceed(builder.build());
        });
        okHttpClient = httpClient.build();
    }
}
