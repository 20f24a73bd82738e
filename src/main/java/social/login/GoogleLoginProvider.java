/*
 * Runs a Google Sign-In and turns the account into a UserProfile for the LoginListener. The
 * constructor builds a GoogleApiClient with the sign-in API and the email scope. login starts the
 * sign-in activity under this provider's requestCode. The hosting activity must forward
 * onActivityResult, which accepts only that code. Cancel, a non-OK result, a failed sign-in and a
 * missing account each end in one listener call; otherwise the account fields are copied and
 * success is reported synchronously.
 */
package social.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

class GoogleLoginProvider implements SocialLoginProvider {
	private final int requestCode;
	private final Activity activity;
	private final LoginListener listener;
	private final GoogleApiClient googleApiClient;
	/**
	 * Reports failures of the client's connection as login errors, apart from any activity result.
	 */
	private final ConnectionListener connectionListener = new ConnectionListener();

	GoogleLoginProvider(int requestCode, Activity activity, LoginListener listener) {
		this.requestCode = requestCode;
		this.activity = activity;
		this.listener = listener;

		GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestEmail()
				.build();

		googleApiClient = new GoogleApiClient.Builder(activity)
					.addApi(Auth.GOOGLE_SIGN_IN_API, options)
					.addOnConnectionFailedListener(connectionListener)
					.build();
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// Matches the code given to the constructor, so that code must differ from the host
		// activity's other request codes.
		if (requestCode != this.requestCode) {
			return false;
		}

		if (resultCode == Activity.RESULT_CANCELED) {
			listener.onLoginCancel();
			return true;
		} else if (resultCode != Activity.RESULT_OK) {
			listener.onLoginError(new LoginException(ProviderType.GOOGLE, "Login result not OK.", null));
			return true;
		}

		GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

		if (!result.isSuccess()) {
			// Status messages may be null, so the exception can carry no message.
			listener.onLoginError(new LoginException(ProviderType.GOOGLE, result.getStatus().getStatusMessage(), null));
			return true;
		}

		GoogleSignInAccount account = result.getSignInAccount();

		if (account == null) {
			listener.onLoginError(new LoginException(ProviderType.GOOGLE, "Account unavailable.", null));
			return true;
		}

		UserProfile profile = new UserProfile(ProviderType.GOOGLE);
		profile.setName(account.getDisplayName());
		profile.setEmail(account.getEmail());
		profile.setId(account.getId());
		profile.setIdToken(account.getIdToken());
		// Absent for accounts without a photo; photoUrl then stays null.
		Uri photo = account.getPhotoUrl();
		if (photo != null) {
			profile.setPhotoUrl(photo.toString());
		}

		listener.onLoginSuccess(profile);

		// Every branch past the request code check consumes the result, whether it ends in error
		// or success.
		return true;
	}

	@Override
	public void login() {
		Intent intent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
		activity.startActivityForResult(intent, requestCode);
	}

	private class ConnectionListener implements GoogleApiClient.OnConnectionFailedListener {
		@Override
		public void onConnectionFailed(ConnectionResult connectionResult) {
			listener.onLoginError(new LoginException(ProviderType.GOOGLE, "Unable to connect to google services.", null));
		}
	}
}
