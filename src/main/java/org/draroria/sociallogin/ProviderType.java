/*
 * Names the supported login providers and builds the matching LoginProvider for one.
 */
package org.draroria.sociallogin;

import android.app.Activity;

public enum ProviderType {
    GOOGLE,
    FACEBOOK;

    public static LoginProvider getImplementation(final ProviderType type,
                                                  final int activityRequestCode,
                                                  final Activity requestingActivity,
                                                  final LoginListener loginListener) {
        // Each constant has a case, so no current value reaches default; a null type throws
        // NullPointerException from the switch itself.
        switch (type) {
            case GOOGLE:
                return new GoogleLoginProvider(activityRequestCode, requestingActivity,
                        loginListener);
            case FACEBOOK:
                return new FacebookLoginProvider(activityRequestCode, requestingActivity,
                        loginListener);
            default:
                throw new IllegalArgumentException("No such provider implementation available.");
        }
    }
}
