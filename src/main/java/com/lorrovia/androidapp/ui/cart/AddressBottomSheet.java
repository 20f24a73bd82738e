/*
 * Shows the customer's saved delivery addresses in a bottom sheet and turns a tap, edit, add or
 * delete into server calls and a new app-wide delivery location. Selecting an address that has
 * coordinates and a location id other than "0" asks for confirmation and then publishes it.
 * Selecting one without them runs a chain: the map screen, a location lookup, an address save and
 * a default-address call, which reloads the list. The add and edit screens hand back their address
 * through onActivityResult, keyed by request codes 1002, 1001 and 500. Each network call runs on
 * the io scheduler and reports on the main thread. All but the default-address call store their
 * payload in a field from onNext, and onComplete then reads that field.
 */
package com.lorrovia.androidapp.ui.cart;

import app.ui.binding.LoaderListBinding3;

import app.address.AddressActions;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.DialogUtils.ConfirmCallback;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.Address;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.useraddress.UserAddress;
import com.lorrovia.androidapp.models.useraddress.UserAddressResponse;
import com.lorrovia.androidapp.ui.address.AddEditAddressActivity;
import com.lorrovia.androidapp.ui.address.AddressOptionsPopup;
import com.lorrovia.androidapp.ui.address.AddressOptionsPopup.AddressOptionsListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.address.AddressBinder;

import app.api.ApiClient;
import api.ApiService;

import app.error.ErrorDisplay;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

import productflavor.MapsActivity;

import retrofit2.Response;

public class AddressBottomSheet extends BottomSheetDialogFragment implements AddressActions, AddressOptionsListener {

    /**
     * Callback the host receives after each list change made through replaceAddressInList; addNew
     * and refresh pass through unchanged from the caller.
     */
    public interface AddressChangeListener {

        void onAddressChanged(UserAddress address, boolean addNew, boolean refresh);
    }

    private final AddressChangeListener listener;
    /**
     * The caller's list, held by reference, so replaceAddressInList's in-place swaps are visible
     * to the caller. setupAddressList seeds the adapter from it, but later server reloads fill
     * only the adapter and leave this list as it was.
     */
    private final List addresses;
    private LoaderListBinding3 binding;
    private String customerId;
    private MultiTypeAdapter addressAdapter;
    /**
     * Last address payload, written by onNext in loadAddresses and deleteAddress; loadAddresses'
     * onComplete reads it, so it must be set before completion.
     */
    private UserAddressResponse addressResponse;
    /**
     * Location id found by geocodeLocation; updateAddress sends it to the server as location_id.
     */
    private String locationId;
    /**
     * Address waiting for map coordinates: set in selectAddress, filled from the map result, then
     * looked up and saved.
     */
    private UserAddress pendingAddress;
    /**
     * Raw HTTP response kept by onNext of the lookup and save calls, then parsed in their
     * onComplete.
     */
    private Response lastResponse;
    /**
     * Request code for the map screen, next to 1001 for edit and 1002 for add.
     */
    private final int mapRequestCode = 500;
    /**
     * Adapter index of the address under edit, set in onEditAddress and read when request 1001
     * returns.
     */
    private int selectedPosition;
    private boolean hasSelection = false;

    public AddressBottomSheet(AddressChangeListener listener, List addresses, String customerId) {
        this.listener = listener;
        this.addresses = addresses;
        this.customerId = customerId;
    }

    /**
     * On yes, notifies the listener with addNew and refresh true and publishes the address as
     * selected city and delivery location, with display text such as "Home : Region, City". On no,
     * it only notifies, with addNew false.
     */
    private void applyAddressSelection(UserAddress address, boolean confirm) {
        if (confirm) {
            replaceAddressInList(address, true, true);
            Location location = new Location();
            location.city = new City();
            location.value = address.getLocationId();
            location.name = address.getRegion();
            location.nameAr = address.getRegionAr();
            location.city.name = address.getCityName();
            location.city.nameAr = address.getCityNameAr();
            location.city.id = address.getLocCityId();
            location.displayText = address.getAddressTitle() + " : " + address.getRegion() + ", " + address.getCityName();
            location.displayTextAr = address.getAddressTitle() + " : " + address.getRegionAr() + ", " + address.getCityNameAr();
            App.getApiManager().setSelectedCity(location.city, true);
            App.getApiManager().setDeliveryLocation(location, true);
        } else {
            replaceAddressInList(address, false, true);
        }
    }

    /**
     * Callback from the delete confirm; only a positive answer calls the server.
     */
    private void confirmDelete(UserAddress address, boolean delete) {
        if (delete) {
            deleteAddress(address.getAddressId());
        }
    }

    /**
     * Opens the add screen with request code 1002; its result is handled in onActivityResult.
     */
    private void openAddAddress(View view) {
        Intent intent = new Intent(requireContext(), AddEditAddressActivity.class);
        startActivityForResult(intent, 1002);
        requireActivity().overridePendingTransition(2130772031, 2130772055);
    }

    /**
     * Button handler for showConfirmDialog: dismisses first, then reports the answer, and skips
     * the report when callback is null; onNegativeClicked below does the same with false.
     */
    private static void onPositiveClicked(ConfirmCallback callback,
            DialogInterface dialog, int id) {

        dialog.dismiss();
        if (callback != null) {
            callback.onResult(true);
        }
    }

    private static void onNegativeClicked(ConfirmCallback callback,
            DialogInterface dialog, int id) {
        dialog.dismiss();
        if (callback != null) {
            callback.onResult(false);
        }
    }

    /**
     * Finds the entry with the same address id and replaces it at that index, so the order is
     * kept. If several entries share the id, the last one is replaced. If none matches, the list
     * is left alone. The listener is told in every case.
     */
    private void replaceAddressInList(UserAddress userAddress, boolean addNew, boolean refresh) {
        int replaceIndex = -1;
        int i = 0;
        while (i < addresses.size()) {
            if (((UserAddress) addresses.get(i)).getAddressId().equals(userAddress.getAddressId())) {
                replaceIndex = i;
            }
            i++;
        }
        if (replaceIndex >= 0) {
            addresses.remove(replaceIndex);
            addresses.add(replaceIndex, userAddress);
        }

        listener.onAddressChanged(userAddress, addNew, refresh);
    }

    /**
     * Static, so it needs only a context. Because it is not cancelable, back or an outside tap
     * won't close it, and the callback fires only through one of the two buttons.
     */
    public static void showConfirmDialog(Context context, String message, ConfirmCallback callback) {
        new AlertDialog.Builder(new ContextThemeWrapper(context, 2132017154))
                .setTitle(android.R.string.dialog_alert_title)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(context.getString(2131952644), (dialog, id) -> onPositiveClicked(callback, dialog, id))
                .setNegativeButton(context.getString(2131952261), (dialog, id) -> onNegativeClicked(callback, dialog, id)).show();
    }

    /**
     * Saves pendingAddress together with the locationId from geocodeLocation. It shows no loader
     * of its own: the one shown by geocodeLocation stays up until this call completes. On success
     * the server's addressID is marked as default, and that call then reloads the list.
     */
    private void updateAddress() {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", App.getApiManager().getUser().apiId);
            params.put("address_id", pendingAddress.getAddressId());
            params.put("address_title", pendingAddress.getAddressTitle());
            params.put("region", pendingAddress.getRegion());
            params.put("street", pendingAddress.getStreet());
            params.put("building", pendingAddress.getBuilding());
            params.put("floor", pendingAddress.getFloor());
            params.put("room", pendingAddress.getRoom());
            params.put("land_mark", pendingAddress.getLandMark());
            params.put("lat", pendingAddress.getLatitude());
            params.put("lng", pendingAddress.getLongitude());
            params.put("location_id", locationId);
            createApiService().saveAddress(params)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {

                @Override public void onComplete() {
                    binding.loader.hideLoading();
                    try {
                        // Any exception from parsing or checking the response skips the
                        // default-address call and is shown to the user instead.
                        JSONObject responseJson = App.getApiManager().parseResponse(lastResponse);
                        App.getApiManager().checkApiResponse(responseJson);
                        markDefaultAddress(responseJson.optString("addressID"));
                    } catch (Exception e) {
                        ErrorDisplay.showError(requireActivity(), e);
                    }
                }

                @Override public void onNext(Object response) {
                    handleResponse((Response)response);
                }

                @Override public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                }

                public void handleResponse(Response response) {
                    lastResponse = response;
                }

                @Override public void onError(Throwable error) {
                    ErrorDisplay.showErrorInLayout(binding.loader, error);
                }
            });
        } catch (Exception ex) {
            // Only exceptions thrown while building or subscribing to the request land here;
            // errors during the call go to onError.
            LogUtils.logError(
                    "Exception occurred while calling api", ex);
        }
    }

    /**
     * Deletes on the server, then reloads the whole list on completion rather than removing the
     * row locally.
     */
    private void deleteAddress(String addressId) {

        try {
            createApiService().deleteAddress(App.getApiManager().getUser().apiId, addressId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {

                @Override public void onComplete() {
                    loadAddresses();
                }

                @Override public void onNext(Object response) {
                    handleResponse((UserAddressResponse)response);
                }

                @Override public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    binding.loader.showLoading();
                }

                public void handleResponse(UserAddressResponse addressResponse) {
                    AddressBottomSheet.this.addressResponse = addressResponse;
                }

                @Override public void onError(Throwable error) {
                    ErrorDisplay.showErrorInLayout(binding.loader, error);
                }
            });
        } catch (Exception ex) {
            LogUtils.logError(
                    "Exception occurred while calling api", ex);
        }
    }

    /**
     * Creates a new service proxy from the client for each request.
     */
    private ApiService createApiService() {
        return ApiClient.getRetrofit(getContext()).create(ApiService.class);
    }

    // Resolves the picked map point to a delivery location, then saves the pending address.
    private void geocodeLocation() {

        // The latitude and longitude strings come from the map result; Double.parseDouble throws
        // on null or malformed text, and the outer catch then logs it.
        try {
            createApiService()
                    .findLocation(
                            Double.parseDouble(pendingAddress.getLatitude()),
                            Double.parseDouble(pendingAddress.getLongitude()),
                            App.getApiManager().getUser().apiId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {

                @Override public void onComplete() {
                    try {
                        JSONObject object = App.getApiManager().parseResponse(lastResponse);
                        App.getApiManager().checkApiResponse(object);
                        JSONArray objectArray = object.optJSONArray("results");
                        // Only the first result is used: its id becomes locationId and its
                        // loc_name replaces the region taken from the map.
                        if (objectArray != null && objectArray.length() > 0) {
                            locationId = objectArray.getJSONObject(0).getString("id");
                            pendingAddress.setRegion(objectArray.getJSONObject(0).getString("loc_name"));
                            // The save starts before the delivery location below is published and
                            // finishes asynchronously; the published location uses the region just
                            // taken from the lookup.
                            updateAddress();
                            Location currentLocation = new Location();
                            currentLocation.city = new City();
                            currentLocation.value = locationId;
                            currentLocation.name = pendingAddress.getRegion();
                            currentLocation.nameAr = pendingAddress.getRegionAr();
                            currentLocation.city.name = pendingAddress.getCityName();
                            currentLocation.city.nameAr = pendingAddress.getCityNameAr();
                            currentLocation.city.id = pendingAddress.getLocCityId();
                            App.getApiManager().setSelectedCity(currentLocation.city, true);
                            App.getApiManager().setDeliveryLocation(currentLocation, true);
                            // Returning skips the hide below, so the loader stays up until
                            // updateAddress completes.
                            return;
                        }
                        // No results: nothing is saved, the loader is hidden and the user is asked
                        // to pick another point.
                        binding.loader.hideLoading();
                        DialogUtils.showAlert(requireContext(), "We did not find your entered location, please select another location.", null);
                    } catch (Exception e) {
                        binding.loader.hideLoading();
                        ErrorDisplay.showError(requireActivity(), e);
                    }
                }

                @Override public void onNext(Object response) {
                    handleResponse((Response)response);
                }

                @Override public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    binding.loader.showLoading();
                }

                public void handleResponse(Response locationResponse) {
                    lastResponse = locationResponse;
                }

                @Override public void onError(Throwable error) {
                    ErrorDisplay.showErrorInLayout(binding.loader, error);
                }
            });
        } catch (Exception ex) {
            LogUtils.logError(
                    "Exception occurred while calling api", ex);
        }
    }

    /**
     * Fetches the customer's addresses and refills the adapter. A missing or empty list opens the
     * add screen at once with request 1002, so an empty sheet leads straight to adding an address.
     */
    private void loadAddresses() {
        try {
            createApiService()
                    .getAddresses(App.getApiManager().getUser().apiId, customerId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {

                        @Override
                        public void onComplete() {

                            // Missing data and an empty list take the same path: both open the add
                            // screen, and the loader is hidden afterwards either way.
                            if (addressResponse.getUserAddressData() != null) {
                                addressAdapter.clear();
                                addressAdapter.addAll(addressResponse.getUserAddressData().getAddressList());
                                addressAdapter.notifyDataSetChanged();
                                if (addressAdapter.getItems().size() == 0) {
                                    Intent intent = new Intent(requireActivity(), AddEditAddressActivity.class);
                                    startActivityForResult(intent, 1002);
                                    requireActivity().overridePendingTransition(2130772031, 2130772055);
                                }
                            } else {
                                Intent intent = new Intent(requireActivity(), AddEditAddressActivity.class);
                                startActivityForResult(intent, 1002);
                                requireActivity().overridePendingTransition(2130772031, 2130772055);
                            }

                            binding.loader.hideLoading();

                        }

                        @Override
                        public void onNext(Object response) {
                            handleResponse((UserAddressResponse) response);
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            binding.loader.showLoading();
                        }

                        public void handleResponse(UserAddressResponse addressResponse) {
                            AddressBottomSheet.this.addressResponse = addressResponse;
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showErrorInLayout(binding.loader, error);
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError(
                    "Exception occurred while calling api", ex);
        }
    }

    /**
     * Shows the list passed to the constructor before any server call; UserAddress rows are drawn
     * by AddressBinder.
     */
    private void setupAddressList() {
        binding.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        addressAdapter = new MultiTypeAdapter(requireContext(), this);
        addressAdapter.register(UserAddress.class, new AddressBinder());
        binding.list.setAdapter(addressAdapter);
        addressAdapter.clear();
        addressAdapter.addAll(addresses);
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEditAddress(int position, UserAddress addressItem) {

        // Kept for the 1001 result, which writes the edited address back at this index.
        selectedPosition = position;
        Intent intent = new Intent(requireActivity(), AddEditAddressActivity.class);
        intent.putExtra("address", addressItem);
        intent.putExtra("selection_mode", true);
        startActivityForResult(intent, 1001);
    }

    /**
     * Sets the address as default on the server; the response body is ignored, and completion
     * reloads the list.
     */
    public void markDefaultAddress(String addressId) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", App.getApiManager().getUser().apiId);
            params.put("address_id", addressId);
            createApiService()
                    .setDefaultAddress(params)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {

                @Override public void onComplete() {
                    loadAddresses();
                }

                @Override public void onNext(Object response) {
                    handleResponse((Response)response);
                }

                @Override public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                }

                public void handleResponse(Response response) {
                }

                @Override public void onError(Throwable error) {
                    ErrorDisplay.showErrorInLayout(binding.loader, error);
                }
            });
        } catch (Exception ex) {
            LogUtils.logError(
                    "Exception occurred while calling api", ex);
        }
    }

    @Override
    public boolean isDeliveryMode() {
        return true;
    }

    @Override
    public void selectAddress(UserAddress addressItem) {
        // An address is used directly only when both coordinates are present and its location id
        // is not "0". Any other address goes through the map, lookup and save chain first.
        if (addressItem.getLatitude() != null &&
                addressItem.getLongitude() != null &&
                !addressItem.getLocationId().equalsIgnoreCase("0")) {
            showConfirmDialog(requireContext(), getString(2131952524),
                    confirm -> applyAddressSelection(addressItem, confirm));

        } else {
            pendingAddress = addressItem;
            // Reset before each launch because a static field keeps its value from an earlier
            // visit to the map screen.
            MapsActivity.lastQuery = "";
            Intent intent = new Intent(requireActivity(), MapsActivity.class);
            startActivityForResult(intent, mapRequestCode);
            requireActivity().overridePendingTransition(2130772013, 2130772055);
        }
    }

    @Override
    public void openAddressImage(ImageView button, AddressActions addressActions, UserAddress userAddress, int index) {

        // The sheet itself is passed as the popup's AddressOptionsListener.
        new AddressOptionsPopup().show(button, requireContext(), userAddress, index, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Add and edit share one branch, and both return the saved address as the serializable
        // "address" extra. A result that is not OK, or has no intent, is ignored.
        if (resultCode ==
                Activity.RESULT_OK
                && intent != null &&
                (requestCode == 1002 || requestCode == 1001)) {

            UserAddress address = (UserAddress) intent.getSerializableExtra("address");

            // Add: scrolls to the top, notifies the listener with addNew true and publishes the
            // address as delivery location. The adapter is not touched, and the local list changes
            // only if an entry with the same id already exists.
            if (requestCode == 1002) {

                binding.list.scrollToPosition(0);
                replaceAddressInList(address, true, true);
                Location currentLocation = new Location();
                currentLocation.city = new City();
                currentLocation.value = address.getLocationId();
                currentLocation.name = address.getRegion();
                currentLocation.nameAr = address.getRegionAr();
                currentLocation.city.name = address.getCityName();
                currentLocation.city.nameAr = address.getCityNameAr();
                currentLocation.city.id = address.getLocCityId();
                currentLocation.displayText = address.getAddressTitle() + " : " + address.getRegion()
                        + ", " + address.getCityName();
                currentLocation.displayTextAr = address.getAddressTitle() + " : " + address.getRegionAr()
                        + ", " + address.getCityNameAr();
                App.getApiManager().setSelectedCity(currentLocation.city, true);
                App.getApiManager().setDeliveryLocation(currentLocation, true);

            } else {


                // Edit: only an address returned with default flag "1" becomes the delivery
                // location; any other address only updates its row.
                if (address.getDefault().equalsIgnoreCase("1")) {
                    Location currentLocation = new Location();
                    currentLocation.city = new City();
                    currentLocation.value = address.getLocationId();
                    currentLocation.name = address.getRegion();
                    currentLocation.nameAr = address.getRegionAr();
                    currentLocation.city.name = address.getCityName();
                    currentLocation.city.nameAr = address.getCityNameAr();
                    currentLocation.city.id = address.getLocCityId();
                    currentLocation.displayText = address.getAddressTitle() + " : " + address.getRegion()
                            + ", " + address.getCityName();
                    currentLocation.displayTextAr = address.getAddressTitle() + " : " + address.getRegionAr()
                            + ", " + address.getCityNameAr();
                    App.getApiManager().setSelectedCity(currentLocation.city, true);
                    App.getApiManager().setDeliveryLocation(currentLocation, true);

                }

                // Writes the row at the position saved in onEditAddress, then notifies the
                // listener with addNew and refresh both false.
                addressAdapter.set(selectedPosition, address);
                addressAdapter.notifyDataSetChanged();
                replaceAddressInList(address, false, false);

            }


        } else if (resultCode == Activity.RESULT_OK && requestCode == mapRequestCode && intent != null) {
            // Map result: a missing coordinate extra defaults to 0.0, so no "lat" extra gives the
            // latitude string "0.0". The region from the returned Address may later be replaced by
            // the lookup.
            Address locationAddress = (Address) intent.getSerializableExtra("address");
            double lat = intent.getDoubleExtra("lat", 0.0d);
            double lon = intent.getDoubleExtra("long", 0.0d);
            pendingAddress.setLatitude(String.valueOf(lat));
            pendingAddress.setLongitude(String.valueOf(lon));
            pendingAddress.setRegion(locationAddress.region);

            geocodeLocation();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because the network callbacks reach the loader and list through it.
        binding = LoaderListBinding3.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAddressList();
        // The bottom button starts the add flow with request 1002.
        binding.button.setOnClickListener(this::openAddAddress);
    }

    @Override
    public void onDeleteAddress(int position, UserAddress address) {
        // The message is the address title followed by a string resource; only a positive answer
        // deletes.
        DialogUtils.showConfirm(requireContext(), address.getAddressTitle() + getString(2131951673), delete -> confirmDelete(address, delete));
    }
}
