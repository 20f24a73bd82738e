/*
 * Shows the signed-in user's picture, name, email and phone, and fetches fresh contact details
 * from the API each time the screen resumes. loadContactDetails runs the request on the io
 * scheduler and delivers results on the main thread. When it completes, it copies the returned
 * fields into the session user, saves that user and passes it to bindUser. The request's
 * Disposable is kept in a field so onPause can cancel it, and onResume starts it again. Editing
 * happens in ProfileEditActivity, and user-updated events rebind the views straight from the
 * event's user.
 */
package com.lorrovia.androidapp.ui.profile;

import com.lorrovia.androidapp.events.EventUserUpdated;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.error.EmptyListState;
import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.models.profile.ContactDetailsResponse;
import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ProfileActivity extends DrawerBaseActivity {

    private LoaderLayout loader;

    private SimpleDraweeView profilePicture;
    private TextView nameView;
    private TextView emailView;
    private TextView phoneView;
    private ImageButton editButton;
    /**
     * Written by the contact-details observer's onNext and read by its onComplete.
     */
    private ContactDetailsResponse contactDetails;
    /**
     * Set in onSubscribe and cleared in onPause. It holds only the most recent request's handle,
     * so a second load overwrites the first handle.
     */
    private Disposable contactDetailsDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.menu_profile);
        getTopBar().setShowNavCart(false);

        setContentView(R.layout.activity_profile);
        setNavigationEnabled(false);
        loader = findViewById(R.id.loader_layout);
        profilePicture = findViewById(R.id.profile_picture);
        nameView = findViewById(R.id.name_view);
        emailView = findViewById(R.id.email_view);
        phoneView = findViewById(R.id.phone_view);
        editButton = findViewById(R.id.edit_button);

        editButton.setOnClickListener(this::openEdit);
    }

    private void openEdit(View view) {
        Intent intent = new Intent(this, ProfileEditActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume starts the request again.
        if (contactDetailsDisposable != null) {
            contactDetailsDisposable.dispose();
            contactDetailsDisposable = null;
        }
    }

    /**
     * A null or empty URL sets a null Uri and clears the picture instead of parsing the string.
     */
    private void bindUser(User user) {

        if (TextUtils.isEmpty(user.profilePicUrl)) {
            profilePicture.setImageURI((Uri)null);
        }
        else {
            profilePicture.setImageURI(Uri.parse(user.profilePicUrl));
        }
        nameView.setText(user.name);
        emailView.setText(user.email);
        phoneView.setText(user.phone);
    }

    /**
     * The session user is read once and captured by the observer, so onComplete changes and saves
     * that same object. onSubscribe shows the loading state before the request runs. A response
     * with null data shows the empty state instead of binding, and errors are shown inside the
     * loader layout. Exceptions thrown while building the request are only logged.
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
                            contactDetailsDisposable = d;
                            loader.showLoading();
                        }

                        @Override
                        public void onComplete() {
                            if (contactDetails.getContactDetailsData() != null) {
                                loader.hideLoading();
                                user.name = contactDetails.getContactDetailsData().getFullName();
                                user.email = contactDetails.getContactDetailsData().getEmail();
                                user.phone = contactDetails.getContactDetailsData().getMobile();
                                // Mobile verification is stored as true only when the API returns
                                // exactly 1.
                                user.mMobileVerified = contactDetails.getContactDetailsData().getMobileVerified() == 1;
                                getUserSession().saveUser(user);
                                // bind user
                                bindUser(user);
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
     * Hook from the base activity that reuses the same load path as onResume.
     */
    @Override
    protected void refreshContent() {
        loadContactDetails();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loader;
    }

    /**
     * Runs on first show and again on return from ProfileEditActivity, so edits made there appear
     * without an explicit refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadContactDetails();
    }

    @Override
    public void onUserUpdated(EventUserUpdated event) {
        super.onUserUpdated(event);
        if (event.getUser() != null) {
            bindUser(event.getUser());
        }
    }
}
