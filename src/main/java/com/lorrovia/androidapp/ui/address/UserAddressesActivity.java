/*
 * Lists the user's saved addresses and lets the user add, edit, delete or choose one. Addresses
 * come from the API into a MultiTypeAdapter. Tapping an item's image opens AddressOptionsPopup,
 * whose edit and delete choices come back through AddressOptionsListener. Adding (request 1002),
 * editing (1001) and map picking (500) run in other screens whose results arrive in
 * onActivityResult. Choosing an address that lacks coordinates or a location starts a chain: map,
 * geocoding by latitude and longitude, saving the address, making it default, then reloading the
 * list. Whenever an address becomes current, its region and city are written to the user session
 * as the selected location and city.
 */
package com.lorrovia.androidapp.ui.address;

import app.address.AddressActions;
import app.address.AddressBinder;
import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;
import productflavor.MapsActivity;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.useraddress.UserAddress;
import com.lorrovia.androidapp.models.useraddress.UserAddressResponse;
import com.google.android.material.button.MaterialButton;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

public class UserAddressesActivity extends DrawerBaseActivity implements View.OnClickListener, AddressOptionsPopup.AddressOptionsListener, AddressActions {

    private Toolbar toolbar;
    private RecyclerView addressList;
    private ImageView backButton;
    private MultiTypeAdapter adapter;
    /**
     * Latest list response. It is written in onNext of either the load or the delete call, and
     * read in that same call's onComplete to refill the adapter.
     */
    private UserAddressResponse addressResponse;
    private LoaderLayout loader;
    private MaterialButton addButton;
    /**
     * Address waiting for a map pick. It is set in selectAddress before the map opens, then given
     * coordinates and a region by the map result and geocoding before saveAddress sends it.
     */
    private UserAddress selectedAddress;
    /**
     * Raw response of the last geocoding or update call, stored by onNext for that call's
     * onComplete. saveAddress is only started from the geocoding onComplete after that response
     * has been parsed.
     */
    private Response lastResponse;
    /**
     * Location id found by geocoding, sent as location_id by saveAddress.
     */
    private String locationId;
    /**
     * Read from the "selection_mode" extra. When true, choosing an address ends the screen and
     * returns it to the caller, whether the confirmation was answered yes or no.
     */
    private boolean selectionMode;
    private Boolean fromGrocery = false;
    /**
     * List position of the address being edited. It is set in onEditAddress and used to replace
     * that item when the 1001 result returns.
     */
    private int editPosition;
    /**
     * Collects the subscriptions of the load, delete, update and geocoding calls so that onDestroy
     * can dispose them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Request code for the map picker; the add (1002) and edit (1001) screens use literal codes.
     */
    private final int MAP_REQUEST_CODE = 500;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            onBackPressed();
        }

    }

    /**
     * Sets up the list with AddressBinder for UserAddress items and reads the "selection_mode" and
     * "from_grocery" extras. It then starts the first load at once, before the add button gets its
     * handler.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_addresses);
        setTopBarVisible(false);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        addressList = findViewById(R.id.address_list);
        loader = findViewById(R.id.full_page_loader);
        addButton = findViewById(R.id.button_add);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);
        addressList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeAdapter(this, this);
        adapter.register(UserAddress.class, new AddressBinder());
        addressList.setAdapter(adapter);
        selectionMode = getIntent().getBooleanExtra("selection_mode", false);
        fromGrocery = getIntent().getBooleanExtra("from_grocery", false);
        loadAddresses();
        addButton.setOnClickListener(this::onAddClicked);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops pending load, delete, update and geocoding
        // callbacks from touching this screen's views after it is gone.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loader;
    }

    /**
     * Reloads the whole list from the API.
     */
    @Override
    protected void refreshContent() {
        loadAddresses();
    }

    /**
     * Asks for confirmation, using the address title followed by the alert text. Only a yes answer
     * reaches deleteAddress.
     */
    @Override
    public void onDeleteAddress(int position, UserAddress address) {
        DialogUtils.showConfirm(this, address.getAddressTitle() + getString(R.string.alert_delete_address),
                (confirmed) -> {
                    onDeleteConfirmed(address, confirmed);
                }
        );
    }

    @Override
    public boolean isDeliveryMode() {
        return false;
    }

    /**
     * Request code 1002 marks a new address; its result makes that address default and the session
     * location.
     */
    public void openAddAddress() {
        Intent intent = new Intent(this, AddEditAddressActivity.class);
        startActivityForResult(intent, 1002);
    }

    /**
     * An address is applied directly only when both coordinates are set and its location id is not
     * "0"; it then needs just a yes/no answer. Any other address goes through the map, whose
     * result arrives with MAP_REQUEST_CODE.
     */
    @Override
    public void selectAddress(UserAddress address) {

        if (address.getLatitude() != null && address.getLongitude() != null && !address.getLocationId().equalsIgnoreCase("0")) {
            showConfirmDialog(this, getString(R.string.alert_select_address), (confirmed) -> {
                applySelectedAddress(address, confirmed);
            });
        } else {
            // Without a known location the address has to be picked on the map first
            selectedAddress = address;
            MapsActivity.lastQuery = "";
            Intent mapIntent = new Intent(UserAddressesActivity.this, MapsActivity.class);
            startActivityForResult(mapIntent, MAP_REQUEST_CODE);
            overridePendingTransition(R.anim.slide_in_from_up_full, R.anim.no_change);
        }
    }

    /**
     * Every finish, including the one in finishWithAddress, plays the slide-down exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_change, R.anim.slide_out_to_down_full);
    }

    /**
     * Sends api_id and address_id and ignores the response value. On completion the list is
     * reloaded so the new default shows. Call errors appear in the loader layout, while an
     * exception thrown while building the call is only logged.
     */
    public void setDefaultAddress(String addressId) {

        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", getUserSession().getUser().apiId);
            params.put("address_id", addressId);
            createApiService().setDefaultUserAddress(params).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onComplete() {
                            loadAddresses();
                        }

                        @Override
                        public void onNext(Object data) {
                            handleResult((Response) data);
                        }

                        public void handleResult(Response latestResponse) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loader, e);
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Invoked from a list item's image. The popup always reports back to this activity, whatever
     * listener is passed in.
     */
    @Override
    public void openAddressImage(ImageView view, AddressActions listener, UserAddress address, int position) {
        AddressOptionsPopup popup = new AddressOptionsPopup();
        popup.show(view, this, address, position, this);
    }

    /**
     * Acts only on RESULT_OK with non-null data. Codes 1001 and 1002 carry a UserAddress under
     * "address", while the map code carries an Address plus "lat" and "long".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null &&
                (requestCode == 1002 || requestCode == 1001)) {
            UserAddress newAddress = (UserAddress) data.getSerializableExtra("address");
            // New address: scroll to the top, make it default and set it as the session location.
            // setDefaultAddress reloads the list on completion, so the new address appears without
            // a separate load here.
            if (requestCode == 1002) {
                addressList.scrollToPosition(0);
                setDefaultAddress(newAddress.getAddressId());
                com.lorrovia.androidapp.models.Location location = new com.lorrovia.androidapp.models.Location();
                location.city = new City();
                location.value = newAddress.getLocationId();
                location.name = newAddress.getRegion();
                location.nameAr = newAddress.getRegionAr();
                location.city.name = newAddress.getCityName();
                location.city.nameAr = newAddress.getCityNameAr();
                location.city.id = newAddress.getLocCityId();
                // The display text joins title, region and city. For example, title "Home", region
                // "North" and city "Metro" give "Home : North, Metro"; the Ar getters build
                // displayTextAr the same way.
                location.displayText = newAddress.getAddressTitle() + " : " + newAddress.getRegion() + ", " + newAddress.getCityName();
                location.displayTextAr = newAddress.getAddressTitle() + " : " + newAddress.getRegionAr() + ", " + newAddress.getCityNameAr();
                getUserSession().setSelectedCity(location.city, true);
                getUserSession().setSelectedLocation(location, true);
            } else {
                // Edited address: the session location changes only when this address is the
                // default ("1"). The item at editPosition is replaced in place rather than
                // reloading the list.
                if (newAddress.getDefault().equalsIgnoreCase("1")) {
                    com.lorrovia.androidapp.models.Location location = new com.lorrovia.androidapp.models.Location();
                    location.city = new City();
                    location.value = newAddress.getLocationId();
                    location.name = newAddress.getRegion();
                    location.nameAr = newAddress.getRegionAr();
                    location.city.name = newAddress.getCityName();
                    location.city.nameAr = newAddress.getCityNameAr();
                    location.city.id = newAddress.getLocCityId();
                    location.displayText = newAddress.getAddressTitle() + " : " + newAddress.getRegion() + ", " + newAddress.getCityName();
                    location.displayTextAr = newAddress.getAddressTitle() + " : " + newAddress.getRegionAr() + ", " + newAddress.getCityNameAr();
                    getUserSession().setSelectedCity(location.city, true);
                    getUserSession().setSelectedLocation(location, true);
                }
                adapter.set(editPosition, newAddress);
                adapter.notifyDataSetChanged();
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == MAP_REQUEST_CODE && data != null) {
            com.lorrovia.androidapp.models.Address address = (com.lorrovia.androidapp.models.Address) data.getSerializableExtra("address");
            // Missing "lat" or "long" extras fall back to 0. The region from the map is kept only
            // until geocoding overwrites it with the matched location name.
            double lat = data.getDoubleExtra("lat", 0);
            double lon = data.getDoubleExtra("long", 0);
            selectedAddress.setLatitude(String.valueOf(lat));
            selectedAddress.setLongitude(String.valueOf(lon));
            selectedAddress.setRegion(address.region);
            geocodeSelectedAddress();
        }
    }

    private void onAddClicked(View v) {
        openAddAddress();
    }

    @Override
    public void onEditAddress(int position, UserAddress address) {
        editPosition = position;
        Intent intent = new Intent(this, AddEditAddressActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("selection_mode", selectionMode);
        startActivityForResult(intent, 1001);
    }

    private void onDeleteConfirmed(UserAddress address, boolean confirmation) {
        if (confirmation) {
            deleteAddress(address.getAddressId());
        }
    }

    /**
     * onSubscribe shows the loader and onNext stores the response. onComplete refills the adapter
     * and hides the loader. If the response has no address data or an empty list, the add screen
     * opens with 1002, so a user without addresses is sent to create one.
     */
    private void loadAddresses() {
        try {
            createApiService().getUserAddresses(getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            if (addressResponse.getUserAddressData() != null) {
                                adapter.clear();
                                adapter.addAll(addressResponse.getUserAddressData().getAddressList());
                                adapter.notifyDataSetChanged();
                                if (adapter.getItems().size() == 0) {
                                    Intent intent = new Intent(UserAddressesActivity.this, AddEditAddressActivity.class);
                                    startActivityForResult(intent, 1002);
                                    overridePendingTransition(R.anim.slide_in_from_bottom_full, R.anim.no_change);
                                }
                            } else {
                                Intent intent = new Intent(UserAddressesActivity.this, AddEditAddressActivity.class);
                                startActivityForResult(intent, 1002);
                                overridePendingTransition(R.anim.slide_in_from_bottom_full, R.anim.no_change);
                            }
                            loader.hideLoading();
                            // The add button is made visible only after a load completes.
                            addButton.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(Object response) {
                            handleResult((UserAddressResponse) response);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            loader.showLoading();
                        }

                        public void handleResult(UserAddressResponse response) {
                            addressResponse = response;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loader, e);
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * On yes, the address becomes default and the session location. In selection mode
     * finishWithAddress runs first, but finish() does not return from this method, so the session
     * is still updated afterwards. On no, selection mode still returns the address without making
     * it default.
     */
    private void applySelectedAddress(UserAddress selectedAddress, boolean confirmation) {
        if (confirmation) {
            setDefaultAddress(selectedAddress.getAddressId());
            if (selectionMode) {
                finishWithAddress(selectedAddress);
            }
            com.lorrovia.androidapp.models.Location location = new com.lorrovia.androidapp.models.Location();
            location.city = new City();
            location.value = selectedAddress.getLocationId();
            location.name = selectedAddress.getRegion();
            location.nameAr = selectedAddress.getRegionAr();
            location.city.name = selectedAddress.getCityName();
            location.city.nameAr = selectedAddress.getCityNameAr();
            location.city.id = selectedAddress.getLocCityId();
            location.displayText = selectedAddress.getAddressTitle() + " : " + selectedAddress.getRegion() + ", " + selectedAddress.getCityName();
            location.displayTextAr = selectedAddress.getAddressTitle() + " : " + selectedAddress.getRegionAr() + ", " + selectedAddress.getCityNameAr();
            getUserSession().setSelectedCity(location.city, true);
            getUserSession().setSelectedLocation(location, true);

        } else if (selectionMode) {
            finishWithAddress(selectedAddress);
        }
    }

    /**
     * Yes/no handlers for showConfirmDialog. Both dismiss the dialog, then pass true or false to
     * the callback when one was given.
     */
    private static void onConfirmYes(DialogUtils.ConfirmCallback confirmCallback, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (confirmCallback != null) {
            confirmCallback.onResult(true);
        }
    }

    private static void onConfirmNo(DialogUtils.ConfirmCallback confirmCallback, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (confirmCallback != null) {
            confirmCallback.onResult(false);
        }
    }

    /**
     * A result is set only when the screen was started for a result, and it carries the address
     * with "result" false. The screen finishes either way.
     */
    private void finishWithAddress(UserAddress address) {
        if (getCallingActivity() != null) {
            Intent data = new Intent();
            data.putExtra("result", false);
            data.putExtra("address", address);
            setResult(Activity.RESULT_OK, data);
        }
        finish();
    }

    /**
     * Works like loadAddresses without the loader. The delete call's response replaces
     * addressResponse and refills the list, so the list shown after deletion is the one the delete
     * call returns. An empty or missing list sends the user to the add screen.
     */
    private void deleteAddress(String addressId) {
        try {
            createApiService().deleteUserAddress(getUserSession().getUser().apiId, addressId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            if (addressResponse.getUserAddressData() != null) {
                                adapter.clear();
                                adapter.addAll(addressResponse.getUserAddressData().getAddressList());
                                adapter.notifyDataSetChanged();
                                if (adapter.getItems().size() == 0) {
                                    Intent intent = new Intent(UserAddressesActivity.this, AddEditAddressActivity.class);
                                    startActivityForResult(intent, 1002);
                                    overridePendingTransition(R.anim.slide_in_from_bottom_full, R.anim.no_change);
                                }
                            } else {
                                Intent intent = new Intent(UserAddressesActivity.this, AddEditAddressActivity.class);
                                startActivityForResult(intent, 1002);
                                overridePendingTransition(R.anim.slide_in_from_bottom_full, R.anim.no_change);
                            }

                        }

                        @Override
                        public void onNext(Object response) {
                            handleResult((UserAddressResponse) response);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        public void handleResult(UserAddressResponse response) {
                            addressResponse = response;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loader, e);
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Built not cancelable, so only the yes or no button closes it and a given callback receives
     * exactly one answer. It uses the AlertDialogCustom theme and the platform's alert title.
     */
    public static void showConfirmDialog(Context context, String message, DialogUtils.ConfirmCallback confirmCallback) {

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));

        builder.setTitle(android.R.string.dialog_alert_title)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.yes), (dialog, which) -> onConfirmYes(confirmCallback, dialog, which))
                .setNegativeButton(context.getString(R.string.no), (dialogInterface, i) -> onConfirmNo(confirmCallback, dialogInterface, i));

        builder.show();
    }

    /**
     * Sends the map-edited selectedAddress together with the locationId found by geocoding. On
     * completion the stored response is parsed and checked, and its "addressID" is made default,
     * which in turn reloads the list.
     */
    private void saveAddress() {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", getUserSession().getUser().apiId);
            params.put("address_id", selectedAddress.getAddressId());
            params.put("address_title", selectedAddress.getAddressTitle());
            params.put("region", selectedAddress.getRegion());
            params.put("street", selectedAddress.getStreet());
            params.put("building", selectedAddress.getBuilding());
            params.put("floor", selectedAddress.getFloor());
            params.put("room", selectedAddress.getRoom());
            params.put("land_mark", selectedAddress.getLandMark());
            params.put("lat", selectedAddress.getLatitude());
            params.put("lng", selectedAddress.getLongitude());
            params.put("location_id", locationId);
            createApiService().updateUserAddress(params).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            // Ends the loading that geocoding started; parse or check failures
                            // show an error dialog instead of the default call.
                            loader.hideLoading();
                            try {

                                JSONObject json = getUserSession().parseResponse(lastResponse);
                                getUserSession().checkApiResponse(json);
                                setDefaultAddress(json.optString("addressID"));

                            } catch (Exception ex) {
                                ErrorDisplay.showError(UserAddressesActivity.this, ex);
                            }
                        }

                        @Override
                        public void onNext(Object data) {
                            handleResult((Response) data);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        public void handleResult(Response lResponse) {
                            lastResponse = lResponse;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loader, e);
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }

    }

    // Resolves the coordinates picked on the map to a delivery location, then saves the address
    private void geocodeSelectedAddress() {
        try {
            createApiService()
                    .getLocationByLatLng(Double.parseDouble(selectedAddress.getLatitude()), Double.parseDouble(selectedAddress.getLongitude()),
                            getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            try {

                                JSONObject json = getUserSession().parseResponse(lastResponse);
                                getUserSession().checkApiResponse(json);

                                // A missing or empty "results" array means the picked point
                                // matched no location: the user is told so and nothing is saved.
                                // Otherwise the first result supplies the location id and region,
                                // saveAddress starts, and the session location and city are set
                                // from the address.
                                JSONArray array = json.optJSONArray("results");
                                if (array != null) {
                                    if (array.length() > 0) {
                                        locationId = array.getJSONObject(0).getString("id");
                                        selectedAddress.setRegion(array.getJSONObject(0).getString("loc_name"));
                                        saveAddress();
                                        com.lorrovia.androidapp.models.Location location = new com.lorrovia.androidapp.models.Location();
                                        location.city = new City();
                                        location.value = locationId;
                                        location.name = selectedAddress.getRegion();
                                        location.nameAr = selectedAddress.getRegionAr();
                                        location.city.name = selectedAddress.getCityName();
                                        location.city.nameAr = selectedAddress.getCityNameAr();
                                        location.city.id = selectedAddress.getLocCityId();
                                        getUserSession().setSelectedCity(location.city, true);
                                        getUserSession().setSelectedLocation(location, true);
                                    } else {
                                        loader.hideLoading();
                                        DialogUtils.showMessage(UserAddressesActivity.this, "We did not find your entered location, please select another location.", null);
                                    }
                                } else {
                                    loader.hideLoading();
                                    DialogUtils.showMessage(UserAddressesActivity.this, "We did not find your entered location, please select another location.", null);
                                }

                            } catch (Exception ex) {
                                loader.hideLoading();
                                ErrorDisplay.showError(UserAddressesActivity.this, ex);
                            }
                        }

                        @Override
                        public void onNext(Object data) {
                            handleResult((Response) data);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            // The loader stays visible until a not-found branch, the catch below,
                            // or the completion of saveAddress hides it.
                            loader.showLoading();
                        }

                        public void handleResult(Response lResponse) {
                            lastResponse = lResponse;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loader, e);
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }
}
