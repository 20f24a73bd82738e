/*
 * Runs the account screen, whose text rows open change password, saved cards and the addresses
 * list, call the inherited showDialogFragment, or begin account deletion. Deletion runs in steps:
 * fetchDeleteReasons loads the reasons, showReasonPicker lets the user pick one,
 * showDeleteConfirmation asks again, and deleteAccount sends the request, then clears the user and
 * redirects. Both requests store their response in the shared reasonsResponse field. Their
 * onComplete reads it to choose between a Snackbar with the server message and the next step.
 * Choosing an address through openCityPicker sets the session location and city from it and then
 * asks the server to remove that address.
 */
package com.lorrovia.androidapp.ui.settings;

import app.ui.base.DrawerBaseActivity;
import app.ui.binding.DetailRowBinding;
import app.ui.binding.FormInputBinding;
import app.ui.binding.InfoBinding;
import app.error.ErrorDisplay;
import app.address.picker.LocationPickerListener;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.DeleteUserReasonResponse;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.useraddress.UserAddress;
import com.lorrovia.androidapp.ui.address.AddEditAddressActivity;
import com.lorrovia.androidapp.ui.address.UserAddressesActivity;
import com.lorrovia.androidapp.ui.auth.ChangePassActivity;
import com.lorrovia.androidapp.ui.authnew.MobileLoginActivity;
import com.lorrovia.androidapp.ui.card.SavedCardActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

import io.reactivex.Observer;

import productflavor.MapsActivity;

import retrofit2.Response;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SettingsActivity extends DrawerBaseActivity implements LocationPickerListener {

    private InfoBinding binding;

    /**
     * Holds the last response of either request: the reasons list after fetchDeleteReasons, then
     * the delete result after deleteAccount, which overwrites it.
     */
    private DeleteUserReasonResponse reasonsResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTopBar().setTitle(R.string.my_account);
        setNavigationEnabled(false);
        getTopBar().setShowNavCart(false);

        binding = InfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.subtitleText.setOnClickListener(this::onChangePasswordClick);
        binding.captionText.setOnClickListener(this::openChat);
        binding.titleText.setOnClickListener(this::onLogoutClick);
        binding.statusText.setOnClickListener(this::onSavedCardsClick);
        binding.footerText.setOnClickListener(this::onDeleteAccountClick);
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        // Each call builds a new LoaderLayout for this activity.
        return new LoaderLayout(this);
    }

    /**
     * Opens MapsActivity with a slide-up entrance animation.
     */
    @Override
    public void openSearch() {
        startActivity(new Intent(this, MapsActivity.class));
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down_short);
    }

    private void onChangePasswordClick(View view) {
        startActivity(new Intent(this, ChangePassActivity.class));
    }

    private void onLogoutClick(View v) {
        showDialogFragment();
    }

    private void onSavedCardsClick(View v) {
        startActivity(new Intent(this, SavedCardActivity.class));
    }

    private void onDeleteAccountClick(View v) {
        fetchDeleteReasons();
    }

    private static void onReasonSheetCancel(com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, View v) {
        bottomSheet.dismiss();
    }

    /**
     * Starts deleteAccount before dismissing the confirmation sheet; the request's loader shows on
     * the activity's container behind it.
     */
    private void onReasonConfirm(String reason, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, View v) {
        deleteAccount(reason);
        bottomSheet.dismiss();
    }

    /**
     * Writes the chosen reason into the one-element array shared with showReasonPicker; a lambda
     * cannot reassign a captured local, so the array carries the value.
     */
    private static void onReasonSelected(String[] reason, ArrayAdapter<String> backingDataAdapter, AdapterView<?> adapterView, View view, int position, long id) {
        reason[0] = backingDataAdapter.getItem(position);
    }

    private static void onPickerCancel(com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, View v) {
        bottomSheet.dismiss();
    }

    /**
     * Closes the picker and opens the second confirmation sheet with the current pick; if none was
     * chosen, the initial empty string is passed on.
     */
    private void onPickerConfirm(com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, String[] reasonString, View v) {
        bottomSheet.dismiss();
        showDeleteConfirmation(reasonString[0]);
    }

    /**
     * Second step of deletion: a sheet whose labelView cancels and whose valueView calls
     * deleteAccount with the reason picked earlier.
     */
    private void showDeleteConfirmation(String reason) {
        DetailRowBinding detailBinding = DetailRowBinding.inflate(LayoutInflater.from(this));
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = new com.google.android.material.bottomsheet.BottomSheetDialog(this, R.style.BottomSheetDialogStyle);
        bottomSheet.setContentView(detailBinding.getRoot());

        // The sheet wraps the inflated layout in a container view; making that parent transparent
        // lets only the layout's own background show.
        View parent = (View) detailBinding.getRoot().getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent, null));

        // System bar styling is applied only on API 27 (O_MR1) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            DialogUtils.styleSystemBars(bottomSheet);
        }

        detailBinding.labelView.setOnClickListener(view -> onReasonSheetCancel(bottomSheet, view));
        detailBinding.valueView.setOnClickListener(view -> onReasonConfirm(reason, bottomSheet, view));


        // getWindow() can return null, so dimming is turned off only when a window exists; a dim
        // amount of zero leaves the screen behind undimmed.
        if (bottomSheet.getWindow() != null)
            bottomSheet.getWindow().setDimAmount(0f);

        bottomSheet.show();
    }

    /**
     * First step of deletion: lists the reasons from reasonsResponse in a dropdown, so it must run
     * after fetchDeleteReasons has stored a response; titleView cancels and subtitleView moves on
     * to confirmation.
     */
    private void showReasonPicker() {
        FormInputBinding formBinding = FormInputBinding.inflate(LayoutInflater.from(this));
        // Starts empty and stays so until a dropdown item is clicked.
        final String[] reasonString = {""};
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = new com.google.android.material.bottomsheet.BottomSheetDialog(this, R.style.BottomSheetDialogStyle);
        bottomSheet.setContentView(formBinding.getRoot());

        View parent = (View) formBinding.getRoot().getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent, null));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            DialogUtils.styleSystemBars(bottomSheet);
        }

        ArrayAdapter<String> backingDataAdapter = new ArrayAdapter<>(this, R.layout.social_card_view, reasonsResponse.getReasons());
        formBinding.autoCompleteView.setAdapter(backingDataAdapter);
        formBinding.autoCompleteView.setOnItemClickListener(((adapterView, view, position, id) -> onReasonSelected(reasonString, backingDataAdapter, adapterView, view, position, id)));

        formBinding.titleView.setOnClickListener(view -> onPickerCancel(bottomSheet, view));
        formBinding.subtitleView.setOnClickListener(view -> onPickerConfirm(bottomSheet, reasonString, view));


        if (bottomSheet.getWindow() != null)
            bottomSheet.getWindow().setDimAmount(0f);

        bottomSheet.show();
    }

    private void openChat(View view) {
        startActivity(new Intent(this, UserAddressesActivity.class));
    }


    @Override
    public void onLocationSaved() {
    }

    /**
     * Requests the deletion reasons; the loader shows on subscribe and hides on completion or
     * error, and only a response whose getError() is not 1 opens the reason picker.
     */
    public void fetchDeleteReasons() {
        try {
            // The request runs on the io scheduler and its callbacks on the main thread, where the
            // views are touched.
            createApiService().getDeleteReasons()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<DeleteUserReasonResponse>() {
                        @Override
                        public void onComplete() {
                            binding.container.hideLoader();
                            // onNext has already stored the response, so this checks the server's
                            // error flag: 1 shows the server message in a Snackbar.
                            if (reasonsResponse.getError() == 1) {
                                Snackbar.make(binding.getRoot(), reasonsResponse.getMessage(), Snackbar.LENGTH_LONG).show();
                            } else {
                                showReasonPicker();
                            }
                        }

                        @Override
                        public void onNext(DeleteUserReasonResponse response) {
                            storeResponse(response);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            binding.container.showLoader();
                        }

                        public void storeResponse(DeleteUserReasonResponse response) {
                            reasonsResponse = response;
                        }

                        @Override
                        public void onError(Throwable e) {
                            binding.container.hideLoader();
                            ErrorDisplay.showError(SettingsActivity.this, e);
                        }
                    });
        } catch (Exception e) {
            // Catches only exceptions thrown while building or subscribing to the request; a
            // failed request reaches onError instead.
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Sends api_id from the session user and the chosen reason; on success it clears the user in
     * the api manager and leaves through startClassesWithRedirect with MobileLoginActivity and
     * RestaurantHomeActivity.
     */
    private void deleteAccount(String reason) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("api_id", getUserSession().getUser().apiId);
            map.put("reason", reason);
            createApiService().deleteUser(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<DeleteUserReasonResponse>() {
                        @Override
                        public void onComplete() {
                            binding.container.hideLoader();
                            // reasonsResponse now holds the delete response stored by onNext, not
                            // the reasons list.
                            if (reasonsResponse.getError() == 1) {
                                Snackbar.make(binding.getRoot(), reasonsResponse.getMessage(), Snackbar.LENGTH_LONG).show();
                            } else {
                                Snackbar.make(binding.getRoot(), "Successfully deleted your account.", Snackbar.LENGTH_LONG).show();
                                // Clears the user held by the api manager before leaving this
                                // screen.
                                App.getApiManager().setUser(null);
                                startClassesWithRedirect(MobileLoginActivity.class, RestaurantHomeActivity.class, true, true);
                            }
                        }

                        @Override
                        public void onNext(DeleteUserReasonResponse response) {
                            storeResponse(response);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            binding.container.showLoader();
                        }

                        public void storeResponse(DeleteUserReasonResponse response) {
                            reasonsResponse = response;
                        }

                        @Override
                        public void onError(Throwable e) {
                            binding.container.hideLoader();
                            ErrorDisplay.showError(SettingsActivity.this, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    public void openCityPicker() {
        // Request code 222 ties the chosen address back to onActivityResult.
        startActivityForResult(new Intent(this, AddEditAddressActivity.class), 222);
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down_short);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 222 turns the returned address into the session location and city; 2745 finishes this
        // screen on RESULT_OK; other codes go to the superclass.
        switch (requestCode) {
            case 222:
                if (resultCode == RESULT_OK && data != null) {
                    // Expects a UserAddress under "address"; if that extra is absent, address is
                    // null and the getters below throw.
                    UserAddress address = (UserAddress) data.getSerializableExtra("address");
                    Location location = new Location();
                    location.name = address.getLocationName();
                    location.nameAr = address.getLocationNameAr();
                    location.value = address.getLocationId();
                    location.city = new City();
                    location.city.id = address.getLocCityId();
                    location.city.name = address.getCityName();
                    location.city.nameAr = address.getCityNameAr();

                    // Saves the location and its city in the session, then asks the server to
                    // remove the address the values were copied from.
                    getUserSession().setLocation(location, true);
                    getUserSession().setCity(location.city, true);
                    removeAddress(address.getAddressId());
                }
                break;

            case 2745:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Posts api_id and address_id to removeAddress; every callback is empty, so the outcome
     * changes nothing on screen and no loader is shown.
     */
    public void removeAddress(String addressId) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("api_id", getUserSession().getUser().apiId);
            map.put("address_id", addressId);
            createApiService().removeAddress(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Void>>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onNext(Response<Void> response) {
                            storeResponse(response);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        public void storeResponse(Response<Void> response) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }
}
