// Stand-in for LocationManager 2.x's DefaultProviderConfiguration (com.yayandroid:
// LocationManager; the registry serves only 1.0.4, which lacks this API). Written from its
// callers: how the platform's GPS and network providers are used. Wait periods are set per
// provider type: PROVIDER_GPS (2) and PROVIDER_NETWORK (3).
package com.yayandroid.locationmanager.configuration;

/**
 * Holds the settings for the platform's GPS and network providers. The builder keeps each value
 * exactly as given. Its only check is the provider type in setWaitPeriod; the library also rejects
 * negative values there.
 */
public class DefaultProviderConfiguration {

    public static final int PROVIDER_GPS = 2;
    public static final int PROVIDER_NETWORK = 3;

    private final long requiredTimeInterval;
    private final long requiredDistanceInterval;
    private final float acceptableAccuracy;
    private final long acceptableTimePeriod;
    private final String gpsMessage;
    private final long gpsWaitPeriod;
    private final long networkWaitPeriod;

    private DefaultProviderConfiguration(Builder builder) {
        this.requiredTimeInterval = builder.requiredTimeInterval;
        this.requiredDistanceInterval = builder.requiredDistanceInterval;
        this.acceptableAccuracy = builder.acceptableAccuracy;
        this.acceptableTimePeriod = builder.acceptableTimePeriod;
        this.gpsMessage = builder.gpsMessage;
        this.gpsWaitPeriod = builder.gpsWaitPeriod;
        this.networkWaitPeriod = builder.networkWaitPeriod;
    }

    public long requiredTimeInterval() {
        return requiredTimeInterval;
    }

    public long requiredDistanceInterval() {
        return requiredDistanceInterval;
    }

    /** A last known location at least this accurate (metres) is accepted. */
    public float acceptableAccuracy() {
        return acceptableAccuracy;
    }

    /** A last known location at most this old (milliseconds) is accepted. */
    public long acceptableTimePeriod() {
        return acceptableTimePeriod;
    }

    /**
     * Only stored: the stub's LocationManager never reads it and never asks the user to enable
     * GPS.
     */
    public String gpsMessage() {
        return gpsMessage;
    }

    public long waitPeriod(int providerType) {
        return providerType == PROVIDER_GPS ? gpsWaitPeriod : networkWaitPeriod;
    }

    public static class Builder {
        private long requiredTimeInterval = 5 * 60 * 1000L;
        private long requiredDistanceInterval;
        private float acceptableAccuracy = 5f;
        private long acceptableTimePeriod = 5 * 60 * 1000L;
        private String gpsMessage = "";
        private long gpsWaitPeriod = 20_000L;
        private long networkWaitPeriod = 20_000L;

        public Builder requiredTimeInterval(long milliseconds) {
            this.requiredTimeInterval = milliseconds;
            return this;
        }

        public Builder requiredDistanceInterval(long metres) {
            this.requiredDistanceInterval = metres;
            return this;
        }

        public Builder acceptableAccuracy(float metres) {
            this.acceptableAccuracy = metres;
            return this;
        }

        public Builder acceptableTimePeriod(long milliseconds) {
            this.acceptableTimePeriod = milliseconds;
            return this;
        }

        public Builder gpsMessage(String message) {
            this.gpsMessage = message == null ? "" : message;
            return this;
        }

        public Builder setWaitPeriod(int providerType, long milliseconds) {
            if (providerType == PROVIDER_GPS) {
                gpsWaitPeriod = milliseconds;
            } else if (providerType == PROVIDER_NETWORK) {
                networkWaitPeriod = milliseconds;
            } else {
                throw new IllegalArgumentException("providerType must be PROVIDER_GPS or PROVIDER_NETWORK");
            }
            return this;
        }

        public DefaultProviderConfiguration build() {
            return new DefaultProviderConfiguration(this);
        }
    }
}
