package app.api;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import app.error.ApiException;
import app.error.ErrorType;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.core.DialogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds process-wide Retrofit and OkHttp instances that are created on first use and then reused.
 */
public abstract class ApiClient {
    private static Retrofit retrofit = null;
    private static OkHttpClient client;

    /**
     * Returns the shared Retrofit instance, building it on first use
     *
     * @return Retrofit instance
     */
    public static Retrofit getRetrofit(Context context) {
        // The client must exist before Retrofit is built, because the builder captures it.
        if (client == null) {
            buildClient(context);
        }

        // Built only once. Later calls return the same instance and ignore their context argument.
        if (retrofit == null) {
            // Building retrofit given Base URL
            retrofit = new Retrofit.Builder()
                    // Adding Converter Factory for Gson Deserialization
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(App.getBaseUrl())
                    .client(client)
                    .build();
        }

        // Returning retrofit instance
        return retrofit;
    }

    /**
     * Build the shared OkHttp client
     */
    private static void buildClient(final Context appContext) {
        // Connect, read and write each allow 60 seconds before failing.
        final OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);

        // Logging interceptor
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        if (appContext != null
                && (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        }

        builder.addInterceptor(logging);
        // Added after logging, so the logger sees the request before these headers are added.
        builder.addInterceptor(ApiClient::interceptRequest);

        client = builder.build();
    }

    /**
     * Runs for every request. It rejects calls made while offline, then adds client, format, id
     * and language headers.
     */
    private static Response interceptRequest(Interceptor.Chain chain) throws IOException {
        // Fails before any network use when offline, raising an ApiException with NO_INTERNET.
        if (!App.isNetworkAvailable()) {
            // No internet connection available.
            // Throw an exception
            throw new ApiException(ErrorType.NO_INTERNET);
        }

        final Request original = chain.request();

        // Request customization: add request headers
        final Request.Builder requestBuilder = original.newBuilder()
                .addHeader("User-Agent", "ExampleClient- " + App.getApiManager().getAppVersion() + " "
                        + System.getProperty("http.agent") + " " + Build.VERSION.SDK_INT)
                // Ask the API for JSON
                .addHeader("Accept", "application/json");

        // Content-Type defaults to JSON only for POST requests that set none. Other methods are
        // left as they are.
        if (original.header("Content-Type") == null && "POST".equalsIgnoreCase(original.method())) {
            // POST request, no content type specified. Assume we want JSON
            requestBuilder.addHeader("Content-Type", "application/json");
        }

        // The value is read on every request, so a later change applies to subsequent calls.
        requestBuilder.addHeader("API-ID", DialogUtils.apiId);

        // Set the request language
        if (App.getApiManager().isLocaleSet()) {
            // Sends the lower-cased language of the chosen locale, falling back to en when no
            // locale is set.
            requestBuilder.addHeader("lang", App.getApiManager().getLanguage().getLanguage().toLowerCase());
        } else {
            requestBuilder.addHeader("lang", "en");
        }

        // Finish off request customization
        requestBuilder.url(original.url().newBuilder().build());

        // Process the edited request
        return chain.proceed(requestBuilder.build());
    }
}
