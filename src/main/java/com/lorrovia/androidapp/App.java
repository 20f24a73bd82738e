package com.lorrovia.androidapp;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import app.api.HeaderInterceptor;
import app.network.ApiManager;
import app.network.ApiManagerBuilder;

import com.lorrovia.androidapp.data.DataManager;
import com.lorrovia.androidapp.data.DataManagerBuilder;
import com.lorrovia.androidapp.data.api.RequestInterceptor;

import com.facebook.drawee.backends.pipeline.Fresco;

import io.paperdb.Paper;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * The application. At start it sets up storage, the event bus and both session/data layers
 * (ApiManager for the current screens, DataManager for the older ones), and hands them out through
 * static getters.
 */
public class App extends Application {

    /**
     * Used when neither the "base_url" system property nor the manifest meta-data of that name
     * is set.
     */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static final String BASE_URL_KEY = "base_url";
    private static final long CONNECT_TIMEOUT_SECONDS = 60;

    private static App instance;
    private static String baseUrl = DEFAULT_BASE_URL;

    private EventBus eventBus;
    private ApiManager apiManager;
    private DataManager dataManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        baseUrl = readBaseUrl();

        Paper.init(this);
        // Layouts across the app hold SimpleDraweeViews, which need Fresco set up first.
        Fresco.initialize(this);
        // The bus must exist before the managers: both post their initial state while being built.
        eventBus = EventBus.getDefault();

        apiManager = new ApiManagerBuilder()
                .setBaseUrl(baseUrl)
                .setServiceInterface(api.ApiService.class)
                .setInterceptor(new HeaderInterceptor())
                .setTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .setBook(Paper.book())
                .setApiCache(new app.api.ApiCache(this))
                .build(this);

        dataManager = new DataManagerBuilder()
                .setBaseUrl(baseUrl)
                .setRetrofitInterface(com.lorrovia.androidapp.data.api.ApiService.class)
                .setInterceptor(new RequestInterceptor())
                .setConnectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .setBook(Paper.book())
                .setApiCache(new com.lorrovia.androidapp.data.api.ApiCache(this))
                .build(this);
    }

    /**
     * The system property wins over the manifest meta-data, so a run can point the app at another
     * server without rebuilding. A missing trailing "/" is added, as Retrofit requires one.
     */
    private String readBaseUrl() {
        String url = System.getProperty(BASE_URL_KEY);

        if (TextUtils.isEmpty(url)) {
            try {
                ApplicationInfo info = getPackageManager()
                        .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                if (metaData != null) {
                    url = metaData.getString(BASE_URL_KEY);
                }
            } catch (PackageManager.NameNotFoundException e) {
                url = null;
            }
        }

        if (TextUtils.isEmpty(url)) {
            url = DEFAULT_BASE_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static ApiManager getApiManager() {
        return instance.apiManager;
    }

    public static DataManager getDataManager() {
        return instance.dataManager;
    }

    public static EventBus getEventBus() {
        return instance.eventBus;
    }

    /**
     * Sends the stored push token of a signed-in user to the server with the app's version code,
     * as the splash screen does, and returns the token. Runs the request on the calling thread.
     */
    public static String updatePushToken() {
        ApiManager session = getApiManager();
        String token = session.getFirebaseToken();
        if (session.isLoggedIn()) {
            api.ApiService service = app.api.ApiClient.getRetrofit(instance).create(api.ApiService.class);
            String versionCode = String.valueOf(BuildConfig.VERSION_CODE);
            session.checkApiResponse(session.parseResponse(service.updateDeviceToken(session.getUser().apiId, token, versionCode).blockingFirst()));
        }
        return token;
    }

    /**
     * True when the active network is connected; false without any network or before start.
     */
    public static boolean isNetworkAvailable() {
        if (instance == null) {
            return false;
        }
        ConnectivityManager manager =
                (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
