/*
 * Collects a required name and an optional email, checks them on screen, and sends them to the
 * server as one or two update requests whose replies are combined before the screen closes. The
 * submit button and the keyboard's done action both go through submitForm, which checks the name
 * first and the email second. An empty email is neither checked nor sent. The update's
 * subscription is kept so onDestroy can dispose it. A reply that passes every check sets a result
 * for a calling activity and then finishes.
 */
package com.lorrovia.androidapp.ui.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.AsyncDataLoader;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.base.DrawerBaseActivity;
import app.error.ErrorDisplay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;

import org.json.JSONObject;

import retrofit2.Response;

public class UserNameActivity extends DrawerBaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    private EditText nameInput;
    private EditText emailInput;
    private TextInputLayout nameLayout;
    private TextInputLayout emailLayout;
    private LoaderLayout loaderLayout;
    /**
     * Holds the array built by the zip in submitRegistration, one element per request in the order
     * added: the name reply first, then the email reply when one was sent.
     */
    private Object[] responses;
    private AsyncDataLoader pendingCall;
    /**
     * Subscription of the running update; onDestroy disposes it so a reply that arrives after the
     * screen is gone no longer reaches its callbacks.
     */
    private io.reactivex.disposables.Disposable updateDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558575);
        getTopBar().setTitle(2131952606);
        getTopBar().setShowNavCart(false);
        loaderLayout = findViewById(R.id.loader_layout);
        nameLayout = findViewById(R.id.name_layout);
        nameInput = findViewById(R.id.name_input);
        emailInput = findViewById(R.id.email_input);
        emailLayout = findViewById(R.id.email_layout);

        Button submitButton = findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        nameInput.setOnEditorActionListener(this);
        emailInput.setOnEditorActionListener(this);

        nameInput.requestFocus();
        DialogUtils.showKeyboard(this);

        // Add a text changed listener to clear error when the user types
        nameInput.addTextChangedListener(nameWatcher);
    }

    /**
     * Created as a field initializer, so it exists before onCreate attaches it; every edit to the
     * name hides the error shown by validateName.
     */
    private TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // No implementation needed
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            clearNameError();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // No implementation needed
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, the pending call and then the update subscription are stopped,
        // and each is nulled so a repeated call does nothing.
        cancelPending();
        if (updateDisposable != null) {
            updateDisposable.dispose();
            updateDisposable = null;
        }
    }

    private void cancelPending() {
        if (pendingCall != null) {
            pendingCall.cancel();
            pendingCall = null;
        }
    }

    private void clearNameError() {
        nameLayout.setError(null);
        nameLayout.setErrorEnabled(false);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the done action submits and is consumed; other actions return false and are left to
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitForm();
            return true;
        }
        return false;
    }

    private boolean validateEmail() {
        if (!emailInput.getText().toString().equalsIgnoreCase("")) {
            if (!android.util.Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString()).matches()) {
                emailLayout.setError(getString(2131951982));
                return false;
            } else {
                emailLayout.setError(null);
                emailLayout.setErrorEnabled(false);
            }
        }
        return true;
    }

    private boolean validateName() {
        // Only a zero-length name fails; lower-casing does not change the length, and a name made
        // of spaces counts as filled.
        if (TextUtils.isEmpty(nameInput.getText().toString().toLowerCase())) {
            nameLayout.setError(getString(2131952605));
            return false;
        } else {
            clearNameError();
            return true;
        }
    }

    /**
     * Used as the zip function: it passes the array of replies on unchanged, so no reply is merged
     * or transformed.
     */
    private static Object[] collectResponses(Object[] responses) {
        return responses;
    }

    private void submitRegistration(String name, String email) {
        try {
            HashMap<String, String> map = new HashMap<>();
            // Both request bodies carry the signed-in user's api_id beside the field being
            // changed.
            map.put("api_id", getUserSession().getUser().apiId);
            map.put("name", name);
            HashMap<String, String> emailMap = new HashMap<>();
            emailMap.put("api_id", getUserSession().getUser().apiId);
            emailMap.put("email", email);

            // The name request is always added, the email request only when an email was typed, so
            // the zip waits for one or two replies.
            List sources = new ArrayList<>();
            sources.add(createApiService().updateName(map).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()));
            if (!email.equalsIgnoreCase("")) {
                sources.add(createApiService().updateEmail(emailMap).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()));
            }

            // The zip emits once every source has emitted, delivering their replies as one
            // Object[] in list order.
            Observable.zip(sources, o -> collectResponses((Object[]) o))
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            updateDisposable = disposable;
                            loaderLayout.showLoaderDialog();
                        }

                        @Override
                        public void onNext(Object o) {
                            responses = (Object[]) o;
                        }

                        @Override
                        public void onComplete() {
                            loaderLayout.hideLoader();
                            try {
                                // Each reply is parsed and checked in turn; the first that fails
                                // throws into the catch, which shows the error and keeps the
                                // screen open instead of finishing.
                                for (Object response : responses) {
                                    JSONObject responseJson = getUserSession().parseResponse((Response) response);
                                    getUserSession().checkApiResponse(responseJson);
                                }
                                // A result is set only when this screen was started for a result,
                                // with the "result" extra set to false.
                                if (getCallingActivity() != null) {
                                    Intent returnIntent = new Intent();
                                    returnIntent.putExtra("result", false);
                                    setResult(Activity.RESULT_OK, returnIntent);
                                }
                                finish();
                            } catch (Exception ex) {
                                ErrorDisplay.showError(UserNameActivity.this, ex);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loaderLayout, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * The name is checked before the email, so an invalid name leaves the email error as it was;
     * the keyboard is hidden only when both pass.
     */
    private void submitForm() {
        if (validateName()) {
            String name = nameInput.getText().toString();
            String email = emailInput.getText().toString();

            if (validateEmail()) {
                DialogUtils.hideKeyboard(this);
                submitRegistration(name, email);
            }
        }
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return new LoaderLayout(this);
    }

    @Override
    protected void refreshContent() {
    }

    /**
     * Every finish, including the one after a successful update, plays this exit transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(2130772055, 2130772012);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_button) {
            submitForm();
        }
    }
}
