/*
 * Names the supported login providers. create maps each constant to its provider class and passes
 * the same request code, activity and listener to either one.
 */
package social.login;

import android.app.Activity;

/**
 * Social login provider type.
 */
public enum ProviderType {
	GOOGLE,
	FACEBOOK;

	public static SocialLoginProvider create(ProviderType providerType, int requestCode, Activity activity, LoginListener listener) {
		switch (providerType) {
			case GOOGLE:
				return new GoogleLoginProvider(requestCode, activity, listener);
			case FACEBOOK:
				return new FacebookLoginProvider(requestCode, activity, listener);
			default:
				throw new IllegalArgumentException("No such provider implementation available.");
		}
	}
}
