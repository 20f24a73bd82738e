/*
 * Drives a Facebook SDK login and turns its result into a UserProfile for the LoginListener. login
 * asks LoginManager for read permissions. The hosting activity must forward onActivityResult,
 * which passes OK results with the SDK login code to the CallbackManager registered in the
 * constructor. That manager calls LoginCallback, whose handleLogin waits for the SDK Profile if
 * needed and fills the profile from it and the access token. It then fetches the email with an
 * asynchronous Graph "me" request before reporting success.
 */
package social.login;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.FacebookCallback;
import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

class FacebookLoginProvider implements SocialLoginProvider {
	private final int requestCode;
	private final Activity activity;
	private final LoginListener listener;
	private final CallbackManager callbackManagerHolder;
	/**
	 * Receives results only through callbackManagerHolder.onActivityResult, once it is registered
	 * on the shared LoginManager in the constructor.
	 */
	private final LoginCallback callbackManager = new LoginCallback();

	FacebookLoginProvider(int requestCode, Activity activity, LoginListener listener) {
		this.requestCode = requestCode;
		this.activity = activity;
		this.listener = listener;
		callbackManagerHolder = CallbackManager.Factory.create();
		LoginManager.getInstance().registerCallback(callbackManagerHolder, callbackManager);
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results of other requests, the SDK's other dialogs among them, are left to the hosting activity.
		if (requestCode != CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
			return false;
		}
		// Cancelled and non-OK results are reported here and never reach callbackManagerHolder.
		if (resultCode == Activity.RESULT_CANCELED) {
			listener.onLoginCancel();
			return true;
		} else if (resultCode != Activity.RESULT_OK) {
			listener.onLoginError(new LoginException(ProviderType.FACEBOOK, "Login result not OK.", null));
			return true;
		}

		// Returns whether the SDK handled the result; a successful login continues in
		// LoginCallback.onSuccess.
		return callbackManagerHolder.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void login() {
		// The email permission is what lets the Graph request in handleLogin return an email
		// value.
		List<String> permissions = Arrays.asList("public_profile", "email", "user_friends");
		LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
	}

	private class LoginCallback implements FacebookCallback {
		@Override
		public void onSuccess(Object loginResult) {
			// loginResult must be a LoginResult, or the cast throws.
			handleLogin((LoginResult) loginResult);
		}

		@Override
		public void onCancel() {
			listener.onLoginCancel();
		}

		@Override
		public void onError(FacebookException error) {
			listener.onLoginError(new LoginException(ProviderType.FACEBOOK, error.getMessage(), error));
		}

		public void handleLogin(final LoginResult loginResult) {
            Profile currentProfile = Profile.getCurrentProfile();

			// Right after a first login the SDK is still loading the Profile; the login goes on once
			// it is set.
			if (currentProfile == null) {
				new ProfileTracker() {
					@Override
					protected void onCurrentProfileChanged(Profile oldProfile, Profile newProfile) {
						// Stopped first so the tracker fires only once and further profile changes
						// cannot re-enter handleLogin.
						stopTracking();
						// No current Profile means there is no account to build a profile from.
						if (newProfile == null) {
							listener.onLoginError(new LoginException(ProviderType.FACEBOOK, "Account unavailable.", null));
						} else {
							// On this second pass getCurrentProfile is set, so the waiting branch
							// is skipped.
							handleLogin(loginResult);
						}
					}
				};
				return;
			}

			// Final so the Graph callback below can finish filling it after handleLogin has
			// returned.
			final UserProfile profile = new UserProfile(ProviderType.FACEBOOK);
			profile.setName(currentProfile.getName());
			profile.setAccessToken(loginResult.getAccessToken().getToken());
			profile.setAccountKey(loginResult.getAccessToken().getUserId());
			profile.setId(currentProfile.getId());
			// Asks the SDK for a 200 by 200 picture URI.
			profile.setPhotoUrl(currentProfile.getProfilePictureUri(200, 200).toString());

            GraphRequest request = GraphRequest.newMeRequest(
                    loginResult.getAccessToken(),
                    new GraphRequest.GraphJSONObjectCallback() {
						@Override
						public void onCompleted(JSONObject jsonObject, GraphResponse response) {
							// A Graph failure reports an error even though the login itself
							// succeeded, and onLoginSuccess is then never called.
							if (response.getError() != null) {
								FacebookRequestError facebookRequestError = response.getError();

								listener.onLoginError(new LoginException(ProviderType.FACEBOOK, facebookRequestError.getErrorMessage(), facebookRequestError.getException()));
								return;
							}

							// optString gives an empty string, not null, when the response has no
							// email field.
							profile.setEmail(jsonObject.optString("email"));

							listener.onLoginSuccess(profile);
						}
					}
            );
            Bundle parameters = new Bundle();
            // Limits the me request to email, since name and id already come from Profile.
            parameters.putString("fields", "email");
            request.setParameters(parameters);
            // Returns at once; onLoginSuccess fires later from the callback, not while
            // onActivityResult is running.
            request.executeAsync();
		}
	}
}
