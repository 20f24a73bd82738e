/*
 * Lets a guest user set a display name and, on success, marks the session's user as a non-guest
 * and moves on to the next screen. A tap on the submit button runs trySubmitName, which checks the
 * input with isNameValid and then calls submitGuestName. That method posts the user's api id and
 * the name on an IO thread and handles the reply on the main thread. onNext stores the reply in
 * lastResponse, and onComplete reads it to parse, check and save auth data before choosing where
 * to go.
 */
package com.lorrovia.androidapp.ui.authnew;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.ui.base.DrawerBaseActivity;
import app.ui.binding.LoginFormBinding;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.ui.location.SelectLocationActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

import app.error.ErrorDisplay;

import io.reactivex.Observer;

import org.json.JSONObject;

import retrofit2.Response;

public class GuestUserNameActivity extends DrawerBaseActivity {

    private LoginFormBinding binding;
    /**
     * Written by onNext and read by onComplete of the same request, so the reply crosses between
     * the two callbacks through this field.
     */
    private Response lastResponse;

    @Override
    protected void refreshContent() {
        // The loader is hidden only when the network is reachable; otherwise it is left as it is.
        if (App.isNetworkAvailable()) {
            binding.loader.hide();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = LoginFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        resetNavigation();

        binding.submitButton.setOnClickListener(this::onSubmitClicked);
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.loader;
    }

    private boolean isNameValid() {
        // The check works on a lowercased copy with spaces removed, so input of only spaces, e.g.
        // "   ", becomes "" and is rejected. The name actually sent is the raw text read again in
        // trySubmitName, with its case and spaces kept.
        String name = binding.textInput.getText().toString().toLowerCase().replace(" ", "");
        if (TextUtils.isEmpty(name)) {
            Snackbar.make(binding.getRoot(), getString(R.string.err_invalid_username), Snackbar.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    private void onSubmitClicked(View button) { trySubmitName(); }

    private void submitGuestName(String name) {
        try {
            HashMap<String, String> data = new HashMap<>();
            // The session must already hold a user, since its apiId identifies whose name is
            // changed.
            data.put("api_id", getUserSession().getUser().apiId);
            data.put("name", name);
            createApiService().updateGuestName(data)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            // onSubscribe runs as the request starts, so the loader appears and
                            // the keyboard closes before any reply arrives.
                            binding.loader.show();
                            DialogUtils.hideKeyboard(GuestUserNameActivity.this);
                        }

                        @Override
                        public void onNext(Response response) {
                            lastResponse = response;
                        }

                        @Override
                        public void onComplete() {
                            try {
                                binding.loader.hide();

                                // Any exception from parsing, checking or saving the reply skips
                                // the user update and the navigation and ends in
                                // ErrorDisplay.showError below.
                                JSONObject json = getUserSession().parseResponse(lastResponse);
                                getUserSession().checkApiResponse(json);
                                getUserSession().saveAuthData(json);

                                User userModel = getUserSession().getUser();
                                // Only the session's user object is changed here: it gets the new
                                // name and its guest flag is cleared.
                                userModel.name = name;
                                userModel.isGuest = false;

                                // With both a delivery location and an address known, the
                                // restaurant home opens directly; otherwise location selection is
                                // started first, with the restaurant home passed along to
                                // startClassesWithRedirect.
                                if (App.getApiManager().getDeliveryLocation() != null && App.getApiManager().getAddress() != null) {
                                    startActivity(new Intent(GuestUserNameActivity.this, RestaurantHomeActivity.class));
                                    finishWithRedirect();
                                } else {
                                    startClassesWithRedirect(SelectLocationActivity.class, RestaurantHomeActivity.class, true, true);
                                    finish();
                                }
                            } catch (Exception e) {
                                ErrorDisplay.showError(GuestUserNameActivity.this, e);
                            }
                            // Reached on both the success path and the caught-exception path, so
                            // the loader is hidden even after showError.
                            binding.loader.hide();
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Errors from the request itself come here instead of onComplete, so
                            // the session user is left unchanged.
                            ErrorDisplay.showErrorInLayout(binding.loader, t);
                        }
                    });
        } catch (Exception e) {
            // Failures while building or subscribing the request are only logged; the screen shows
            // nothing.
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    private void trySubmitName() {
        if (isNameValid()) {
            String name = binding.textInput.getText().toString();

            DialogUtils.hideKeyboard(GuestUserNameActivity.this);

            submitGuestName(name);
        }
    }

}
