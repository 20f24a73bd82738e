/*
 * Collects a phone number, prefills it from the stored user, and posts it with the session's api
 * id and guest flag to the registration endpoint. The save button runs submitForm, which checks
 * that the input is non-empty, hides the keyboard and calls registerMobile. Handling of the result
 * is split in two: handleResponse, reached from onNext, only records the outcome in one-element
 * arrays and saves the session and user on success. onComplete then reads those arrays and either
 * opens OTPVerificationActivity or shows the recorded error. The subscription's Disposable is kept
 * in a field so onDestroy can dispose a request that is still running.
 */
package com.lorrovia.androidapp.ui.registration;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.ui.base.DrawerBaseActivity;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.User;
import app.error.ErrorDisplay;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import io.reactivex.Observer;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Handles
 * - mobile number input
 * Once successful, move to {@link OTPVerificationActivity} for OTP verification
 */
public class MobileRegistrationActivity extends DrawerBaseActivity implements View.OnClickListener {

    private LoaderLayout loaderLayout;
    private EditText countryCodeInput;
    private EditText phoneInput;
    private TextInputLayout phoneInputLayout;
    private Boolean fromGrocery = false;
    private boolean fromCheckout = false; //Indicates if this screen is opened from checkout
    /**
     * Assigned in onSubscribe and overwritten by each new registration request, so only the most
     * recent subscription is disposed in onDestroy.
     */
    private io.reactivex.disposables.Disposable registerDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558517);
        getTopBar().setTitle(2131952171);
        getTopBar().setShowNavCart(false);

        loaderLayout = findViewById(R.id.container_cell_cart);
        countryCodeInput = findViewById(R.id.country_code_input);
        phoneInputLayout = findViewById(R.id.input_layout_mobile);
        phoneInput = findViewById(R.id.mobile_input);
        Button saveBtn = findViewById(R.id.btn_enter_cell_save);

        // Extras may be absent; Bundle.getBoolean returns false for a missing key, so both flags
        // default to false.
        if (getIntent().getExtras() != null) {
            fromGrocery = getIntent().getExtras().getBoolean("from_grocery");
            fromCheckout = getIntent().getExtras().getBoolean("from_checkout");
        }

        // The country code field starts with a string resource value, and submitForm sends
        // whatever text it holds when the form is submitted.
        countryCodeInput.setText(getText(2131951812));

        // Any edit to the number clears a validation error left by isPhoneValid.
        phoneInput.addTextChangedListener(phoneTextWatcher);

        phoneInput.requestFocus();
        DialogUtils.showKeyboard(this);

        // Any exception while reading the stored user is only logged, and the field stays empty.
        // The stored phone loses a "+971" prefix and then one leading "0", so "+9710123" becomes
        // "0123" and then "123".
        try {
            String phoneNumber = App.getApiManager().getUser().phone;
            if (!TextUtils.isEmpty(phoneNumber)) {
                if (phoneNumber.startsWith("+971")) {
                    phoneNumber = phoneNumber.substring(4);
                }
                if (phoneNumber.startsWith("0")) {
                    phoneNumber = phoneNumber.substring(1);
                }

                phoneInput.setText(phoneNumber);
            }
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }

        saveBtn.setOnClickListener(this);
    }


    /**
     * Clears the error text
     */
    private void clearInputError() {
        // Clearing the text alone would leave the layout's error area enabled, so the error is
        // also disabled.
        phoneInputLayout.setError(null);
        phoneInputLayout.setErrorEnabled(false);
    }

    /**
     * Handles creating error reporting based on invalidity of the phone number input
     *
     * @return true if the phone number is considered valid
     */
    private boolean isPhoneValid() {
        // Only emptiness is checked here. The error it sets stays visible until the next text
        // change runs clearInputError.
        if (TextUtils.isEmpty(phoneInput.getText().toString().toLowerCase())) {
            phoneInputLayout.setError(getString(2131952170));
            return false;
        }

        clearInputError();

        return true;
    }

    private void requestRegistration(String countryCode, String phone) {
        DialogUtils.hideKeyboard(this);
        registerMobile(countryCode, phone);
    }

    private final TextWatcher phoneTextWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            clearInputError();
        }
    };

    /**
     * Sends a request to the server to register a mobile number
     * <p/>
     * On success,
     * - will move to {@link OTPVerificationActivity}
     * <p/>
     *
     */
    private void registerMobile(String countryCode, String phoneNumber) {
        // This try only catches failures while the request is built. The observer callbacks run
        // later on the main thread and have their own try in handleResponse.
        try {

            // This user object is read now and changed after success, so the new phone is written
            // onto this copy before saveUser.
            final User userObj = getUserSession().getUser();
            //Arrays so the observer can write them
            final String[] errorMessage = new String[1];
            final boolean[] success = new boolean[1];
            // Holds an exception thrown while parsing or saving. onComplete shows it in preference
            // to the server's errorMessage.
            final Throwable[] failure = new Throwable[1];

            // This is a one-element array so that handleResponse can strip a leading zero and
            // onComplete sees the stripped number.
            final String[] finalPhoneNumber = {phoneNumber};

            HashMap<String, String> params = new HashMap<>();
            params.put("api_id", getUserSession().getUser().apiId);
            params.put("country_code", countryCode);
            params.put("contact_number", finalPhoneNumber[0]);
            // The boolean is sent as the text "true" or "false".
            params.put("is_guest", String.valueOf(getUserSession().getUser().isGuest));

            // The request runs on the io scheduler and results arrive on the main thread, so every
            // callback below can touch views directly.
            createApiService().registerMobileNumber(params)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            registerDisposable = d;
                            loaderLayout.showLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // After onError, Rx does not call onComplete, so the loader must be
                            // hidden here as well.
                            loaderLayout.hideLoading();
                            ErrorDisplay.showError(MobileRegistrationActivity.this, e);
                        }

                        @Override
                        public void onNext(Object response) {
                            handleResponse((Response) response);
                        }

                        public void handleResponse(Response response) {
                            try {
                                JSONObject responseObj = getUserSession().parseResponse(response);
                                // optInt returns 0 when "error" is missing, so a response without
                                // that key is treated as success.
                                if (responseObj.optInt("error") == 0) {
                                    success[0] = true;

                                    //Save user session
                                    getUserSession().saveSession(responseObj);

                                    // Typed input may still start with "0". For example, with code
                                    // "+1" and input "0123", the stored phone becomes "+1123".
                                    if (finalPhoneNumber[0].startsWith("0")) {
                                        finalPhoneNumber[0] = finalPhoneNumber[0].substring(1);
                                    }

                                    userObj.phone = countryCode + finalPhoneNumber[0];

                                    //Save user details object
                                    getUserSession().saveUser(userObj);

                                } else {
                                    success[0] = false;
                                    // optString returns an empty string when "error_message" is
                                    // missing, so the snackbar can be blank.
                                    errorMessage[0] = responseObj.optString("error_message");
                                }

                            } catch (Exception e) {
                                // If saveSession or saveUser throws after success was set, this
                                // resets it, so onComplete takes the failure branch.
                                success[0] = false;
                                LogUtils.logError("Exception occurred while calling api", e);
                                failure[0] = e;
                            }
                        }

                        @Override
                        public void onComplete() {
                            loaderLayout.hideLoading();
                            if (success[0]) {

                                final Intent otpIntent = new Intent(MobileRegistrationActivity.this, OTPVerificationActivity.class);
                                // The extra joins code and number with a space, for example "+1
                                // 123". FLAG_ACTIVITY_FORWARD_RESULT hands this screen's result
                                // target to the OTP screen, so its setResult reaches this screen's
                                // caller, and finish then removes this screen.
                                otpIntent.putExtra("key_user_number", countryCode + " " + finalPhoneNumber[0]);
                                otpIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                startActivity(otpIntent);
                                overridePendingTransition(2130772031, 2130772055);
                                finish();
                            } else if (failure[0] != null) {
                                ErrorDisplay.showError(MobileRegistrationActivity.this, failure[0]);
                            } else {
                                ErrorDisplay.showSnackbarMessage(MobileRegistrationActivity.this, errorMessage[0]);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }


    @Override
    protected LoaderLayout getLoaderLayout() {
        return new LoaderLayout(this);
    }

    private void submitForm() {
        // Validate the input
        if (!isPhoneValid()) {
            return;
        }

        final String email = phoneInput.getText().toString().toLowerCase();

        requestRegistration(countryCodeInput.getText().toString().toLowerCase(), email);
    }

    @Override
    protected void refreshContent() {
    }

    @Override
    public void onBackPressed() {
        // The transition is set before super.onBackPressed finishes the activity.
        overridePendingTransition(2130772055, 2130772012);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        // Only the save button is registered with this listener, in onCreate.
        if (viewId == R.id.btn_enter_cell_save) {
            submitForm();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null until the first request subscribes. Disposing it stops callbacks from
        // reaching views of a destroyed activity.
        if (registerDisposable != null) {
            registerDisposable.dispose();
        }
    }

}
