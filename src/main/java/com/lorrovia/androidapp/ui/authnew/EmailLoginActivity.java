/*
 * Signs a user in with an email address or an all-digit username plus a password, saves the
 * returned user and login response to the session, and moves on to the home screen or the location
 * picker. Two debounced text watchers enable the login button once both fields hold text and
 * disable it when either is cleared. A button tap, or a submit from the password watcher while the
 * button is enabled, runs validateAndLogin and then login. login sends one request, records the
 * outcome in captured arrays from onNext and acts on it in onComplete. Separate links open
 * registration and the forgot-password screen.
 */
package com.lorrovia.androidapp.ui.authnew;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import app.ui.base.DrawerBaseActivity;
import app.ui.binding.DetailScreenBinding;
import io.reactivex.disposables.Disposable;
import app.error.ApiException;
import app.error.ErrorDisplay;
import app.error.ErrorType;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.api.ApiParser;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import transitions.ActivityTransitions;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DebouncedTextWatcher;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.ui.auth.ForgotPasswordActivity;
import com.lorrovia.androidapp.ui.auth.RegisterActivity;
import com.lorrovia.androidapp.ui.location.SelectLocationActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Response;

public class EmailLoginActivity extends DrawerBaseActivity {
    private DetailScreenBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DetailScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        resetNavigation();

        // linkText opens registration; bodyText runs openChat, which opens the forgot-password
        // screen.
        binding.linkText.setOnClickListener(this::onRegisterClick);
        binding.bodyText.setOnClickListener(this::openChat);

        DebouncedTextWatcher passwordWatcher = new PasswordWatcher();
        // The password watcher is configured with setIgnoreBlank(false) before it is attached; the
        // email watcher keeps its default.
        passwordWatcher.setIgnoreBlank(false);

        binding.firstInput.addTextChangedListener(new EmailWatcher());
        binding.secondInput.addTextChangedListener(passwordWatcher);
        // Starts disabled; the watchers enable it only once both fields hold text.
        binding.actionButton.setEnabled(false);

        binding.actionButton.setOnClickListener(this::onLoginClick);
        binding.coverImage.setOnClickListener(this::onBackClick);

    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.loaderLayout;
    }

    private void onRegisterClick(View unused) {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    private void onLoginClick(View unused) {
        validateAndLogin();
    }

    private void onBackClick(View unused) {
        onBackPressed();
    }

    private void validateAndLogin() {
        if (!Patterns.EMAIL_ADDRESS.matcher(binding.firstInput.getText().toString()).matches() && !TextUtils.isDigitsOnly(binding.firstInput.getText().toString())) {

            ErrorDisplay.showSnackbarMessage(this, getString(R.string.prompt_email));
            return;
        }
        login();
    }

    private void login() {
        try {
            // One-element arrays let the anonymous observer write the outcome, because captured
            // locals must be effectively final; handleResponse writes them and onComplete reads
            // them.
            final boolean[] success = new boolean[1];
            final String[] errorMessage = new String[1];

            Map<String, Object> params = new HashMap<>();
            params.put("username", binding.firstInput.getText().toString());
            params.put("password", binding.secondInput.getText().toString());
            // The session's device id is sent with the credentials.
            params.put("device_id", getUserSession().getDeviceId());

            createApiService().login(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            binding.loaderLayout.showLoader();
                            DialogUtils.hideKeyboard(EmailLoginActivity.this);
                        }

                        @Override
                        public void onComplete() {
                            binding.loaderLayout.hideLoader();
                            // success is set only inside handleResponse, so it stays false unless
                            // a response reported login 1 and its user data was saved.
                            if (success[0]) {
                                // The app's API manager must hold both a selected city and a
                                // delivery location to go straight home; otherwise the location
                                // picker opens with the home screen as the next target.
                                if(App.getApiManager().getSelectedCity()!=null && App.getApiManager().getDeliveryLocation()!=null){
                                    Intent homeIntent = new Intent(EmailLoginActivity.this, RestaurantHomeActivity.class);
                                    startActivity(homeIntent);
                                    finishWithRedirect();
                                }else {

                                    startClassesWithRedirect(
                                            SelectLocationActivity.class,
                                            RestaurantHomeActivity.class,
                                            true,
                                            true
                                    );
                                }
                            } else {
                                ErrorDisplay.showSnackbarMessage(EmailLoginActivity.this, errorMessage[0]);
                            }
                        }

                        @Override
                        public void onNext(Object value) {
                            handleResponse((Response) value);
                        }

                        public void handleResponse(Response response) {
                            try {
                                JSONObject jsonResponse = getUserSession().parseResponse(response);
                                // login equal to 1 means success; if the key is missing or not a
                                // number, getInt throws and the catch marks the attempt as failed.
                                success[0] = (jsonResponse.getInt("login") == 1);

                                if (success[0]) {
                                    User userData = ApiParser.parseUserData(jsonResponse);
                                    getUserSession().saveUser(userData);
                                    getUserSession().saveLoginResponse(jsonResponse);

                                } else {
                                    // optString gives an empty string when "message" is absent.
                                    // The exception thrown next is caught below, and when the
                                    // message is empty the exception's own message replaces it, so
                                    // {"login":0,"message":"Wrong password"} shows "Wrong
                                    // password".
                                    errorMessage[0] = jsonResponse.optString("message");
                                    throw new ApiException(ErrorType.API_REQUEST_FAILED, getUserSession().getErrorMessage(jsonResponse));
                                }
                            } catch (Exception e) {
                                // Any failure while handling the response ends with success false
                                // and a logged error, so onComplete shows the message and does not
                                // navigate.
                                success[0] = false;
                                LogUtils.logError("Exception occurred while calling api", e);
                                if (TextUtils.isEmpty(errorMessage[0])) {
                                    errorMessage[0] = e.getMessage();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport errors arrive here instead of onComplete, so neither
                            // navigation nor the snackbar runs.
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, e);
                        }
                    });

        } catch (Exception e) {
            // Exceptions raised while building the request are only logged.
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }


    private void openChat(View view) {
        // Despite the method's name, this opens the forgot-password screen with the shared
        // transition.
        startActivity(new Intent(this, ForgotPasswordActivity.class));
        ActivityTransitions.applyTransition(this);
    }


    /**
     * Enables the button when the email settles and the password already holds text; clearing the
     * email disables it.
     */
    private class EmailWatcher extends DebouncedTextWatcher {
        @Override
        protected void onTextDebounced(String text) {
            if (!TextUtils.isEmpty(binding.secondInput.getText().toString())) {
                binding.actionButton.setEnabled(true);
            }
        }

        @Override
        protected void onTextCleared() {
            binding.actionButton.setEnabled(false);
        }
    }


    /**
     * Mirror of EmailWatcher: it needs the email field to hold text, and it disables the button
     * when the password is cleared.
     */
    private class PasswordWatcher extends DebouncedTextWatcher {
        @Override
        protected void onTextDebounced(String text) {
            if (!TextUtils.isEmpty(binding.firstInput.getText().toString())) {
                binding.actionButton.setEnabled(true);
            }
        }

        @Override
        protected void onTextCleared() {
            binding.actionButton.setEnabled(false);
        }

        @Override
        protected void onSubmit(String text) {
            // Logs in only while the button is enabled, so a submit from the keyboard follows the
            // same both-fields rule as a tap.
            if (binding.actionButton.isEnabled()) {
                validateAndLogin();
            }
        }
    }

    @Override
    protected void refreshContent() {
        // Hides the loader only when the network is available.
        if (App.isNetworkAvailable()) {
            binding.loaderLayout.hideLoader();
        }
    }

}
