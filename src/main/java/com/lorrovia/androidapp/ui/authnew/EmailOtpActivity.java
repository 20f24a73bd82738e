/*
 * Verifies a one-time code sent to the email address from the launching intent and, on success,
 * opens NewPasswordActivity with the api_id the server returns. The code is typed into four fields
 * bound as emailInput, passwordInput, phoneInput and nameInput. Text watchers move focus forward
 * when a field gets text and back when it is emptied, and they call onOtpEntered, which submits
 * only when all four hold text. A 30-second CountDownTimer hides the resend link and shows a
 * countdown, and the link reappears when the timer ends. resendOtp asks the server for a new code
 * and restarts the timer once the response passes the check.
 */
package com.lorrovia.androidapp.ui.authnew;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.ui.base.DrawerBaseActivity;
import app.ui.binding.RegisterFormBinding;
import io.reactivex.disposables.Disposable;
import app.error.ErrorDisplay;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import transitions.ActivityTransitions;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Response;

public class EmailOtpActivity extends DrawerBaseActivity {
    /**
     * Read from the key_user_email extra, shown in labelOne and sent as user_name by both the
     * resend and the verify requests.
     */
    private String userEmail;
    /**
     * Latest response of the resend request, written in its onNext and read in its onComplete; the
     * verify observer keeps its own field.
     */
    private Response response;


    /**
     * Cancelled in onDestroy; replaced by a new timer each time startResendTimer runs.
     */
    private CountDownTimer resendTimer;
    /**
     * Countdown length and tick period in milliseconds: 30000 with a 1000 tick gives a label that
     * counts down once per second for about 30 seconds.
     */
    private long timeoutMillis = 30000;
    private long tickIntervalMillis = 1000;
    /**
     * Updated on each tick with the time left.
     */
    private long remainingMillis = 0;
    private RegisterFormBinding binding;


    @Override
    public void onCreate(Bundle inputBundle) {
        super.onCreate(inputBundle);
        this.resetNavigation();
        this.binding = RegisterFormBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        this.userEmail = this.getIntent().getStringExtra("key_user_email");
        binding.labelOne.setText(this.userEmail);

        // Started at once, so the resend link stays hidden during the first countdown.
        this.startResendTimer();

        this.setupOtpFields();

        binding.labelThree.setOnClickListener(this::onResendClick);
        binding.avatarImage.setOnClickListener(this::openChat);
        binding.titleText.setOnClickListener(this::onWrongEmailClick);
    }

    private void setupOtpFields() {
        // Focuses the first code field and opens the keyboard.
        this.binding.emailInput.requestFocus();
        DialogUtils.showKeyboard(this);


        this.binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable inputEditable) {
                // Text in the first field moves focus to the second; there is no back step, since
                // no field comes before it.
                if (inputEditable.length() > 0) {
                    binding.emailInput.clearFocus();
                    binding.passwordInput.requestFocus();
                    binding.passwordInput.setCursorVisible(true);
                    onOtpEntered();
                }
            }
        });


        this.binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable inputEditable) {
                // Text moves focus forward to the third field, and emptying it moves back to the
                // first, so repeated backspaces walk back through the fields.
                if (inputEditable.length() > 0) {
                    binding.passwordInput.clearFocus();
                    binding.phoneInput.requestFocus();
                    binding.phoneInput.setCursorVisible(true);
                    onOtpEntered();
                } else {
                    binding.passwordInput.clearFocus();
                    binding.emailInput.requestFocus();
                    binding.emailInput.setCursorVisible(true);

                }
            }
        });

        this.binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable inputEditable) {
                // Text moves focus forward to the last field, and emptying it moves back to the
                // second.
                if (inputEditable.length() > 0) {
                    binding.phoneInput.clearFocus();
                    binding.nameInput.requestFocus();
                    binding.nameInput.setCursorVisible(true);
                    onOtpEntered();
                } else {
                    binding.phoneInput.clearFocus();
                    binding.passwordInput.requestFocus();
                    binding.passwordInput.setCursorVisible(true);
                }
            }
        });

        this.binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable inputEditable) {
                // The last field has no next field, so text only triggers the check; emptying it
                // moves focus back to the third.
                if (inputEditable.length() > 0) {
                    onOtpEntered();
                } else {
                    binding.nameInput.clearFocus();
                    binding.phoneInput.requestFocus();
                    binding.phoneInput.setCursorVisible(true);
                }
            }
        });
    }

    private void startResendTimer() {
        resendTimer = new CountDownTimer(timeoutMillis, tickIntervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The link is hidden on every tick. Integer division turns the time left into
                // whole seconds, so 12400 ms shows "Resend email in 12s".
                binding.labelThree.setVisibility(View.GONE);
                binding.labelFour.setText("Resend email in " + millisUntilFinished / 1000 + "s");
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Swaps the countdown label for the resend link.
                binding.labelFour.setVisibility(View.GONE);
                binding.labelThree.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    private void onResendClick(View view) {
        this.resendOtp();
    }

    private void onWrongEmailClick(View view) {
        Intent intent = new Intent(this, MobileLoginActivity.class);
        // With CLEAR_TOP, if MobileLoginActivity is already in the task, the activities above it,
        // including this one, are finished instead of a new copy stacking on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Uses no enter animation and slides this screen down as it leaves.
        overridePendingTransition(R.anim.none, R.anim.slide_down_out);
    }

    private void verifyOtp() {

        // Joins the fields in a fixed order from first to last, so entries "4", "7", "1", "9" give
        // "4719".
        String otpCode = binding.emailInput.getText().toString()
                + binding.passwordInput.getText().toString()
                + binding.phoneInput.getText().toString()
                + binding.nameInput.getText().toString();
        this.submitOtpCode(otpCode);
        // The keyboard is hidden after the verify request has been started.
        DialogUtils.hideKeyboard(this);
    }


    private void resendOtp() {
        try {
            Map<String, Object> params = new HashMap<>();
            // Only the email is sent, under the user_name key.
            params.put("user_name", userEmail);
            createApiService().resendEmailOtp(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            binding.loaderLayout.showLoader();
                            DialogUtils.hideKeyboard(EmailOtpActivity.this);
                        }

                        @Override
                        public void onComplete() {
                            // Hiding the loader before parsing leaves it cleared even when the
                            // check fails.
                            binding.loaderLayout.hideLoader();
                            try {
                                binding.loaderLayout.hideLoader();
                                // Reads the response that onNext stored in the activity field.
                                JSONObject response = getUserSession().parseResponse(EmailOtpActivity.this.response);
                                getUserSession().checkApiResponse(response);
                                // The countdown label, which onFinish hid, is shown again and the
                                // link hidden before a fresh timer starts.
                                binding.labelFour.setVisibility(View.VISIBLE);
                                binding.labelThree.setVisibility(View.GONE);
                                startResendTimer();

                            } catch (Exception e) {
                                // A failed check or parse shows the error and does not restart the
                                // timer, so the resend link stays available.
                                ErrorDisplay.showError(EmailOtpActivity.this, e);
                            }
                        }

                        @Override
                        public void onNext(Object response) {
                            this.storeResponse((Response) response);
                        }

                        public void storeResponse(Response result) {
                            EmailOtpActivity.this.response = result;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, e);
                        }
                    });

        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }

    }


    private void onOtpEntered() {
        // All four fields must hold text. The watchers call this on each entry, so the request
        // goes out as soon as the last empty field is filled, in any order. A later edit that
        // leaves all four non-empty sends another request.
        if (!TextUtils.isEmpty(binding.emailInput.getText().toString()) && !TextUtils.isEmpty(binding.passwordInput.getText().toString()) && !TextUtils.isEmpty(binding.phoneInput.getText().toString()) && !TextUtils.isEmpty(binding.nameInput.getText().toString())) {
            this.verifyOtp();
        }
    }

    private void submitOtpCode(String otpCode) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("user_name", userEmail);
            // The code is sent with the email under the user_name key, as in resendOtp.
            params.put("otp_code", otpCode);
            createApiService().verifyEmailOtp(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Shown while verifying; the success path leaves the screen, so only
                            // the other paths hide it.
                            binding.loaderLayout.showLoader();
                        }

                        @Override
                        public void onComplete() {
                            try {
                                // this.response is the observer's own field set by onNext, not the
                                // activity field used by resendOtp.
                                JSONObject response = getUserSession().parseResponse(this.response);
                                getUserSession().checkApiResponse(response);
                                // error equal to 0 means the code was accepted; getInt and
                                // getString throw when a key is missing, which lands in the catch
                                // below.
                                if (response.getInt("error") == 0) {
                                    String apiId = response.getString("api_id");

                                    Intent intent = new Intent(EmailOtpActivity.this, NewPasswordActivity.class);
                                    intent.putExtra("key_api_id", apiId);
                                    startActivity(intent);
                                    ActivityTransitions.applyTransition(EmailOtpActivity.this);
                                    // Finished so going back from the new-password screen does not
                                    // return to code entry.
                                    finish();
                                } else {
                                    binding.loaderLayout.hideLoader();
                                    // The server's message is shown, and the fields keep their
                                    // text for another try.
                                    String message = response.getString("message");
                                    Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();

                                }

                            } catch (Exception e) {
                                binding.loaderLayout.hideLoader();
                                ErrorDisplay.showError(EmailOtpActivity.this, e);
                            }
                        }

                        @Override
                        public void onNext(Object response) {
                            this.storeResponse((Response) response);
                        }

                        // Holds the verify response for onComplete, separate from the activity's
                        // resend response.
                        private Response response;

                        public void storeResponse(Response result) {
                            this.response = result;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport errors are shown in the loader layout instead of running
                            // onComplete.
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, e);
                        }
                    });

        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    private void openChat(View view) {
        // Despite the method's name, the avatar image simply goes back.
        onBackPressed();
    }

    @Override
    protected void refreshContent() {
        // Hides the loader only when the network is available.
        if (App.isNetworkAvailable()) {
            this.binding.loaderLayout.hideLoader();
        }
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return this.binding.loaderLayout;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks, which update this activity's binding.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }
}
