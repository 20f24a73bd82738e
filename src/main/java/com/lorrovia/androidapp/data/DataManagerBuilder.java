/*
 * Collects network and storage settings through chained setters and turns them into a DataManager.
 * build first assembles an OkHttpClient from the optional interceptor, connect timeout and
 * redirect flag. It then builds a Retrofit instance on the base URL using Gson, creates the API
 * service from the given interface class, and passes it with the Paper book and API cache to the
 * DataManager constructor. The base URL, interface class, book and cache are required; a missing
 * one makes build throw InvalidParameterException.
 */
package com.lorrovia.androidapp.data;

import android.content.Context;

import com.lorrovia.androidapp.data.api.ApiCache;
import com.lorrovia.androidapp.data.api.ApiService;
import com.lorrovia.androidapp.data.api.RequestInterceptor;

import io.paperdb.Book;

import java.security.InvalidParameterException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DataManagerBuilder {

    private Book mBook;
    private String mBaseUrl;
    private Class<?> mRetrofitInterface;
    private RequestInterceptor mInterceptor;
    private long mConnectTimeout;
    private TimeUnit mConnectTimeoutUnit;
    /**
     * Defaults to false, and build always applies it, so redirects stay off unless
     * setFollowRedirect(true) is called.
     */
    private boolean mFollowRedirects;
    private ApiCache mApiCache;


    public DataManagerBuilder setApiCache(ApiCache cache) {
        this.mApiCache = cache;
        return this;
    }

    public DataManagerBuilder setInterceptor(RequestInterceptor interceptor) {
        this.mInterceptor = interceptor;
        return this;
    }

    public DataManagerBuilder setConnectTimeout(long connectTimeout, TimeUnit unit) {
        this.mConnectTimeout = connectTimeout;
        this.mConnectTimeoutUnit = unit;
        return this;
    }

    public DataManagerBuilder setFollowRedirect(boolean followRedirects) {
        this.mFollowRedirects = followRedirects;
        return this;
    }

    public DataManagerBuilder setRetrofitInterface(Class<?> retrofitInterface){
        this.mRetrofitInterface = retrofitInterface;
        return this;
    }

    public DataManagerBuilder setBaseUrl(String baseUrl) {
        this.mBaseUrl = baseUrl;
        return this;
    }

    public DataManagerBuilder setBook(Book book) {
        this.mBook = book;
        return this;
    }

    public DataManager build(Context context) {

        // Create client
        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();

        // Add interceptor
        if(this.mInterceptor!=null){
            okhttpBuilder.addInterceptor(this.mInterceptor);
        }

        // Set timeouts
        if (this.mConnectTimeout > 0 && this.mConnectTimeoutUnit != null) {
            // Applied only when the value is positive and a unit is given; zero, a negative value
            // or a null unit leaves OkHttp's default connect timeout in place.
            okhttpBuilder.connectTimeout(this.mConnectTimeout, this.mConnectTimeoutUnit);
        }

        // Set redirects
        okhttpBuilder.followRedirects(this.mFollowRedirects);

        OkHttpClient okHttpClient = okhttpBuilder.build();

        // Checked only after the client is built, and the other required values are checked one by
        // one after Retrofit is built, so the first missing one in this order decides the error
        // message.
        if (this.mBaseUrl == null) {
            throw new InvalidParameterException("Retrofit base url not set in builder.");
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(this.mBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        if (this.mRetrofitInterface == null) {
            throw new InvalidParameterException("Retrofit interface class not set in builder.");
        }
        // The interface class must be ApiService or an interface extending it, otherwise the cast
        // fails with ClassCastException.
        ApiService apiService = (ApiService) retrofit.create(this.mRetrofitInterface);

        if (this.mBook == null) {
            throw new InvalidParameterException("Paper DB book instance is not set in builder.");
        }

        if (this.mApiCache == null) {
            throw new InvalidParameterException("Api Cache instance is not set in builder.");
        }

        return new DataManager(context, apiService, mBook, mApiCache);
    }
}
