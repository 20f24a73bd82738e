/*
 * Lets the user create or edit a delivery address and hands the saved address back to the caller
 * as the "address" result extra. When no address is passed in, the map picker opens at once. Its
 * result fills building and landmark and triggers a location lookup by coordinates, which supplies
 * the region name, location id and city id. Submitting, by the button or by the keyboard's done
 * action on the landmark field, validates the form, copies it into the address, posts it with the
 * coordinates and location id, then merges the server's reply and finishes. Responses captured in
 * onNext are read in onComplete, and every subscription joins one CompositeDisposable that is
 * disposed in onDestroy.
 */
package com.lorrovia.androidapp.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.ui.base.DrawerBaseActivity;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.Address;
import com.lorrovia.androidapp.models.location.LocationResponse;
import com.lorrovia.androidapp.models.location.LocationResult;
import com.lorrovia.androidapp.models.useraddress.UserAddress;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.error.ErrorDisplay;

import io.reactivex.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

import productflavor.MapsActivity;

import retrofit2.Response;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class AddEditAddressActivity extends DrawerBaseActivity implements View.OnClickListener, TextView.OnEditorActionListener, RadioGroup.OnCheckedChangeListener {
    private EditText regionInput;
    private EditText buildingInput;
    private EditText roomInput;
    private EditText landmarkInput;
    private LoaderLayout loader;
    /**
     * The address being edited. It is null when creating until submitAddress builds one, after
     * which saveAddress and the save reply update it in place.
     */
    private UserAddress address;
    /**
     * Read from the "selection_mode" extra; in this class it only switches the submit button
     * label.
     */
    private boolean selectionMode;
    private TextView optionalLabel;
    private EditText addressTitleInput;
    private TextView titleLabel;
    private RadioGroup titleGroup;
    private RadioButton homeRadio;
    private RadioButton workRadio;
    private RadioButton otherRadio;

    /**
     * Each holds the latest response from onNext for the matching onComplete to parse, and a later
     * call of the same kind overwrites it.
     */
    private Response saveResponse, searchResponse;

    /**
     * Null until a map result arrives or an edited address carries coordinates; saveAddress sends
     * them as they are, possibly null.
     */
    private Double latitude, longitude;
    /**
     * Gson view of the last successful lookup, used by the save reply to fill city and location
     * names from its first result.
     */
    private LocationResponse locationResponse;
    /**
     * Request code shared by both map launches so that onActivityResult accepts either one.
     */
    private final int mapRequestCode =500;

    /**
     * Replaced by the map result, and only its building and landmark are copied into the form.
     */
    private Address pickedAddress = new Address();
    private UserAddress newAddress = new UserAddress();
    /**
     * Both start empty, then come from the edited address or from the first lookup result; a
     * lookup with no results leaves the previous values.
     */
    private String locationId = "";
    private String cityId = "";

    /**
     * Holds the save and lookup subscriptions so that onDestroy cancels any still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        getTopBar().setTitle(R.string.title_deliver_address);
        getTopBar().setShowNavCart(false);

        addressTitleInput = findViewById(R.id.input_address_title);
        regionInput = findViewById(R.id.input_region);
        buildingInput = findViewById(R.id.input_building);
        roomInput = findViewById(R.id.input_room);
        landmarkInput = findViewById(R.id.input_landmark);
        loader = findViewById(R.id.loader_layout);

        Button addUpdateButton = findViewById(R.id.btn_add_update);


        titleLabel = findViewById(R.id.label_title);
        titleGroup = findViewById(R.id.group_title);
        optionalLabel = findViewById(R.id.label_optional);
        homeRadio = findViewById(R.id.btn_home);
        workRadio = findViewById(R.id.btn_work);
        otherRadio = findViewById(R.id.btn_other);

        addUpdateButton.setOnClickListener(this);
        titleGroup.setOnCheckedChangeListener(this);
        landmarkInput.setOnEditorActionListener(this);

        regionInput.setOnClickListener(this);

        // A non-null address means edit mode; a null one means a new address, which is created
        // only at submit time.
        address = (UserAddress) getIntent().getSerializableExtra("address");
        selectionMode = getIntent().getBooleanExtra("selection_mode", false);

        if (address != null) {
            // Checking Other after the listener is registered fires onCheckedChanged, which shows
            // the title field and fills it from the address.
            otherRadio.setChecked(true);
            populateFields();
        } else {

            // A new address opens the map picker straight away, with its static lastQuery cleared
            // first.
            MapsActivity.lastQuery = "";
            startActivityForResult(new Intent(AddEditAddressActivity.this, MapsActivity.class),this.mapRequestCode);
            overridePendingTransition(R.anim.stay, R.anim.slide_out_right);

        }

        if (selectionMode)
            addUpdateButton.setText(R.string.btn_proceed);
        else
            addUpdateButton.setText(R.string.btn_add_update);





    }
    @Override
    protected void onDestroy() {
        // Cancels any pending save or lookup so their callbacks don't touch the views of a
        // destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }



    @Override
    protected void refreshContent() {


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Missing "lat" or "long" extras default to 0.
        if (requestCode == this.mapRequestCode && data != null) {
            this.latitude = data.getDoubleExtra("lat", 0);
            this.longitude = data.getDoubleExtra("long", 0);
            this.pickedAddress = (Address) data.getSerializableExtra("address");

            buildingInput.setText(this.pickedAddress.building);
            landmarkInput.setText(this.pickedAddress.landMark);

            // The lookup runs on the new coordinates and fills the region field and location ids
            // when it completes.
            this.searchLocation();

        }
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loader;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Home and Work use a fixed title, so the custom title field and its labels are hidden.
        // Other shows the field and its title label again and refills the field from the edited
        // address, if there is one.
        switch (id) {
            case R.id.btn_home:
            case R.id.btn_work:
                optionalLabel.setVisibility(View.GONE);
                addressTitleInput.setVisibility(View.GONE);
                titleLabel.setVisibility(View.GONE);
                break;


            case R.id.btn_other:
                addressTitleInput.setVisibility(View.VISIBLE);
                titleLabel.setVisibility(View.VISIBLE);
                if (address != null)
                    addressTitleInput.setText(address.getAddressTitle());
                break;
        }
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();

        switch (id) {

            // Tapping the region field reopens the map. When editing, the stored region with ",
            // UAE" appended becomes lastQuery.
            case R.id.input_region:
                if(address != null)
                    MapsActivity.lastQuery = this.address.getRegion()+", UAE";
                else MapsActivity.lastQuery = "";

                startActivityForResult(new Intent(AddEditAddressActivity.this, MapsActivity.class),this.mapRequestCode);
                overridePendingTransition(R.anim.stay, R.anim.slide_out_right);
                break;

            case R.id.btn_add_update:
                submitAddress();
                break;
        }
    }


    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the done action submits and is consumed; other actions return false so the default
        // handling runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitAddress();
            return true;
        }
        return false;
    }

    /**
     * Sends the already updated address fields plus the activity's coordinates and location id.
     * Any exception thrown while building the request or subscribing is only logged.
     */
    private void saveAddress() {

        try{
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("api_id", getUserSession().getUser().apiId);

            // For a new address the id is whatever the fresh UserAddress returns, and the server
            // reply then replaces it.
            dataMap.put("address_id", address.getAddressId());
            dataMap.put("address_title", address.getAddressTitle());
            dataMap.put("region", address.getRegion());
            dataMap.put("street", address.getStreet());
            dataMap.put("building", address.getBuilding());
            dataMap.put("floor", address.getFloor());
            dataMap.put("room", address.getRoom());
            dataMap.put("land_mark", address.getLandMark());
            dataMap.put("lat", latitude);
            dataMap.put("lng",longitude);
            dataMap.put("location_id",locationId);

            createApiService().addEditAddress(dataMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer()
                    {

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                        }

                        @Override
                        public void onNext(Object response) {

                            storeSaveResponse((Response)response);

                        }

                        public void storeSaveResponse(Response response)
                        {

                            saveResponse = response;
                        }

                        @Override
                        public void onComplete() {


                            try {
                                // checkApiResponse runs before the results are read. Whatever it
                                // throws ends in the catch below, as does a missing key in
                                // getString.
                                JSONObject json = getUserSession().parseResponse(saveResponse);
                                getUserSession().checkApiResponse(json);


                                JSONObject resultObject = json.optJSONObject("results");
                                // Server values overwrite the local ones. getString throws if any
                                // of these keys is absent, so a partial reply shows an error
                                // instead of returning.
                                if (resultObject != null) {


                                    address.setAddressId(resultObject.getString("id"));
                                    address.setDefault("");
                                    address.setRegion(resultObject.getString("region"));
                                    address.setLongitude(resultObject.getString("longitude"));
                                    address.setLatitude(resultObject.getString("latitude"));
                                    address.setLandMark(resultObject.getString("land_mark"));
                                    address.setAddressTitle(resultObject.getString("address_title"));
                                    address.setBuilding(resultObject.getString("building"));
                                    address.setRoom(resultObject.getString("room"));

                                    // The local lookup ids are set first and are replaced by the
                                    // first parsed lookup result when one exists, together with
                                    // its city and location names.
                                    address.setLocationId(locationId);
                                    address.setLocCityId(cityId);

                                    if (locationResponse != null && locationResponse.getLocationResults().size() > 0 ) {
                                        LocationResult locationResult = locationResponse.getLocationResults().get(0);
                                        address.setLocCityId(locationResult.getCityId());
                                        address.setCityName(locationResult.getCityName());
                                        address.setCityNameAr(locationResult.getCityNameAr());
                                        address.setLocationId(locationResult.getId());
                                        address.setLocationName(locationResult.getLocName());
                                        address.setLocationNameAr(locationResult.getLocNameAr());
                                    }





                                }

                                // Reached even when "results" is missing, in which case the caller
                                // gets the address as submitted.
                                Intent data = new Intent();
                                data.putExtra("address", address);
                                setResult(RESULT_OK, data);
                                finish();


                            } catch (Exception e) {

                                ErrorDisplay.showError(AddEditAddressActivity.this, e);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {

                            // Stream failures are shown in the loader layout, while parse failures
                            // above use the activity-level error display.
                            ErrorDisplay.showErrorInLayout(loader, e);

                        }
                    });
        }catch (Exception e)
        {
            LogUtils.logError("Exception occurred while calling api", e);
        }


    }

    /**
     * Resolves the current coordinates to a location through the API. As in saveAddress, errors
     * raised before the request is running are only logged.
     */
    private void searchLocation(){

        try{
            createApiService().findLocation(this.latitude,this.longitude,getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer()
                    {

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                        }

                        @Override
                        public void onNext(Object response) {

                            storeSearchResponse((Response)response);

                        }

                        public void storeSearchResponse(Response response)
                        {
                            searchResponse = response;
                        }

                        @Override
                        public void onComplete() {

                            try {

                                JSONObject jsonObject = getUserSession().parseResponse(searchResponse);
                                getUserSession().checkApiResponse(jsonObject);
                                Log.d("AddressLookup",jsonObject.toString());
                                JSONArray results = jsonObject.optJSONArray("results");

                                // Only the first result is used; for example, with two results the
                                // ids and names all come from index 0.
                                if (results != null && results.length() > 0) {
                                    locationId = results.getJSONObject(0).getString("id");
                                    cityId = results.getJSONObject(0).getString("city_id");

                                    Gson mGson = new Gson();
                                    // The whole reply is parsed again with Gson so that
                                    // saveAddress can read city and location names from a typed
                                    // object.
                                    locationResponse =  mGson.fromJson(String.valueOf(jsonObject), LocationResponse.class);

                                    // The Arabic location name is shown only when a locale is set
                                    // and its language is "ar"; every other case uses loc_name.
                                    if(getUserSession().isLocaleSet()) {
                                        if (getUserSession().getLanguage().getLanguage().equalsIgnoreCase("ar")) {
                                            regionInput.setText(results.getJSONObject(0).getString("loc_name_ar"));

                                        }
                                        else {
                                            regionInput.setText(results.getJSONObject(0).getString("loc_name"));
                                        }
                                    }
                                    else {
                                        regionInput.setText(results.getJSONObject(0).getString("loc_name"));

                                    }

                                } else {
                                    // An empty region fails validateInput, so the user must pick
                                    // another spot before submitting. The earlier ids are left
                                    // unchanged.
                                    regionInput.setText("");
                                    ErrorDisplay.showSnackbarMessage(AddEditAddressActivity.this,"We did not find your entered location, please select another location.");
                                }

                            } catch (Exception e) {
                                ErrorDisplay.showError(AddEditAddressActivity.this, e);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {

                            ErrorDisplay.showErrorInLayout(loader, e);

                        }
                    });
        }catch (Exception e)
        {
            LogUtils.logError("Exception occurred while calling api", e);
        }

    }

    /**
     * Checks the fields in order and stops at the first empty one, focusing it and setting its
     * error: title (only with Other checked), then region, building and room. Landmark is never
     * required.
     */
    private boolean validateInput() {
        if (otherRadio.isChecked() && TextUtils.isEmpty(addressTitleInput.getText().toString())) {
            addressTitleInput.requestFocus();
            addressTitleInput.setError(getString(R.string.error_invalid_address_title));
            return false;
        } if (TextUtils.isEmpty(regionInput.getText().toString())) {
            regionInput.requestFocus();
            regionInput.setError(getString(R.string.error_invalid_region_address));
            return false;
        } else  if (TextUtils.isEmpty(buildingInput.getText().toString())) {
            buildingInput.requestFocus();
            buildingInput.setError(getString(R.string.error_invalid_street_address));
            return false;
        } else if (TextUtils.isEmpty(roomInput.getText().toString())) {
            roomInput.requestFocus();
            roomInput.setError(getString(R.string.error_invalid_villaNo_address));
            return false;
        }

        return true;
    }

    private void submitAddress()
    {
        if (this.validateInput()) {
            // A new address object is made only now, after validation passes.
            if (address == null) address = new UserAddress();

            // With no radio button checked, the address keeps its current title.
            if (otherRadio.isChecked())
                address.setAddressTitle(addressTitleInput.getText().toString());
            else if (workRadio.isChecked())
                address.setAddressTitle(getString(R.string.btn_work));
            else if (homeRadio.isChecked())
                address.setAddressTitle(getString(R.string.btn_home));

            address.setRegion(regionInput.getText().toString());
            address.setBuilding(buildingInput.getText().toString());
            address.setRoom(roomInput.getText().toString());
            address.setLandMark(landmarkInput.getText().toString());

            saveAddress();

        }
    }
    /**
     * Copies the edited address into the form and restores the ids and coordinates that
     * saveAddress will send if the map is not reopened.
     */
    private void populateFields() {
        addressTitleInput.setText(address.getAddressTitle());
        // Places the cursor after the existing title text.
        addressTitleInput.setSelection(addressTitleInput.getText().length());

        regionInput.setText(address.getRegion());
        buildingInput.setText(address.getBuilding());
        roomInput.setText(address.getRoom());
        landmarkInput.setText(address.getLandMark());

        locationId = address.getLocationId();
        cityId = address.getLocCityId();

        // Coordinates are parsed only when a longitude string is stored; otherwise they stay null.
        if (address.getLongitude() != null) {
            latitude = Double.valueOf(address.getLatitude());
            longitude = Double.valueOf(address.getLongitude());
        }


    }

}
