/*
 * Runs a Google sign-in and turns its outcome into LoginListener calls. The constructor builds a
 * GoogleApiClient for the sign-in API with email requested. startLogin launches the sign-in intent
 * under the caller's request code, and the hosting activity must pass results to
 * handleActivityResult. That method checks the request code, then the result code, then the
 * sign-in result and account, and makes exactly one listener call before returning true.
 * Connection failures of the client are reported separately through ConnectionListener.
 */
package org.draroria.sociallogin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

class GoogleLoginProvider implements LoginProvider {
    /**
     * Created before the client so it can be passed to the builder; it reports connection failures
     * as login failures.
     */
    private final ConnectionListener mConnectionListener = new ConnectionListener();
    private final GoogleApiClient mGoogleApiClient;
    private final int mActivityRequestCode;
    private final Activity mRequestingActivity;
    private final LoginListener mLoginListener;

    GoogleLoginProvider(final int activityRequestCode, final Activity requestingActivity,
                        final LoginListener loginListener) {
        mActivityRequestCode = activityRequestCode;
        mRequestingActivity = requestingActivity;
        mLoginListener = loginListener;
        // DEFAULT_SIGN_IN plus requestEmail makes the account carry the email address read later
        // by getEmail.
        final GoogleSignInOptions googleSignInOptions =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail().build();
        mGoogleApiClient = new GoogleApiClient.Builder(requestingActivity)
                .addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions)
                .addOnConnectionFailedListener(mConnectionListener)
                .build();
    }

    @Override
    public void startLogin() {
        final Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        // The result returns through the activity's onActivityResult with this same code, which
        // handleActivityResult matches.
        mRequestingActivity.startActivityForResult(signInIntent, mActivityRequestCode);
    }

    @Override
    public boolean handleActivityResult(final int requestCode, final int resultCode,
                                        final Intent data) {
        if (requestCode != mActivityRequestCode) {
            return false;
        }

        if (resultCode == Activity.RESULT_CANCELED) {
            mLoginListener.onLoginCancelled();
            return true;
        }

        if (resultCode != Activity.RESULT_OK) {
            mLoginListener.onLoginFailed(new SocialLoginException(ProviderType.GOOGLE,
                    "Login result not OK.", null));
            return true;
        }

        // Reached only on RESULT_OK; the intent holds the sign-in status and, on success, the
        // account.
        final GoogleSignInResult signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        if (!signInResult.isSuccess()) {
            final Status status = signInResult.getStatus();
            mLoginListener.onLoginFailed(new SocialLoginException(ProviderType.GOOGLE,
                    status.getStatusMessage(), null));
            return true;
        }

        final GoogleSignInAccount signInAccount = signInResult.getSignInAccount();
        if (signInAccount == null) {
            mLoginListener.onLoginFailed(new SocialLoginException(ProviderType.GOOGLE,
                    "Account unavailable.", null));
            return true;
        }

        final SocialProfile profile = new SocialProfile(ProviderType.GOOGLE);
        profile.setFullName(signInAccount.getDisplayName());
        profile.setEmail(signInAccount.getEmail());
        profile.setId(signInAccount.getId());
        // The account's ID token is stored in the access token field.
        profile.setAccessToken(signInAccount.getIdToken());
        final Uri uri = signInAccount.getPhotoUrl();
        // getPhotoUrl can return null; the profile's image URL is then left unset.
        if (uri != null) {
            profile.setProfileImageUrl(uri.toString());
        }
        mLoginListener.onLoginSuccess(profile);
        return true;
    }

    private class ConnectionListener implements GoogleApiClient.OnConnectionFailedListener {
        @Override
        public void onConnectionFailed(final ConnectionResult result) {
            mLoginListener.onLoginFailed(new SocialLoginException(ProviderType.GOOGLE,
                    "Unable to connect to google services.", null));
        }
    }
}
