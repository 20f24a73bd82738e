/*
 * Shows a restaurant's overview: cuisines, facilities and services as comma-separated text, the
 * address, a branch list, per-day opening times, and a link that opens directions. The restaurant
 * arrives through newInstance as JSON in the arguments Bundle and is parsed back in onCreate,
 * before onCreateView builds the views. onCreateView sets up the two RecyclerViews and their
 * BaseAdapters, then initView fills every field from the parsed data. setTimings turns the timing
 * JSON string into RestaurantTiming rows. The fragment is passed as state to both adapters, so
 * their row view managers can reach it.
 */
package com.lorrovia.androidapp.ui.restaurant;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.models.RestaurantTiming;
import com.lorrovia.androidapp.models.restaurantdetails.Branch;
import com.lorrovia.androidapp.models.restaurantdetails.Cuisine;
import com.lorrovia.androidapp.models.restaurantdetails.Facilities;
import com.lorrovia.androidapp.models.restaurantdetails.RestaurantDetailsData;
import com.lorrovia.androidapp.models.restaurantdetails.Service;
import com.lorrovia.androidapp.ui.restaurant.info.RestaurantBranchViewManager;
import com.lorrovia.androidapp.ui.restaurant.info.RestaurantTimingViewManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class OverviewFragment extends Fragment {

    private TextView mTxvCuisines;
    private TextView mTxvServices;
    private TextView mTxvFacilities;
    private TextView mTxvAddress;
    private TextView mTxvDirection;
    private TextView mTxvBranches;
    private RecyclerView mRcvTiming;
    private RecyclerView mRcvBranches;

    /**
     * Read in onCreate from the arguments Bundle, so each instance keeps its own restaurant, also
     * when the system re-creates it.
     */
    private RestaurantDetailsData mRestaurantDetailsData;

    private BaseAdapter<OverviewFragment> timingAdapter;
    private BaseAdapter<OverviewFragment> branchAdapter;
    private List<RestaurantTiming> restaurantTimings = new ArrayList<>();


    /**
     * The Bundle carries restaurantDetailsData as JSON under "restaurant_details".
     */
    static OverviewFragment newInstance(RestaurantDetailsData restaurantDetailsData) {

        Bundle args = new Bundle();
        // The object is serialized with Gson here and read back with Gson in onCreate under the
        // same key, so both sides must use that key.
        args.putString("restaurant_details", new Gson().toJson(restaurantDetailsData));

        OverviewFragment fragment = new OverviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null when no arguments were set, so a fragment created without
        // newInstance fails on this line.
        mRestaurantDetailsData = new Gson().fromJson(getArguments().getString("restaurant_details"), RestaurantDetailsData.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View rootView = inflater.inflate(R.layout.fragment_overview, container, false);
        mTxvFacilities = rootView.findViewById(R.id.txv_restaurant_facilities);
        mTxvCuisines = rootView.findViewById(R.id.txv_restaurant_cuisine);
        mTxvServices = rootView.findViewById(R.id.txv_restaurant_services);
        mTxvAddress = rootView.findViewById(R.id.txv_restaurant_address);
        mTxvDirection = rootView.findViewById(R.id.txv_direction);
        mRcvTiming = rootView.findViewById(R.id.rcv_timing);
        mRcvBranches = rootView.findViewById(R.id.rcv_branches);
        mTxvBranches = rootView.findViewById(R.id.txv_branches);

        // Both lists are single-column vertical grids with focus off. Nested scrolling is off, so
        // they do not pass nested scroll events to a scrolling parent.
        mRcvTiming.setFocusable(false);
        mRcvTiming.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));
        mRcvTiming.setNestedScrollingEnabled(false);

        mRcvBranches.setFocusable(false);
        mRcvBranches.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));
        mRcvBranches.setNestedScrollingEnabled(false);

        // Each adapter gets this fragment as its state and one view manager for its model class.
        // Both adapters must exist before initView runs, because initView adds items to them.
        timingAdapter = new BaseAdapter<>(getActivity(), this);
        timingAdapter.register(RestaurantTiming.class, new RestaurantTimingViewManager());
        mRcvTiming.setAdapter(timingAdapter);


        branchAdapter = new BaseAdapter<>(getActivity(), this);
        branchAdapter.register(Branch.class, new RestaurantBranchViewManager());
        mRcvBranches.setAdapter(branchAdapter);


        initView();

        return rootView;
    }

    private void initView() {

        // All three lists are joined the same way: the first name is appended alone and every
        // later one follows ", ". Cuisines A, B and C become "A, B, C", and an empty list leaves
        // the text empty.
        StringBuilder cuisines = new StringBuilder();
        for (int i = 0; i < mRestaurantDetailsData.getRestMore().getCuisines().size(); i++) {
            if (i == 0) {
                cuisines.append(mRestaurantDetailsData.getRestMore().getCuisines().get(i).getName());
            } else {
                cuisines.append(", ").append(mRestaurantDetailsData.getRestMore().getCuisines().get(i).getName());
            }
        }

        StringBuilder facilities = new StringBuilder();
        for (int i = 0; i < mRestaurantDetailsData.getRestMore().getFacilities().size(); i++) {
            if (i == 0) {
                facilities.append(mRestaurantDetailsData.getRestMore().getFacilities().get(i).getName());
            } else {
                facilities.append(", ").append(mRestaurantDetailsData.getRestMore().getFacilities().get(i).getName());
            }
        }
        StringBuilder services = new StringBuilder();

        for (int i = 0; i < mRestaurantDetailsData.getRestMore().getServices().size(); i++) {
            if (i == 0) {
                services.append(mRestaurantDetailsData.getRestMore().getServices().get(i).getName());
            } else {
                services.append(", ").append(mRestaurantDetailsData.getRestMore().getServices().get(i).getName());
            }
        }

        mTxvCuisines.setText(cuisines.toString());
        mTxvFacilities.setText(facilities.toString());
        mTxvServices.setText(services.toString());
        mTxvAddress.setText(mRestaurantDetailsData.getRestDetails().getAddress());

        branchAdapter.addAll(mRestaurantDetailsData.getBranches());
        branchAdapter.notifyDataSetChanged();


        setTimings();

        // With an empty branch list, the branch heading is hidden along with the list, which has
        // no rows.
        if (mRestaurantDetailsData.getBranches().size() < 1) {
            mTxvBranches.setVisibility(View.GONE);
        }
        // The click opens an ACTION_VIEW intent on a maps URL whose destination is getAltitude()
        // and getLongitude() joined by a comma, for example daddr=25.2,55.3. startActivity throws
        // ActivityNotFoundException when no app handles the URL.
        mTxvDirection.setOnClickListener(view -> {
            Intent navigation = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?daddr=" +
                            mRestaurantDetailsData.getRestDetails().getAltitude() + ","
                            + mRestaurantDetailsData.getRestDetails().getLongitude()));
            startActivity(navigation);
        });


    }

    /**
     * Builds one RestaurantTiming for each top-level key of the timing JSON, using the key as the
     * day name and that day's "open" and "close" arrays as its times.
     */
    private void setTimings() {

        try {
            String timings = mRestaurantDetailsData.getRestDetails().getTiming();
            // An empty or null string, or the literal text "null", adds no timing rows.
            if (!TextUtils.isEmpty(timings) && !timings.equals("null")) {
                // The timing JSON arrives with escaped quotes
                timings = timings.replace("\\\"", "\"");
                // Example: after unescaping, {"sat":{"open":["09:00"],"close":["23:00"]}} yields
                // one row with dayName "sat", openTime ["09:00"] and closeTime ["23:00"]. Rows
                // follow the order that keys() returns.
                JSONObject timingObj = new JSONObject(timings);
                List<RestaurantTiming> timingList = new ArrayList<>();
                Iterator<String> iterator = timingObj.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    ArrayList<String> openTime = new ArrayList<>();
                    ArrayList<String> closeTime = new ArrayList<>();
                    // getJSONObject throws if a day's value is not an object. No rows are then
                    // shown, because rows reach the adapter only after the loop ends.
                    JSONObject currTimingObj = timingObj.getJSONObject(key);
                    // optJSONArray returns null when "open" is missing or not an array, so that
                    // day keeps an empty open list instead of throwing. "close" is handled the
                    // same way.
                    JSONArray openTimeObj = currTimingObj.optJSONArray("open");
                    if (openTimeObj != null && openTimeObj.length() > 0) {
                        for (int i = 0; i < openTimeObj.length(); i++) {
                            openTime.add(openTimeObj.getString(i));
                        }
                    }
                    JSONArray closeTimeObj = currTimingObj.optJSONArray("close");
                    if (closeTimeObj != null && closeTimeObj.length() > 0) {
                        for (int i = 0; i < closeTimeObj.length(); i++) {
                            closeTime.add(closeTimeObj.getString(i));
                        }
                    }
                    RestaurantTiming t = new RestaurantTiming();
                    t.dayName = key;
                    t.openTime = openTime;
                    t.closeTime = closeTime;
                    timingList.add(t);
                }
                // The field is replaced rather than appended to, and the adapter receives the
                // whole list in one addAll.
                restaurantTimings = timingList;
                timingAdapter.addAll(restaurantTimings);
                timingAdapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
            // Parse errors are only logged, so the overview still shows, without timings.
            e.printStackTrace();
        }
    }

    /**
     * Returns true only in food-delivery mode when the app locale's language is "ar", in any
     * letter case. Outside that mode it always returns false.
     */
    public boolean isArabic() {
        if (App.getDataManager().getIsFoodDelivery()) {
            return App.getDataManager().getAppLocale().getLanguage().equalsIgnoreCase("ar");
        } else {
            return false;
        }
    }

    public Locale getLocale() {
        return App.getDataManager().getAppLocale();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


}
