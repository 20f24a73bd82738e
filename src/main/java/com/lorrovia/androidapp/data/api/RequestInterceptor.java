/*
 * An OkHttp interceptor that refuses to send when the network is down, adds User-Agent, Accept,
 * POST Content-Type and language headers, logs the final URL, and reports connection failures as
 * the app's own AppException.
 */
package com.lorrovia.androidapp.data.api;

import android.os.Build;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.errors.AppError;
import com.lorrovia.androidapp.errors.AppException;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(final Chain chain) throws IOException {

        // Checked before the request is built, so nothing is logged or sent offline and the caller
        // gets NO_INTERNET.
        if (!App.isNetworkAvailable()) {
            throw new AppException(AppError.NO_INTERNET);
        }

        // Get the request from the chain.
        final Request originalRequest = chain.request();

        final Request.Builder builder = originalRequest.newBuilder();
        builder.addHeader("User-Agent", "FoodOrderApp- " + App.getDataManager().getAppVersionName() + " " + System.getProperty("http.agent") + " " + Build.VERSION.SDK_INT);
        builder.addHeader("Accept", "application/json");
        if (originalRequest.header("Content-Type") == null && "POST".equalsIgnoreCase(originalRequest.method())) {
            builder.addHeader("Content-Type", "application/json");
        }
        // Here the language always comes from the app locale, with no "en" fallback.
        builder.addHeader("lang", App.getDataManager().getAppLocale().getLanguage().toLowerCase());

        final HttpUrl modifiedUrl = originalRequest.url().newBuilder()
                .build();
        builder.url(modifiedUrl);

        // Proceed with the request.
        final Request request = builder.build();

        Timber.i("API Request: %s", request.url().toString());

        try {
            return chain.proceed(request);
        } catch (IOException e) {
            // The URL goes into the message and the original exception is kept as the cause.
            throw new AppException(AppError.HTTP_REQUEST_FAILED, "Error connecting to: " + request.url().toString(), e);
        }
    }
}
