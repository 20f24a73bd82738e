/*
 * Completes a password reset with a code the user received, then logs the user in and routes
 * onward. The email arrives as the "email" intent extra and is sent as user_name together with the
 * code and the new password. ResetPasswordWatcher enables the submit button only while all three
 * fields are non-empty. Clicks, or the confirm field's keyboard action, then pass through
 * validatePasswords before submitReset. onNext stores the reply in a field that onComplete parses
 * into a User, and the request's Disposable is held so onDestroy can dispose it.
 */
package com.lorrovia.androidapp.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.AsyncDataLoader;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.DebouncedTextWatcher;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.ui.location.SelectLocationActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import app.ui.base.DrawerBaseActivity;
import io.reactivex.disposables.Disposable;
import app.error.ErrorDisplay;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;

import org.json.JSONObject;

import retrofit2.Response;

import app.api.ApiParser;

public class ResetPasswordActivity extends DrawerBaseActivity implements View.OnClickListener {

	private LoaderLayout loaderLayout;
	private EditText codeInput;
	private EditText passwordInput, confirmInput;
    private TextInputLayout passwordLayout, confirmLayout;
    private TextView submitButton;
	/**
	 * Only cancelled and cleared in disposeRequest.
	 */
	private AsyncDataLoader disposable;
	private Disposable requestDisposable;
	private Response response;
	/**
	 * getStringExtra returns null when the extra is absent, and that null goes into the request
	 * map as is.
	 */
	private String email;

    @Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		resetNavigation();
		setContentView(2131558547);

		email = getIntent().getStringExtra("email");
		loaderLayout = findViewById(R.id.reset_loader_layout);

		codeInput = findViewById(R.id.input_verification_code);
		passwordInput = findViewById(R.id.input_password);
		confirmInput = findViewById(R.id.input_confirm_password);
        passwordLayout = findViewById(R.id.layout_password);
        confirmLayout = findViewById(R.id.layout_confirm_password);

		submitButton = findViewById(R.id.btn_reset_password);
		// The activity itself is the click listener, so onClick filters by view id.
		submitButton.setOnClickListener(this);

        ResetPasswordWatcher watcher = new ResetPasswordWatcher();
        codeInput.addTextChangedListener(watcher);
        passwordInput.addTextChangedListener(watcher);
        confirmInput.addTextChangedListener(watcher);
        confirmInput.setOnEditorActionListener(watcher);
        submitButton.setEnabled(false);
	}

    @Override
	protected void onDestroy()
	{
		super.onDestroy();

		// Disposing the saved request keeps callbacks from reaching views after destruction.
		disposeRequest();
	}

	private void disposeRequest()
	{
		if (disposable != null) {
			disposable.cancel();
			disposable = null;
		}
		if (requestDisposable != null) {
			requestDisposable.dispose();
			requestDisposable = null;
		}
	}

    @Override
	public void onClick(View v)
	{
        if (v.getId() == R.id.btn_reset_password) {
            validateAndSubmit();
        }
	}

    private boolean areFieldsFilled() {
        // The text is not trimmed, so a single space counts as filled.
        return !TextUtils.isEmpty(codeInput.getText().toString())
                && !TextUtils.isEmpty(passwordInput.getText().toString())
                && !TextUtils.isEmpty(confirmInput.getText().toString());
    }

    private boolean validatePasswords() {
        // Both checks always run, so both input layouts refresh together, and
        // setErrorEnabled(false) clears an error left from an earlier attempt. For password "abc"
        // and confirm "abd", both layouts show errors and the result is false.
        boolean isValidLength = true;
        boolean isMatching = true;
        if (passwordInput.getText().toString().length() < 6) {
            isValidLength = false;
            passwordLayout.setError(getString(2131952328));
        } else {
            passwordLayout.setErrorEnabled(false);
        }

        if (!passwordInput.getText().toString().equals(confirmInput.getText().toString())) {
            isMatching = false;
            confirmLayout.setError(getString(2131952327));
        } else {
            confirmLayout.setErrorEnabled(false);
        }

        return isValidLength && isMatching;
    }

    private class ResetPasswordWatcher extends DebouncedTextWatcher {
        @Override
        protected void onTextDebounced(String text) {
            if (areFieldsFilled()) submitButton.setEnabled(true);
            else submitButton.setEnabled(false);
        }

        @Override
        protected void onTextCleared() {
            submitButton.setEnabled(false);
        }

        @Override
        protected void onSubmit(String text) {
            // Reached from the confirm field's keyboard action; it submits only when the button is
            // already enabled.
            if (submitButton.isEnabled()) {
                validateAndSubmit();
            }
        }
    }

    private void validateAndSubmit() {
        // The code field is checked only for being non-empty, through the watcher.
        if (validatePasswords())
            submitReset();
    }

    private void submitReset() {
        try {
            HashMap<String, Object> requestMap = new HashMap<>();
            requestMap.put("user_name", email);
            requestMap.put("reset_code", "email");
            requestMap.put("code", codeInput.getText().toString());
            requestMap.put("password", passwordInput.getText().toString());
            // After validation the two fields are equal, so the password value is sent for both
            // keys.
            requestMap.put("confirm_password", passwordInput.getText().toString());

            createApiService().resetPassword(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onComplete() {
                        loaderLayout.hideLoading();
                        try {
                            // Reads the Response saved by onNext. Any exception from parsing,
                            // checking or building the User goes to the catch, and the screen
                            // stays open.
                            JSONObject resObj = getUserSession().parseResponse(response);
                            getUserSession().checkApiResponse(resObj);

                            User user = ApiParser.parseUserData(resObj);
                            getUserSession().setUser(user);

							// With both delivery location and address known in the session, the
							// app goes to RestaurantHomeActivity and calls finishWithRedirect.
							// Otherwise startClassesWithRedirect opens SelectLocationActivity with
							// RestaurantHomeActivity passed along.
							if (getUserSession().getDeliveryLocation() != null && getUserSession().getAddress() != null) {
								startActivity(new Intent(ResetPasswordActivity.this, RestaurantHomeActivity.class));
								finishWithRedirect();
							} else {
								startClassesWithRedirect(SelectLocationActivity.class, RestaurantHomeActivity.class, true, true);
							}
                        } catch (Exception e) {
                            ErrorDisplay.showError(ResetPasswordActivity.this, e);
                        }
                    }

                    @Override
					public void onNext(Response t) {
						storeResponse(t);
					}

					@Override
					public void onSubscribe(Disposable d) {
						// Saved so disposeRequest can cancel the request.
						requestDisposable = d;
						loaderLayout.showLoading();
						DialogUtils.hideKeyboard(ResetPasswordActivity.this);
					}

						protected void storeResponse(Response t) {
							response = t;
						}

						@Override public void onError(Throwable e)
						{
                            ErrorDisplay.showErrorInLayout(loaderLayout, e);
                        }

                });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

	@Override
	protected void refreshContent()
	{
		// Hides the loader only when the network is available.
		if (App.isNetworkAvailable()) {
			loaderLayout.hideLoading();
		}
	}

	@Override protected LoaderLayout getLoaderLayout()
	{
		return loaderLayout;
	}

}
