/*
 * Runs a Facebook login and turns its outcome into LoginListener calls. The constructor registers
 * a LoginCallback with the shared LoginManager through a CallbackManager. startLogin asks for
 * profile and email read permissions, and the hosting activity must pass its results to
 * handleActivityResult, which forwards login results to the CallbackManager so they reach
 * LoginCallback. On success the callback waits for the current Profile if needed, fills a
 * SocialProfile from it, then fetches the email with an asynchronous Graph request before
 * reporting success.
 */
package org.draroria.sociallogin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

class FacebookLoginProvider implements LoginProvider {
    /**
     * Receives the SDK's login outcome once handleActivityResult forwards it; it is created with
     * the object so the constructor can register it.
     */
    private final LoginCallback mLoginCallback =
            new LoginCallback();
    private final int mActivityRequestCode;
    private final Activity mRequestingActivity;
    private final LoginListener mLoginListener;
    private final CallbackManager mCallbackManager;

    FacebookLoginProvider(final int activityRequestCode, final Activity requestingActivity,
                          final LoginListener loginListener) {
        mActivityRequestCode = activityRequestCode;
        mRequestingActivity = requestingActivity;
        mLoginListener = loginListener;
        mCallbackManager = CallbackManager.Factory.create();
        // Registering here, before startLogin can run, puts the callback in place before any login
        // result is forwarded.
        LoginManager.getInstance().registerCallback(mCallbackManager, mLoginCallback);
    }

    @Override
    public void startLogin() {
        // Read permissions for the basic profile and for email; the email is what the later Graph
        // request reads.
        final List<String> permissionNeeds = Arrays.asList("public_profile", "email");
        // The SDK starts its own login activity from mRequestingActivity, so the result arrives
        // under the SDK's login request code, which handleActivityResult checks for.
        LoginManager.getInstance().logInWithReadPermissions(mRequestingActivity, permissionNeeds);
    }

    @Override
    public boolean handleActivityResult(final int requestCode, final int resultCode,
                                        final Intent data) {
        // Results of other requests, the SDK's other dialogs among them, are left to the hosting
        // activity.
        if (requestCode != CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            return false;
        }

        // Cancelled and non-OK results are reported and consumed.
        if (resultCode == Activity.RESULT_CANCELED) {
            mLoginListener.onLoginCancelled();
            return true;
        }

        if (resultCode != Activity.RESULT_OK) {
            mLoginListener.onLoginFailed(new SocialLoginException(ProviderType.FACEBOOK,
                    "Login result not OK.", null));
            return true;
        }

        // Only OK results reach the SDK; its return value tells the caller whether the result was
        // consumed, and success or error then arrives through LoginCallback.
        return mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private class LoginCallback implements FacebookCallback<LoginResult> {
        @Override
        public void onSuccess(final LoginResult loginResult) {
            // Right after a first login the SDK is still loading the profile; the login goes on
            // once it is set, and counts as failed if it is cleared instead.
            final Profile profile = Profile.getCurrentProfile();
            if (profile == null) {
                new ProfileTracker() {
                    @Override
                    protected void onCurrentProfileChanged(Profile oldProfile, Profile newProfile) {
                        stopTracking();
                        if (newProfile == null) {
                            mLoginListener.onLoginFailed(new SocialLoginException(ProviderType.FACEBOOK,
                                    "Account unavailable.", null));
                        } else {
                            // Re-runs onSuccess with the same login result so the profile path
                            // below runs; stopTracking above keeps this tracker from firing again.
                            onSuccess(loginResult);
                        }
                    }
                };
                // The tracker begins tracking when it is constructed, so nothing else is needed
                // here; the listener is called later from onCurrentProfileChanged.
                return;
            }

            final SocialProfile socialProfile = new SocialProfile(ProviderType.FACEBOOK);
            socialProfile.setFullName(profile.getName());
            socialProfile.setFirstName(profile.getFirstName());
            socialProfile.setLastName(profile.getLastName());
            socialProfile.setId(profile.getId());
            // Requests a 200 by 200 pixel picture, stored as a string.
            final Uri uri = profile.getProfilePictureUri(200, 200);
            socialProfile.setProfileImageUrl(uri.toString());

            // Email is not part of Profile, so it comes from a Graph 'me' request made with the
            // new access token; the listener hears of success or failure only when that request
            // completes.
            final GraphRequest request = GraphRequest.newMeRequest(
                    loginResult.getAccessToken(),
                    new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(final JSONObject json,
                                                final GraphResponse response) {
                            // A request error fails the whole login even though the profile fields
                            // are already filled.
                            if (response.getError() != null) {
                                final FacebookRequestError error = response.getError();
                                mLoginListener.onLoginFailed(
                                        new SocialLoginException(ProviderType.FACEBOOK,
                                                error.getErrorMessage(), error.getException()));
                                return;
                            }
                            // optString returns a default instead of throwing when the email field
                            // is absent.
                            socialProfile.setEmail(json.optString("email"));
                            mLoginListener.onLoginSuccess(socialProfile);
                        }
                    });
            final Bundle parameters = new Bundle();
            // Limits the 'me' request to the email field.
            parameters.putString("fields", "email");
            request.setParameters(parameters);
            request.executeAsync();
        }

        @Override
        public void onCancel() {
            mLoginListener.onLoginCancelled();
        }

        @Override
        public void onError(final FacebookException error) {
            mLoginListener.onLoginFailed(
                    new SocialLoginException(ProviderType.FACEBOOK, error.getMessage(), error)
            );
        }
    }
}
