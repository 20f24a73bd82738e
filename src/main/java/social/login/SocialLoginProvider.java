package social.login;

import android.content.Intent;

/**
 * Implementations report outcomes to a LoginListener; the host activity must forward its results
 * to onActivityResult.
 */
public interface SocialLoginProvider {
	/**
	 * Start the social login process.
	 */
	void login();

	/**
	 * Receive activity results.
	 *
	 * @param requestCode The forwarded requestCode from the activity.
	 * @param resultCode The forwarded resultCode from the activity.
	 * @param data Any intent data returned.
	 *
	 * @return whether the result was consumed by the login provider.
	 */
	boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
