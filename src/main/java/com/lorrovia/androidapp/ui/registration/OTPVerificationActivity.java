/*
 * Takes a four-digit code typed into four single-character fields, moving focus forward as each
 * field fills and back when one is cleared, and submits as soon as the fourth gets a character.
 * verifyOtpCode posts the joined code with the session's api id. On success it stores the returned
 * api id, clears the user's guest flag, and chains into fetchUserProfile. That call copies the
 * contact details into the stored user and then either opens UserNameActivity or sets a result and
 * finishes. A 30-second CountDownTimer gates the resend link, and resendRequested allows a single
 * resend, after which the end of the next countdown turns the verify button into a route to
 * UserNameActivity. Every subscription goes into one CompositeDisposable, which onDestroy clears
 * along with cancelling the timer.
 */
package com.lorrovia.androidapp.ui.registration;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.error.EmptyListState;
import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.models.profile.ContactDetailsResponse;

import java.util.HashMap;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Handles
 * - otp code input and verification
 * Once verified, loads the user's contact details
 */
public class OTPVerificationActivity extends DrawerBaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    private EditText digit1Input;
    private EditText digit2Input;
    private EditText digit3Input;
    private EditText digit4Input;

    private LoaderLayout loaderLayout;
    /**
     * Set on the first resend tap and never reset. It changes both what startResendCountdown's
     * onFinish shows and what the verify button does in onClick.
     */
    private boolean resendRequested = false;
    private TextView timerText;
    private CountDownTimer resendTimer;
    private TextView resendText;
    private TextView errorText;
    private Button verifyButton;
    private ContactDetailsResponse contactDetails;
    /**
     * getCallingActivity is null unless this screen was started for a result, or the result target
     * was forwarded to it. The later branches use this to decide whether to set or forward a
     * result.
     */
    private ComponentName callingActivity;

    /**
     * The countdown lasts 30000 ms in total and ticks every 1000 ms. onTick turns the remaining
     * time into whole seconds.
     */
    private final long countdownMillis = 30000;
    private final long tickIntervalMillis = 1000;

    /**
     * Using one container lets onDestroy cancel the resend, verify and profile requests together.
     * clear() disposes them but keeps the container usable.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(2131558526);
        getTopBar().setTitle(2131952612);
        getTopBar().setShowNavCart(false);
        loaderLayout = findViewById(R.id.container_verification_cart);
        final TextView userNumberText = findViewById(R.id.message_user_number);
        timerText = findViewById(R.id.text_timer);
        digit1Input = findViewById(R.id.digit_one_input);
        digit2Input = findViewById(R.id.digit_two_input);
        digit3Input = findViewById(R.id.digit_three_input);
        digit4Input = findViewById(R.id.digit_four_input);
        resendText = findViewById(R.id.btn_resend_otp);
        errorText = findViewById(R.id.message_otp_error);
        verifyButton = findViewById(R.id.btn_verify);

        resendText.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        // The button starts hidden because filling the fourth field submits automatically. It only
        // becomes visible in onFinish after a resend has been requested.
        verifyButton.setVisibility(View.GONE);

        //Set user number
        userNumberText.setText(getResources().getString(2131952533, getIntent().getStringExtra("key_user_number")));

        // Captured once here and read later in fetchUserProfile and onClick.
        callingActivity = getCallingActivity();

        digit1Input.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the soft keyboard for the first digit field, which was just focused.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        // Each digit field hides the error on any change. This first field has no backward step
        // because there is no earlier field.
        digit1Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hideErrorText();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty content moves focus to the next field, so typing one character per
                // field walks from field one to field four.
                if (s.length() > 0) {

                    digit1Input.clearFocus();
                    digit2Input.requestFocus();
                    digit2Input.setCursorVisible(true);
                }
            }
        });

        digit2Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hideErrorText();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {

                    digit2Input.clearFocus();
                    digit3Input.requestFocus();
                    digit3Input.setCursorVisible(true);
                } else {

                    digit2Input.clearFocus();
                    digit1Input.requestFocus();
                    digit1Input.setCursorVisible(true);
                }
            }
        });

        digit3Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hideErrorText();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {

                    digit3Input.clearFocus();
                    digit4Input.requestFocus();
                    digit4Input.setCursorVisible(true);

                } else {

                    digit3Input.clearFocus();
                    digit2Input.requestFocus();
                    digit2Input.setCursorVisible(true);

                }
            }
        });
        digit4Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hideErrorText();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filling the last field triggers verification at once. verifyOtp checks all four
                // fields again and shows errorText if an earlier one is empty.
                if (s.length() > 0) {

                    verifyButton.setEnabled(true);
                    verifyOtp();
                } else {

                    // The button is disabled, and focus moves back to the third field so the code
                    // can be corrected.
                    verifyButton.setEnabled(false);
                    digit4Input.clearFocus();
                    digit3Input.requestFocus();
                    digit3Input.setCursorVisible(true);
                }
            }
        });

        // The resend countdown starts as soon as the screen opens.
        startResendCountdown();
    }

    /**
     * Hides the error text
     */
    private void hideErrorText() {
        errorText.setVisibility(View.GONE);
    }

    /**
     * Starts the resend countdown.
     * When it ends, enables resending the code, or shows the continue button if a resend was already requested
     */
    private void startResendCountdown() {
        // The timer is stored so onDestroy can cancel it. requestResendOtp starts a new one
        // through this method after a resend succeeds.
        resendTimer = new CountDownTimer(countdownMillis, tickIntervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 29400 ms remaining is shown as "29".
                timerText.setText(getResources().getString(2131951874, String.valueOf(millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {

                timerText.setVisibility(View.GONE);
                // Before any resend, the end of the countdown enables the resend link. After a
                // resend, the link stays disabled and the hidden verify button appears with new
                // text instead.
                if (!resendRequested) {
                    resendText.setEnabled(true);
                    resendText.setTextColor(getResources().getColor(2131099722, null));
                } else {

                    resendText.setEnabled(false);
                    resendText.setTextColor(getResources().getColor(2131100882, null));
                    verifyButton.setVisibility(View.VISIBLE);
                    verifyButton.setEnabled(true);
                    verifyButton.setText(getResources().getString(2131952641));
                }
            }
        }.start();
    }

    /**
     * Sends a request to the server to resend the otp code
     */
    private void requestResendOtp() {

        // The response body is ignored here. Only onComplete acts, by disabling the link and
        // restarting the countdown.
        DialogUtils.hideKeyboard(this);
        try {
            createApiService().resendOtp(getUserSession().getUser().apiId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            disposables.add(d);
                            loaderLayout.showLoading();
                        }

                        @Override
                        public void onError(Throwable e) {

                            // The error is shown inside the loader layout rather than as a dialog
                            // or snackbar.
                            ErrorDisplay.showErrorInLayout(loaderLayout, e);
                        }

                        @Override
                        public void onNext(Object response) {
                            handleResponse((Response) response);
                        }

                        public void handleResponse(Response response) {
                        }

                        @Override
                        public void onComplete() {
                            loaderLayout.hideLoading();
                            // The timer text is made visible again because the previous onFinish
                            // hid it. The new countdown's onFinish will take the resendRequested
                            // branch.
                            resendText.setEnabled(false);
                            resendText.setTextColor(getResources().getColor(2131100882, null));
                            timerText.setVisibility(View.VISIBLE);
                            startResendCountdown();
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }


    /**
     * Handles otp verification
     */
    private void verifyOtp() {
        // Validate each of the inputs
        if (!isOtpInputValid()) {
            return;
        }

        final String digit1 = digit1Input.getText().toString();
        final String digit2 = digit2Input.getText().toString();
        final String digit3 = digit3Input.getText().toString();
        final String digit4 = digit4Input.getText().toString();

        // The fields are joined in order, so "1", "2", "3" and "4" give "1234".
        final String otpCode = digit1 + digit2 + digit3 + digit4;

        verifyOtpCode(otpCode);

        // The keyboard is hidden only after the verification request has been started.
        DialogUtils.hideKeyboard(this);
    }

    /**
     * Handles creating error reporting based on invalidity of the otp input
     *
     * @return true if the otp inputs are considered valid
     */
    private boolean isOtpInputValid() {
        // If any of the four fields is empty, errorText is shown and verification stops. The next
        // change in any field hides it again.
        if (TextUtils.isEmpty(digit1Input.getText().toString()) || TextUtils.isEmpty(digit2Input.getText().toString()) || TextUtils.isEmpty(digit3Input.getText().toString()) || TextUtils.isEmpty(digit4Input.getText().toString())) {
            errorText.setVisibility(View.VISIBLE);
            return false;
        }
        hideErrorText();
        return true;
    }

    /**
     * Sends a request to the server to verify otp code
     *
     * @param otpCode as a otpCode to sent
     */
    private void verifyOtpCode(String otpCode) {
        try {
            // This user object is read before the request and changed in handleResponse, so
            // saveUser writes this copy.
            final User clientUserObj = getUserSession().getUser();

            //Arrays so the observer can write them
            final String[] errorMessage = new String[1];
            final boolean[] success = new boolean[1];
            final boolean[] isGuest = new boolean[1];
            final Throwable[] failure = new Throwable[1];

            HashMap<String, String> params = new HashMap<>();

            params.put("api_id", getUserSession().getUser().apiId);
            params.put("sms_code", otpCode);

            createApiService().sendOtpVerification(params)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            disposables.add(d);
                            loaderLayout.showLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            loaderLayout.hideLoading();
                            ErrorDisplay.showError(OTPVerificationActivity.this, e);
                        }

                        @Override
                        public void onNext(Object response) {
                            handleResponse((Response) response);
                        }

                        public void handleResponse(Response response) {
                            try {
                                JSONObject responseObj = getUserSession().parseResponse(response);
                                // As in the other requests, a missing "error" key reads as 0,
                                // which means success.
                                if (responseObj.optInt("error") == 0) {
                                    success[0] = true;
                                    // getString throws when "api_id" is missing. The catch then
                                    // resets success and records the exception for onComplete to
                                    // show.
                                    clientUserObj.apiId = responseObj.getString("api_id");
                                    isGuest[0] = responseObj.optInt("is_guest") == 1;
                                    // The stored user's guest flag is cleared whatever value
                                    // "is_guest" had in the response.
                                    clientUserObj.isGuest = false;
                                    getUserSession().saveUser(clientUserObj);
                                } else {
                                    success[0] = false;
                                    errorMessage[0] = responseObj.optString("error_message");
                                }

                            } catch (Exception e) {
                                success[0] = false;
                                LogUtils.logError("Exception occurred while calling api", e);
                                failure[0] = e;
                            }
                        }

                        @Override
                        public void onComplete() {
                            loaderLayout.hideLoading();
                            // The loader is hidden before fetchUserProfile, which does not show it
                            // again while loading.
                            if (success[0]) {
                                fetchUserProfile();
                            } else if (failure[0] != null) {
                                ErrorDisplay.showError(OTPVerificationActivity.this, failure[0]);
                            } else {
                                ErrorDisplay.showSnackbarMessage(OTPVerificationActivity.this, errorMessage[0]);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * after otp verification get user profile detail
     */
    private void fetchUserProfile() {
        try {
            // This user object is filled from the contact details in onComplete and then saved.
            final User clientUserObj = getUserSession().getUser();

            createApiService().getContactDetails(getUserSession().getUser().apiId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            // No loader is shown for this request. Errors appear inside the loader
                            // layout through onError.
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(Object response) {
                            handleResponse((ContactDetailsResponse) response);
                        }

                        public void handleResponse(ContactDetailsResponse response) {
                            // The latest emission is kept in a field because onComplete, not
                            // onNext, decides what to do with it.
                            contactDetails = response;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loaderLayout, e);
                        }

                        @Override
                        public void onComplete() {

                            // Only the presence of the data section is checked. Without it, the
                            // empty state is shown and the screen stays open.
                            if (contactDetails.getContactDetailsData() != null) {

                                clientUserObj.name = contactDetails.getContactDetailsData().getFullName();
                                clientUserObj.email = contactDetails.getContactDetailsData().getEmail();
                                clientUserObj.phone = contactDetails.getContactDetailsData().getMobile();
                                clientUserObj.mMobileVerified = contactDetails.getContactDetailsData().getMobileVerified() == 1;
                                getUserSession().saveUser(clientUserObj);

                                // A full name starting with "Guest" routes to UserNameActivity.
                                // The result is forwarded to it only when a caller is waiting, so
                                // that screen's result reaches the caller.
                                if (contactDetails.getContactDetailsData().getFullName().startsWith("Guest")) {
                                    Intent userNameIntent = new Intent(OTPVerificationActivity.this, UserNameActivity.class);
                                    if (callingActivity != null) {
                                        userNameIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                    }
                                    startActivity(userNameIntent);
                                } else {
                                    // Otherwise the caller, if there is one, gets RESULT_OK with
                                    // "result" set to true. finish() then closes the screen in
                                    // both branches.
                                    if (callingActivity != null) {
                                        Intent intent = new Intent();
                                        intent.putExtra("result", true);
                                        setResult(RESULT_OK, intent);
                                    }
                                }
                                finish();
                            } else {

                                loaderLayout.showEmptyState(EmptyListState.NO_DATA);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The Done action runs the same checks and request as filling the fourth field. Returning
        // true consumes the event, and any other action is left to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            verifyOtp();
            return true;
        }
        return false;
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loaderLayout;
    }

    @Override
    protected void refreshContent() {
    }

    @Override
    public void finish() {
        // Overriding finish applies this transition to every finish call in the class, including
        // those after loading the profile and in onClick.
        super.finish();
        overridePendingTransition(2130772031, 2130772055);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(2130772032, 2130772055);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        // Taps on the resend link after the first one are ignored, because resendRequested is
        // never cleared.
        if (viewId == R.id.btn_resend_otp) {
            if (!resendRequested) {
                resendRequested = true;
                requestResendOtp();
            }

        } else if (viewId == R.id.btn_verify) {
            // Before a resend, the button verifies the code. After a resend, it skips
            // verification, passes the "order" extra from this intent to UserNameActivity as it
            // is, forwards the result if a caller is waiting, and finishes.
            if (!resendRequested) {
                verifyOtp();
            } else {

                Intent userNameIntent = new Intent(OTPVerificationActivity.this, UserNameActivity.class);
                userNameIntent.putExtra("order", getIntent().getSerializableExtra("order"));
                if (callingActivity != null) {
                    userNameIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                }
                startActivity(userNameIntent);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so that onTick and onFinish cannot update views after
        // destruction. Clearing the container disposes any requests still running, and both happen
        // before super.onDestroy.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        disposables.clear();
        super.onDestroy();
    }
}
