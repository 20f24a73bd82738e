/*
 * Displays the user's profile screen and routes its menu rows to other screens. onCreate inflates
 * the layout and starts a subscription lookup that decides whether the subscription row is
 * visible. It then fills name and email from the cached session user and wires the click handlers.
 * onResume reloads the tier icon and calls refreshProfile, which fetches contact details from the
 * server and overwrites the name, email and member type. Most handlers log a Firebase event under
 * the Profile_Screen key before opening their screen, logout clears the session user first, and
 * request Disposables share one CompositeDisposable cleared in onDestroy.
 */
package com.lorrovia.androidapp.ui.profile;

import app.ui.binding.ProfileNewBinding;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.ShareHelper;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.models.profile.ContactDetailsResponse;
import com.lorrovia.androidapp.models.subscription.SubscriptionProfileResponse;
import com.lorrovia.androidapp.ui.about.AboutActivity;
import com.lorrovia.androidapp.ui.authnew.MobileLoginActivity;
import com.lorrovia.androidapp.ui.easypoints.EasyPointsActivity;
import com.lorrovia.androidapp.ui.favorite.FavoritesActivity;
import com.lorrovia.androidapp.ui.orderhistory.OrderHistoryNewActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;
import com.lorrovia.androidapp.ui.settings.SettingsActivity;
import com.lorrovia.androidapp.ui.subscription.SubscriptionHomeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.base.DrawerBaseActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import chat.ChatLauncher;
import transitions.ActivityTransitions;

import java.util.HashMap;

/**
 * ProfileNewActivity -> Screen of the app that allows user to go to
 * 1) FavoritesActivity
 * 2) EasyPointsActivity
 * 3) OrderHistoryNewActivity
 * 4) SettingsActivity
 **/
public class ProfileNewActivity extends DrawerBaseActivity {

    /**
     * Replaced with a new Bundle on every click, so it only holds the parameters of the latest
     * event.
     */
    private Bundle analyticsBundle;
    /**
     * Set in onCreate before the click handlers are wired, so every handler can log through it.
     */
    private FirebaseAnalytics analytics;
    private ProfileNewBinding binding;
    /**
     * Written by loadSubscription's onNext and read by its onComplete.
     */
    private SubscriptionProfileResponse subscriptionProfile;
    /**
     * Written by refreshProfile's onNext and read by its onComplete.
     */
    private ContactDetailsResponse contactDetails;
    /**
     * Collects the Disposables of the subscription and profile requests; cleared in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Maps tier ids 1 to 6 to their own icons, and any other value falls back to the tier 1 icon:
     * 4 gives tier4_icon, while 0 or 9 give tier1_icon.
     */
    private Drawable getTierIcon(int currentTier) {
        if (currentTier == 1) {
            return ContextCompat.getDrawable(this, R.drawable.tier1_icon);
        } else if (currentTier == 2) {
            return ContextCompat.getDrawable(this, R.drawable.tier2_icon);
        } else if (currentTier == 3) {
            return ContextCompat.getDrawable(this, R.drawable.tier3_icon);
        } else if (currentTier == 4) {
            return ContextCompat.getDrawable(this, R.drawable.tier4_icon);
        } else if (currentTier == 5) {
            return ContextCompat.getDrawable(this, R.drawable.tier5_icon);
        } else if (currentTier == 6) {
            return ContextCompat.getDrawable(this, R.drawable.tier6_icon);
        }
        return ContextCompat.getDrawable(this, R.drawable.tier1_icon);
    }

    /**
     * Shows the subscription row only when the reply has error 0 and a free delivery count that
     * parses as an int. For example, "2" shows the row with the current subscription text, while
     * "2.5" hides it. Request errors and exceptions thrown while building the request also hide
     * it.
     */
    private void loadSubscription() {

        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", getUserSession().requireUser().apiId);

            createApiService()
                    .getProTransactionShortDetails(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Observer() {

                                @Override
                                public void onComplete() {
                                    // Reads the reply that onNext stored in the activity's
                                    // subscriptionProfile field.
                                    if (subscriptionProfile.getError() == 0) {
                                        try {
                                            // a non-numeric free delivery count hides the subscription row
                                            Integer.parseInt(subscriptionProfile.getFreeDelOrders());

                                            binding.subscriptionLayout.setVisibility(View.VISIBLE);
                                            binding.subscriptionText.setText(subscriptionProfile.getCurrentSubscriptionText());

                                        } catch (NumberFormatException nfe) {
                                            binding.subscriptionLayout.setVisibility(View.GONE);
                                        }
                                    } else {
                                        binding.subscriptionLayout.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onNext(Object value) {
                                    handleResponse((SubscriptionProfileResponse) value);
                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                    // No loader is shown for this lookup; the row's visibility
                                    // changes only when a result or an error arrives.
                                    disposables.add(d);
                                }

                                public void handleResponse(SubscriptionProfileResponse response) {
                                    subscriptionProfile = response;
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    binding.subscriptionLayout.setVisibility(View.GONE);
                                }
                            });

        } catch (Exception ex) {
            binding.subscriptionLayout.setVisibility(View.GONE);
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Name and email come from the cached session user, so they appear at once; refreshProfile
     * later replaces them with server values.
     */
    private void setupClickListeners() {
        binding.nameText.setText(getUserSession().getUser().name);
        binding.emailText.setText(getUserSession().getUser().email);
        binding.editProfileButton.setOnClickListener(this::onEditProfileClicked);
        binding.favoritesItem.setOnClickListener(this::onFavoritesClicked);
        binding.easyPointsItem.setOnClickListener(this::onEasyPointsClicked);
        binding.subscriptionLayout.setOnClickListener(this::onSubscriptionClicked);
        binding.orderHistoryItem.setOnClickListener(this::onOrderHistoryClicked);
        binding.settingsItem.setOnClickListener(this::onSettingsClicked);
        binding.supportItem.setOnClickListener(this::onSupportClicked);
        binding.aboutItem.setOnClickListener(this::onAboutClicked);
        binding.rateItem.setOnClickListener(this::onRateClicked);
        binding.shareItem.setOnClickListener(this::onShareClicked);
        binding.logoutItem.setOnClickListener(this::onLogoutClicked);
    }

    /**
     * Method to open EditProfileActivity
     **/
    private void onEditProfileClicked(View view) {
        // Each handler follows this pattern: a fresh bundle whose Profile_Screen value matches the
        // event name, logged before navigating.
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Profile_Screen", "edit_profile_clicked");
        analytics.logEvent("edit_profile_clicked", analyticsBundle);
        Intent intent = new Intent(this, EditProfileActivity.class);
        startActivity(intent);
    }

    /**
     * Method to open FavoritesActivity
     **/
    private void onFavoritesClicked(View view) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Profile_Screen", "favorite_clicked");
        analytics.logEvent("favorite_clicked", analyticsBundle);
        Intent intent = new Intent(this, FavoritesActivity.class);
        // FavoritesActivity is opened with is_pickup set to false.
        intent.putExtra("is_pickup", false);
        startActivity(intent);
    }

    private void onLogoutClicked(View view) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Profile_Screen", "login_or_logout_clicked");
        analytics.logEvent("login_or_logout_clicked", analyticsBundle);
        // Clears the session user before redirecting, so the following screens start without a
        // stored user.
        App.getApiManager().setUser(null);

        startClassesWithRedirect(
                MobileLoginActivity.class,
                RestaurantHomeActivity.class,
                true,
                true
        );
    }

    private void onEasyPointsClicked(View view) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Profile_Screen", "easy_points_clicked");
        analytics.logEvent("easy_points_clicked", analyticsBundle);
        startActivity(new Intent(this, EasyPointsActivity.class));
    }

    private void onSubscriptionClicked(View view) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Profile_Screen", "subscription_clicked");
        analytics.logEvent("subscription_clicked", analyticsBundle);
        startActivity(new Intent(this, SubscriptionHomeActivity.class));
    }

    private void onOrderHistoryClicked(View view) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Profile_Screen", "order_history_clicked");
        analytics.logEvent("order_history_clicked", analyticsBundle);
        // Sets the static exitRequested flag on OrderHistoryNewActivity before starting it, and
        // passes tab 0 and is_from_setting 0 as extras.
        OrderHistoryNewActivity.exitRequested = true;
        Intent intent = new Intent(this, OrderHistoryNewActivity.class);
        intent.putExtra("tab", 0);
        intent.putExtra("is_from_setting", 0);
        startActivity(intent);
        onContextAttached(this);
    }

    private void onSettingsClicked(View view) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Profile_Screen", "settings_clicked");
        analytics.logEvent("settings_clicked", analyticsBundle);
        startActivity(new Intent(this, SettingsActivity.class));
    }

    private void onSupportClicked(View view) {
        // The only row that logs no analytics event before launching its screen.
        ChatLauncher.launch(this, "");
    }

    private void onAboutClicked(View view) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Profile_Screen", "about_clicked");
        analytics.logEvent("about_clicked", analyticsBundle);
        startActivity(new Intent(this, AboutActivity.class));
    }

    private void onRateClicked(View view) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Profile_Screen", "rate_clicked");
        analytics.logEvent("rate_clicked", analyticsBundle);
        // Passes this app's package name to the rating helper.
        ShareHelper.rateApp(this, getPackageName());
    }

    private void onShareClicked(View view) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Profile_Screen", "share_clicked");
        analytics.logEvent("share_clicked", analyticsBundle);
        shareApp();
    }

    /**
     * Left empty; this screen reloads its data from onResume instead.
     */
    @Override
    protected void refreshContent() {
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling, then finishWithTransition applies the exit transition.
        super.onBackPressed();
        ActivityTransitions.finishWithTransition(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The binding must exist before setContentView, and before loadSubscription and
        // setupClickListeners touch its views.
        binding = ProfileNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Hides the cart entry in the top bar on this screen.
        getTopBar().setShowNavCart(false);

        analytics = FirebaseAnalytics.getInstance(this);

        loadSubscription();
        setupClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so a tier change shows when the user returns to this screen;
        // the id from getCurrentLatitudeOrId is mapped by getTierIcon.
        Glide.with(this).load(getTierIcon(getUserSession().getCurrentLatitudeOrId(this).getId())).into(binding.tierImage);
        refreshProfile();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        // Returns a new LoaderLayout on each call.
        return new LoaderLayout(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending subscription or profile request so its callbacks do not update the
        // views of a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Fetches contact details for the session user's apiId. If the reply carries data, onComplete
     * copies the full name and email onto the User object from requireUser and shows them, along
     * with Guest or full member based on isGuest. No setUser call is made here.
     */
    public void refreshProfile() {

        try {
            User user = getUserSession().requireUser();

            createApiService().getUserDetails(getUserSession().requireUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Observer() {

                                @Override
                                public void onComplete() {
                                    // A null data block skips every update, including the member
                                    // type text, so the cached name and email stay on screen.
                                    if (contactDetails.getContactDetailsData() != null) {
                                    user.name = contactDetails.getContactDetailsData().getFullName();
                                    user.email = contactDetails.getContactDetailsData().getEmail();
                                    binding.nameText.setText(user.name);
                                    binding.emailText.setText(user.email);

                                    if (user.isGuest) {
                                        binding.memberTypeText.setText(getString(R.string.Guest));
                                    } else {
                                        binding.memberTypeText.setText(getString(R.string.full_member));
                                    }
                                }

                                }

                                @Override
                                public void onNext(Object value) {
                                    handleResponse((ContactDetailsResponse) value);
                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                    disposables.add(d);
                                }

                                public void handleResponse(ContactDetailsResponse response) {
                                contactDetails = response;}

                                // Errors are ignored, so the screen keeps the name and email it
                                // already shows.
                                @Override
                                public void onError(@NonNull Throwable e) {

                                }
                            });

        } catch (Exception ex) {
            // Exceptions from requireUser or from building the request are only logged.
            LogUtils.logError("Exception occurred while calling api", ex);
        }


    }
}
