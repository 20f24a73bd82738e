// Stand-in for LocationManager 2.x (com.yayandroid:LocationManager; the registry serves only
// 1.0.4, which lacks this API). Written from its callers: new LocationManager.Builder(context)
// .configuration(cfg).notify(listener).build(), then get() asks for a location and reports it
// (or the failure) to the listener. get() without the configured permissions fails with
// FAIL_PERMISSION_DENIED; with a host activity (Builder.activity) it first asks the user for them.
// Sources: the fused provider of Google Play services when configured and available (last known
// location unless ignored, else fresh updates for its wait period), then, when configured or as
// the fallback, the platform's GPS and network providers (an acceptable last known location,
// else fresh updates, each for its wait period). Without keepTracking, updates stop after the
// first location.
package com.yayandroid.locationmanager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.yayandroid.locationmanager.configuration.DefaultProviderConfiguration;
import com.yayandroid.locationmanager.configuration.GooglePlayServicesConfiguration;
import com.yayandroid.locationmanager.configuration.LocationConfiguration;
import com.yayandroid.locationmanager.listener.LocationListener;

/**
 * Takes one location per get() call. It checks permissions first, then tries the fused provider
 * when Play services are configured and available, and then the GPS provider followed by the
 * network provider. Every path ends in deliver or fail, and both of them stop any pending updates
 * and timeouts unless keepTracking is set. Unlike the library, this stub never asks the user to
 * turn on location or to install or update Play services.
 */
public class LocationManager {

    public static final int PROCESS_GOOGLE_PLAY_SERVICES = 1;
    public static final int PROCESS_DEFAULT_PROVIDERS = 2;

    public static final int FAIL_TIMEOUT = 1;
    public static final int FAIL_PERMISSION_DENIED = 2;
    public static final int FAIL_NO_PROVIDER = 3;
    public static final int FAIL_GOOGLE_PLAY_SERVICES_NOT_AVAILABLE = 4;

    private static final int PERMISSION_REQUEST_CODE = 23;

    private final Context context;
    private final Activity activity;
    private final LocationConfiguration configuration;
    private final LocationListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private FusedLocationProviderClient fusedClient;
    private LocationCallback fusedCallback;
    private android.location.LocationListener platformListener;
    private Runnable timeout;
    private boolean waiting;

    private LocationManager(Builder builder) {
        this.context = builder.context.getApplicationContext() != null
                ? builder.context.getApplicationContext() : builder.context;
        this.activity = builder.activity;
        this.configuration = builder.configuration;
        this.listener = builder.listener;
    }

    public boolean isWaitingForLocation() {
        return waiting;
    }

    /** Asks for a location; the answer goes to the listener. */
    public void get() {
        cancel();
        for (String permission : configuration.permissionConfiguration().requiredPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                if (activity != null) {
                    // With a host activity the user is asked; this request still reports the denial.
                    ActivityCompat.requestPermissions(activity,
                            configuration.permissionConfiguration().requiredPermissions(), PERMISSION_REQUEST_CODE);
                }
                // Unlike the library, which waits for the user's answer to the permission request
                // and then goes on to get the location, this stub reports the denial at once, even
                // when it has just shown the request.
                fail(FAIL_PERMISSION_DENIED);
                return;
            }
        }
        if (listener != null) {
            listener.onPermissionGranted(true);
        }
        waiting = true;
        GooglePlayServicesConfiguration gps = configuration.googlePlayServicesConfiguration();
        if (gps != null) {
            int available = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            if (available == ConnectionResult.SUCCESS) {
                askPlayServices(gps);
            } else if (gps.fallbackToDefault() && configuration.defaultProviderConfiguration() != null) {
                askDefaultProviders(DefaultProviderConfiguration.PROVIDER_GPS);
            } else {
                fail(FAIL_GOOGLE_PLAY_SERVICES_NOT_AVAILABLE);
            }
        } else {
            askDefaultProviders(DefaultProviderConfiguration.PROVIDER_GPS);
        }
    }

    /** Stops any pending request. */
    public void cancel() {
        waiting = false;
        if (timeout != null) {
            handler.removeCallbacks(timeout);
            timeout = null;
        }
        if (fusedClient != null && fusedCallback != null) {
            fusedClient.removeLocationUpdates(fusedCallback);
        }
        fusedCallback = null;
        if (platformListener != null) {
            platformManager().removeUpdates(platformListener);
            platformListener = null;
        }
    }

    @SuppressLint("MissingPermission")
    private void askPlayServices(GooglePlayServicesConfiguration gps) {
        notifyProcess(PROCESS_GOOGLE_PLAY_SERVICES);
        fusedClient = LocationServices.getFusedLocationProviderClient(context);
        if (!gps.ignoreLastKnowLocation()) {
            fusedClient.getLastLocation().addOnCompleteListener(task -> {
                if (!waiting) {
                    return;
                }
                Location last = task.isSuccessful() ? task.getResult() : null;
                if (last != null && !configuration.keepTracking()) {
                    deliver(last);
                } else {
                    requestPlayServicesUpdates(gps);
                }
            });
        } else {
            requestPlayServicesUpdates(gps);
        }
    }

    @SuppressLint("MissingPermission")
    private void requestPlayServicesUpdates(GooglePlayServicesConfiguration gps) {
        LocationRequest request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(intervalMillis());
        fusedCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                if (result != null && result.getLastLocation() != null) {
                    deliver(result.getLastLocation());
                }
            }
        };
        fusedClient.requestLocationUpdates(request, fusedCallback, Looper.getMainLooper());
        startTimeout(gps.waitPeriod(), () -> {
            fusedClient.removeLocationUpdates(fusedCallback);
            fusedCallback = null;
            if (gps.fallbackToDefault() && configuration.defaultProviderConfiguration() != null) {
                askDefaultProviders(DefaultProviderConfiguration.PROVIDER_GPS);
            } else {
                fail(FAIL_TIMEOUT);
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void askDefaultProviders(int providerType) {
        DefaultProviderConfiguration config = configuration.defaultProviderConfiguration();
        if (config == null) {
            fail(FAIL_NO_PROVIDER);
            return;
        }
        notifyProcess(PROCESS_DEFAULT_PROVIDERS);
        android.location.LocationManager manager = platformManager();
        String provider = providerType == DefaultProviderConfiguration.PROVIDER_GPS
                ? android.location.LocationManager.GPS_PROVIDER
                : android.location.LocationManager.NETWORK_PROVIDER;
        Location last = manager.getLastKnownLocation(provider);
        if (last != null && !configuration.keepTracking()
                && last.getAccuracy() <= config.acceptableAccuracy()
                && System.currentTimeMillis() - last.getTime() <= config.acceptableTimePeriod()) {
            deliver(last);
            return;
        }
        // A disabled provider is skipped at once, so GPS falls through to network, and network
        // leads to FAIL_TIMEOUT. The library can instead ask the user to turn GPS on, using
        // gpsMessage.
        if (!manager.isProviderEnabled(provider)) {
            nextProvider(providerType);
            return;
        }
        platformListener = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                deliver(location);
            }

            @Override
            public void onStatusChanged(String name, int status, Bundle extras) {
                if (listener != null) {
                    listener.onStatusChanged(name, status, extras);
                }
            }

            @Override
            public void onProviderEnabled(String name) {
                if (listener != null) {
                    listener.onProviderEnabled(name);
                }
            }

            @Override
            public void onProviderDisabled(String name) {
                if (listener != null) {
                    listener.onProviderDisabled(name);
                }
            }
        };
        manager.requestLocationUpdates(provider, config.requiredTimeInterval(),
                config.requiredDistanceInterval(), platformListener, Looper.getMainLooper());
        startTimeout(config.waitPeriod(providerType), () -> {
            manager.removeUpdates(platformListener);
            platformListener = null;
            nextProvider(providerType);
        });
    }

    private void nextProvider(int providerType) {
        if (providerType == DefaultProviderConfiguration.PROVIDER_GPS) {
            askDefaultProviders(DefaultProviderConfiguration.PROVIDER_NETWORK);
        } else {
            fail(FAIL_TIMEOUT);
        }
    }

    private long intervalMillis() {
        DefaultProviderConfiguration config = configuration.defaultProviderConfiguration();
        return config != null ? config.requiredTimeInterval() : 10_000L;
    }

    private android.location.LocationManager platformManager() {
        return (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private void startTimeout(long millis, Runnable onTimeout) {
        if (configuration.keepTracking()) {
            return;
        }
        timeout = () -> {
            timeout = null;
            if (waiting) {
                onTimeout.run();
            }
        };
        handler.postDelayed(timeout, millis);
    }

    private void notifyProcess(int processType) {
        if (listener != null) {
            listener.onProcessTypeChanged(processType);
        }
    }

    private void deliver(Location location) {
        if (!waiting) {
            return;
        }
        if (!configuration.keepTracking()) {
            cancel();
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private void fail(int failType) {
        cancel();
        if (listener != null) {
            listener.onLocationFailed(failType);
        }
    }

    public static class Builder {
        private final Context context;
        private Activity activity;
        private LocationConfiguration configuration;
        private LocationListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /** The screen that asks the user for missing permissions. */
        public Builder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder configuration(LocationConfiguration configuration) {
            this.configuration = configuration;
            return this;
        }

        public Builder notify(LocationListener listener) {
            this.listener = listener;
            return this;
        }

        public LocationManager build() {
            if (configuration == null) {
                throw new IllegalStateException("configuration is required");
            }
            return new LocationManager(this);
        }
    }
}
