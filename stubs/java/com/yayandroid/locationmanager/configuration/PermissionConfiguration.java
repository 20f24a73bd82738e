// Stand-in for LocationManager 2.x's PermissionConfiguration (com.yayandroid:LocationManager; the
// registry serves only 1.0.4, which lacks this API). Written from its callers: the permissions a
// location request needs and the rationale shown for them.
package com.yayandroid.locationmanager.configuration;

public class PermissionConfiguration {

    private final String[] requiredPermissions;
    private final String rationaleMessage;

    private PermissionConfiguration(Builder builder) {
        this.requiredPermissions = builder.requiredPermissions;
        this.rationaleMessage = builder.rationaleMessage;
    }

    public String[] requiredPermissions() {
        return requiredPermissions;
    }

    public String rationaleMessage() {
        return rationaleMessage;
    }

    public static class Builder {
        private String[] requiredPermissions = {android.Manifest.permission.ACCESS_FINE_LOCATION};
        private String rationaleMessage = "";

        public Builder requiredPermissions(String[] permissions) {
            if (permissions == null || permissions.length == 0) {
                throw new IllegalArgumentException("requiredPermissions must not be empty");
            }
            this.requiredPermissions = permissions;
            return this;
        }

        public Builder rationaleMessage(String message) {
            this.rationaleMessage = message == null ? "" : message;
            return this;
        }

        public PermissionConfiguration build() {
            return new PermissionConfiguration(this);
        }
    }
}
