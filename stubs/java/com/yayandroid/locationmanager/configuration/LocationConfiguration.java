// Stand-in for LocationManager 2.x's LocationConfiguration (com.yayandroid:LocationManager; the
// registry serves only 1.0.4, which lacks this API). Written from its callers: whether to keep
// tracking after the first fix, the permissions needed, and the sources to ask (Play services
// first when configured, then the default providers).
package com.yayandroid.locationmanager.configuration;

/**
 * Holds the choices for one location request, fixed through Builder: whether to keep tracking
 * after the first fix, the permission settings, and the Play services and default provider
 * settings, at least one of which build() demands.
 */
public class LocationConfiguration {

    private final boolean keepTracking;
    private final PermissionConfiguration permissionConfiguration;
    private final GooglePlayServicesConfiguration googlePlayServicesConfiguration;
    private final DefaultProviderConfiguration defaultProviderConfiguration;

    private LocationConfiguration(Builder builder) {
        this.keepTracking = builder.keepTracking;
        this.permissionConfiguration = builder.permissionConfiguration;
        this.googlePlayServicesConfiguration = builder.googlePlayServicesConfiguration;
        this.defaultProviderConfiguration = builder.defaultProviderConfiguration;
    }

    public boolean keepTracking() {
        return keepTracking;
    }

    public PermissionConfiguration permissionConfiguration() {
        return permissionConfiguration;
    }

    public GooglePlayServicesConfiguration googlePlayServicesConfiguration() {
        return googlePlayServicesConfiguration;
    }

    public DefaultProviderConfiguration defaultProviderConfiguration() {
        return defaultProviderConfiguration;
    }

    public static class Builder {
        private boolean keepTracking;
        private PermissionConfiguration permissionConfiguration = new PermissionConfiguration.Builder().build();
        private GooglePlayServicesConfiguration googlePlayServicesConfiguration;
        private DefaultProviderConfiguration defaultProviderConfiguration;

        public Builder keepTracking(boolean keepTracking) {
            this.keepTracking = keepTracking;
            return this;
        }

        public Builder askForPermission(PermissionConfiguration configuration) {
            this.permissionConfiguration = configuration;
            return this;
        }

        public Builder useGooglePlayServices(GooglePlayServicesConfiguration configuration) {
            this.googlePlayServicesConfiguration = configuration;
            return this;
        }

        public Builder useDefaultProviders(DefaultProviderConfiguration configuration) {
            this.defaultProviderConfiguration = configuration;
            return this;
        }

        public LocationConfiguration build() {
            if (googlePlayServicesConfiguration == null && defaultProviderConfiguration == null) {
                throw new IllegalStateException("useGooglePlayServices or useDefaultProviders is required");
            }
            return new LocationConfiguration(this);
        }
    }
}
