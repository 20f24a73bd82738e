/*
 * Sets a new password for the account named by the "key_api_id" intent extra. The submit button is
 * enabled only while both fields hold the same non-empty text, rechecked by a debounced watcher on
 * each field. A submit also needs the second field to have at least six characters. A reply with
 * error 0 has its user_data saved to the session, and the next screen depends on whether a city
 * and a delivery location are already set; any other reply shows the server message.
 */
package com.lorrovia.androidapp.ui.authnew;

import app.ui.binding.FormWithInputsBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DebouncedTextWatcher;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.ui.location.SelectLocationActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;
import io.reactivex.Observer;

import org.json.JSONObject;

import retrofit2.Response;

public class NewPasswordActivity extends DrawerBaseActivity {

    private FormWithInputsBinding binding;

    /**
     * Read from the intent in onCreate and sent as api_id; it is null when the extra is absent.
     */
    private String apiId;
    /**
     * Set in onNext and parsed in onComplete.
     */
    private Response response;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetNavigation();

        binding = FormWithInputsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        apiId = getIntent().getStringExtra("key_api_id");

        // Each field gets its own watcher instance, and each one rechecks both fields, so editing
        // either field updates the button.
        binding.secondInput.addTextChangedListener(new PasswordFieldWatcher());
        binding.firstInput.addTextChangedListener(new PasswordFieldWatcher());
        // Starts disabled because both fields are empty, and passwordsMatch returns false for
        // empty text.
        binding.submitButton.setEnabled(false);

        binding.submitButton.setOnClickListener(this::onSubmitClicked);
        binding.iconImage.setOnClickListener(this::openChat);
    }

    @Override
    protected void refreshContent() {
        if (App.isNetworkAvailable()) {
            binding.loaderView.hideLoading();
        }
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.loaderView;
    }

    /**
     * The password text is read from secondInput, which the button rule has already required to
     * match firstInput.
     */
    private void submitNewPassword() {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("password", binding.secondInput.getText().toString());
            params.put("confirm_password", binding.secondInput.getText().toString());
            params.put("api_id", apiId);

            createApiService().setNewPassword(params)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onNext(Response result) {
                            response = result;
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            binding.loaderView.showLoading();
                            DialogUtils.hideKeyboard(NewPasswordActivity.this);
                        }

                        @Override
                        public void onComplete() {

                            try {

                                JSONObject apiResponse = getUserSession().parseResponse(response);

                                // optInt returns 0 when "error" is missing, so such a reply takes
                                // the success path.
                                if (apiResponse.optInt("error") == 0) {
                                    getUserSession().saveSessionData(apiResponse);
                                    // getString throws if id, api_id, full_name or email is
                                    // missing. The catch below logs it and shows the error in the
                                    // layout, and no navigation happens. optString fields fall
                                    // back to an empty string.
                                    JSONObject userJson = apiResponse.getJSONObject("user_data");
                                    User user = new User();
                                    user.id = userJson.getString("id");
                                    user.apiId = userJson.getString("api_id");
                                    user.name = userJson.getString("full_name");
                                    user.phone = userJson.optString("mobile");
                                    user.email = userJson.getString("email");
                                    user.currentCity = userJson.optString("current_city");
                                    user.currentCityId = userJson.optString("current_city_id");
                                    user.currentLocationId = userJson.optString("current_location_id");
                                    user.currentLocation = userJson.optString("current_location");
                                    // The api id is also kept in the static DialogUtils.apiId.
                                    DialogUtils.apiId = user.apiId;
                                    getUserSession().saveUser(user);
                                    getUserSession().saveUserData(apiResponse);

                                    // With both a selected city and a delivery location,
                                    // RestaurantHomeActivity opens directly. Otherwise
                                    // SelectLocationActivity comes first and then
                                    // RestaurantHomeActivity, and this screen finishes.
                                    if (App.getApiManager().getSelectedCity() != null && App.getApiManager().getDeliveryLocation() != null) {
                                        startActivity(new Intent(NewPasswordActivity.this, RestaurantHomeActivity.class));
                                        finishWithRedirect();
                                    } else {
                                        startClassesWithRedirect(SelectLocationActivity.class, RestaurantHomeActivity.class, true, true);
                                        finish();
                                    }
                                } else {
                                    String message = apiResponse.optString("message");
                                    ErrorDisplay.showSnackbarMessage(NewPasswordActivity.this, message);
                                }

                            } catch (Exception e) {
                                LogUtils.logError("Exception occurred while calling api", e);
                                ErrorDisplay.showErrorInLayout(binding.loaderView, e);
                                // Returning here skips the hideLoading call below and leaves the
                                // layout to the error display.
                                return;
                            }
                            // Runs after success and after a server-side error message.
                            binding.loaderView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.loaderView, e);
                        }
                    });

        } catch (Exception e) {
            // Hides the loader when building or subscribing to the request throws.
            binding.loaderView.hideLoading();
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Returns true only when both fields are non-empty and equal: "abc123" with "abc123" gives
     * true, while "abc123" with "abc12", or two empty fields, give false.
     */
    private boolean passwordsMatch() {

        if (!TextUtils.isEmpty(binding.secondInput.getText().toString()) &&
                !TextUtils.isEmpty(binding.firstInput.getText().toString())) {

            return binding.secondInput.getText().toString().equals(binding.firstInput.getText().toString());
        }

        return false;
    }

    /**
     * Checks only secondInput: six characters pass, while five show R.string.msg_password and
     * block the request.
     */
    private boolean isPasswordLongEnough() {

        if (binding.secondInput.getText().toString().length() < 6) {
            Snackbar.make(binding.getRoot(), getString(R.string.msg_password), Snackbar.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    private void onSubmitClicked(View v) {
        attemptSubmit();
    }

    private void attemptSubmit() {
        if (isPasswordLongEnough()) {
            submitNewPassword();
        }
    }

    private void openChat(View v) {
        onBackPressed();
    }

    /**
     * Each callback keeps the button in step with passwordsMatch, so clearing either field
     * disables it.
     */
    private class PasswordFieldWatcher extends DebouncedTextWatcher {

        @Override
        protected void onTextDebounced(String text) {
            binding.submitButton.setEnabled(passwordsMatch());
        }

        @Override
        protected void onTextCleared() {
            binding.submitButton.setEnabled(passwordsMatch());
        }

        @Override
        protected void onSubmit(String text) {
            // A keyboard submit follows the same rule as the button and does nothing while the
            // fields differ.
            if (binding.submitButton.isEnabled()) {
                attemptSubmit();
            }
        }
    }
}
