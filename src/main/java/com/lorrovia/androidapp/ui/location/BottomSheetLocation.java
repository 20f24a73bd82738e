/*
 * A bottom sheet for choosing the delivery location. The user can tap a recent location or a saved
 * address, tap a city chip to open the map screen with that city as the search, or press "locate
 * me" to get a device fix that the server turns into a location. onCreateView builds the location
 * manager and three adapters, then one recent-location request fills all three lists. Each direct
 * pick writes the location and its city to the data manager, calls the host's
 * BottomSheetLocationListener and dismisses the sheet. RxJava subscriptions are kept in
 * mDisposables and cleared, together with the location request, in onDestroyView.
 */
package com.lorrovia.androidapp.ui.location;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.DividerDecoration;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.data.api.ApiClient;
import com.lorrovia.androidapp.data.api.ApiService;
import com.lorrovia.androidapp.errors.AppError;
import com.lorrovia.androidapp.errors.AppException;
import com.lorrovia.androidapp.errors.ErrorHandler;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.location.CityList;
import com.lorrovia.androidapp.models.location.RecentLocation;
import com.lorrovia.androidapp.models.location.RecentLocationResponse;
import com.lorrovia.androidapp.models.location.UserAddressLocationResponse;
import com.lorrovia.androidapp.models.useraddress.UserAddress;
import productflavor.MapsActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.yayandroid.locationmanager.LocationManager;
import com.yayandroid.locationmanager.configuration.DefaultProviderConfiguration;
import com.yayandroid.locationmanager.configuration.GooglePlayServicesConfiguration;
import com.yayandroid.locationmanager.configuration.LocationConfiguration;
import com.yayandroid.locationmanager.configuration.PermissionConfiguration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

public class BottomSheetLocation extends BottomSheetDialogFragment implements CityClickListener {

    private RecyclerView mRcvCity;
    private RecyclerView mRcvLocation;
    private RecyclerView mRcvAddress;
    private BaseAdapter<CityClickListener> mCityAdapter;
    private MaterialButton mBtnLocate;
    private LocationManager mLocationManager;
    /**
     * Request code passed to ActivityCompat.requestPermissions. The permission result is delivered
     * to the hosting activity, not to this fragment.
     */
    private static final int REQ_CODE_LOC = 3003;
    private Gson gson = new Gson();
    private BaseAdapter<BottomSheetLocation> mAddressAdapter;
    private TextView mTxvSavedAddress;
    private TextView mTxvRecentLocation;
    private View view;
    private LoaderLayout mLoaderLayout;
    /**
     * Holds the response from onNext of the recent-location call so that onComplete can parse it.
     */
    private Response<ResponseBody> mLocationResponse;
    private BaseAdapter<BottomSheetLocation> mRecentLocationAdapter;
    private BottomSheetLocationListener mBottomSheetLocationListener;
    /**
     * Set only by the locate button and cleared on the first fix after it. A location update that
     * arrives without a button press is ignored.
     */
    private boolean isLocationClicked;
    /**
     * Holds the response from onNext of the lat/long lookup for onComplete to parse.
     */
    private Response<ResponseBody> locationResponseBody;
    private UserAddressLocationResponse userAddresses;
    private Response<ResponseBody> mCityResponse;
    /**
     * Each request adds its Disposable here in onSubscribe, so onDestroyView can cancel requests
     * still in flight.
     */
    private final io.reactivex.disposables.CompositeDisposable mDisposables = new io.reactivex.disposables.CompositeDisposable();

    public BottomSheetLocation() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.bottom_sheet_location, container, false);
        mRcvCity = view.findViewById(R.id.rcv_city);
        mRcvAddress = view.findViewById(R.id.rcv_saved_address);
        mRcvLocation = view.findViewById(R.id.rcv_recent_location);
        mBtnLocate = view.findViewById(R.id.btn_locate_me);
        mTxvSavedAddress = view.findViewById(R.id.txv_saved_address);
        mTxvRecentLocation = view.findViewById(R.id.txv_recent_location);
        mLoaderLayout = view.findViewById(R.id.loader_location);
        // The location manager is built before initUi, because the locate button's listener calls
        // mLocationManager.get().
        initLocationManger();
        initUi();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing the subscriptions stops pending callbacks from writing into the loader and
        // adapters after the view is gone; cancel stops any pending location request.
        mDisposables.clear();
        mLocationManager.cancel();
        super.onDestroyView();
    }




    private void initUi() {

        // The host context must implement BottomSheetLocationListener, or this cast throws
        // ClassCastException.
        mBottomSheetLocationListener = (BottomSheetLocationListener) getContext();
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(requireContext())
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        mRcvCity.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen.city_space),
                getResources().getDimensionPixelOffset(R.dimen.city_space)));
        mRcvCity.setLayoutManager(chipsLayoutManager);
        // The fragment is the state for all three adapters, so row clicks can call back into it;
        // for example, AddressViewManager calls setAddress.
        mCityAdapter = new BaseAdapter<>(requireContext(), this);
        mCityAdapter.register(CityList.class, new CityViewManager());
        mRcvCity.setAdapter(mCityAdapter);

        mRcvAddress.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        mAddressAdapter = new BaseAdapter<>(requireContext(), this);
        mAddressAdapter.register(UserAddress.class, new AddressViewManager());
        mRcvAddress.setAdapter(mAddressAdapter);


        mRcvLocation.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        mRecentLocationAdapter = new BaseAdapter<>(requireContext(), this);
        mRecentLocationAdapter.register(RecentLocation.class, new RecentLocationViewManager());
        mRcvLocation.setAdapter(mRecentLocationAdapter);
        // One decoration instance is added to both vertical lists, so both get the same light gray
        // divider.
        DividerDecoration dividerDecoration = new DividerDecoration(requireContext(), Color.LTGRAY, -1);
        mRcvLocation.addItemDecoration(dividerDecoration);
        mRcvAddress.addItemDecoration(dividerDecoration);

        mBtnLocate.setOnClickListener(v -> {
            // If the permission is missing, the system request is shown and this tap does nothing
            // more, so the user has to tap again after granting. If it is granted, the flag is set
            // before the fix is requested, so onLocationChanged will act on it.
            if (checkLocationPermission()) {
                isLocationClicked = true;
                mLoaderLayout.showProgressOverContent();
                mLocationManager.get();
            }
        });

        // The fetch starts last because setData writes into all three adapters created above.
        getRecentLocation();
    }


    /**
     * Adapts the location library's callbacks; only the fix and the failure callbacks do anything.
     */
    private class LocationListener implements com.yayandroid.locationmanager.listener.LocationListener {
        @Override
        public void onProcessTypeChanged(int processType) {
        }

        @Override
        public void onLocationChanged(android.location.Location location) {
            // We got the location
            if (isLocationClicked) {
                // The flag is cleared before the lookup, so a second fix cannot start a second
                // server request for the same tap.
                isLocationClicked = false;
                mLoaderLayout.showProgressOverContent();
                getLocationId(location.getLatitude(), location.getLongitude());

            }
        }

        @Override
        public void onLocationFailed(int failType) {
            // Failed locations

            mLoaderLayout.showContents();
            UiUtils.showAlertDialog(requireContext(), getString(R.string.we_did_not_find_your_location), null);

            new AppException(AppError.UNABLE_TO_LOCATE);

        }

        @Override
        public void onPermissionGranted(boolean alreadyHadPermission) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }

    private void initLocationManger() {

        // Asks for a single fix (keepTracking false) with the fine-location permission. It tries
        // Google Play Services first and falls back to the default providers, with a 10-second
        // wait period. The default providers accept a fix within 5 accuracy units that is no older
        // than 10 seconds, and Play Services may use the last known location.
        LocationConfiguration configuration = new LocationConfiguration.Builder()
                .keepTracking(false)
                .askForPermission(new PermissionConfiguration.Builder()
                        .requiredPermissions(
                                new String[]{ACCESS_FINE_LOCATION})
                        .rationaleMessage(
                                getString(R.string.loc_perm_req))
                        .rationaleMessage(getString(R.string.loc_perm_req))
                        .requiredPermissions(new String[]{ACCESS_FINE_LOCATION})
                        .build())
                .useGooglePlayServices(new GooglePlayServicesConfiguration.Builder()
                        .fallbackToDefault(true)
                        .askForGooglePlayServices(false)
                        .askForSettingsApi(true)
                        .failOnSettingsApiSuspended(false)
                        .ignoreLastKnowLocation(false)
                        .setWaitPeriod(TimeUnit.SECONDS.toMillis(10))
                        .build())
                .useDefaultProviders(new DefaultProviderConfiguration.Builder()
                        .requiredTimeInterval(TimeUnit.SECONDS.toMillis(10))
                        .requiredDistanceInterval(0)
                        .acceptableAccuracy(5f)
                        .acceptableTimePeriod(TimeUnit.SECONDS.toMillis(10))
                        .gpsMessage(getString(R.string.loc_perm_req))
                        .setWaitPeriod(2, TimeUnit.SECONDS.toMillis(10))
                        .setWaitPeriod(3, TimeUnit.SECONDS.toMillis(10))
                        .build())
                .build();

        // The manager is built on the Application context and reports to a new LocationListener,
        // which reads the fragment's fields.
        mLocationManager = new LocationManager.Builder(requireActivity().getApplication())
                .configuration(configuration)
                .notify(new LocationListener())
                .build();
    }

    private ApiService getApiService() {
        // Builds a fresh ApiService from ApiClient on every call.
        return ApiClient.getClient(getContext()).create(ApiService.class);
    }


    /**
     * Returns true only when fine location is already granted. Otherwise it starts the permission
     * request with REQ_CODE_LOC and returns false right away, without waiting for the answer.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(requireActivity(),
                ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(requireActivity(),
                    new String[]{ACCESS_FINE_LOCATION},
                    REQ_CODE_LOC);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns true only when the food-delivery flag is set and the app locale language is "ar"
     * (ignoring case). Without that flag it returns false whatever the locale is.
     */
    public boolean isArabic() {
        if (App.getDataManager().getIsFoodDelivery()) {

            return App.getDataManager().getAppLocale().getLanguage().equalsIgnoreCase("ar");
        } else {
            return false;
        }
    }

    /**
     * Flow: onNext stores the response, onComplete parses it, and onError restores the content and
     * shows the error status. The outer catch only covers exceptions thrown while building or
     * subscribing to the call.
     */
    private void getLocationId(double mLatitude, double mLongitude) {
        try {
            getApiService().getLocationFromLatLong(mLatitude, mLongitude)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<ResponseBody>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mDisposables.add(d);
                }

                @Override
                public void onNext(Response<ResponseBody> res) {
                    locationResponseBody = res;

                }

                @Override
                public void onError(Throwable e) {
                    mLoaderLayout.showContents();
                    ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                }

                @Override
                public void onComplete() {

                    try {
                        // Any exception from reading the body, the error check or parsing falls
                        // into the catch below, which removes the overlay and reports the message.
                        JSONObject responceJson = App.getDataManager().getResponseJson(locationResponseBody);
                        App.getDataManager().ensureNoError(responceJson);
                        parseLocationResponse(responceJson);
                        mLoaderLayout.showContents();
                    } catch (Exception e) {
                        mLoaderLayout.showContents();
                        ErrorHandler.handleErrorMessage(requireActivity(), e);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void parseLocationResponse(JSONObject jsonObject) {
        try {
            // Only the first result is used. A missing or empty "results" array shows the "not
            // found" alert and keeps the sheet open.
            JSONArray jsonArray = jsonObject.optJSONArray("results");
            if (jsonArray != null && jsonArray.length() > 0) {
                Location location = new Location();
                location.city = new City();
                // getString throws a JSONException if any of these six keys is missing. The catch
                // below reports it, and no location is saved, because the saves come after these
                // reads.
                location.value = jsonArray.getJSONObject(0).getString("id");
                location.name = jsonArray.getJSONObject(0).getString("loc_name");
                location.nameAr = jsonArray.getJSONObject(0).getString("loc_name_ar");
                location.city.id = jsonArray.getJSONObject(0).getString("city_id");
                location.city.name = jsonArray.getJSONObject(0).getString("city_name");
                location.city.nameAr = jsonArray.getJSONObject(0).getString("city_name_ar");
                // The location and its city are stored before the host is notified, and the sheet
                // closes after that.
                App.getDataManager().setDeliveryLocation(location, true);
                App.getDataManager().setSelectedCity(location.city, true);
                mBottomSheetLocationListener.locationChanged();
                dismiss();
            } else {
                UiUtils.showAlertDialog(requireContext(), getString(R.string.we_did_not_find_your_location), null);

            }
        } catch (Exception e) {
            ErrorHandler.handleErrorMessage(requireActivity(), e);
        }
    }

    private void getRecentLocation() {
        try {
            // The city id falls back to "1" when no city is selected or the selected id is "0".
            // For example, a selected city with id "0" sends "1".
            String cityId = App.getDataManager().getSelectedCity() == null ? "1" : App.getDataManager().getSelectedCity().id;
            if (cityId.equalsIgnoreCase("0")) {
                cityId = "1";
            }

            getApiService().getRecentLocation(App.getDataManager().ensureLogin().apiId, cityId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposables.add(d);
                            // Progress is shown as soon as the request is subscribed and replaced
                            // in onComplete or by the error status.
                            mLoaderLayout.showProgress();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> response) {
                            mLocationResponse = response;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);

                        }

                        @Override
                        public void onComplete() {
                            // The contents are shown before parsing, so a parse failure in the
                            // catch below replaces them with an error status.
                            mLoaderLayout.showContents();
                            try {
                                JSONObject responseJson = App.getDataManager().getResponseJson(mLocationResponse);
                                App.getDataManager().ensureNoError(responseJson);
                                // The checked JSON is turned back into a string and mapped onto
                                // RecentLocationResponse with Gson.
                                RecentLocationResponse recentLocationResponse = gson.fromJson(String.valueOf(responseJson), RecentLocationResponse.class);
                                setData(recentLocationResponse);


                            } catch (Exception e) {
                                ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forces the sheet fully open. design_bottom_sheet is the container id that the Material
     * BottomSheetDialog uses, and getDialog() is cast to that type.
     */
    private void setBottomSheetExpanded() {
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public interface BottomSheetLocationListener {
        void locationChanged();

        void openMapScreen();
    }

    /**
     * Each section header is shown only when its list has items, while the cities are always
     * added. Items are appended to the adapters' current contents. The sheet is expanded
     * afterwards so the filled lists are in view.
     */
    private void setData(RecentLocationResponse recentLocationResponse) {

        if (recentLocationResponse.getRecentLocationList().size() > 0) {
            mTxvRecentLocation.setVisibility(View.VISIBLE);
            mRecentLocationAdapter.addAll(recentLocationResponse.getRecentLocationList());
            mRecentLocationAdapter.notifyDataSetChanged();
        } else {
            mTxvRecentLocation.setVisibility(View.GONE);
        }

        if (recentLocationResponse.getAddressList().size() > 0) {
            mTxvSavedAddress.setVisibility(View.VISIBLE);
            mAddressAdapter.addAll(recentLocationResponse.getAddressList());
            mAddressAdapter.notifyDataSetChanged();
        } else {
            mTxvSavedAddress.setVisibility(View.GONE);
        }

        mCityAdapter.addAll(recentLocationResponse.getCities());
        mCityAdapter.notifyDataSetChanged();
        setBottomSheetExpanded();
    }

    /**
     * Builds a Location from a saved address, taking the location id as value and the address's
     * city fields as its city. It then stores both, notifies the host and closes the sheet.
     */
    public void setAddress(UserAddress data) {

        Location location = new Location();
        location.name = data.getLocationName();
        location.nameAr = data.getLocationNameAr();
        location.value = data.getLocationId();
        location.city = new City();
        location.city.id = data.getLocCityId();
        location.city.name = data.getCityName();
        location.city.nameAr = data.getCityNameAr();
        App.getDataManager().setDeliveryLocation(location, true);
        App.getDataManager().setSelectedCity(location.city, true);
        mBottomSheetLocationListener.locationChanged();
        dismiss();
    }

    @Override
    public void setCurrentCity(CityList data) {
        // The chip's name goes into the static MapsActivity.lastQuery before the host is asked to
        // open the map screen. The dismiss is posted 200 ms later on the current thread's looper.
        MapsActivity.lastQuery = data.getName();
        mBottomSheetLocationListener.openMapScreen();
        new Handler().postDelayed(this::dismiss, 200);

    }

    /**
     * Same steps as setAddress, but the label, Arabic label and value of a recent location become
     * the name, nameAr and value.
     */
    public void locationClicked(RecentLocation data) {
        Location location = new Location();
        location.name = data.getLabel();
        location.nameAr = data.getArLabel();
        location.value = data.getValue();
        location.city = new City();
        location.city.id = data.getLocCityId();
        location.city.name = data.getCityName();
        location.city.nameAr = data.getCityNameAr();
        App.getDataManager().setDeliveryLocation(location, true);
        App.getDataManager().setSelectedCity(location.city, true);
        mBottomSheetLocationListener.locationChanged();
        dismiss();
    }
}
