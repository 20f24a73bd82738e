/*
 * Lists cities loaded through CityLoadTask and sends the user on once a city is picked. onCreate
 * reads the "from_code" extra into fromCode, sets up the list and starts the load. When fromCode
 * is false it also hides the list and opens a location bottom sheet that cannot be dismissed.
 * fromCode decides which session city is marked when results arrive, and what a pick does: either
 * store the city on the API manager and return RESULT_OK, or set MapsActivity.lastQuery and go to
 * the map screen. An address returned from the editor under request code 222 is saved to the
 * session as a Location and City, and the restaurant home screen is opened.
 */
package com.lorrovia.androidapp.ui.location;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.DrawerBaseActivity;

import app.address.picker.CityClickListener;
import app.address.picker.CityItemBinder;
import app.address.picker.LocationPickerListener;
import app.address.picker.LocationPickerSheet;
import app.error.EmptyListState;
import app.error.ErrorDisplay;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.AsyncDataLoader;
import com.lorrovia.androidapp.core.DividerItemDecoration;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.useraddress.UserAddress;
import com.lorrovia.androidapp.ui.address.AddEditAddressActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observer;

import org.json.JSONException;

import productflavor.MapsActivity;

import retrofit2.Response;

public class CitySelectionActivity extends DrawerBaseActivity implements LocationPickerListener, CityClickListener {
    private RecyclerView recyclerView;
    private LoaderLayout loaderLayout;
    private MultiTypeAdapter adapter;
    private List cities = new ArrayList();
    private CityLoadTask loadTask;
    /**
     * Set once in onCreate from the "from_code" extra. It is false when the extra is absent, and
     * it picks the branch in both onCitySelected and showCities.
     */
    private boolean fromCode = false;

    /**
     * Builds a new CityLoadTask on each call and keeps it in loadTask. refreshContent reuses this
     * same path.
     */
    private void loadCities() {
        loadTask = new CityLoadTask();
        loadTask.execute();
    }

    /**
     * The list is hidden behind the sheet. Because setCancelable(false) blocks back and outside
     * taps, the user can leave only through the callbacks overridden in this class.
     */
    private void showLocationDialog() {
        resetNavigation();
        recyclerView.setVisibility(View.GONE);
        LocationPickerSheet addressBottomSheet = new LocationPickerSheet();
        addressBottomSheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.RoundedBottomSheetDialog);
        addressBottomSheet.setCancelable(false);
        addressBottomSheet.show(getSupportFragmentManager(), addressBottomSheet.getTag());
    }

    @Override
    protected void refreshContent() {
        loadCities();
    }

    @Override
    public void onLocationSaved() {
        // Called once the sheet reports a saved location. This screen closes through the base
        // class redirect handling.
        finishWithRedirect();
    }


    @Override
    public void onCitySelected(City city) {
        // In code mode the city goes to the API manager, not the session. The caller gets an empty
        // RESULT_OK intent, and the slide-down animation applies to this screen's exit because it
        // is set right after finish.
        if (fromCode) {
            App.getApiManager().setCodeCity(city);
            Intent data = new Intent();
            setResult(RESULT_OK, data);
            finish();
            overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
        } else {
            ComponentName callingActivity = getCallingActivity();
            // Static hand-off, so the map screen can begin with the picked city's name as its
            // query.
            MapsActivity.lastQuery = city.name;
            // With no calling activity (started without a result request), the redirect helper
            // opens the map and then restaurant home. Otherwise FLAG_ACTIVITY_FORWARD_RESULT
            // passes the duty to return a result on to MapsActivity, so its result reaches the
            // original caller after this screen finishes.
            if (callingActivity == null) {
                startClassesWithRedirect(MapsActivity.class, RestaurantHomeActivity.class, false, false);
            } else {
                Intent intent = new Intent(this, MapsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void openCityPicker() {
        // Request code 222 is the one onActivityResult matches.
        startActivityForResult(new Intent(this, AddEditAddressActivity.class), 222);
        overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
    }

    /**
     * Acts only on RESULT_OK with non-null data and request code 222; any other result is ignored.
     * The editor must put a UserAddress under "address", because its getters are called with no
     * null check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == 222) {
                    UserAddress address = (UserAddress) data.getSerializableExtra("address");
                    // Fires the select-address call asynchronously. The screen switches below
                    // without waiting for it to finish.
                    selectAddress(address.getAddressId());
                    Location location = new Location();
                    location.name = address.getLocationName();
                    location.nameAr = address.getLocationNameAr();
                    location.value = address.getLocationId();
                    location.city = new City();
                    location.city.id = address.getLocCityId();
                    location.city.name = address.getCityName();
                    location.city.nameAr = address.getCityNameAr();
                    getUserSession().saveLocation(location, true);
                    getUserSession().saveCity(location.city, true);
                    Intent intent = new Intent(this, RestaurantHomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_selection);
        setScreenTitle(R.string.select_a_city);
        loaderLayout = findViewById(R.id.loaderLayout);
        recyclerView = findViewById(R.id.cityList);

        fromCode = getIntent().getBooleanExtra("from_code", false);

        recyclerView.setFocusable(false);
        // A grid with span count 1 gives a plain vertical list, one city per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, Color.LTGRAY, Color.WHITE);
        dividerItemDecoration.setInsets(6.0F, 6.0F);
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new MultiTypeAdapter(this, this);
        // City items are drawn by CityItemBinder; the adapter has no binder for any other type.
        adapter.register(City.class, new CityItemBinder());
        recyclerView.setAdapter(adapter);

        loadCities();

        // In code mode no sheet is shown, so the list stays visible.
        if (!fromCode) {
            showLocationDialog();
        }

    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loaderLayout;
    }


    @Override
    public void openSearch() {
        startClassesWithRedirect(MapsActivity.class, RestaurantHomeActivity.class, false, false);
    }

    /**
     * onPreLoad shows the spinner, loadData fetches the city list from the API manager, and
     * onLoadFinished passes the outcome on to showCities.
     */
    private class CityLoadTask extends AsyncDataLoader {

        @Override
        protected void onLoadFinished(boolean response, boolean hasVoice, Object result, Exception e) {
            showCities(response, hasVoice, (List) result, e);
        }

        @Override
        protected void onPreLoad() {
            super.onPreLoad();
            loaderLayout.showLoading();
        }

        @Override
        protected List loadData() throws IOException, JSONException {
            return App.getApiManager().fetchCityList();
        }

        /**
         * onLoadFinished maps (response, hasVoice, result, e) onto (success, result, list, e). So
         * the second flag chooses between filling the list and the empty state, and a failed load
         * shows e in the loader layout. Example: session city id "5" and loaded ids "3", "5" leave
         * only the second city marked. The compare ignores case, so "ab" matches "AB". With no
         * session city, the flags stay as they were loaded.
         */
        protected void showCities(boolean success, boolean result, List list, Exception e) {
            if (success) {

                if (result) {
                    // mark the city that is currently chosen for this mode
                    if (fromCode) {
                        // Code mode compares against the current city; the normal path uses the
                        // selected city.
                        if (getUserSession().getCurrentCity() != null) {
                            for (int i = 0; i < list.size(); i++) {
                                ((City) list.get(i)).isSelected = getUserSession().getCurrentCity().id.equalsIgnoreCase(((City) list.get(i)).id);
                            }
                        }
                    } else {
                        if (getUserSession().getSelectedCity() != null) {
                            for (int i = 0; i < list.size(); i++) {
                                ((City) list.get(i)).isSelected = getUserSession().getSelectedCity().id.equalsIgnoreCase(((City) list.get(i)).id);
                            }
                        }
                    }

                    loaderLayout.hideLoading();

                    // Rows are added to whatever the adapter holds, and notifyDataSetChanged then
                    // redraws the whole list.
                    adapter.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    loaderLayout.showEmpty(EmptyListState.EMPTY);
                }
            } else {
                ErrorDisplay.showErrorInLayout(loaderLayout, e);
            }
        }

    }

    /**
     * Sends api_id and address_id to the select-address endpoint. The request runs on the io
     * scheduler and its result is handled on the main thread. A successful response only
     * completes, with no UI change. Exceptions thrown while building the call, such as a missing
     * user, are logged by the outer catch.
     */
    public void selectAddress(String uid) {
        try {
            final HashMap<String, Object> values = new HashMap();
            values.put("api_id", getUserSession().getUser().apiId);
            values.put("address_id", uid);
            // subscribe on the io scheduler, observe on the main thread
            createApiService().selectAddress(values)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {

                        // subscribed
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }

                        // next value
                        @Override
                        public void onNext(Object value) {
                            handleResponse((Response) value);
                        }

                        public void handleResponse(Response response) {
                            // A null or non-2xx response is only logged, for example as "HTTP
                            // 500"; the user is not told.
                            if (response == null || !response.isSuccessful()) {
                                LogUtils.logError("Select address call returned an error response", new Exception(response == null ? "null response" : "HTTP " + response.code()));
                            }
                        }

                        // completed
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network or parsing failures are wrapped and logged as well, again
                            // with no UI change.
                            LogUtils.logError("Select address call failed", new Exception(e));
                        }
                    });

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }
}
