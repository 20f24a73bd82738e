/*
 * Registers a new account from name, email, mobile and password, then signs the user in and routes
 * onward. RegisterWatcher keeps the submit button enabled only while isFormFilled holds. A tap, or
 * the watcher's submit callback while the button is enabled, runs validateForm and then
 * submitRegistration. Parsing happens in onNext: storeResponse records the outcome in three
 * one-slot arrays, and onComplete picks success, thrown failure or server message from them. The
 * request's Disposable is kept so onDestroy can dispose it.
 */
package com.lorrovia.androidapp.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.core.AsyncDataLoader;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.DebouncedTextWatcher;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.ui.location.SelectLocationActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

import app.ui.base.DrawerBaseActivity;
import app.ui.binding.RegisterBinding;
import io.reactivex.disposables.Disposable;
import app.error.ErrorDisplay;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;

import org.json.JSONObject;

import retrofit2.Response;

import app.api.ApiParser;

public class RegisterActivity extends DrawerBaseActivity {

    private RegisterBinding binding;
    /**
     * Only cancelled and cleared in disposeRequest.
     */
    private AsyncDataLoader disposable;
    /**
     * Captured in onSubscribe so the running request can be disposed.
     */
    private Disposable requestDisposable;

    @Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		resetNavigation();
		binding = RegisterBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

        binding.submitButton.setOnClickListener(this::onSubmitClick);
        RegisterWatcher watcher = new RegisterWatcher();
        binding.usernameInput.addTextChangedListener(watcher);
        binding.emailInput.addTextChangedListener(watcher);
        binding.mobileInput.addTextChangedListener(watcher);
        binding.passwordInput.addTextChangedListener(watcher);
        binding.submitButton.setEnabled(false);
        binding.chatButton.setOnClickListener(this::openChat);
	}

    @Override
	protected void onDestroy()
	{
		super.onDestroy();

		// Disposing stops the request from delivering callbacks that would touch views after the
		// screen is gone.
		disposeRequest();
	}

    private void disposeRequest()
	{
		// The null checks and the reset to null make repeated calls do nothing.
		if (disposable != null) {
			disposable.cancel();
			disposable = null;
		}
		if (requestDisposable != null) {
			requestDisposable.dispose();
			requestDisposable = null;
		}
	}

    private boolean isFormFilled() {
        // Only the username is trimmed, so a name made of spaces keeps the button disabled. The
        // other fields just need any character.
        return !TextUtils.isEmpty(binding.usernameInput.getText().toString().trim())
                && !TextUtils.isEmpty(binding.emailInput.getText().toString())
                && !TextUtils.isEmpty(binding.mobileInput.getText().toString())
                && !TextUtils.isEmpty(binding.passwordInput.getText().toString());
    }

    private boolean validateForm() {
        // Every check runs instead of stopping at the first, so one tap can request several
        // snackbars. The result is false if any check failed.
        boolean valid = true;

        if (TextUtils.isEmpty(binding.usernameInput.getText().toString())) {
            showError("Enter username");
            valid = false;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(binding.emailInput.getText().toString()).matches()) {
            showError(getString(2131951982));
            valid = false;
        }

        if (TextUtils.isEmpty(binding.mobileInput.getText().toString())) {
            showError(getString(2131951983));
            valid = false;
        }

        // Six-character minimum, the same as on the other password screens.
        if (binding.passwordInput.getText().toString().length() < 6) {
            showError(getString(2131952328));
            valid = false;
        }

        return valid;
    }

	private void onSubmitClick(View v)
	{
        validateAndRegister();
	}

    private void submitRegistration() {
        try {
            HashMap<String, Object> requestMap = new HashMap<>();
            requestMap.put("full_name", binding.usernameInput.getText().toString().trim());
            requestMap.put("email", binding.emailInput.getText().toString());
            requestMap.put("mobile", binding.mobileInput.getText().toString());
            requestMap.put("password", binding.passwordInput.getText().toString());
            // The form has one password field, so its value is sent as both password and
            // confirm_password.
            requestMap.put("confirm_password", binding.passwordInput.getText().toString());
            requestMap.put("device_id", getUserSession().getDeviceId());

            // One-element arrays let the anonymous observer write results that onComplete reads
            // later, because captured locals must be effectively final.
            final String[] message = new String[1];
            final boolean[] status = new boolean[1];
            final Throwable[] failure = new Throwable[1];

            createApiService().register(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onComplete() {
                        binding.loaderView.hideLoading();
                        // On success with both delivery location and address known, the app goes
                        // straight to RestaurantHomeActivity. Otherwise startClassesWithRedirect
                        // opens SelectLocationActivity with RestaurantHomeActivity passed along.
                        if (status[0]) {
							if (App.getApiManager().getDeliveryLocation() != null && App.getApiManager().getAddress() != null) {
								startActivity(new Intent(RegisterActivity.this, RestaurantHomeActivity.class));
								finishWithRedirect();
							} else {
								startClassesWithRedirect(SelectLocationActivity.class, RestaurantHomeActivity.class, true, true);
								finish();
							}
                        } else if (failure[0] != null) {
                            ErrorDisplay.showError(RegisterActivity.this, failure[0]);
                        } else {
                            ErrorDisplay.showSnackbarMessage(RegisterActivity.this, message[0]);
                        }
                    }

                    @Override
					public void onNext(Response t) {
						storeResponse(t);
					}

					@Override
					public void onSubscribe(Disposable d) {
						// Kept so disposeRequest can cancel the call.
						requestDisposable = d;
						binding.loaderView.showLoading();
						DialogUtils.hideKeyboard(RegisterActivity.this);
					}

						protected void storeResponse(Response t) {
							try {
								JSONObject resObj = getUserSession().parseResponse(t);

                                // An error value of 0 counts as success, and so does a missing
                                // error key, because optInt reads it as 0.
                                if (resObj.optInt("error") == 0) {
									getUserSession().checkApiResponse(resObj);

									User user = ApiParser.parseUserDetails(resObj);
									// The user is set before saveAuthData stores the rest of the
									// response. status is flipped last, so a throw in any earlier
									// step leaves it false.
									getUserSession().setUser(user);
									getUserSession().saveAuthData(resObj);
									status[0] = true;
                                } else {
                                    message[0] = resObj.optString("message");
								}

							} catch (Exception e) {
								// status stays false, so onComplete takes the failure branch and
								// shows this error when no message was set.
								LogUtils.logError("Exception occurred while calling api", e);
								failure[0] = e;
							}
						}

						@Override public void onError(Throwable e)
						{
                            // Transport errors end the stream here instead of in onComplete, so
                            // none of the arrays are read.
                            ErrorDisplay.showErrorInLayout(binding.loaderView, e);
                        }

                });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    private void showError(String message) {
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }

    private class RegisterWatcher extends DebouncedTextWatcher {
        @Override
        protected void onTextDebounced(String text) {
            if (isFormFilled()) binding.submitButton.setEnabled(true);
            else binding.submitButton.setEnabled(false);
        }

        @Override
        protected void onTextCleared() {
            binding.submitButton.setEnabled(false);
        }

        @Override
        protected void onSubmit(String text) {
            // Submits only when the filled-form check has already enabled the button.
            if (binding.submitButton.isEnabled()) {
                validateAndRegister();
            }
        }
    }

    private void validateAndRegister() {
        // Submission happens only when every field passed validation.
        if (validateForm()) {
            submitRegistration();
        }
    }

    private void openChat(View v) {
        onBackPressed();
    }

	@Override
	protected void refreshContent()
	{
		if (App.isNetworkAvailable()) {
			binding.loaderView.hideLoading();
		}
	}

	@Override protected LoaderLayout getLoaderLayout()
	{
		return binding.loaderView;
	}
}
