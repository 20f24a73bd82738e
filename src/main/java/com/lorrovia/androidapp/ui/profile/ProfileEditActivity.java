/*
 * Lets the user edit name, email and phone, and verify a phone number with an SMS code. On create
 * it loads contact details from the API, saves them into the session user and fills the fields
 * through bindUser, which also stores the user that saveProfile compares against. Saving validates
 * the inputs, drops unchanged values and zips one update request per changed field. Every response
 * is checked, and then the activity either finishes or, when the phone changed, reloads details.
 * All subscriptions go into one CompositeDisposable that onDestroy clears, and API calls run on
 * the io scheduler with results on the main thread.
 */
package com.lorrovia.androidapp.ui.profile;

import com.lorrovia.androidapp.events.EventUserUpdated;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import app.error.EmptyListState;
import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.models.profile.ContactDetailsResponse;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;
import io.reactivex.Observable;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class ProfileEditActivity extends DrawerBaseActivity {

    private LoaderLayout loader;

    private EditText nameField;
    private EditText emailField;
    private EditText phoneField;
    private Button saveButton;
    private ViewGroup mobileVerifiedContainer;
    private EditText smsCodeField;
    private Button resendButton;
    private Button verifyButton;
    private TextInputLayout nameLayout;
    private TextInputLayout emailLayout;
    private TextInputLayout phoneLayout;
    private TextInputLayout smsCodeLayout;
    /**
     * saveProfile sets this before submitChanges, and the zip observer's onComplete reads it to
     * choose between finishing and reloading.
     */
    private boolean phoneChanged = true;
    /**
     * Written by resendSms's onNext and read by its onComplete; verifySmsCode's observer keeps its
     * own field instead.
     */
    private Response response;
    private ContactDetailsResponse contactDetails;
    /**
     * The user last passed to bindUser, whose name, email and phone saveProfile treats as the
     * stored values to diff against.
     */
    private User user;
    /**
     * True until the first load that returns data, so only that load shows the full loading state.
     */
    private boolean firstLoad = true;

    /**
     * Zipped update responses, one per request, in the order the requests were added.
     */
    private Object[] responses;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Any edit in the four fields re-enables Save, and bindUser's setText calls fire it too.
     * saveProfile disables Save again when nothing differs from the stored user.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            saveButton.setEnabled(true);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.edit_profile);

        getTopBar().setShowNavCart(false);

        setContentView(R.layout.activity_profile_edit);
        loader = findViewById(R.id.loader_layout);

        nameField = findViewById(R.id.name_field);
        emailField = findViewById(R.id.email_field);
        phoneField = findViewById(R.id.phone_field);
        saveButton = findViewById(R.id.save_button);
        mobileVerifiedContainer = findViewById(R.id.mobile_verified_container);
        smsCodeField = findViewById(R.id.verify_code);
        resendButton = findViewById(R.id.resend_button);
        verifyButton = findViewById(R.id.verify_button);
        nameLayout = findViewById(R.id.name_holder);
        emailLayout = findViewById(R.id.email_holder);
        phoneLayout = findViewById(R.id.phone_holder);
        smsCodeLayout = findViewById(R.id.verify_holder);

        nameField.addTextChangedListener(textWatcher);
        emailField.addTextChangedListener(textWatcher);
        smsCodeField.addTextChangedListener(textWatcher);
        phoneField.addTextChangedListener(textWatcher);

        saveButton.setOnClickListener(this::onSaveClicked);
        resendButton.setOnClickListener(this::openChat);
        verifyButton.setOnClickListener(this::onVerifyClicked);

        // The fields stay empty until this request completes and bindUser runs.
        loadContactDetails();
    }

    private void onSaveClicked(View view) {
        saveProfile();
    }

    private void onVerifyClicked(View view) {
        verifySms();
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes every request still in flight, so its callbacks no longer reach the
        // views.
        disposables.clear();
        super.onDestroy();
    }

    private void saveProfile() {
        String name = nameField.getText().toString();
        String email = emailField.getText().toString().toLowerCase();
        String phone = phoneField.getText().toString().toLowerCase();

        // validate info
        if (TextUtils.isEmpty(name)) {
            nameLayout.setError(getString(R.string.please_enter_your_name));
            return;
        }
        else {
            clearNameError();
        }
        if (TextUtils.isEmpty(email)) {
            emailLayout.setError(getString(R.string.please_enter_your_email));
            return;
        }
        else {
            clearEmailError();
        }
        if (  ! email.matches(Patterns.EMAIL_ADDRESS.pattern())) {
            emailLayout.setError(getString(R.string.please_enter_valid_email));
            return;
        }
        else {
            clearEmailError();
        }
        if (TextUtils.isEmpty(phone)) {
            phoneLayout.setError(getString(R.string.please_enter_your_mobile));
            return;
        }
        else {
            clearPhoneError();
        }

        // Unchanged values become null so submitChanges builds requests only for fields that
        // differ from the bound user.
        if (name.equals(user.name)) {
            name = null;
        }
        if (email.equals(user.email)) {
            email = null;
        }
        // Reset on every save so a previous save's value is not carried into this one.
        phoneChanged = true;
        if (phone.equals(user.phone)) {
            phone = null;
            phoneChanged = false;
        }

        // When all three are null no request is made, and Save stays off until a field is edited
        // again.
        if (name == null && email == null && phone == null) {
            saveButton.setEnabled(false);
        }
        else {
            // requests to backend
            submitChanges(name, email, phone);
        }
    }

    /**
     * Setting the error to null and disabling it removes both the message and the space kept for
     * it.
     */
    private void clearNameError() {
        nameLayout.setError(null);
        nameLayout.setErrorEnabled(false);
    }

    private void clearEmailError() {
        emailLayout.setError(null);
        emailLayout.setErrorEnabled(false);
    }

    private void clearPhoneError() {
        phoneLayout.setError(null);
        phoneLayout.setErrorEnabled(false);
    }

    private void verifySms() {
        String smsCode = smsCodeField.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            smsCodeLayout.setError(getString(R.string.please_enter_sms_code));
        }
        else {
            smsCodeLayout.setError(null);
            verifySmsCode(smsCode);
        }
    }

    /**
     * Each map carries the session user's apiId plus the field's value, and the phone request also
     * sends a fixed country code and the guest flag as a string. Observable.zip waits for every
     * request and emits once with all results as an Object[]. If any one request fails, the chain
     * goes to onError and none of the results are checked.
     */
    private void submitChanges(String name, String email, String phone) {
        try {
            // prepare all api calls to be send together
            List<Observable<Response<ResponseBody>>> requests = new ArrayList<>();
            if (name != null) {
                // send name
                HashMap<String, String> map = new HashMap<>();
                map.put("api_id", getUserSession().getUser().apiId);
                map.put("name", name);
                Observable<Response<ResponseBody>> editName = createApiService()
                        .updateName(map)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                requests.add(editName);
            }
            if (email != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("api_id", getUserSession().getUser().apiId);
                map.put("email", email);
                // email
                Observable<Response<ResponseBody>> editEmail = createApiService().updateEmail(map)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                requests.add(editEmail);
            }
            if (phone != null) {
                // send phone
                HashMap<String, String> map = new HashMap<>();
                map.put("api_id", getUserSession().getUser().apiId);
                map.put("country_code", "971");
                map.put("contact_number", phone);
                map.put("is_guest",String.valueOf(getUserSession().getUser().isGuest));
                // phone
                Observable<Response<ResponseBody>> editPhone = createApiService().updatePhone(map)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                requests.add(editPhone);
            }
            // make all api calls together
            Observable.zip(requests, (results) -> results).subscribe(new Observer<Object[]>() {
                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(loader, e);
                }

                @Override
                public void onNext(Object[] response) {
                    responses = response;
                }

                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                    loader.showContent();
                }

                @Override
                public void onComplete() {
                    loader.hideLoading();
                    try {
                        // Each body is parsed and passed to checkApiResponse. An exception from
                        // any of them ends the loop, is shown through ErrorDisplay, and leaves the
                        // activity open.
                        for (Object result : responses) {
                            JSONObject json = getUserSession().parseResponse((Response) result);
                            getUserSession().checkApiResponse(json);
                        }
                        // finish activity
                        if (!phoneChanged) {
                            finish();
                        }
                        else {
                            loadContactDetails();
                        }
                    }
                    catch (Exception ex) {
                        ErrorDisplay.showError(ProfileEditActivity.this, ex);
                    }
                }
            });
        }
        catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Asks the API to send the SMS code again for the session user. The response is only checked,
     * and failures are shown through ErrorDisplay.
     */
    private void resendSms() {

        try {
            createApiService().resendSmsCode(getUserSession().getUser().apiId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {
                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(loader, e);
                }

                @Override
                public void onNext(Response response) {
                    ProfileEditActivity.this.response = response;
                }


                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                    loader.showContent();
                }

                @Override
                public void onComplete() {
                    loader.hideLoading();
                    try {
                        JSONObject json = getUserSession().parseResponse(response);
                        getUserSession().checkApiResponse(json);
                    } catch (Exception ex) {
                        ErrorDisplay.showError(ProfileEditActivity.this, ex);
                    }
                }
            });
        }
        catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Click handler of the resend button, which only forwards to resendSms.
     */
    private void openChat(View view) {
        resendSms();
    }

    /**
     * Stores the user for saveProfile's diff, fills the fields, moves the name cursor to its end,
     * and shows the SMS-code section only while the mobile is unverified.
     */
    private void bindUser(User user) {
        this.user = user;
        nameField.setText(user.name);
        nameField.setSelection(nameField.getText().length()); // place cursor at the end
        emailField.setText(user.email);
        phoneField.setText(user.phone);
        mobileVerifiedContainer.setVisibility(user.mMobileVerified ? View.GONE : View.VISIBLE);
    }

    /**
     * On success, the api_id from the response replaces the stored one, and the user is marked
     * non-guest and saved. Contact details are then reloaded with the new id, and the user is
     * marked mobile-verified and saved again.
     */
    private void verifySmsCode(String smsCode) {

        try {
            User user = getUserSession().getUser();
            HashMap<String, String> map = new HashMap<>();
            map.put("api_id", user.apiId);
            map.put("sms_code", smsCode);
            createApiService().verifySmsCode(map)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {
                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(loader, e);
                }

                @Override
                public void onNext(Response response) {
                    this.response = response;
                }

                // Shadows the activity's response field, so onNext and onComplete here share only
                // this observer's value.
                private Response response;


                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                    loader.showContent();
                }

                @Override
                public void onComplete() {
                    loader.hideLoading();
                    try {
                        JSONObject json = getUserSession().parseResponse(response);
                        getUserSession().checkApiResponse(json);
                        user.apiId = json.getString("api_id");
                        user.isGuest = false;
                        getUserSession().saveUser(user);
                        loadContactDetails();
                        user.mMobileVerified = true;
                        getUserSession().saveUser(user);
                    } catch (Exception ex) {
                        ErrorDisplay.showError(ProfileEditActivity.this, ex);
                    }
                }
            });
        }
        catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Same fetch as in ProfileActivity, except the disposable joins the composite and the loading
     * view shows only while firstLoad is true; later loads keep the form visible. A null data
     * block shows the empty state and leaves firstLoad true.
     */
    private void loadContactDetails() {

        try {
            User user = getUserSession().getUser();
            createApiService().getContactDetails(getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ContactDetailsResponse>(){

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loader, e);
                        }

                        @Override
                        public void onNext(ContactDetailsResponse contactDetailsResponse) {
                            contactDetails = contactDetailsResponse;
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            if (firstLoad) {
                                loader.showLoading();
                            }
                            else {
                                loader.showContent();
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (contactDetails.getContactDetailsData() != null) {
                                loader.hideLoading();
                                user.name = contactDetails.getContactDetailsData().getFullName();
                                user.email = contactDetails.getContactDetailsData().getEmail();
                                user.phone = contactDetails.getContactDetailsData().getMobile();
                                user.mMobileVerified = contactDetails.getContactDetailsData().getMobileVerified() == 1;
                                getUserSession().saveUser(user);
                                // bind user
                                bindUser(user);
                                firstLoad = false;
                            }
                            else {
                                loader.showEmptyState(EmptyListState.EMPTY);
                            }
                        }
                    });
        }
        catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Refresh from the base activity uses the same load path, with firstLoad deciding whether the
     * loading view shows.
     */
    @Override
    protected void refreshContent() {
        loadContactDetails();
    }

    @Override
    public void onUserUpdated(EventUserUpdated event) {
        // Rebinding also replaces the user field, so later saves diff against the event's user.
        super.onUserUpdated(event);
        if (event.getUser() != null) {
            bindUser(event.getUser());
        }
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loader;
    }
}
