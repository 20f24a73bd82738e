/*
 * Bottom sheet for choosing a delivery location. It lists the user's saved addresses and recent
 * locations for the selected city, and can turn the device position into a nearby location.
 * onCreateView finds the views, configures the location tracker and calls setupViews, which wires
 * the adapters and buttons and starts loadRecentLocations. Tapping current location checks the
 * permission, sets awaitingLocation and asks the tracker for a fix. TrackerListener then calls
 * fetchNearbyLocations, and saveLocationFromJson stores the first result in the API manager. The
 * request subscriptions are collected in subscriptions and cleared, with the tracker cancelled, in
 * onDestroyView.
 */
package app.address.picker;

import com.yayandroid.locationmanager.LocationManager;
import com.yayandroid.locationmanager.configuration.DefaultProviderConfiguration;
import com.yayandroid.locationmanager.configuration.GooglePlayServicesConfiguration;
import com.yayandroid.locationmanager.configuration.LocationConfiguration;
import com.yayandroid.locationmanager.configuration.PermissionConfiguration;
import com.yayandroid.locationmanager.listener.LocationListener;

import app.api.ApiClient;
import api.ApiService;
import app.error.ApiException;
import app.error.ErrorDisplay;
import app.error.ErrorType;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.location.RecentLocationResponse;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

public class LocationPickerSheet extends BottomSheetDialogFragment {
    private View rootView;
    private TextView currentLocationButton;
    private RecyclerView resultsList;
    private RecyclerView addressList;
    private RecyclerView recentList;
    private TextView addressHeader;
    private TextView recentHeader;
    private TextInputEditText searchInput;
    private TextView cityButton;
    /**
     * The hosting Context, cast in setupViews. It receives the search, city and saved-location
     * events.
     */
    private LocationPickerListener listener;
    private LocationManager locationTracker;
    /**
     * Set only when the user taps current location, and cleared on the first fix it receives, so
     * later tracker updates don't start more lookups.
     */
    private boolean awaitingLocation;

    private MultiTypeAdapter addressAdapter;
    private MultiTypeAdapter recentAdapter;

    private Gson gson = new Gson();

    private LoaderLayout loader;
    /**
     * Each of these two fields holds the last Response from onNext until the matching onComplete
     * parses it.
     */
    private Response recentResponse;
    private Response nearbyResponse;
    /**
     * Collects the disposables of both requests so that onDestroyView can dispose of them
     * together.
     */
    private final io.reactivex.disposables.CompositeDisposable subscriptions = new io.reactivex.disposables.CompositeDisposable();

    /**
     * If the permission is missing, checkLocationPermission requests it and returns false, and
     * this tap does nothing more.
     */
    private void onCurrentLocationClicked(View v) {
        if (checkLocationPermission()) {
            awaitingLocation = true;
            loader.showProgress();
            locationTracker.get();
        }
    }

    /**
     * The search field only acts as a button here. The host opens search, and the sheet closes.
     */
    private void onSearchClicked(View v) {
        listener.openSearch();

        // dismiss runs 200 ms after the listener has been called.
        new Handler().postDelayed(this::dismiss, 200);
    }

    private void onCityClicked(View v) {
        listener.openCityPicker();

        new Handler().postDelayed(this::dismiss, 200);
    }

    /**
     * Only the first element of "results" is used. getString throws JSONException when a key is
     * missing, so a partial record goes to the catch and nothing is saved. For example, a first
     * result with id "7" and city_id "2" gives location.value "7" and city.id "2". The location is
     * saved as the delivery location, its city as the selected city, then the host is told and the
     * sheet closes. If the array is missing or empty, a message is shown and the sheet stays open.
     */
    private void saveLocationFromJson(JSONObject jsonObject) {
        try {
            JSONArray jsonArray = jsonObject.optJSONArray("results");
            if (jsonArray != null && jsonArray.length() > 0) {
                Location location = new Location();
                location.city = new City();
                location.value = jsonArray.getJSONObject(0).getString("id");
                location.name = jsonArray.getJSONObject(0).getString("loc_name");
                location.nameAr = jsonArray.getJSONObject(0).getString("loc_name_ar");
                location.city.id = jsonArray.getJSONObject(0).getString("city_id");
                location.city.name = jsonArray.getJSONObject(0).getString("city_name");
                location.city.nameAr = jsonArray.getJSONObject(0).getString("city_name_ar");

                App.getApiManager().setDeliveryLocation(location, true);

                App.getApiManager().setSelectedCity(location.city, true);

                listener.onLocationSaved();
                dismiss();
            } else {
                DialogUtils.showMessage(requireContext(), getString(R.string.unable_to_locate), null);
            }
        } catch (Exception e) {
            ErrorDisplay.showError(requireActivity(), e);
        }
    }

    /**
     * The dialog must be a BottomSheetDialog whose sheet container has the design_bottom_sheet id.
     * The sheet is then forced fully open.
     */
    private void expandSheet() {
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Each list is handled the same way. A non-empty list shows its header and appends its items,
     * and an empty list hides its header. A null list throws here, and loadRecentLocations catches
     * that and shows an error.
     */
    private void showRecentLocations(RecentLocationResponse data) {
        if (data.getRecentLocationList().size() > 0) {
            recentHeader.setVisibility(View.VISIBLE);
            recentAdapter.addAll(data.getRecentLocationList());
            recentAdapter.notifyDataSetChanged();
        } else {
            recentHeader.setVisibility(View.GONE);
        }
        if (data.getAddressList().size() > 0) {
            addressHeader.setVisibility(View.VISIBLE);
            addressAdapter.addAll(data.getAddressList());
            addressAdapter.notifyDataSetChanged();
        } else {
            addressHeader.setVisibility(View.GONE);
        }

        expandSheet();
    }


    /**
     * Each call builds a new ApiService from the Retrofit client.
     */
    private ApiService createApi() {
        return ApiClient.getRetrofit(getContext()).create(ApiService.class);
    }

    /**
     * The request runs on the io scheduler and is observed on the main thread. An exception thrown
     * while building the call, for example by requireUser, is only logged, and the loader is not
     * reset here.
     */
    private void fetchNearbyLocations(double latitude, double longitude) {
        try {
            createApi().getLocationByLatLng(latitude, longitude, App.getApiManager().requireUser().apiId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer() {

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable handle) {
                    subscriptions.add(handle);
                }

                @Override
                public void onNext(Object o) {
                    // Only stores the response. Parsing waits for onComplete, below.
                    onResponse((Response) o);
                }

                public void onResponse(Response response) {
                    nearbyResponse = response;
                }

                @Override
                public void onError(Throwable error) {
                    loader.showContent();
                    ErrorDisplay.showErrorInLayout(loader, error);
                }

                @Override
                public void onComplete() {
                    try {
                        // If parsing or the check fails, showContent runs from the catch.
                        // saveLocationFromJson catches its own errors, so showContent still runs
                        // after those.
                        JSONObject parsedResponse = App.getApiManager().parseResponse(nearbyResponse);
                        App.getApiManager().checkApiResponse(parsedResponse);
                        saveLocationFromJson(parsedResponse);
                        loader.showContent();
                    } catch (Exception e) {
                        loader.showContent();
                        ErrorDisplay.showError(requireActivity(), e);
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }

    }

    /**
     * City id "1" is used when no city is selected or the selected id is "0". For example, a
     * selected city with id "0" sends "1".
     */
    private void loadRecentLocations() {
        try {
            String cityId = App.getApiManager().getSelectedCity() == null ? "1" : App.getApiManager().getSelectedCity().id;
            if (cityId.equalsIgnoreCase("0")) {
                cityId = "1";
            }
            createApi().getRecentLocation(App.getApiManager().requireUser().apiId, cityId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer() {

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable handle) {
                    subscriptions.add(handle);
                    // The loading state is shown from onSubscribe, before any response arrives.
                    loader.showLoading();
                }

                @Override
                public void onNext(Object o) {
                    onResponse((Response) o);
                }

                public void onResponse(Response response) {
                    recentResponse = response;
                }

                // In Rx, onError and onComplete never both run, so after an error the loader keeps
                // the error state and showContent isn't reached.
                @Override
                public void onError(Throwable error) {
                    ErrorDisplay.showErrorInLayout(loader, error);
                }

                @Override
                public void onComplete() {
                    // Content is shown before parsing, so any failure below replaces it with the
                    // error layout.
                    loader.showContent();
                    try {
                        JSONObject parsedResponse = App.getApiManager().parseResponse(recentResponse);
                        App.getApiManager().checkApiResponse(parsedResponse);
                        // The checked JSON is turned back into a string and mapped by Gson onto
                        // RecentLocationResponse.
                        RecentLocationResponse locationData = gson.fromJson(String.valueOf(parsedResponse), RecentLocationResponse.class);
                        showRecentLocations(locationData);
                    } catch (Exception e) {
                        ErrorDisplay.showErrorInLayout(loader, e);
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }

    }

    /**
     * Asks for a single fix, since keepTracking is false. It needs the fine location permission
     * and shows a rationale. It uses Play Services and falls back to the default providers, with
     * 10-second waits and time windows.
     */
    private void setupLocationTracker() {
        LocationConfiguration configuration = new LocationConfiguration.Builder()
                .keepTracking(false)
                .askForPermission(new PermissionConfiguration.Builder()
                        .requiredPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                        .rationaleMessage(getString(R.string.permission_message))
                        .rationaleMessage(getString(R.string.permission_message))
                        .requiredPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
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
                        .requiredDistanceInterval(0L)
                        .acceptableAccuracy(5.0f)
                        .acceptableTimePeriod(TimeUnit.SECONDS.toMillis(10))
                        .gpsMessage(getString(R.string.permission_message))
                        .setWaitPeriod(2, TimeUnit.SECONDS.toMillis(10))
                        .setWaitPeriod(3, TimeUnit.SECONDS.toMillis(10))
                        .build())
                .build();

        // Built on the Application context.
        locationTracker = new LocationManager.Builder(requireActivity().getApplication())
                .configuration(configuration)
                .notify(new TrackerListener()) // for using callback based communication.
                .build();
    }

    private void setupViews() {
        // The hosting Context must implement LocationPickerListener, or this cast throws
        // ClassCastException.
        listener = (LocationPickerListener) getContext();

        addressList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        addressAdapter = new MultiTypeAdapter(requireContext(), this);
        addressList.setAdapter(addressAdapter);

        recentList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        recentAdapter = new MultiTypeAdapter(requireContext(), this);
        recentList.setAdapter(recentAdapter);

        currentLocationButton.setOnClickListener(this::onCurrentLocationClicked);
        searchInput.setOnClickListener(this::onSearchClicked);
        cityButton.setOnClickListener(this::onCityClicked);

        // Recent locations start loading while onCreateView is still running, as soon as the lists
        // and buttons are wired.
        loadRecentLocations();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_location_picker, container, false);

        resultsList = rootView.findViewById(R.id.recycler_view);
        addressList = rootView.findViewById(R.id.rv_user_addresses);
        recentList = rootView.findViewById(R.id.rv_recent_locations);
        currentLocationButton = rootView.findViewById(R.id.tv_use_current_location);
        addressHeader = rootView.findViewById(R.id.tv_saved_address);
        recentHeader = rootView.findViewById(R.id.tv_recent_locations);
        searchInput = rootView.findViewById(R.id.et_search_location);
        cityButton = rootView.findViewById(R.id.tv_set_current_location);
        loader = rootView.findViewById(R.id.loader_layout);

        setupLocationTracker();

        setupViews();

        return rootView;
    }

    /**
     * Disposing of the pending requests first stops their callbacks from touching views that are
     * being destroyed. Cancelling the tracker stops any location request still running.
     */
    @Override
    public void onDestroyView() {
        subscriptions.clear();
        locationTracker.cancel();
        super.onDestroyView();
    }

    /**
     * Returns true only when fine location is already granted. Otherwise it starts the system
     * request with code 3003 and returns false at once.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    3003);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Of these callbacks, only a new location and a failure do anything.
     */
    private class TrackerListener implements LocationListener {

        /**
         * The awaitingLocation check ignores fixes the user didn't ask for. Clearing it first
         * makes sure that only one lookup starts per tap.
         */
        @Override
        public void onLocationChanged(@NonNull android.location.Location location) {
            if (awaitingLocation) {
                awaitingLocation = false;
                loader.showProgress();
                fetchNearbyLocations(location.getLatitude(), location.getLongitude());
            }
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {
        }

        @Override
        public void onStatusChanged(@NonNull String provider, int status, @NonNull Bundle extras) {
        }

        @Override
        public void onPermissionGranted(boolean result) {

        }

        /**
         * The loader leaves its progress state and a message tells the user the location couldn't
         * be found.
         */
        @Override
        public void onLocationFailed(int failType) {
            loader.showContent();
            DialogUtils.showMessage(getContext(), getString(R.string.unable_to_locate), null);
            new ApiException(ErrorType.UNABLE_TO_LOCATE);
        }

        @Override
        public void onProcessTypeChanged(int processType) {
        }
    }
}
