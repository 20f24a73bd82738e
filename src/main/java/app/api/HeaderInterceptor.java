/*
 * Adds standard request headers to each OkHttp call and turns connectivity problems into
 * ApiException. With no network it throws NO_INTERNET before the request is sent, and an
 * IOException from the rest of the chain becomes HTTP_REQUEST_FAILED carrying the URL.
 */
package app.api;

import app.error.ApiException;
import app.error.ErrorType;
import timber.log.Timber;

import android.os.Build;

import com.lorrovia.androidapp.App;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws ApiException {
        Response response = null;
        if (App.isNetworkAvailable()) {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            // addHeader appends rather than replaces, so headers already on the request stay
            // alongside these. The User-Agent joins an app prefix, the app version, the system
            // http.agent property and the SDK level.
            builder.addHeader("User-Agent", "LorroViaApp- " + App.getApiManager().getAppVersion() + " " + System.getProperty("http.agent") + " " + Build.VERSION.SDK_INT);
            builder.addHeader("Accept", "application/json");
            // Content-Type is defaulted to JSON only for POST requests that do not already set
            // one.
            if (request.header("Content-Type") == null && "POST".equalsIgnoreCase(request.method())) {
                builder.addHeader("Content-Type", "application/json");
            }
            builder.addHeader("lang", App.getApiManager().getLanguage().getLanguage().toLowerCase());
            builder.url(request.url().newBuilder().build());
            request = builder.build();
            Timber.i("API Request: %s", request.url().toString());
            try {
                response = chain.proceed(request);
            } catch (IOException e) {
                throw new ApiException(ErrorType.HTTP_REQUEST_FAILED, "Error connecting to: " + request.url().toString(), e);
            }
        } else {
            throw new ApiException(ErrorType.NO_INTERNET);
        }
        return response;
    }
}
