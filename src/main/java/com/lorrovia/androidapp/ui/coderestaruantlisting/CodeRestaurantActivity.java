/*
 * Shows the restaurants that match a set of search filters and lets the user add or remove
 * filters. The active filters live in searchDataList. The first comes from the launching intent,
 * more arrive through onFilterClicked or onActivityResult, and onFilterClick removes one. After
 * each change the chip row is rebuilt from that list, and loadFilteredRestaurants groups the
 * filter ids by parameter into comma-separated request fields. It calls the API on an IO thread
 * and fills the restaurant list on the main thread. Restaurant and branch taps end in
 * displayBranches or onCodeRestaurantClick.
 */
package com.lorrovia.androidapp.ui.coderestaruantlisting;

import com.lorrovia.androidapp.ui.codes.codessearch.ClearableAutoCompleteTextView;
import android.app.AlertDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.errors.EmptyStatus;
import com.lorrovia.androidapp.errors.ErrorHandler;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.codeshome.CodeRestaurant;
import com.lorrovia.androidapp.models.codeshome.CodesRestaurantResponse;
import com.lorrovia.androidapp.models.codessearch.CodeSearchListResponse;
import com.lorrovia.androidapp.models.codessearch.CodeSearchData;
import com.lorrovia.androidapp.models.codessearch.SearchList;
import com.lorrovia.androidapp.ui.base.BaseActivity;
import com.lorrovia.androidapp.ui.codehome.BranchClickInterface;
import com.lorrovia.androidapp.ui.codehome.BranchesViewManager;
import com.lorrovia.androidapp.ui.coderestauarantdetail.CodeRestDetailActivity;
import com.lorrovia.androidapp.ui.coderestauarantdetail.CodeRestaurantDetailActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class CodeRestaurantActivity extends BaseActivity implements BranchClickInterface, View.OnClickListener, RestaurantClickListener {

    /**
     * Intent extra key under which a serialized SearchList arrives. onActivityResult reads the
     * same key by its literal value.
     */
    public static String KEY_SEARCH_DATA = "search_data";
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    /**
     * Request code that onActivityResult requires, together with RESULT_OK, before it accepts a
     * returned filter.
     */
    private int REQ_ADD_FILTER = 20;
    /**
     * Written by onNext and parsed in onComplete, so the response is kept between the two
     * callbacks.
     */
    private Response<ResponseBody> filteredResponse;
    private Bundle bundle;
    private FirebaseAnalytics mFirebaseAnalytics;
    private BottomSheetDialog bottomSheetDialog;

    private BaseAdapter<RestaurantClickListener> mBaseAdapter;
    private BaseAdapter<BranchClickInterface> mBranchesAdapter;
    private BaseAdapter<CodeRestaurantActivity> mFilterAdapter;
    private GoogleApiClient mGoogleApiClient;
    private LatLng mUserLatLong;

    /**
     * Screen-wide loader used for request progress and for error statuses.
     */
    private LoaderLayout mLoaderLayout;
    /**
     * Inner loader around the results list that shows either the list or the empty-results status.
     */
    private LoaderLayout mLoaderRestList;

    private ImageView mImgBack, mImgSearch;
    private LinearLayout mLayoutTitle;
    private TextView mTxvTitle;
    private Gson gson = new Gson();

    ClearableAutoCompleteTextView autoCompleteTextView;

    SearchListAdapter adapter;
    /**
     * Backing list for the suggestion adapter; it is recreated in onCreate just before the adapter
     * is built.
     */
    List<CodeSearchData> codeSearchResults = new ArrayList<>();

    private CodesRestaurantResponse codesRestaurantResponse;
    private CodeSearchListResponse codeSearchResponse;
    /**
     * Active filters, in the order they were added; duplicates are allowed. This list is the
     * single source for both the chip row and the request parameters.
     */
    private List<SearchList> searchDataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_restaurant);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        contentOnly();
        getTopBarView().setLocationIconShown(false, "restaurant");
        getTopBarView().setShowNavCart(false);
        getTopBarView().setMenuNavEnabled(false);
        getTopBarView().setLangShown(true, "");
        getTopBarView().setCanNavBack(false);

        ImageView imvSearch = findViewById(R.id.imv_search);

        // Null when the intent carries no filter; the list then starts empty.
        SearchList searchData = (SearchList) getIntent().getSerializableExtra(KEY_SEARCH_DATA);

        RecyclerView rcvCodesRestaurant = findViewById(R.id.rcv_codes_restaurant);
        RecyclerView rcvCodesFilters = findViewById(R.id.rcv_codes_filters);
        mLoaderLayout = findViewById(R.id.ldl_code_restaurant);
        mLoaderRestList = findViewById(R.id.loader_rest_list);

        autoCompleteTextView = findViewById(R.id.search_bar);
        mImgBack = findViewById(R.id.img_back);
        mImgSearch = findViewById(R.id.img_search);
        mLayoutTitle = findViewById(R.id.layout_title);
        mTxvTitle = findViewById(R.id.txv_title);


        codeSearchResults = new ArrayList<>();
        adapter = new SearchListAdapter(getDataManager().getSelectedCity().id, this, codeSearchResults,this);
        autoCompleteTextView.setAdapter(adapter);
        // A threshold of 1 makes suggestions appear after the first typed character.
        autoCompleteTextView.setThreshold(1);


        // Swaps the title bar for the search field; nothing else changes.
        mImgSearch.setOnClickListener(v -> {
            mLayoutTitle.setVisibility(View.GONE);
            autoCompleteTextView.setVisibility(View.VISIBLE);
        });

        // This icon only logs an analytics event and plays the slide animation.
        imvSearch.setOnClickListener(v -> {

            bundle = new Bundle();
            bundle.putString("Code_Restaurant_Screen", "search_click");
            mFirebaseAnalytics.logEvent("Code_Restaurant_Screen", bundle);

            Animatoo.animateSlideLeft(CodeRestaurantActivity.this);
        });

        mImgBack.setOnClickListener(v -> onBackPressed());


        autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the field holds text.
                if (s.toString().equalsIgnoreCase("")) {
                    autoCompleteTextView.hideClearButton();
                } else {
                    autoCompleteTextView.showClearButton();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //Configurations for the filter adapter

        rcvCodesFilters.setFocusable(false);
        // A horizontal grid with a span count of 1 gives a single scrolling row of chips.
        rcvCodesFilters.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        // Passing this activity as the adapter state is what lets CodeFilterListViewManager call
        // onFilterClick from a chip.
        mFilterAdapter = new BaseAdapter<>(this, this);
        mFilterAdapter.register(SearchList.class, new CodeFilterListViewManager());
        rcvCodesFilters.setAdapter(mFilterAdapter);


        rcvCodesRestaurant.setFocusable(false);
        rcvCodesRestaurant.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        // This activity is the RestaurantClickListener that the item view manager calls on taps.
        mBaseAdapter = new BaseAdapter<>(this, this);
        mBaseAdapter.register(CodeRestaurant.class, new CodeRestaurantItemViewManager());
        rcvCodesRestaurant.setAdapter(mBaseAdapter);

        // The intent filter is added to the list first, so the first load below already includes
        // it.
        if (searchData != null) {
            searchDataList.add(searchData);

            mFilterAdapter.addAll(searchDataList);
            mFilterAdapter.notifyDataSetChanged();
        }

        getTopBarView().setTitle("Search Result");
        // Runs even with no filters, in which case only the base parameters are sent.
        loadFilteredRestaurants();
    }


    @Override
    public void hideKeyBoard() {
        UiUtils.hideKeyboard(CodeRestaurantActivity.this);
    }

    @Override
    public void setDropDownHeight() {
        autoCompleteTextView.setDropDownHeight(autoCompleteTextView.getDropDownHeight());
    }

    /**
     * Logs the tap with the restaurant id and opens CodeRestDetailActivity, passing the id under
     * the "id" extra.
     */
    public void onClick(String id) {
        bundle = new Bundle();
        bundle.putString("Code_Restaurant_Screen", "on_rest_click");
        bundle.putString("rest_id", id);
        mFirebaseAnalytics.logEvent("Code_Restaurant_Screen", bundle);
        Intent intent = new Intent(this, CodeRestDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }





    /**
     * Builds the request from searchDataList by matching each filter's parameter
     * case-insensitively against five names. For example, filters (location_id 3), (cuisine_id 7)
     * and (location_id 5) give location_id "3,5" and cuisine_id "7", and the other three groups
     * stay empty.
     */
    private void loadFilteredRestaurants() {
        try {

            // One scratch list is reused for all five groups. Each clear after a join keeps ids
            // from leaking into the next group.
            List<String> searchedData = new ArrayList<>();
            for (SearchList ll : searchDataList) {
                if (ll.getParameter().equalsIgnoreCase("location_id")) {
                    searchedData.add(ll.getId());
                }
            }
            String locationIds = TextUtils.join(",", searchedData);
            searchedData.clear();
            for (SearchList ll : searchDataList) {
                if (ll.getParameter().equalsIgnoreCase("restaurant_id")) {
                    searchedData.add(ll.getId());
                }
            }
            String restaurantIds = TextUtils.join(",", searchedData);
            searchedData.clear();
            for (SearchList ll : searchDataList) {
                if (ll.getParameter().equalsIgnoreCase("cuisine_id")) {
                    searchedData.add(ll.getId());
                }
            }
            String cuisineIds = TextUtils.join(",", searchedData);
            searchedData.clear();
            for (SearchList ll : searchDataList) {
                if (ll.getParameter().equalsIgnoreCase("facility_id")) {
                    searchedData.add(ll.getId());
                }
            }
            String facilityIds = TextUtils.join(",", searchedData);
            searchedData.clear();
            for (SearchList ll : searchDataList) {
                if (ll.getParameter().equalsIgnoreCase("service_id")) {
                    searchedData.add(ll.getId());
                }
            }
            String serviceIds = TextUtils.join(",", searchedData);
            searchedData.clear();

            HashMap<String, String> params = new HashMap<>();
            // Any exception while building this map is caught below and shown as an error status.
            // The request is then not sent.
            params.put("api_id", getDataManager().ensureLogin().apiId);
            params.put("city_id", getDataManager().getSelectedCodeCity().id);
            params.put("cur_location_id", getDataManager().ensureLocation().value);

            // Empty groups are left out of the map instead of being sent as empty strings.
            if (!locationIds.isEmpty()) {
                params.put("location_id", locationIds);
            }
            if (!restaurantIds.isEmpty()) {
                params.put("restaurant_id", restaurantIds);
            }
            if (!cuisineIds.isEmpty()) {
                params.put("cuisine_id", cuisineIds);
            }
            if (!facilityIds.isEmpty()) {
                params.put("facility_id", facilityIds);
            }
            if (!serviceIds.isEmpty()) {
                params.put("service_id", serviceIds);
            }


            // Subscribing on the IO scheduler and observing on the main thread lets the callbacks
            // below update views directly.
            getApiService().getCodeRestaurants(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Progress is shown as soon as the request is subscribed.
                            mLoaderLayout.showProgress();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> value) {
                            filteredResponse = value;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Under the Observer contract onError and onComplete are exclusive, so
                            // a failed request never reaches the parsing step.
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            // Contents are revealed before parsing. A failure while reading,
                            // checking or mapping the body then replaces them with an error status
                            // through the catch below.
                            mLoaderLayout.showContents();
                            try {
                                JSONObject jsonObject = getDataManager().getResponseJson(filteredResponse);
                                getDataManager().ensureNoError(jsonObject);
                                codesRestaurantResponse = gson.fromJson(String.valueOf(jsonObject), CodesRestaurantResponse.class);
                                if (codesRestaurantResponse.getCodeRestaurantList().size() > 0) {
                                    mLoaderRestList.showContents();
                                    // The adapter is cleared before adding, so each load replaces
                                    // the previous results instead of appending to them.
                                    mBaseAdapter.clear();
                                    mBaseAdapter.addAll(codesRestaurantResponse.getCodeRestaurantList());
                                    mBaseAdapter.notifyDataSetChanged();
                                } else {
                                    // The empty status uses 0 together with the no-restaurants
                                    // message.
                                    mLoaderRestList.showStatus(new EmptyStatus(0, R.string.err_no_restaurants));
                                }
                            } catch (Exception e) {
                                ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                            }
                        }
                    });

        } catch (Exception e) {
            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
        }

    }


    @Override
    public void displayBranches(CodeRestaurant model) {
        bundle = new Bundle();
        bundle.putString("Code_Restaurant_Screen", "display_branches");
        mFirebaseAnalytics.logEvent("display_branches", bundle);
        View sheetView = CodeRestaurantActivity.this.getLayoutInflater().inflate(R.layout.bottom_sheet_branches, null);
        bottomSheetDialog = new BottomSheetDialog(CodeRestaurantActivity.this);
        bottomSheetDialog.setContentView(sheetView);
        ((View) sheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent, null));
        RecyclerView rcvBranches = sheetView.findViewById(R.id.rcv_branches);

        // The white navigation bar helper is applied only on API 27 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            UiUtils.setWhiteNavigationBar(bottomSheetDialog);
        }


        rcvBranches.setLayoutManager(new LinearLayoutManager(CodeRestaurantActivity.this));
        mBranchesAdapter = new BaseAdapter<>(CodeRestaurantActivity.this, this);
        mBranchesAdapter.register(CodeBranch.class, new BranchesViewManager());
        rcvBranches.setAdapter(mBranchesAdapter);

        mBranchesAdapter.addAll(model.getCodeBranches());
        mBranchesAdapter.notifyDataSetChanged();

        bottomSheetDialog.show();
    }


    @Override
    public Double getDistance(LatLng latLng) {
        try {
            Location station = new Location("point A");
            station.setLatitude(latLng.latitude);
            station.setLongitude(latLng.longitude);

            Location myLocation = new Location("point B");
            myLocation.setLatitude(mUserLatLong.latitude);
            myLocation.setLongitude(mUserLatLong.longitude);

            return (double) (myLocation.distanceTo(station) / 1000);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onCodeRestaurantClick(CodeBranch codeRestaurant) {
        bundle = new Bundle();
        bundle.putString("Code_Restaurant_Screen", "code_rest_click");
        bundle.putString("rest_name", codeRestaurant.getRestName());
        bundle.putString("rest_id", codeRestaurant.getId());
        mFirebaseAnalytics.logEvent("code_rest_click", bundle);
        Intent intent = new Intent(CodeRestaurantActivity.this, CodeRestaurantDetailActivity.class);
        intent.putExtra(CodeRestDetailActivity.KEY_REST_DETAILS, codeRestaurant);
        startActivity(intent);

        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        Animatoo.animateSlideLeft(CodeRestaurantActivity.this);
    }

    @Override
    public void onFilterClicked(SearchList data) {
        bundle = new Bundle();
        bundle.putString("Code_Restaurant_Screen", "filter_click");
        mFirebaseAnalytics.logEvent("filter_click", bundle);

        searchDataList.add(data);
        loadFilteredRestaurants();
        mFilterAdapter.clear();
        mFilterAdapter.addAll(searchDataList);
        mFilterAdapter.notifyDataSetChanged();
        autoCompleteTextView.setText(data.getName());
        loadFilteredRestaurants();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Offers to open the system location settings; the negative button only closes the dialog.
     */
    private void showAlert() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Enable Location")
                .setMessage("Your Locations Settings is set to 'Off'.\nPlease Enable Location to use this app")
                .setPositiveButton("Location Settings", (paramDialogInterface, paramInt) -> {
                    Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(myIntent);
                })
                .setNegativeButton("Cancel", (paramDialogInterface, paramInt) -> {
                });
        dialog.show();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        Animatoo.animateSlideRight(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK && requestCode == REQ_ADD_FILTER) {
            SearchList searchData = data != null ? (SearchList) data.getSerializableExtra("search_data") : null;
            searchDataList.add(searchData);
            loadFilteredRestaurants();
            mFilterAdapter.clear();
            mFilterAdapter.addAll(searchDataList);
            mFilterAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called from a chip tap. List.remove drops only the first element equal to data, so for [A,
     * B, A] removing A leaves [B, A]. The chips are rebuilt and the results reloaded with the
     * remaining filters.
     */
    public void onFilterClick(SearchList data) {
        bundle = new Bundle();
        bundle.putString("Code_Restaurant_Screen", "filter_click");
        mFirebaseAnalytics.logEvent("filter_click", bundle);
        searchDataList.remove(data);
        mFilterAdapter.clear();
        mFilterAdapter.addAll(searchDataList);
        mFilterAdapter.notifyDataSetChanged();
        loadFilteredRestaurants();
    }
}
