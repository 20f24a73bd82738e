/*
 * Offers the ways to sign in and carries out the two that talk to the server here: social login
 * through Google or Facebook, and guest login by device id. The email, mobile and register choices
 * just open other activities. Opening the screen clears the stored session. A social button
 * creates a SocialLoginProvider and keeps it in socialLoginHandler so onActivityResult can pass
 * results back to it; the outcome returns through the LoginListener methods. onLoginSuccess and
 * submitDeviceLogin each post a request on an IO thread, record the outcome in one-element arrays
 * during onNext and act on it on the main thread in onComplete.
 */
package com.lorrovia.androidapp.ui.authnew;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ApiParser;
import app.error.ApiException;
import app.error.ErrorDisplay;
import app.error.ErrorType;
import app.ui.base.DrawerBaseActivity;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.ui.auth.RegisterActivity;
import com.lorrovia.androidapp.ui.location.SelectLocationActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;

import java.util.HashMap;

import io.reactivex.Observer;

import org.json.JSONObject;

import social.login.LoginException;
import social.login.LoginListener;
import social.login.ProviderType;
import social.login.SocialLoginProvider;
import social.login.UserProfile;

import retrofit2.Response;

import transitions.ActivityTransitions;

public class LoginSelectionActivity extends DrawerBaseActivity implements LoginListener {

    private LoaderLayout loader;
    /**
     * Set only when a social button is tapped with the network available; until then it is null,
     * which onActivityResult checks.
     */
    private SocialLoginProvider socialLoginHandler;

    @Override
    protected void refreshContent() {
        if (App.isNetworkAvailable()) {
            loader.hide();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_selection);

        resetNavigation();

        LinearLayout signUpButton = findViewById(R.id.email_login_button);
        LinearLayout signInButton = findViewById(R.id.mobile_login_button);
        LinearLayout guestUserButton = findViewById(R.id.guest_user_button);
        LinearLayout facebookButton = findViewById(R.id.facebook_button);
        LinearLayout googleButton = findViewById(R.id.google_button);
        TextView registerButton = findViewById(R.id.signup_text_button);
        loader = findViewById(R.id.loader);

        registerButton.setOnClickListener(this::onRegisterClicked);

        // The email button opens EmailLoginActivity through openChat.
        signUpButton.setOnClickListener(this::openChat);

        signInButton.setOnClickListener(this::onMobileLoginClicked);

        facebookButton.setOnClickListener(this::onFacebookLoginClicked);
        googleButton.setOnClickListener(this::onGoogleLoginClicked);

        guestUserButton.setOnClickListener(this::onGuestLoginClicked);

        try {
            // Runs each time the screen is created, so reaching it drops any stored login; a
            // failure is only logged and the buttons still work.
            getUserSession().clearSession();
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loader;
    }

    private void onRegisterClicked(View v) {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    private void onMobileLoginClicked(View v) {
        startActivity(new Intent(this, MobileLoginActivity.class));
    }

    private void onFacebookLoginClicked(View v) {
        // Offline, no provider is created, so socialLoginHandler keeps its earlier value and an
        // offline error is shown in the loader layout.
        if (! App.isNetworkAvailable()) {
            ErrorDisplay.showErrorInLayout(loader, new ApiException(ErrorType.NO_INTERNET));
            return;
        }

        // Replaces any earlier provider; this activity is handed over and, as a LoginListener,
        // receives the login outcome.
        socialLoginHandler = ProviderType.create(ProviderType.FACEBOOK, 1306, this, this);
        socialLoginHandler.login();
    }

    private void onGoogleLoginClicked(View v) {
        if (! App.isNetworkAvailable()) {
            ErrorDisplay.showErrorInLayout(loader, new ApiException(ErrorType.NO_INTERNET));
            return;
        }

        socialLoginHandler = ProviderType.create(ProviderType.GOOGLE, 1202, this, this);
        socialLoginHandler.login();
    }

    private void onGuestLoginClicked(View v) {
        App.getApiManager().setUser(null);
        submitDeviceLogin();
    }

    private void openChat(View view) {
        startActivity(new Intent(this, EmailLoginActivity.class));
    }

    @Override
    public void onLoginSuccess(UserProfile profile) {
        try {
            // The one-element arrays let the anonymous Observer write results that onComplete
            // reads later, since captured locals must be effectively final; they start as null,
            // false and null.
            final String[] message = new String[1];
            final boolean[] success = new boolean[1];
            final Throwable[] failure = new Throwable[1];

            HashMap<String, Object> data = new HashMap<>();
            data.put("full_name", profile.getName());
            data.put("email", profile.getEmail());
            data.put("provider_id", profile.getId());
            data.put("device_id", getUserSession().getDeviceId());

            // Only Google and Facebook set "provider"; any other provider type sends the request
            // without that key.
            switch (profile.getProvider()) {
                case GOOGLE:
                    data.put("provider", "Google");
                    break;
                case FACEBOOK:
                    data.put("provider", "Facebook");
                    break;
            }

            createApiService().socialLogin(data)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            loader.show();
                            DialogUtils.hideKeyboard(LoginSelectionActivity.this);
                        }

                        @Override
                        public void onNext(Response response) {
                            try {
                                JSONObject json = getUserSession().parseResponse(response);
                                // optInt gives 0 when "error" is missing, so a reply without that
                                // field counts as success; e.g. {"error":1,"message":"x"} stores
                                // "x" for the snackbar.
                                if (json.optInt("error") == 0) {
                                    success[0] = true;
                                    getUserSession().saveAuthData(json);
                                    // The user is parsed from the reply and given the photo URL
                                    // from the social profile before it is stored in the session.
                                    User userModel = ApiParser.parseUserDetails(json);
                                    userModel.profilePicUrl = profile.getPhotoUrl();
                                    getUserSession().setUser(userModel);
                                    getUserSession().saveSocialLogin(json);
                                } else {
                                    message[0] = json.optString("message");
                                }
                            } catch (Exception e) {
                                // A parse or save failure marks the login as failed and keeps the
                                // exception so onComplete can show it.
                                success[0] = false;
                                LogUtils.logError("Exception occurred while calling api", e);
                                failure[0] = e;
                            }
                        }

                        @Override
                        public void onComplete() {
                            loader.hide();
                            // onComplete picks one of three outcomes: success navigates on, a
                            // caught exception with no server message is shown as an error, and
                            // otherwise the server message goes to a snackbar.
                            if (success[0]) {
                                // With both a delivery location and an address known,
                                // finishWithRedirect is used; otherwise location selection is
                                // started first, with the restaurant home as the following screen.
                                if (App.getApiManager().getDeliveryLocation() != null && App.getApiManager().getAddress() != null) {
                                    finishWithRedirect();
                                } else {
                                    startClassesWithRedirect(SelectLocationActivity.class, RestaurantHomeActivity.class, true, true);
                                }
                            } else if (message[0] == null && failure[0] != null) {
                                ErrorDisplay.showError(LoginSelectionActivity.this, failure[0]);
                            } else {
                                ErrorDisplay.showSnackbarMessage(LoginSelectionActivity.this, message[0]);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Errors from the request itself skip onComplete, so the arrays are
                            // never read and the error appears in the loader layout.
                            ErrorDisplay.showErrorInLayout(loader, t);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }

    }

    @Override
    public void onLoginCancel() {
        // A cancel shows an error only when offline; online it is just logged.
        if (! App.isNetworkAvailable()) {
            ErrorDisplay.showErrorInLayout(loader, new ApiException(ErrorType.NO_INTERNET));
        }
        Log.d("Login", "Login Cancelled");
    }

    @Override
    public void onLoginError(LoginException e) {
        if (! App.isNetworkAvailable()) {
            ErrorDisplay.showErrorInLayout(loader, new ApiException(ErrorType.NO_INTERNET));
        } else {
            ErrorDisplay.showError(this, e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the provider only after a social button has created one; the
        // base class still receives them in every case.
        if (socialLoginHandler != null) {
            socialLoginHandler.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void submitDeviceLogin() {
        try {
            final String[] loginMessage = new String[1];
            final boolean[] success = new boolean[1];
            final Throwable[] failure = new Throwable[1];

            HashMap<String, Object> data = new HashMap<>();
            // Guest login sends nothing but the device id.
            data.put("device_id", getUserSession().getDeviceId());
            createApiService().guestLogin(data)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            loader.show();
                            DialogUtils.hideKeyboard(LoginSelectionActivity.this);
                        }

                        @Override
                        public void onNext(Response response) {
                            try {
                                JSONObject json = getUserSession().parseResponse(response);
                                // getInt throws when "status" is missing or not a number, and the
                                // catch records that as a failure with no message; only a status
                                // of 1 counts as success.
                                success[0] = json.getInt("status") == 1;
                                if (! success[0]) {
                                    // optString returns "" rather than null for a missing message,
                                    // so a rejected reply ends in the snackbar branch, not in
                                    // showError.
                                    loginMessage[0] = json.optString("message");
                                    // Only logged here; the message is shown once the request completes
                                    throw new ApiException(ErrorType.API_REQUEST_FAILED, getUserSession().getErrorMessage(json));
                                } else {
                                    User user = ApiParser.parseUser(json);
                                    // On success the parsed user goes into the session and the
                                    // reply is saved as a guest login.
                                    getUserSession().setUser(user);
                                    getUserSession().saveGuestLogin(json);
                                }
                            } catch (Exception e) {
                                success[0] = false;
                                LogUtils.logError("Exception occurred while calling api", e);
                                failure[0] = e;
                            }
                        }

                        @Override
                        public void onComplete() {
                            loader.hide();
                            if (success[0]) {
                                if (App.getApiManager().getDeliveryLocation() != null && App.getApiManager().getAddress() != null) {
                                    finishWithRedirect();
                                    // The transition animation runs after whichever navigation was
                                    // chosen.
                                    ActivityTransitions.animate(LoginSelectionActivity.this);
                                } else {
                                    startClassesWithRedirect(SelectLocationActivity.class, RestaurantHomeActivity.class, true, true);
                                    ActivityTransitions.animate(LoginSelectionActivity.this);
                                }
                            } else if (loginMessage[0] == null && failure[0] != null) {
                                ErrorDisplay.showError(LoginSelectionActivity.this, failure[0]);
                            } else {
                                ErrorDisplay.showSnackbarMessage(LoginSelectionActivity.this, loginMessage[0]);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            ErrorDisplay.showErrorInLayout(loader, t);
                        }
                    });
        } catch (Exception e) {
            // Exceptions while building or subscribing the request, such as from getDeviceId, are
            // only logged and nothing is shown.
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }
}
