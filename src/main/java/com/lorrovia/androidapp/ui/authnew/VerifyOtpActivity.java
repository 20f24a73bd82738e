/*
 * Drives the code check through two requests, both using the api_id of the user already in the
 * session: one resends the SMS, the other checks the typed code. Each request runs on an io thread
 * and reports on the main thread; its Observer shows the loader on subscribe, collects the parsed
 * outcome in onNext, and acts on it only in onComplete. On success the verified user is saved and
 * the screen redirects, to location selection when the app has no city or delivery location yet.
 */
package com.lorrovia.androidapp.ui.authnew;

import android.os.Bundle;
import android.view.View;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.databinding.ActivityVerifyOtpBinding;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.ui.location.SelectLocationActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;

import java.util.HashMap;

import app.api.ApiParser;
import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;
import io.reactivex.Observer;
import transitions.ActivityTransitions;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * The mobile login's code screen: MobileLoginActivity opens it once the server has sent the SMS
 * code to the number in the "key_user_number" extra. A good code stores the verified user, who
 * then goes on the way MobileLoginActivity's other logins go.
 */
public class VerifyOtpActivity extends DrawerBaseActivity {

    /**
     * Set in onCreate before anything reads it; getLoaderLayout and every callback go through it.
     */
    private ActivityVerifyOtpBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVerifyOtpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        resetNavigation();

        // The number comes from the launching intent; without the extra, getString formats it as
        // the text null.
        binding.txvChooseOption.setText(getString(R.string.verify_otp_sent_to, getIntent().getStringExtra("key_user_number")));
        binding.txvSubmit.setOnClickListener(this::onSubmitClicked);
        binding.txvResendOtp.setOnClickListener(this::onResendClicked);
        binding.etOtp.requestFocus();
    }

    private void onSubmitClicked(View view) {
        String code = binding.etOtp.getText().toString().trim();
        // An empty code is not sent; the user is asked for it, as on the other code screens.
        if (code.isEmpty()) {
            ErrorDisplay.showSnackbarMessage(this, getString(R.string.enter_otp));
            return;
        }
        verifyCode(code);
    }

    private void onResendClicked(View view) {
        try {
            // One-element arrays let the anonymous Observer pass results from onNext to
            // onComplete, since captured locals must be effectively final.
            String[] message = new String[1];
            Throwable[] failure = new Throwable[1];
            createApiService().resendOtp(getUserSession().getUser().apiId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            binding.loaderLayoutVerifyOtp.showLoading();
                        }

                        @Override
                        public void onNext(Response response) {
                            try {
                                // optString gives an empty string when the reply has no message,
                                // so the snackbar may then be empty.
                                message[0] = getUserSession().parseResponse(response).optString("message");
                            } catch (Exception e) {
                                LogUtils.logError("Exception occurred while calling api", e);
                                failure[0] = e;
                            }
                        }

                        @Override
                        public void onComplete() {
                            binding.loaderLayoutVerifyOtp.hideLoading();
                            // The loader is hidden first; a parse failure from onNext then takes
                            // precedence over the message.
                            if (failure[0] != null) {
                                ErrorDisplay.showError(VerifyOtpActivity.this, failure[0]);
                            } else {
                                ErrorDisplay.showSnackbarMessage(VerifyOtpActivity.this, message[0]);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.loaderLayoutVerifyOtp, e);
                        }
                    });
        } catch (Exception e) {
            // Covers failures before subscribing, such as in createApiService or getUser; these
            // are only logged and nothing is shown.
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Sends the code with the api_id that the OTP request saved. A refused code shows the
     * server's message and leaves the screen as it is.
     */
    private void verifyCode(String code) {
        try {
            String[] errorMessage = new String[1];
            boolean[] success = new boolean[1];
            Throwable[] failure = new Throwable[1];
            HashMap<String, String> params = new HashMap<>();
            params.put("api_id", getUserSession().getUser().apiId);
            params.put("sms_code", code);

            createApiService().sendOtpVerification(params)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            binding.loaderLayoutVerifyOtp.showLoading();
                            DialogUtils.hideKeyboard(VerifyOtpActivity.this);
                        }

                        @Override
                        public void onNext(Response response) {
                            try {
                                JSONObject responseJson = getUserSession().parseResponse(response);
                                // optInt returns 0 when the key is absent, so a reply with no
                                // error field counts as success, while error 1 takes the else
                                // branch.
                                if (responseJson.optInt("error") == 0) {
                                    User user = ApiParser.parseUser(responseJson);
                                    // Marked verified before saving so that the stored user
                                    // carries the flag.
                                    user.mMobileVerified = true;
                                    getUserSession().saveUser(user);
                                    success[0] = true;
                                } else {
                                    errorMessage[0] = responseJson.optString("error_message");
                                }
                            } catch (Exception e) {
                                LogUtils.logError("Exception occurred while calling api", e);
                                failure[0] = e;
                            }
                        }

                        @Override
                        public void onComplete() {
                            // Returns before hideLoading, so hideLoading is not called after the
                            // error has been put in the loader layout.
                            if (failure[0] != null) {
                                ErrorDisplay.showErrorInLayout(binding.loaderLayoutVerifyOtp, failure[0]);
                                return;
                            }
                            binding.loaderLayoutVerifyOtp.hideLoading();
                            if (success[0]) {
                                // With both a selected city and a delivery location already known,
                                // finishWithRedirect is used; if either is null,
                                // SelectLocationActivity is started together with
                                // RestaurantHomeActivity.
                                if (App.getApiManager().getSelectedCity() != null && App.getApiManager().getDeliveryLocation() != null) {
                                    finishWithRedirect();
                                } else {
                                    startClassesWithRedirect(SelectLocationActivity.class, RestaurantHomeActivity.class, true, true);
                                }
                                // Runs after either branch, so the transition applies whichever
                                // screen comes next.
                                ActivityTransitions.animate(VerifyOtpActivity.this);
                            } else {
                                // A refusal keeps the typed code in place; optString yields an
                                // empty message if error_message is missing.
                                ErrorDisplay.showSnackbarMessage(VerifyOtpActivity.this, errorMessage[0]);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error ends the stream without onComplete, so results collected in
                            // onNext are never acted on.
                            ErrorDisplay.showErrorInLayout(binding.loaderLayoutVerifyOtp, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    protected void refreshContent() {
        // Only with a network does a refresh clear the loader; offline it stays as it is.
        if (App.isNetworkAvailable()) {
            binding.loaderLayoutVerifyOtp.hideLoading();
        }
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        // Needs binding, so it must not be called before onCreate has inflated the layout.
        return binding.loaderLayoutVerifyOtp;
    }
}
