/*
 * Takes an email or a phone number, sends it as user_name to the forgot-password API, and on
 * success opens EmailOtpActivity with the entered text. The submit button starts disabled.
 * ForgotPasswordWatcher enables it once debounced text arrives and disables it when the field is
 * cleared, and its keyboard action submits non-empty text. The reply is kept in a field by onNext
 * and read by onComplete, which either moves on to the code screen or shows the error.
 */
package com.lorrovia.androidapp.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.DebouncedTextWatcher;
import com.lorrovia.androidapp.ui.authnew.EmailOtpActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

import app.ui.base.DrawerBaseActivity;
import app.ui.binding.GuidedFormBinding;
import io.reactivex.disposables.Disposable;
import app.error.ErrorDisplay;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import transitions.ActivityTransitions;

import org.json.JSONObject;

import retrofit2.Response;

public class ForgotPasswordActivity extends DrawerBaseActivity {

	private GuidedFormBinding binding;
	/**
	 * Set in onNext and consumed in onComplete of the current request.
	 */
	private Response response;

    @Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		resetNavigation();
		binding = GuidedFormBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		ForgotPasswordWatcher watcher = new ForgotPasswordWatcher();
		binding.inputField.addTextChangedListener(watcher);
		binding.inputField.setOnEditorActionListener(watcher);
		// Stays disabled until the watcher reports text.
		binding.actionButton.setEnabled(false);
		binding.actionButton.setOnClickListener(this::onSubmitClick);
		binding.chatButton.setOnClickListener(this::openChat);
	}

    @Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	private void onSubmitClick(View v)
	{
        validateAndSubmit();
	}

	private void validateAndSubmit() {
		// Accepts text that matches Android's email pattern or is made only of digits. "12345"
		// passes as digits, while "abc" fails both tests and gets a snackbar.
		if (Patterns.EMAIL_ADDRESS.matcher(binding.inputField.getText().toString()).matches()
				|| TextUtils.isDigitsOnly(binding.inputField.getText().toString()))
			requestPasswordReset();
		else Snackbar.make(binding.getRoot(),getString(2131951982),Snackbar.LENGTH_LONG).show();
	}

	private class ForgotPasswordWatcher extends DebouncedTextWatcher {
		@Override
		protected void onTextDebounced(String text) {
			binding.actionButton.setEnabled(true);
		}

		@Override
		protected void onTextCleared() {
			binding.actionButton.setEnabled(false);
		}

		@Override
		protected void onSubmit(String text) {
			// The keyboard action is not blocked by the disabled button, so empty text is filtered
			// out here.
			if (!TextUtils.isEmpty(text)) {
				validateAndSubmit();
			}
		}
	}

	private void requestPasswordReset() {
		try {
			HashMap<String, Object> requestMap = new HashMap<>();
			// The same text that passed validation is sent unchanged, without trimming.
			requestMap.put("user_name", binding.inputField.getText().toString());

			createApiService().forgotPassword(requestMap)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Response>() {
					@Override
					public void onComplete() {
						binding.loaderView.hideLoading();
						try {
							JSONObject resObj = getUserSession().parseResponse(response);
							getUserSession().checkApiResponse(resObj);
							Intent intent = new Intent(ForgotPasswordActivity.this, EmailOtpActivity.class);
							// Passes the entered text under key_user_email, so the next screen
							// receives the identifier the user typed.
							intent.putExtra("key_user_email", binding.inputField.getText().toString());
							startActivity(intent);
							ActivityTransitions.applyTransition(ForgotPasswordActivity.this);
							// Finishing removes this screen from the back stack, so going back
							// from the code screen does not return here.
							finish();
						} catch (Exception e) {
							ErrorDisplay.showError(ForgotPasswordActivity.this, e);
						}
					}

					@Override
					public void onNext(Response t) {
						storeResponse(t);
					}

					@Override
					public void onSubscribe(Disposable d) {
						binding.loaderView.showLoading();
						DialogUtils.hideKeyboard(ForgotPasswordActivity.this);
					}

						protected void storeResponse(Response t) {
							response = t;
						}

						@Override public void onError(Throwable e)
						{
							ErrorDisplay.showErrorInLayout(binding.loaderView, e);
						}

				});
		} catch (Exception e) {
			// Failures while building the request or subscribing are only logged.
			LogUtils.logError("Exception occurred while calling api", e);
		}
	}

	private void openChat(View v) {
		// The chat button only navigates back, the same as the system back action.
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
