/*
 * Collects the current password plus a new password typed twice, checks them locally, and posts
 * them to the change-password API along with the user's api id. The submit button hides the
 * keyboard and runs validateAndSubmit, which stops at the first failing check, so only one error
 * shows per tap. The request runs on the io scheduler with callbacks on the main thread. onNext
 * stores the single Response in a field, and onComplete reads it back, parses it through the user
 * session, and either confirms and leaves through finishWithRedirect or shows the error.
 */
package com.lorrovia.androidapp.ui.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

import app.ui.base.DrawerBaseActivity;
import io.reactivex.disposables.Disposable;
import app.error.ErrorDisplay;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;

import org.json.JSONObject;

import retrofit2.Response;

public class ChangePassActivity extends DrawerBaseActivity {

	private LoaderLayout loaderLayout;
	private EditText oldPasswordInput, newPasswordInput, confirmPasswordInput;
	/**
	 * Written by the observer's onNext and read in onComplete, so it holds only the latest
	 * request's reply.
	 */
	private Response response;

    @Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setTitle(2131951795);
		getTopBar().setShowNavCart(false);
		this.setContentView(2131558437);

		loaderLayout = findViewById(R.id.loader_layout);
		oldPasswordInput = findViewById(R.id.input_old_pass);
		newPasswordInput = findViewById(R.id.input_new_pass);
		confirmPasswordInput = findViewById(R.id.input_retype_password);

        Button submitBtn = findViewById(R.id.btn_submit);
        submitBtn.setOnClickListener(this::onSubmitClick);
	}

    @Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	private void onSubmitClick(View v)
	{
		DialogUtils.hideKeyboard(this);
		validateAndSubmit();
	}

	private void validateAndSubmit() {
		String oldPassword = oldPasswordInput.getText().toString();
		String newPassword = newPasswordInput.getText().toString();
		String confirmPassword = confirmPasswordInput.getText().toString();

		// Checks run in a fixed order and each returns early: empty fields first, then mismatch,
		// then same-as-old, then length. For old "a1b2c3", new "abc12" and confirm "abc12", the
		// first five checks pass and the length check rejects 5 characters.
		if (TextUtils.isEmpty(oldPassword)) {
			oldPasswordInput.setError(getString(2131952449));
			return;
		}

		if (TextUtils.isEmpty(newPassword)) {
			newPasswordInput.setError(getString(2131952449));
			return;
		}

		if (TextUtils.isEmpty(confirmPassword)) {
			confirmPasswordInput.setError(getString(2131952449));
			return;
		}

		if (!newPassword.equals(confirmPassword)) {
			ErrorDisplay.showSnackbar(this, 2131952327);
			return;
		}

		if (oldPassword.equals(newPassword)) {
			ErrorDisplay.showSnackbar(this, 2131952256);
			return;
		}

		// The minimum is six characters, counted on the untrimmed text.
		if (newPassword.length() < 6) {
			ErrorDisplay.showSnackbar(this, 2131952328);
			return;
		}

		sendPasswordChange(oldPassword, newPassword, confirmPassword);
	}

	 private void sendPasswordChange(String oldPassword, String newPassword, String confirmPassword) {
		 // Anything thrown while building the map or subscribing is only logged, so the user sees
		 // no message for it.
		 try {
			 HashMap<String, String> requestMap = new HashMap<>();
			 requestMap.put("api_id", getUserSession().getUser().apiId);
			 requestMap.put("old_password", oldPassword);
			 requestMap.put("new_password", newPassword);
			 requestMap.put("conf_password", confirmPassword);

			 createApiService().changePassword(requestMap)
				 .subscribeOn(Schedulers.io())
				 .observeOn(AndroidSchedulers.mainThread())
				 .subscribe(new Observer<Response>() {
					 @Override
					 public void onComplete() {
						 // The loader is hidden first, so it is off on both the success and the
						 // error path.
						 loaderLayout.hideLoading();
						 try {
							 // Uses the Response captured by onNext. An exception from parsing or
							 // from checkApiResponse lands in the catch below, and the screen
							 // stays open.
							 JSONObject resObj = getUserSession().parseResponse(response);
							 getUserSession().checkApiResponse(resObj);
							 Snackbar.make(loaderLayout, 2131952325, Snackbar.LENGTH_SHORT).show();
							 finishWithRedirect();
						 } catch (Exception e) {
							 ErrorDisplay.showError(ChangePassActivity.this, e);
						 }
					 }

					 @Override
					 public void onNext(Response t) {
						storeResponse(t);
					 }

					 @Override
					 public void onSubscribe(Disposable d) {
						 loaderLayout.showLoading();
						 DialogUtils.hideKeyboard(ChangePassActivity.this);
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
		// Only hides the loader when the network is available; otherwise the loader keeps its
		// current state.
		if (App.isNetworkAvailable()) {
			loaderLayout.hideLoading();
		}
	}

	@Override protected LoaderLayout getLoaderLayout()
	{
		return loaderLayout;
	}
}
