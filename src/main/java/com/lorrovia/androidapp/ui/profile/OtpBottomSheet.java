/*
 * Shows a bottom sheet where the user types a code split across four input fields, then verifies
 * it with the server. onViewCreated calls setupOtpInputs, whose text watchers move focus from
 * field to field and, once the last field fills, call submitOtp, which checks all four fields and
 * passes the joined code to verifyOtp. A successful verify updates and stores the session user,
 * reports to the host through OtpCallback and dismisses the sheet; the resend label calls
 * resendOtp instead. Each request's Disposable goes into one CompositeDisposable that
 * onDestroyView clears, and the loader is shown on subscribe and hidden on completion.
 */
package com.lorrovia.androidapp.ui.profile;

import app.ui.binding.FormBinding3;

import app.api.ApiClient;
import api.ApiService;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.User;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import app.error.ErrorDisplay;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import app.network.ApiManager;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Response;

public class OtpBottomSheet extends BottomSheetDialogFragment {

    /**
     * Only used to fill the prompt label in onCreateView; requests identify the user by the
     * session user's apiId, not by this number.
     */
    private String phoneNumber;
    /**
     * Set in onCreateView; every text watcher, click listener and request callback reads its views
     * through it.
     */
    private FormBinding3 binding;
    /**
     * Latest raw reply from the resend request. Its onComplete reads it.
     */
    private Response response;
    /**
     * The host context, cast in onCreateView; verifyOtp notifies it once verification succeeds.
     */
    private OtpCallback callback;
    /**
     * Holds the Disposable of each started request so onDestroyView can cancel them all together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public OtpBottomSheet(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Wires the four fields as a chain in the order firstInput, thirdInput, fourthInput,
     * secondInput: typing into a field moves focus forward and clearing it moves focus back. So
     * typing 1, 2, 3, 4 fills the fields in that order, and submitOtp joins them as "1234".
     */
    private void setupOtpInputs() {

        // Starts on the first field of the chain and opens the keyboard so the user can type at
        // once.
        binding.firstInput.requestFocus();
        DialogUtils.showKeyboard(requireContext());

        // move focus between the OTP digit fields as they are filled or cleared
        binding.firstInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // No else branch here, because there is no earlier field to step back to when this
                // one is cleared.
                if (editable.length() > 0) {
                    binding.firstInput.clearFocus();
                    binding.thirdInput.requestFocus();
                    binding.thirdInput.setCursorVisible(true);

                }
            }
        });

        binding.thirdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Empty text here means the user deleted this digit, so focus returns to
                // firstInput.
                if (editable.length() > 0) {
                    binding.thirdInput.clearFocus();
                    binding.fourthInput.requestFocus();
                    binding.fourthInput.setCursorVisible(true);
                } else {
                    binding.thirdInput.clearFocus();
                    binding.firstInput.requestFocus();
                    binding.firstInput.setCursorVisible(true);
                }
            }
        });

        binding.fourthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Forward goes to secondInput, the last field of the chain; deleting goes back to
                // thirdInput.
                if (editable.length() > 0) {
                    binding.fourthInput.clearFocus();
                    binding.secondInput.requestFocus();
                    binding.secondInput.setCursorVisible(true);
                } else {
                    binding.fourthInput.clearFocus();
                    binding.thirdInput.requestFocus();
                    binding.thirdInput.setCursorVisible(true);
                }
            }
        });

        binding.secondInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filling the last field submits at once; submitOtp still rejects the code if an
                // earlier field was cleared in the meantime. Clearing it disables actionButton and
                // steps back to fourthInput.
                if (editable.length() > 0) {
                    binding.actionButton.setEnabled(true);
                    submitOtp();
                } else {
                    binding.actionButton.setEnabled(false);
                    binding.secondInput.clearFocus();
                    binding.fourthInput.requestFocus();
                    binding.fourthInput.setCursorVisible(true);
                }
            }
        });

        // thirdLabel requests a new code through onSubmitClicked, which calls resendOtp.
        binding.thirdLabel.setOnClickListener(this::onSubmitClicked);
    }

    /**
     * Only calls resendOtp; sending the typed code is driven by the last field's text watcher.
     */
    private void onSubmitClicked(View view) {
        resendOtp();
    }

    /**
     * Joins the fields in chain order and starts verification; the keyboard is hidden right after
     * the request starts, without waiting for its reply.
     */
    private void submitOtp() {
        if (validateOtpInput()) {
            final String otp = binding.firstInput.getText().toString()
                    + binding.thirdInput.getText().toString()
                    + binding.fourthInput.getText().toString()
                    + binding.secondInput.getText().toString();
            verifyOtp(otp);

            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(requireView().getWindowToken(), 0);
        }
    }

    /**
     * Returns false when any of the four fields is empty, so a partly filled code is not sent.
     */
    private boolean validateOtpInput() {

        if (TextUtils.isEmpty(binding.firstInput.getText().toString())
                || TextUtils.isEmpty(binding.thirdInput.getText().toString())
                || TextUtils.isEmpty(binding.fourthInput.getText().toString())
                || TextUtils.isEmpty(binding.secondInput.getText().toString())) {

            DialogUtils.showMessage(getContext(), getContext().getString(R.string
                    .enter_otp), null);

            return false;
        }

        return true;
    }

    /**
     * Sends the session user's apiId together with the typed code as sms_code. The observer keeps
     * the reply from onNext in its own response field and onComplete parses it: an error value of
     * 1 shows a retry message and leaves the sheet open, and any other value counts as success.
     */
    private void verifyOtp(String otp) {

        try {
            // If requireUser or building the request throws, the outer catch only logs it; no
            // loader or message appears.
            User user = getUserSession().requireUser();
            HashMap<String, String> params = new HashMap<>();
            params.put("api_id", user.apiId);
            params.put("sms_code", otp);

            getAuthApi()
                    .verifyRegisterMobileCode(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Observer() {

                                @Override
                                public void onComplete() {
                                    binding.loader.hideLoader();
                                    try {
                                        // response here resolves to the observer's own field set
                                        // in handleResponse, not to the sheet's field.
                                        JSONObject responseJson = getUserSession().parseResponse(response);

                                        if (responseJson.getInt("error") == 1) {
                                            DialogUtils.showMessage(getContext(), "Enter correct otp.", null);
                                            return;
                                        }

                                        // On success the server's api_id replaces the user's. The
                                        // user is stored once before onProfileChanged and again
                                        // after mMobileVerified is set, so the host hears of the
                                        // profile change before the verified flag is saved.
                                        user.apiId = responseJson.getString("api_id");
                                        user.isGuest = false;
                                        getUserSession().setUser(user);
                                        callback.onProfileChanged();

                                        user.mMobileVerified = true;
                                        getUserSession().setUser(user);

                                        // Dismisses before calling onVerificationComplete, so the
                                        // host is notified while the sheet is already closing.
                                        dismiss();
                                        callback.onVerificationComplete();
                                    } catch (Exception e) {
                                        // A parse failure, including a missing error or api_id key
                                        // (JSONObject.getInt and getString throw JSONException),
                                        // is reported through ErrorDisplay.
                                        ErrorDisplay.showError(getActivity(), e);
                                    }
                                }

                                @Override
                                public void onNext(Object value) {
                                    handleResponse((Response) value);
                                }

                                // Shadows OtpBottomSheet.response, so verify replies are never
                                // written to the sheet's field.
                                private Response response;

                                public void handleResponse(Response response) {
                                    this.response = response;
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    // onComplete does not run after onError, so the loader is not
                                    // hidden here; the error is shown in the loader layout
                                    // instead.
                                    ErrorDisplay.showErrorInLayout(binding.loader, e);
                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                    // Registering the Disposable first lets onDestroyView cancel
                                    // the request; the loader appears before any reply arrives.
                                    disposables.add(d);
                                    binding.loader.showLoader();
                                }
                            });

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Builds a new ApiService from the Retrofit instance on each call.
     */
    public ApiService getAuthApi() {
        return ApiClient.getRetrofit(requireContext()).create(ApiService.class);
    }

    /**
     * Session access goes through the app-wide ApiManager held by App.
     */
    public ApiManager getUserSession() {
        return App.getApiManager();
    }

    /**
     * Asks the server to send a new code for the session user. onComplete passes the parsed reply
     * to checkApiResponse and surfaces any exception through ErrorDisplay. Unlike verifyOtp, the
     * reply is kept in the sheet's response field.
     */
    public void resendOtp() {
        try {
            final User user = getUserSession().requireUser();

            getAuthApi()
                    .sendVerificationCode(user.apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Observer() {

                                @Override
                                public void onComplete() {
                                    binding.loader.hideLoader();
                                    try {
                                        JSONObject responseJson = getUserSession().parseResponse(response);
                                        getUserSession().checkApiResponse(responseJson);
                                    } catch (Exception e) {
                                        ErrorDisplay.showError(getActivity(), e);
                                    }
                                }

                                @Override
                                public void onNext(Object value) {
                                    handleResponse((Response) value);
                                }

                                public void handleResponse(Response response) {
                                    OtpBottomSheet.this.response = response;
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    ErrorDisplay.showErrorInLayout(binding.loader, e);
                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                    disposables.add(d);
                                    binding.loader.showLoader();
                                }
                            });

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FormBinding3.inflate(inflater, container, false);
        // The host context must implement OtpCallback, or this cast throws ClassCastException.
        callback = (OtpCallback) getContext();
        // Fills the prompt by inserting phoneNumber into a format string resource.
        binding.firstLabel.setText(getString(R.string.enter_code_sent_to_s, phoneNumber));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, so setupOtpInputs can focus a field and show the keyboard.
        setupOtpInputs();
    }

    @Override
    public void onDestroyView() {
        // Cancels pending verify or resend calls so their callbacks do not reach the binding after
        // the view is gone; clear, unlike dispose, leaves the container usable if the view is
        // created again.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Implemented by the host context: onProfileChanged fires after the new apiId is stored, and
     * onVerificationComplete fires after the sheet is dismissed.
     */
    public interface OtpCallback {
        void onVerificationComplete();
        void onProfileChanged();
    }
}
