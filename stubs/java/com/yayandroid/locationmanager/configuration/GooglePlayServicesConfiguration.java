// Stand-in for LocationManager 2.x's GooglePlayServicesConfiguration (com.yayandroid:
// LocationManager; the registry serves only 1.0.4, which lacks this API). Written from its
// callers: how the fused location provider of Google Play services is used.
package com.yayandroid.locationmanager.configuration;

/**
 * Holds the settings for the fused provider. The stub's LocationManager reads only
 * fallbackToDefault, ignoreLastKnowLocation and waitPeriod. The flags askForGooglePlayServices,
 * askForSettingsApi and failOnSettingsApiSuspended are kept but change nothing here, while the
 * library uses them to prompt the user about Play services and location settings.
 */
public class GooglePlayServicesConfiguration {

    private final boolean fallbackToDefault;
    private final boolean askForGooglePlayServices;
    private final boolean askForSettingsApi;
    private final boolean failOnSettingsApiSuspended;
    private final boolean ignoreLastKnowLocation;
    private final long waitPeriod;

    private GooglePlayServicesConfiguration(Builder builder) {
        this.fallbackToDefault = builder.fallbackToDefault;
        this.askForGooglePlayServices = builder.askForGooglePlayServices;
        this.askForSettingsApi = builder.askForSettingsApi;
        this.failOnSettingsApiSuspended = builder.failOnSettingsApiSuspended;
        this.ignoreLastKnowLocation = builder.ignoreLastKnowLocation;
        this.waitPeriod = builder.waitPeriod;
    }

    /** Whether the default providers are tried when Play services give no location. */
    public boolean fallbackToDefault() {
        return fallbackToDefault;
    }

    public boolean askForGooglePlayServices() {
        return askForGooglePlayServices;
    }

    public boolean askForSettingsApi() {
        return askForSettingsApi;
    }

    public boolean failOnSettingsApiSuspended() {
        return failOnSettingsApiSuspended;
    }

    public boolean ignoreLastKnowLocation() {
        return ignoreLastKnowLocation;
    }

    /** Milliseconds to wait for a fix before giving up on Play services. */
    public long waitPeriod() {
        return waitPeriod;
    }

    public static class Builder {
        private boolean fallbackToDefault = true;
        private boolean askForGooglePlayServices;
        private boolean askForSettingsApi = true;
        private boolean failOnSettingsApiSuspended;
        private boolean ignoreLastKnowLocation;
        private long waitPeriod = 20_000L;

        public Builder fallbackToDefault(boolean value) {
            this.fallbackToDefault = value;
            return this;
        }

        public Builder askForGooglePlayServices(boolean value) {
            this.askForGooglePlayServices = value;
            return this;
        }

        public Builder askForSettingsApi(boolean value) {
            this.askForSettingsApi = value;
            return this;
        }

        public Builder failOnSettingsApiSuspended(boolean value) {
            this.failOnSettingsApiSuspended = value;
            return this;
        }

        public Builder ignoreLastKnowLocation(boolean value) {
            this.ignoreLastKnowLocation = value;
            return this;
        }

        public Builder setWaitPeriod(long milliseconds) {
            if (milliseconds < 0) {
                throw new IllegalArgumentException("waitPeriod must not be negative");
            }
            this.waitPeriod = milliseconds;
            return this;
        }

        public GooglePlayServicesConfiguration build() {
            return new GooglePlayServicesConfiguration(this);
        }
    }
}
