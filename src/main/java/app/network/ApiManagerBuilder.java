/*
 * Collects settings through chained setters. build then assembles an OkHttp client, a Retrofit
 * instance over it, the ApiService, and finally the ApiManager. The base url, service interface,
 * Book and ApiCache must all be set, or build throws InvalidParameterException; the interceptor,
 * timeout and redirect setting are optional.
 */
package app.network;

import app.api.ApiCache;
import app.api.HeaderInterceptor;
import api.ApiService;

import android.content.Context;

import io.paperdb.Book;

import java.security.InvalidParameterException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManagerBuilder {
    private HeaderInterceptor interceptor;
    private long timeout;
    private TimeUnit timeUnit;
    private boolean followRedirects;
    private String baseUrl;
    private Class serviceInterface;
    private Book book;
    private ApiCache apiCache;

    public ApiManager build(final Context context) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        if(interceptor != null) {
            builder.addInterceptor(interceptor);
        }

        // A timeout of zero or less, or a missing unit, keeps OkHttp's default; only the connect
        // timeout is changed.
        if(timeout > 0 && timeUnit != null) {
            builder.connectTimeout(timeout, timeUnit);
        }

        // The field defaults to false, while OkHttp's own default is true, so redirects are off
        // unless setFollowRedirects(true) is called.
        builder.followRedirects(followRedirects);
        OkHttpClient client = builder.build();

        if(baseUrl == null) {
            throw new InvalidParameterException("Retrofit base url not set in builder.");
        }
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client).build();

        if(serviceInterface == null) {
            throw new InvalidParameterException("Retrofit interface class not set in builder.");
        }
        // The class given to setServiceInterface must be an interface Retrofit can create, and it
        // must be ApiService or extend it, or this line fails.
        ApiService service = (ApiService) retrofit.create(serviceInterface);

        // Book and ApiCache are checked only after the client and service are built, so a missing
        // one still throws, just later.
        if(book == null) {
            throw new InvalidParameterException("Paper DB book instance is not set in builder.");
        }

        if(apiCache == null) {
            throw new InvalidParameterException("Api Cache instance is not set in builder.");
        }

        // Constructing the manager posts the stored user and delivery location and refreshes its
        // session state.
        return new ApiManager(context, service, book, apiCache);
    }

    public ApiManagerBuilder setApiCache(final ApiCache apiCache) {
        this.apiCache = apiCache;
        return this;
    }

    public ApiManagerBuilder setBaseUrl(final String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public ApiManagerBuilder setBook(final Book book) {
        this.book = book;
        return this;
    }

    public ApiManagerBuilder setTimeout(final long timeout, final TimeUnit timeUnit) {
        this.timeout = timeout;
        this.timeUnit = timeUnit;
        return this;
    }

    public ApiManagerBuilder setFollowRedirects(final boolean followRedirects) {
        this.followRedirects = followRedirects;
        return this;
    }

    public ApiManagerBuilder setInterceptor(final HeaderInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public ApiManagerBuilder setServiceInterface(final Class serviceInterface) {
        this.serviceInterface = serviceInterface;
        return this;
    }
}
