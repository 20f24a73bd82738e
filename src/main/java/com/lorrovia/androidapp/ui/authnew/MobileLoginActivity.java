/*
 * Runs the mobile-number login screen and two other ways in: a login by device id and a Google
 * login through SocialLoginProvider, plus a link to email login. A phone login goes through a
 * number check, a confirmation dialog, a reCAPTCHA LOGIN token and then the OTP request. The OTP
 * reply is saved to the user session before VerifyOtpActivity opens with the number. Fields carry
 * the reCAPTCHA client, the captcha token and the stripped phone number between these asynchronous
 * steps. Device and social logins save the user, then pick the next screen by whether a city and a
 * delivery location are already chosen.
 */
package com.lorrovia.androidapp.ui.authnew;

import app.ui.binding.FormLayoutBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.ui.location.SelectLocationActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;

import java.util.HashMap;

import app.api.ApiParser;
import app.error.ApiException;
import app.error.ErrorDisplay;
import app.error.ErrorType;
import app.ui.base.DrawerBaseActivity;
import transitions.ActivityTransitions;
import io.reactivex.Observer;

import org.json.JSONObject;

import social.login.LoginException;
import social.login.LoginListener;
import social.login.ProviderType;
import social.login.SocialLoginProvider;
import social.login.UserProfile;

import retrofit2.Response;

public class MobileLoginActivity extends DrawerBaseActivity implements LoginListener {

    private FormLayoutBinding binding;
    /**
     * Set by onCaptchaTokenReceived just before requestLoginOtp sends it, so it stays empty until
     * a token arrives.
     */
    private String captchaToken = "";
    /**
     * Holds the number after leading-zero stripping, so the OTP onComplete can pass it to
     * VerifyOtpActivity.
     */
    private String phoneNumber;
    /**
     * Set by the OTP stream's onNext and read in its onComplete.
     */
    private Response loginResponse;
    private SocialLoginProvider socialLoginClient;
    /**
     * Set either by the prefetch started in onCreate or by fetchRecaptchaClient; null means no
     * client has arrived yet.
     */
    private RecaptchaTasksClient recaptchaClient;
    /**
     * Kept so onDestroy can dispose of the OTP request.
     */
    private io.reactivex.disposables.Disposable otpRequest;

    private final TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onInputChanged();
        }

        @Override
        public void afterTextChanged(Editable s) { }
    };

    private void onInputChanged() {
    }

    /**
     * With no cached client, fetchRecaptchaClient fetches one and calls back into this method once
     * it is set, so each call leads to at most one token request. A failed token request goes to
     * onCaptchaError, and no OTP request follows.
     */
    private void requestCaptchaToken(String phoneNumber) {
        if (recaptchaClient == null) {
            fetchRecaptchaClient(phoneNumber);
        } else {
            // These listeners are bound to this activity, so the Play services Task API drops them
            // when the activity stops and a token arriving later is not handled.
            recaptchaClient.executeTask(RecaptchaAction.LOGIN)
                    .addOnSuccessListener(this, token -> onCaptchaTokenReceived(phoneNumber, token))
                    .addOnFailureListener(this, this::onCaptchaError);
        }
    }

    /**
     * Shows the loader first, because the client fetch and the token task both run before the OTP
     * request shows its own. On failure, onCaptchaError hides it again.
     */
    private void fetchRecaptchaClient(String phoneNumber) {
        binding.loaderView.showLoading();
        Recaptcha.fetchTaskClient(getApplication(), "YOUR_RECAPTCHA_SITE_KEY")
                .addOnSuccessListener(this, client -> onRecaptchaClientReady(phoneNumber, client))
                .addOnFailureListener(this, this::onCaptchaError);

    }

    /**
     * Logs in with only the stored device id. The one-element arrays let the anonymous Observer
     * record the outcome in onNext and act on it in onComplete, since captured locals must be
     * effectively final.
     */
    private void loginWithDevice() {
        try {
            String[] responseMessage = new String[1];
            boolean[] loginSuccess = new boolean[1];
            Throwable[] failure = new Throwable[1];
            HashMap<String, Object> params = new HashMap<>();
            params.put("device_id", getUserSession().getDeviceId());

            createApiService().deviceLogin(params)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onNext(Response response) {
                            try {
                                JSONObject responseJson = getUserSession().parseResponse(response);
                                // A missing or non-integer "status" makes getInt throw, and the
                                // catch records that as a failure.
                                loginSuccess[0] = responseJson.getInt("status") == 1;
                                if (loginSuccess[0]) {
                                    User user = ApiParser.parseUser(responseJson);
                                    getUserSession().saveUser(user);
                                    getUserSession().saveUserData(responseJson);
                                } else {
                                    // On this path both responseMessage and failure end up set.
                                    // optString gives "" rather than null, so onComplete shows the
                                    // server message: status 0 with message "X" puts "X" in a
                                    // snackbar.
                                    responseMessage[0] = responseJson.optString("message");
                                    throw new ApiException(ErrorType.API_REQUEST_FAILED, getUserSession().getErrorMessage(responseJson));
                                }
                            } catch (Exception e) {
                                loginSuccess[0] = false;
                                LogUtils.logError("Exception occurred while calling api", e);
                                // When parsing throws before responseMessage is set, onComplete
                                // shows this exception through ErrorDisplay.showError.
                                failure[0] = e;
                            }
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            binding.loaderView.showLoading();
                            DialogUtils.hideKeyboard(MobileLoginActivity.this);
                        }

                        @Override
                        public void onComplete() {
                            binding.loaderView.hideLoading();
                            // Outcomes are checked in order: success navigates, a failure with no
                            // server message shows the exception, and anything else shows
                            // responseMessage as a snackbar.
                            if (loginSuccess[0]) {
                                // With both a selected city and a delivery location,
                                // finishWithRedirect is used. Otherwise GuestUserNameActivity and
                                // then RestaurantHomeActivity are started through
                                // startClassesWithRedirect.
                                if (App.getApiManager().getSelectedCity() != null && App.getApiManager().getDeliveryLocation() != null) {
                                    finishWithRedirect();
                                } else {
                                    startClassesWithRedirect(GuestUserNameActivity.class, RestaurantHomeActivity.class, true, true);
                                }
                                ActivityTransitions.animate(MobileLoginActivity.this);
                            } else if (responseMessage[0] == null && failure[0] != null) {
                                ErrorDisplay.showError(MobileLoginActivity.this, failure[0]);
                            } else {
                                ErrorDisplay.showSnackbarMessage(MobileLoginActivity.this, responseMessage[0]);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Stream errors land here instead of in onComplete, so no navigation
                            // and no snackbar follow.
                            ErrorDisplay.showErrorInLayout(binding.loaderView, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Prefetches the client when the screen is created, so the first submit can skip
     * fetchRecaptchaClient. A failure is only logged, and requestCaptchaToken fetches again later.
     */
    private void prepareRecaptchaClient() {
        Recaptcha.fetchTaskClient(getApplication(), "YOUR_RECAPTCHA_SITE_KEY")
                .addOnSuccessListener(this, client -> setRecaptchaClient(client))
                .addOnFailureListener(this, MobileLoginActivity::logRecaptchaError);
    }

    /**
     * Counts characters of the lower-cased text, not digits: "12345678" (8) is rejected and
     * "123456789" passes. Empty input shows R.string.msg_details instead.
     */
    private boolean validatePhoneNumber() {
        String phoneInput = binding.inputEditText.getText().toString().toLowerCase();

        if (TextUtils.isEmpty(phoneInput)) {
            Snackbar.make(binding.getRoot(), getString(R.string.msg_details), Snackbar.LENGTH_LONG).show();
            return false;
        } else if (phoneInput.length() < 9) {
            Snackbar.make(binding.getRoot(), "Number should not be less than 9 digit.", Snackbar.LENGTH_LONG).show();
            return false;
        } else {
            onInputChanged();
            return true;
        }
    }

    /**
     * Stores the token where requestLoginOtp reads it, then sends the OTP request.
     */
    private void onCaptchaTokenReceived(String phoneNumber, String token) {
        this.captchaToken = token;
        requestLoginOtp(phoneNumber);
    }

    /**
     * Caches the client so later submits go straight to executeTask, then retries the token
     * request, which now takes the else branch.
     */
    private void onRecaptchaClientReady(String phoneNumber, RecaptchaTasksClient client) {
        this.recaptchaClient = client;
        requestCaptchaToken(phoneNumber);
    }

    /**
     * Ends the captcha path: it hides the loader shown by fetchRecaptchaClient and shows a generic
     * snackbar. The OTP request is not sent.
     */
    private void onCaptchaError(Exception e) {
        LogUtils.logError("Exception occurred while calling api", e);
        binding.loaderView.hideLoading();
        Snackbar.make(binding.getRoot(), "Error Occured Try Again", Snackbar.LENGTH_LONG).show();
    }

    private void setRecaptchaClient(RecaptchaTasksClient client) {
        this.recaptchaClient = client;
    }

    private static void logRecaptchaError(Exception e) {
        LogUtils.logError("Exception occurred while calling api", e);
    }

    private void onSubmitClicked(View view) {
        showNumberConfirmation();
    }

    /**
     * Clears the user held by the API manager, so the device login starts without a signed-in
     * user.
     */
    private void onDeviceLoginClicked(View view) {
        App.getApiManager().setUser(null);
        loginWithDevice();
    }

    private void onEmailLoginClicked(View view) {
        startActivity(new Intent(MobileLoginActivity.this, EmailLoginActivity.class));
    }


    /**
     * A declined dialog does nothing and leaves the number in the field.
     */
    private void onNumberConfirmed(String loginNumber, boolean isConfirmed) {
        if (isConfirmed) {
            sendOtpRequest(loginNumber);
        }
    }

    private void sendOtpRequest(String loginNumber) {
        DialogUtils.hideKeyboard(MobileLoginActivity.this);
        requestCaptchaToken(loginNumber);

    }

    /**
     * Strips one leading zero, so "0501234567" is sent as "501234567", while "00501" loses only
     * its first zero. If the package info lookup throws, the outer catch logs it and no request is
     * sent.
     */
    private void requestLoginOtp(String loginNumber) {
        try {

            if (loginNumber.startsWith("0")) {
                loginNumber = loginNumber.substring(1);
            }

            phoneNumber = loginNumber;
            String appVersion = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);

            HashMap<String, String> params = new HashMap<>();
            params.put("contact_number", loginNumber);
            params.put("device_id", getUserSession().getDeviceId());
            params.put("app_version", appVersion);
            params.put("captach_token", captchaToken);
            params.put("device_name", "andriod");
            createApiService().sendOtp(params)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onNext(Response response) {
                            // Keeps the raw response; parsing waits for onComplete so navigation
                            // runs once.
                            loginResponse = response;
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            // Stored so onDestroy can dispose of it and stop callbacks once the
                            // screen is gone.
                            otpRequest = d;
                            binding.loaderView.showLoading();
                        }

                        @Override
                        public void onComplete() {
                            try {

                                binding.loaderView.hideLoading();
                                // If parseResponse or saveSessionData throws, navigation is
                                // skipped and the catch shows the error.
                                JSONObject apiResponse = getUserSession().parseResponse(loginResponse);
                                getUserSession().saveSessionData(apiResponse);

                                Intent intent = new Intent(MobileLoginActivity.this, VerifyOtpActivity.class);
                                // Uses the field, that is, the number without its leading zero.
                                intent.putExtra("key_user_number", phoneNumber);
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                            } catch (Exception e) {
                                ErrorDisplay.showError(MobileLoginActivity.this, e);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.loaderView, e);
                        }
                    });

        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Re-reads the field after validation. The dialog shows the text after a +971 prefix, but only
     * the typed text travels on to onNumberConfirmed with the user's choice.
     */
    private void showNumberConfirmation() {
        if (validatePhoneNumber()) {
            String phoneNumber = binding.inputEditText.getText().toString().toLowerCase();
            DialogUtils.showConfirmation(MobileLoginActivity.this, "Is this correct number +971" + phoneNumber,
                    result -> onNumberConfirmed(phoneNumber, result));
        }
    }

    /**
     * Starts Google sign-in and stores the client so onActivityResult can forward results to it.
     * When offline, it shows the no-internet error and creates no client.
     */
    private void openChat(View view) {
        if (App.isNetworkAvailable()) {
            socialLoginClient = ProviderType.create(ProviderType.GOOGLE, 1202, this, this);
            socialLoginClient.login();
        } else {
            ErrorDisplay.showErrorInLayout(binding.loaderView, new ApiException(ErrorType.NO_INTERNET));
        }
    }

    /**
     * Sends the provider profile to the social-login API. The provider entry is set only for
     * GOOGLE and FACEBOOK; any other provider leaves it out of params.
     */
    @Override
    public void onLoginSuccess(UserProfile userDetails) {
        try {
            String[] responseMessage = new String[1];
            boolean[] loginSuccess = new boolean[1];
            Throwable[] failure = new Throwable[1];
            HashMap<String, Object> params = new HashMap<>();
            params.put("full_name", userDetails.getName());
            params.put("email", userDetails.getEmail());
            params.put("provider_id", userDetails.getId());
            params.put("device_id", getUserSession().getDeviceId());
            switch (userDetails.getProvider()) {
                case GOOGLE:
                    params.put("provider", "Google");
                    break;
                case FACEBOOK:
                    params.put("provider", "Facebook");
                    break;
            }

            createApiService().socialLogin(params)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onNext(Response response) {
                            try {
                                JSONObject apiResponse = getUserSession().parseResponse(response);

                                // optInt gives 0 when "error" is absent, so a reply without that
                                // key counts as success.
                                if (apiResponse.optInt("error") == 0) {
                                    loginSuccess[0] = true;
                                    getUserSession().saveSessionData(apiResponse);
                                    User user = ApiParser.parseUserDetails(apiResponse);
                                    // The photo URL comes from the provider profile, not from the
                                    // API reply.
                                    user.profilePicUrl = userDetails.getPhotoUrl();
                                    getUserSession().saveUser(user);
                                    getUserSession().saveSocialUserData(apiResponse);
                                } else {
                                    // failure stays null here, so onComplete shows this message as
                                    // a snackbar.
                                    responseMessage[0] = apiResponse.optString("message");
                                }
                            } catch (Exception e) {
                                loginSuccess[0] = false;
                                LogUtils.logError("Exception occurred while calling api", e);
                                failure[0] = e;
                            }
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            binding.loaderView.showLoading();
                            DialogUtils.hideKeyboard(MobileLoginActivity.this);
                        }

                        @Override
                        public void onComplete() {
                            binding.loaderView.hideLoading();
                            if (loginSuccess[0]) {
                                if (App.getApiManager().getSelectedCity() != null && App.getApiManager().getDeliveryLocation() != null) {
                                    finishWithRedirect();
                                } else {
                                    // Unlike device login, a user without a city and delivery
                                    // location goes to SelectLocationActivity first.
                                    startClassesWithRedirect(SelectLocationActivity.class, RestaurantHomeActivity.class, true, true);
                                }
                            } else if (responseMessage[0] == null && failure[0] != null) {
                                ErrorDisplay.showError(MobileLoginActivity.this, failure[0]);
                            } else {
                                ErrorDisplay.showSnackbarMessage(MobileLoginActivity.this, responseMessage[0]);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.loaderView, e);
                        }
                    });

        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    public void onLoginCancel() {
        // Cancelling while offline shows the no-internet error; when online the cancel is only
        // logged.
        if (!App.isNetworkAvailable()) {
            ErrorDisplay.showErrorInLayout(binding.loaderView, new ApiException(ErrorType.NO_INTERNET));
        }
        Log.d("Login", "Login Cancelled");
    }

    @Override
    protected void refreshContent() {
        if (App.isNetworkAvailable()) {
            binding.loaderView.hideLoading();
        }
    }

    @Override
    public void onLoginError(LoginException e) {
        if (!App.isNetworkAvailable()) {
            ErrorDisplay.showErrorInLayout(binding.loaderView, new ApiException(ErrorType.NO_INTERNET));
        } else {
            ErrorDisplay.showError(MobileLoginActivity.this, e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result goes to the social client before super, so the provider can finish a sign-in
        // it started. The client is null until openChat runs.
        if (socialLoginClient != null) {
            socialLoginClient.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FormLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        resetNavigation();

        // Started before any click, so the client is often ready by the first submit.
        prepareRecaptchaClient();

        binding.inputEditText.addTextChangedListener(inputWatcher);
        binding.inputEditText.requestFocus();
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
        binding.avatarImage.setOnClickListener(this::openChat);
        binding.titleText.setOnClickListener(this::onDeviceLoginClicked);
        binding.iconImage.setOnClickListener(this::onEmailLoginClicked);

        try {
            // Clears the stored session each time this screen is created; a failure is only
            // logged.
            getUserSession().clearSession();
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    protected void onDestroy() {
        // Null when no OTP request has been subscribed.
        if (otpRequest != null) {
            otpRequest.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.loaderView;
    }
}
