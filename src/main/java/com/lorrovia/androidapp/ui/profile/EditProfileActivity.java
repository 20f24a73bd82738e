/*
 * Lets the signed-in user edit their name, email and phone number, and pick one of six avatar
 * icons. onCreate wires the buttons and calls onProfileChanged, which fetches contact details,
 * saves them into the session user and fills the form through bindUser. Text watchers then compare
 * the form with the fetched details to set hasChanges and the save button's tint. Saving validates
 * the form, sends only the changed fields in parallel, and then either opens an OTP sheet for a
 * new phone number or closes the screen. Avatar choice works through a dialog that edits a
 * ProfileImage held in the session, and every network subscription is kept in one
 * CompositeDisposable that onDestroy clears.
 */
package com.lorrovia.androidapp.ui.profile;

import app.ui.binding.FormScreenBinding;
import app.ui.binding.GuidelineGridBinding;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import app.error.EmptyListState;
import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.models.profile.ContactDetailsResponse;
import com.lorrovia.androidapp.models.profile.ProfileImage;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import io.reactivex.Observer;
import io.reactivex.Observable;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class EditProfileActivity extends DrawerBaseActivity implements OtpBottomSheet.OtpCallback {

    /**
     * Set in onCreate before any request starts, because every subscriber callback reaches the
     * views through this field.
     */
    private FormScreenBinding binding;
    /**
     * Set by refreshSaveState and reset to false by bindUser. validateAndSave returns without
     * doing anything while it is false.
     */
    private boolean hasChanges;
    /**
     * The user last passed to bindUser. validateAndSave compares the form against it,
     * case-sensitively, to decide which fields to send.
     */
    private User currentUser;
    /**
     * Holds the array emitted once by the zipped update requests, and is read in that
     * subscription's onComplete.
     */
    private Object[] pendingResponses;
    /**
     * Holds the single sendOtp response from onNext until onComplete parses it.
     */
    private Response pendingResponse;
    /**
     * Inflated again on each showAvatarDialog call. loadAvatarIcons and selectAvatar both use it,
     * so they only work after that inflation.
     */
    private GuidelineGridBinding guidelineItemBinding;
    /**
     * True until the first contact-details load succeeds. It makes the first load use the initial
     * loader and later loads use the regular one.
     */
    private boolean isStoreLoaded = true;
    /**
     * Starts true and is set in validateAndSave to whether the entered phone differs from the saved
     * one. It decides between OTP and closing after a save.
     */
    private boolean isPhoneChanged = true;
    /**
     * Filled with six entries by the first initAvatars call only, because later calls see a
     * non-empty list.
     */
    private List profileImages = new ArrayList<>();
    /**
     * Working copy of the avatar choice: taken from the session in initAvatars, changed by
     * selectAvatar, and stored by onDialogSaveClicked.
     */
    private ProfileImage prifileImageModel;
    /**
     * Last fetched contact details. It stays null until the first onNext, and refreshSaveState
     * reads it on every keystroke.
     */
    private ContactDetailsResponse contactDetailsResponse;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * OtpBottomSheet calls this after verification succeeds, and the screen is then left through
     * onBackPressed.
     */
    @Override
    public void onVerificationComplete() {
        onBackPressed();
    }

    /**
     * A null argument means that field is unchanged and gets no request. Each map carries the
     * user's api_id next to its own value, and the mobile map also sends is_guest as its string
     * form.
     */
    private void updateContactFields(String name, String email, String mobileNo) {
        try {
            HashMap<String, String> nameMap = new HashMap<>();
            nameMap.put("api_id", getUserSession().getUser().apiId);
            nameMap.put("name",name);

            HashMap<String, String> emailMap = new HashMap<>();
            emailMap.put("api_id", getUserSession().getUser().apiId);
            emailMap.put("email",email);

            HashMap<String, String> mobileNoMap = new HashMap<>();
            mobileNoMap.put("api_id", getUserSession().getUser().apiId);
            mobileNoMap.put("country_code","971");
            mobileNoMap.put("contact_number",mobileNo);
            mobileNoMap.put("is_guest",String.valueOf(getUserSession().getUser().isGuest));

            // Requests are added in the order name, email, mobile, so the zipped array follows
            // that order. For example, changing only email and phone gives a two-element list,
            // email first.
            List singles = new ArrayList<>();
            if(name!=null) {
                singles.add( createApiService().updateName(nameMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()));
            }
            if(email!=null) {
                singles.add( createApiService().updateEmail(emailMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()));
            }
            if(mobileNo!=null) {
                singles.add( createApiService().updateContactNumber(mobileNoMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()));
            }



            // zip waits until every request has emitted once and then emits one Object[] with one
            // response per request. validateAndSave calls this method only when at least one
            // argument is non-null, so on that path the list has at least one entry.
            Observable.zip(singles, (results)-> passThrough(results)).subscribe(new Observer() {
                @Override
                public void onComplete() {

                    // Runs after onNext has stored pendingResponses. The loader is hidden before
                    // the checks, so a failing check shows its error over the form.
                    binding.loaderLayout.hideLoading();
                    try {
                        // Every response is parsed and checked. An exception from any of them
                        // skips both the OTP sheet and finish and is shown by ErrorDisplay
                        // instead.
                        for (Object result : pendingResponses){
                            JSONObject responseObj = getUserSession().parseResponse((Response) result);
                            getUserSession().checkApiResponse(responseObj);
                        }

                        // A changed phone number has to be verified by OTP
                        if(isPhoneChanged){
                            // Reloads the contact details so the session user and form show what
                            // the server now holds. That reload also runs bindUser again.
                            onProfileChanged();
                            // The sheet gets the number as it is in the field, which is the value
                            // just sent.
                            String phone = Objects.requireNonNull(binding.confirmInput.getText()).toString();
                            OtpBottomSheet sheet = new OtpBottomSheet(phone);
                            sheet.setStyle(0, 2132017454);
                            sheet.show(getSupportFragmentManager(), sheet.getTag());

                        }else{
                            finish();
                        }


                    } catch (Exception e) {
                        ErrorDisplay.showError(EditProfileActivity.this, e);
                    }
                }

                @Override
                public void onNext(Object value) {
                    // zip emits a single array, so this runs once per save.
                    onResult((Object[]) value);
                }

                public void onResult(Object[] responses) {
                    pendingResponses = responses;
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    // The loader shown here is hidden only by onComplete. onError replaces it with
                    // an error view in the same layout.
                    disposables.add(disposable);
                    binding.loaderLayout.showLoading();
                }

                @Override
                public void onError(Throwable throwable) {
                    ErrorDisplay.showErrorInLayout(binding.loaderLayout, throwable);
                }
            });

        } catch (Exception e) {
            // Errors thrown while building the requests, such as a session lookup failing, are
            // only logged, and the user sees nothing.
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Asks the server to send an OTP for the current user and, once the response passes the same
     * parse and check, opens the OTP sheet for the number in the phone field. It is reached from
     * linkText, which bindUser shows only while the mobile number is unverified.
     */
    private void submitVerificationRequest() {
        try {
            createApiService().sendOtp(getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {

                            // The loader is hidden before parsing, so a rejected response is
                            // reported over the visible form.
                            binding.loaderLayout.hideLoading();
                            try {
                                JSONObject responseObj = getUserSession().parseResponse(pendingResponse);
                                getUserSession().checkApiResponse(responseObj);

                                String phone = Objects.requireNonNull(binding.confirmInput.getText()).toString();
                                OtpBottomSheet sheet = new OtpBottomSheet(phone);
                                sheet.setStyle(0, 2132017454);
                                sheet.show(getSupportFragmentManager(), sheet.getTag());

                            } catch (Exception e) {
                                ErrorDisplay.showError(EditProfileActivity.this, e);
                            }
                        }

                        @Override
                        public void onNext(Object value) {
                            onResult((Response) value);
                        }

                        public void onResult(Response response) {
                            pendingResponse = response;
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                            binding.loaderLayout.showLoading();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, throwable);
                        }
                    });

        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Fills the six tiles of the avatar dialog with their drawables in tile order. It needs
     * guidelineItemBinding to be inflated first, as showAvatarDialog does.
     */
    private void loadAvatarIcons(){
        Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.profilepi_1)).into(guidelineItemBinding.firstItem.iconImage);
        Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.profilepi_2)).into(guidelineItemBinding.secondItem.iconImage);
        Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.profilepi_3)).into(guidelineItemBinding.thirdItem.iconImage);
        Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.profilepi_4)).into(guidelineItemBinding.fourthItem.iconImage);
        Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.profilepi_5)).into(guidelineItemBinding.fifthItem.iconImage);
        Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.profilepi_6)).into(guidelineItemBinding.sixthItem.iconImage);
    }

    /**
     * Puts the name in passwordInput, the email in emailInput and the phone in confirmInput. It
     * moves the name cursor to the end, shows linkText only for an unverified mobile, and sets the
     * header texts. Each call adds another watcher to each of the three fields.
     */
    private void bindUser(User user) {
        currentUser = user;
        binding.passwordInput.setText(user.name);
        binding.passwordInput.setSelection(Objects.requireNonNull(binding.passwordInput.getText()).length());
        binding.emailInput.setText(user.email);
        binding.confirmInput.setText(user.phone);
        binding.linkText.setVisibility(user.mMobileVerified ? View.GONE : View.VISIBLE);
        binding.footerText.setText(user.name);
        binding.titleText.setText(user.email);
        // Set after the setText calls, so the freshly bound values count as unchanged even when
        // watchers from an earlier bind fired during those calls.
        binding.submitButton.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.font_gray_color));
        hasChanges = false;

        binding.emailInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            // Any edit re-runs the comparison against the fetched details. The watchers are
            // attached only after contactDetailsResponse has data, which refreshSaveState depends
            // on.
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                refreshSaveState();
            }
        });

        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                refreshSaveState();
            }
        });

        binding.confirmInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                refreshSaveState();
            }
        });
    }

    /**
     * Shows the check mark only on the chosen tile, hides the other five, and writes the id and
     * icon into prifileImageModel. An id outside 1 to 6 matches no case and changes nothing. The
     * choice stays in memory until the dialog's save button stores it.
     */
    private void selectAvatar(int id){

        switch (id){
            case 1:
                guidelineItemBinding.firstItem.checkMark.setVisibility(View.VISIBLE);
                guidelineItemBinding.secondItem.checkMark.setVisibility(View.GONE);
                guidelineItemBinding.thirdItem.checkMark.setVisibility(View.GONE);
                guidelineItemBinding.fourthItem.checkMark.setVisibility(View.GONE);
                guidelineItemBinding.fifthItem.checkMark.setVisibility(View.GONE);
                guidelineItemBinding.sixthItem.checkMark.setVisibility(View.GONE);

                // prifileImageModel must already be non-null here. initAvatars assigns it before
                // it opens the dialog.
                prifileImageModel.setSelected(true);
                prifileImageModel.setId(1);
                prifileImageModel.setIcon(ContextCompat.getDrawable(this, R.drawable.profilepi_1));
                break;
            case 2:
                guidelineItemBinding.firstItem.checkMark.setVisibility(View.GONE);
                guidelineItemBinding.secondItem.checkMark.setVisibility(View.VISIBLE);
                guidelineItemBinding.thirdItem.checkMark.setVisibility(View.GONE);
                guidelineItemBinding.fourthItem.checkMark.setVisibility(View.GONE);
                guidelineItemBinding.fifthItem.checkMark.setVisibility(View.GONE);
                guidelineItemBinding.sixthItem.checkMark.setVisibility(View.GONE);

                prifileImageModel.setSelected(true);
                prifileImageModel.setId(2);
                prifileImageModel.setIcon(ContextCompat.getDrawable(this, R.drawable.profilepi_2));
                break;
            case 3:
                guidelineItemBinding.firstItem.checkMark.setVisibility(View.GONE);
                guidelineItemBinding.secondItem.checkMark.setVisibility(View.GONE);
                guidelineItemBinding.thirdItem.checkMark.setVisibility(View.VISIBLE);
                guidelineItemBinding.fourthItem.checkMark.setVisibility(View.GONE);
                guidelineItemBinding.fifthItem.checkMark.setVisibility(View.GONE);
                guidelineItemBinding.sixthItem.checkMark.setVisibility(View.GONE);

                prifileImageModel.setSelected(true);
                prifileImageModel.setId(3);
                prifileImageModel.setIcon(ContextCompat.getDrawable(this, R.drawable.profilepi_3));
                break;
            case 4:
                guidelineItemBinding.firstItem.checkMark.setVisibility(View.GONE);
                guidelineItemBinding.secondItem.checkMark.setVisibility(View.GONE);
                guidelineItemBinding.thirdItem.checkMark.setVisibility(View.GONE);
                guidelineItemBinding.fourthItem.checkMark.setVisibility(View.VISIBLE);
                guidelineItemBinding.fifthItem.checkMark.setVisibility(View.GONE);
                guidelineItemBinding.sixthItem.checkMark.setVisibility(View.GONE);

                prifileImageModel.setSelected(true);
                prifileImageModel.setId(4);
                prifileImageModel.setIcon(ContextCompat.getDrawable(this, R.drawable.profilepi_4));
                break;
            case 5:
                guidelineItemBinding.firstItem.checkMark.setVisibility(View.GONE);
                guidelineItemBinding.secondItem.checkMark.setVisibility(View.GONE);
                guidelineItemBinding.thirdItem.checkMark.setVisibility(View.GONE);
                guidelineItemBinding.fourthItem.checkMark.setVisibility(View.GONE);
                guidelineItemBinding.fifthItem.checkMark.setVisibility(View.VISIBLE);
                guidelineItemBinding.sixthItem.checkMark.setVisibility(View.GONE);

                prifileImageModel.setSelected(true);
                prifileImageModel.setId(5);
                prifileImageModel.setIcon(ContextCompat.getDrawable(this, R.drawable.profilepi_5));
                break;
            case 6:
                guidelineItemBinding.firstItem.checkMark.setVisibility(View.GONE);
                guidelineItemBinding.secondItem.checkMark.setVisibility(View.GONE);
                guidelineItemBinding.thirdItem.checkMark.setVisibility(View.GONE);
                guidelineItemBinding.fourthItem.checkMark.setVisibility(View.GONE);
                guidelineItemBinding.fifthItem.checkMark.setVisibility(View.GONE);
                guidelineItemBinding.sixthItem.checkMark.setVisibility(View.VISIBLE);

                prifileImageModel.setSelected(true);
                prifileImageModel.setId(6);
                prifileImageModel.setIcon(ContextCompat.getDrawable(this, R.drawable.profilepi_6));
                break;
        }
    }

    /**
     * Builds the six avatar entries, taking ids 1 to 6 in drawable order. It then loads the
     * session's saved image as the working model and opens the dialog.
     */
    private void initAvatars(){
        ProfileImage item1 = new ProfileImage();
        item1.setSelected(false);
        item1.setId(1);
        item1.setIcon(ContextCompat.getDrawable(this, R.drawable.profilepi_1));

        ProfileImage item2 = new ProfileImage();
        item2.setSelected(false);
        item2.setId(2);
        item2.setIcon(ContextCompat.getDrawable(this, R.drawable.profilepi_2));

        ProfileImage item3 = new ProfileImage();
        item3.setSelected(false);
        item3.setId(3);
        item3.setIcon(ContextCompat.getDrawable(this, R.drawable.profilepi_3));

        ProfileImage item4 = new ProfileImage();
        item4.setSelected(false);
        item4.setId(4);
        item4.setIcon(ContextCompat.getDrawable(this, R.drawable.profilepi_4));

        ProfileImage item5 = new ProfileImage();
        item5.setSelected(false);
        item5.setId(5);
        item5.setIcon(ContextCompat.getDrawable(this, R.drawable.profilepi_5));

        ProfileImage item6 = new ProfileImage();
        item6.setSelected(false);
        item6.setId(6);
        item6.setIcon(ContextCompat.getDrawable(this, R.drawable.profilepi_6));

        // The entries are only added while the list is empty, so reopening the dialog does not add
        // them again.
        if(profileImages.size()>0){

        }else{
            profileImages.add(item1);
            profileImages.add(item2);
            profileImages.add(item3);
            profileImages.add(item4);
            profileImages.add(item5);
            profileImages.add(item6);
        }

        // Has to come before showAvatarDialog, because that method's selectAvatar call writes into
        // this object.
        prifileImageModel = getUserSession().getProfileImage(this);


        showAvatarDialog();



    }

    /**
     * Fetches contact details for the session user. On completion it copies full name, email,
     * mobile and the verified flag into that same user object, saves it, and rebinds the form. The
     * user is read before the request and changed in place afterwards.
     */
    @Override
    public void onProfileChanged() {
        try {

            User user = getUserSession().getUser();

            createApiService().getContactDetails(getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            // With no data in the response, the layout shows the NO_DATA state
                            // instead of the form, and the session user is left as it was.
                            if(contactDetailsResponse.getContactDetailsData()!=null) {
                                binding.loaderLayout.hideLoading();
                                user.name = contactDetailsResponse.getContactDetailsData().getFullName();
                                user.email = contactDetailsResponse.getContactDetailsData().getEmail();
                                user.phone = contactDetailsResponse.getContactDetailsData().getMobile();
                                // Only the value 1 counts as verified, and any other number leaves
                                // linkText visible.
                                user.mMobileVerified = contactDetailsResponse.getContactDetailsData().getMobileVerified() == 1;

                                getUserSession().saveUser(user);
                                bindUser(user);

                                // From here on, reloads such as the one after a save use
                                // showLoading instead of the initial full-screen loader.
                                isStoreLoaded = false;
                            }else{
                                binding.loaderLayout.showState(EmptyListState.NO_DATA);
                            }
                        }

                        @Override
                        public void onNext(Object value) {
                            onResult((ContactDetailsResponse) value);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            // Full-screen loader only for the first load
                            if(isStoreLoaded){
                                binding.loaderLayout.showInitialLoading();
                            }else {
                                binding.loaderLayout.showLoading();
                            }
                        }

                        public void onResult(ContactDetailsResponse response) {
                            contactDetailsResponse = response;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed load leaves contactDetailsResponse at its previous value,
                            // or null on the first attempt, and the form is not bound.
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    protected void refreshContent() {

    }

    /**
     * clear disposes every pending request so no callback touches views after the screen is gone.
     * It also leaves the container usable.
     */
    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Removes the email message and turns that layout's error state off. validateAndSave calls
     * this after each email check that passes.
     */
    private void clearEmailError() {
        binding.emailLayout.setError((CharSequence) null);
        binding.emailLayout.setErrorEnabled(false);
    }

    private void clearNameError() {
        binding.passwordLayout.setError((CharSequence) null);
        binding.passwordLayout.setErrorEnabled(false);
    }

    private void clearPhoneError() {
        binding.confirmLayout.setError((CharSequence) null);
        binding.confirmLayout.setErrorEnabled(false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Hides the cart entry in the top bar for this screen.
        getTopBar().setShowNavCart(false);
        FormScreenBinding binding = FormScreenBinding.inflate(getLayoutInflater());
        this.binding = binding;
        setContentView(binding.getRoot());

        // Resizes the window for the soft keyboard so the form fields and the save button stay
        // reachable while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        binding.linkText.setOnClickListener(this::onVerifyClicked);
        binding.submitButton.setOnClickListener(view -> openChat(view));
        binding.logoImage.setOnClickListener(view-> onAvatarEditClicked(view));
        // First load, so isStoreLoaded is still true and the initial loader is shown.
        onProfileChanged();
        // Shows the saved avatar at once, using the session's id. getAvatarIcon falls back to the
        // first icon for an unknown id.
        Glide.with(this).load(getAvatarIcon(getUserSession().getProfileImage(this).getId())).into(binding.avatarImage);
    }

    private void refreshSaveState() {

        if (contactDetailsResponse.getContactDetailsData().getMobile().equalsIgnoreCase(binding.confirmInput.getText().toString()) && contactDetailsResponse.getContactDetailsData().getFullName().equalsIgnoreCase(binding.passwordInput.getText().toString()) && contactDetailsResponse.getContactDetailsData().getEmail().equalsIgnoreCase(binding.emailInput.getText().toString())) {
            binding.submitButton.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.font_gray_color));
            hasChanges = false;
        } else {
            binding.submitButton.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.colorPrimary));
            hasChanges = true;
        }
    }

    /**
     * Maps ids 1 to 6 to their drawables. Any other id, including 0 or a negative one, gets the
     * first icon.
     */
    private Drawable getAvatarIcon(int id){

        if(id == 1){
            return ContextCompat.getDrawable(this, R.drawable.profilepi_1);
        }else if(id == 2){
            return ContextCompat.getDrawable(this, R.drawable.profilepi_2);
        }else if(id == 3){
            return ContextCompat.getDrawable(this, R.drawable.profilepi_3);
        }else if(id == 4){
            return ContextCompat.getDrawable(this, R.drawable.profilepi_4);
        }else if(id == 5){
            return ContextCompat.getDrawable(this, R.drawable.profilepi_5);
        }else if(id == 6){
            return ContextCompat.getDrawable(this, R.drawable.profilepi_6);
        }

        return ContextCompat.getDrawable(this, R.drawable.profilepi_1);

    }

    private void onVerifyClicked(View view) {
        submitVerificationRequest();
    }

    /**
     * Each tap rebuilds the avatar entries as needed and opens a new dialog.
     */
    private void onAvatarEditClicked(View view) {
        initAvatars();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        // Returns a new LoaderLayout built on this activity on each call. The callbacks here use
        // binding.loaderLayout directly.
        return new LoaderLayout(this);
    }

    // The zipped responses are kept as they are
    private static Object[] passThrough(Object[] responses) {
        return responses;
    }

    private void onAvatar5Clicked(View view) {
        selectAvatar(5);
    }

    private void onAvatar6Clicked(View view) {
        selectAvatar(6);
    }

    /**
     * The cancel button closes the dialog without calling saveProfileImage or changing
     * avatarImage.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Stores the chosen avatar in the session and shows its icon on the screen straight away.
     */
    private void onDialogSaveClicked(Dialog dialog, View view) {
        dialog.dismiss();
        getUserSession().saveProfileImage(prifileImageModel);
        Glide.with(this).load(prifileImageModel.getIcon()).into(binding.avatarImage);
    }

    private void onAvatar1Clicked(View view) {
        selectAvatar(1);
    }

    private void onAvatar2Clicked(View view) {
        selectAvatar(2);
    }

    private void onAvatar3Clicked(View view) {
        selectAvatar(3);
    }

    /**
     * Handler for submitButton, which only runs validation and save.
     */
    private void openChat(View view) {
        validateAndSave();
    }

    private void onAvatar4Clicked(View view) {
        selectAvatar(4);
    }

    /**
     * Checks the fields in order: name present, email present, email format, phone present. The
     * first failure sets an error on its layout and stops. Email and phone are lowercased before
     * they are compared or sent, but the name is not. For example, with a saved phone of 501 and
     * only the phone changed to 502, the call is updateContactFields(null, null, "502"), which
     * then opens the OTP sheet.
     */
    private void validateAndSave() {

        String nameText = Objects.requireNonNull(binding.passwordInput.getText()).toString();
        String emailText = Objects.requireNonNull(binding.emailInput.getText()).toString().toLowerCase();
        String phoneText = Objects.requireNonNull(binding.confirmInput.getText()).toString().toLowerCase();
        if (TextUtils.isEmpty(nameText)) {
            binding.passwordLayout.setError((CharSequence) getString(R.string.name_error_message));
            return;
        }
        clearNameError();
        if (TextUtils.isEmpty(emailText)) {
            binding.emailLayout.setError((CharSequence) getString(R.string.username_title));
            return;
        }
        clearEmailError();
        // matches checks the whole string against the platform's email pattern, so text before or
        // after a valid address fails.
        if (!emailText.matches(Patterns.EMAIL_ADDRESS.pattern())) {
            binding.emailLayout.setError((CharSequence) getString(R.string.app_ui_incorrect_email));
            return;
        }
        clearEmailError();

        if (TextUtils.isEmpty(phoneText)) {
            binding.confirmLayout.setError((CharSequence) getString(R.string.phone_error_message));
            return;
        }
        clearPhoneError();

        // Unchanged values are not sent again
        if (nameText.equals(this.currentUser.name)) {
            nameText = null;
        }
        if (emailText.equals(this.currentUser.email)) {
            emailText = null;
        }
        // Reset on every save, so an earlier save cannot leave a stale value here.
        this.isPhoneChanged = true;
        if (phoneText.equals(this.currentUser.phone)) {
            this.isPhoneChanged = false;
            phoneText = null;
        }
        // hasChanges comes from the case-insensitive comparison with the fetched details. So a
        // name that differs only in case from the saved one returns here with no message.
        if (!this.hasChanges) {
            return;
        }
        // All three equal the bound user, so nothing needs sending and the screen simply closes.
        if (nameText == null && emailText == null && phoneText == null) {
            onBackPressed();
        } else {
            updateContactFields(nameText,emailText,phoneText);
        }
    }

    /**
     * Builds a new dialog around a new tile binding each time. Because it is not cancelable, back
     * presses and outside taps do not close it, so only its two buttons do. The transparent window
     * background lets the layout's own background show.
     */
    public void showAvatarDialog() {
        guidelineItemBinding = GuidelineGridBinding.inflate(LayoutInflater.from(this));
        Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(guidelineItemBinding.getRoot());
        dialog.setCancelable(false);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        loadAvatarIcons();
        // Pre-checks the tile stored in the session, which also writes that id into
        // prifileImageModel.
        selectAvatar(getUserSession().getProfileImage(this).getId());

        // firstButton closes without saving, while secondButton saves the choice and then closes.
        guidelineItemBinding.firstButton.setOnClickListener((v) -> EditProfileActivity.dismissDialog(dialog, v));
        guidelineItemBinding.secondButton.setOnClickListener((v)->  onDialogSaveClicked(dialog, v));


        guidelineItemBinding.firstItem.getRoot().setOnClickListener(this::onAvatar1Clicked);
        guidelineItemBinding.secondItem.getRoot().setOnClickListener(this::onAvatar2Clicked);
        guidelineItemBinding.thirdItem.getRoot().setOnClickListener(this::onAvatar3Clicked);
        guidelineItemBinding.fourthItem.getRoot().setOnClickListener(this::onAvatar4Clicked);
        guidelineItemBinding.fifthItem.getRoot().setOnClickListener(this::onAvatar5Clicked);
        guidelineItemBinding.sixthItem.getRoot().setOnClickListener(this::onAvatar6Clicked);

        dialog.show();
    }
}
