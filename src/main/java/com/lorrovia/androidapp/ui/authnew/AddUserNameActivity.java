/*
 * Collects a display name and an optional email address, sends them to the profile API and, once
 * every response passes the session's check, stores them on the user and marks the user as no
 * longer a guest. A tap on the submit button or the keyboard's done action runs submitForm, which
 * validates the input and then calls updateProfile. updateProfile zips one or two API calls into
 * one subscription. onNext keeps the combined results in the responses field, and onComplete
 * checks them before it saves the user and opens either the home screen or the location picker.
 * The subscription is held in the disposable field so onDestroy can dispose of it.
 */
package com.lorrovia.androidapp.ui.authnew;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.base.DrawerBaseActivity;
import app.ui.binding.FormBinding4;
import io.reactivex.disposables.Disposable;
import app.error.ErrorDisplay;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.ui.location.SelectLocationActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Response;

public class AddUserNameActivity extends DrawerBaseActivity implements TextView.OnEditorActionListener {
    /**
     * View binding set in onCreate; its field named passwordInput is read as the name throughout,
     * and emailInput as the email.
     */
    private FormBinding4 binding;
    /**
     * Set in onSubscribe of the profile request and disposed in onDestroy; stays null until the
     * first submit.
     */
    private Disposable disposable;
    /**
     * Result array from the zip, written by onNext and read by onComplete, with one element per
     * call in the order the calls were added.
     */
    private Object[] responses;


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FormBinding4.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        resetNavigation();

        binding.submitButton.setOnClickListener(this::onSubmitClick);
        // Lets the keyboard's done action in the name field submit the form through
        // onEditorAction.
        binding.passwordInput.setOnEditorActionListener(this);
        // Focuses the name field and opens the keyboard so the user can type at once.
        binding.passwordInput.requestFocus();
        DialogUtils.showKeyboard(this);
        binding.passwordInput.addTextChangedListener(noOpWatcher);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops further callbacks, which all touch the binding of this activity.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * An empty email passes because the email is optional; a non-empty value must match the
     * platform email pattern, so "abc" shows the prompt_email snackbar and returns false.
     */
    private boolean validateEmail() {
        if (!binding.emailInput.getText().toString().equalsIgnoreCase("") &&
                !android.util.Patterns.EMAIL_ADDRESS.matcher(binding.emailInput.getText().toString()).matches()) {
            Snackbar snackbar = Snackbar.make(binding.getRoot(), getString(R.string.prompt_email), Snackbar.LENGTH_LONG
            );
            snackbar.show();
            return false;
        }
        return true;
    }


    /**
     * Lower-casing only affects this local check. An empty name shows the prompt_name snackbar and
     * blocks the submit.
     */
    private boolean validateName() {
        String name = binding.passwordInput.getText().toString().toLowerCase();

        if (TextUtils.isEmpty(name)) {
            Snackbar snackbar = Snackbar.make(binding.getRoot(), getString(R.string.prompt_name), Snackbar.LENGTH_LONG
            );
            snackbar.show();
            return false;
        }
        return true;
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.container;
    }

    private void onSubmitClick(View unused) {
        submitForm();
    }

    private void updateProfile(String name, String email) {

        try {
            // Both request maps carry the current user's api_id, read from the session.
            Map<String, String> nameParams = new HashMap<>();
            nameParams.put("api_id", getUserSession().getUser().apiId);
            nameParams.put("name", name);

            Map<String, String> emailParams = new HashMap<>();
            emailParams.put("api_id", getUserSession().getUser().apiId);
            emailParams.put("email", email);

            // The name update is always added first, and the email update is appended only for a
            // non-empty email, so the zip has one or two sources.
            List calls = new ArrayList<>();
            calls.add(createApiService().updateName(nameParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()));
            if(!email.equalsIgnoreCase(""))
            calls.add(createApiService().updateEmail(emailParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()));


            // zip waits for one item from every source and emits them together as an Object[] in
            // list order, for example [nameResponse, emailResponse]; identity passes that array
            // through unchanged.
            Observable.zip(calls, results -> identity(results))
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            // The loader is hidden before parsing, so it is cleared on the failure
                            // path as well.
                            binding.container.hideLoader();
                            try {
                                // Each stored response is parsed and checked in turn. If the check
                                // throws for any of them, the catch below shows the error and the
                                // user is neither saved nor sent on.
                                for (Object response : responses) {
                                    JSONObject jsonResponse = getUserSession().parseResponse((Response) response);
                                    getUserSession().checkApiResponse(jsonResponse);
                                }
                                User user = getUserSession().getUser();
                                user.name=name;
                                // The email is stored as entered, so an empty optional email is
                                // saved as an empty string.
                                user.email=email;
                                user.isGuest = false;
                                getUserSession().saveUser(user);

                                // The literal text "null" counts as a missing name. Only a
                                // non-null, non-empty location name that is not "null" goes
                                // straight home; otherwise the location picker opens with the home
                                // screen as the next target.
                                if(getUserSession().getDeliveryLocation().name!=null && !getUserSession().getDeliveryLocation().name.isEmpty() && !getUserSession().getDeliveryLocation().name.equalsIgnoreCase("null")) {
                                    Intent homeIntent = new Intent(AddUserNameActivity.this, RestaurantHomeActivity.class);
                                    startActivity(homeIntent);
                                }else{
                                    startClassesWithRedirect(
                                            SelectLocationActivity.class,
                                            RestaurantHomeActivity.class,
                                            false,
                                            false
                                    );

                                }

                                // Runs after either branch, so going back does not return to this
                                // form.
                                finish();
                            } catch (Exception e) {
                                ErrorDisplay.showError(AddUserNameActivity.this, e);
                            }
                        }

                        @Override
                        public void onNext(Object value) {
                            // zip emits once, after all calls have answered; the array is kept for
                            // onComplete.
                            storeResponses((Object[]) value);
                        }


                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept so onDestroy can dispose of the request if the activity closes
                            // before it ends.
                            disposable = d;
                            binding.container.showLoader();
                        }

                        public void storeResponses(Object[] responses) {
                            AddUserNameActivity.this.responses = responses;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.container, e);
                        }
                    });

        } catch (Exception e) {
            // Exceptions raised while building the calls are only logged; no loader or message is
            // shown.
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * The name is checked before the fields are read, the email after, and the keyboard is hidden
     * only when both pass.
     */
    private void submitForm() {
        if (!validateName()) {
            return;
        }
        String name = binding.passwordInput.getText().toString();
        String email = binding.emailInput.getText().toString();
        if (!validateEmail()) {
            return;
        }

        DialogUtils.hideKeyboard(this);
        updateProfile(name, email);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the done action is consumed; any other action returns false and keeps its default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitForm();
            return true;
        }
        return false;
    }

    /**
     * Registered on the name field in onCreate; every callback is empty, so typing itself triggers
     * nothing.
     */
    private TextWatcher noOpWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // No operation
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // No operation
        }

        @Override
        public void afterTextChanged(Editable s) {
            // No operation
        }
    };

    /**
     * Combiner for the zip that returns the per-source results array as it is.
     */
    private static Object[] identity(Object[] objects) {
        return objects;
    }

    @Override
    protected void refreshContent() {
        // Hides the loader only when the network is available; otherwise the loader state is left
        // as it is.
        if (App.isNetworkAvailable()) {
            binding.container.hideLoader();
        }
    }
}
