/*
 * Gives typed access to the views of the activity_select_location layout, whose root is a
 * LoaderLayout. The inflate overloads produce the view tree and hand its root to bind. bind
 * resolves seven children by ID and takes the eighth, ldlLocationMainLoader, to be the root
 * itself. Once bind returns, every field is set and final.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ClearableEditText;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySelectLocationBinding implements ViewBinding {
    /**
     * rootView and ldlLocationMainLoader end up holding the same LoaderLayout instance, so either
     * name reaches the outer loader.
     */
    @NonNull
    private final LoaderLayout rootView;

    @NonNull
    public final ClearableEditText clrLocationSearch;

    @NonNull
    public final LoaderLayout ldlLocationListLoader;

    @NonNull
    public final LoaderLayout ldlLocationMainLoader;

    @NonNull
    public final LinearLayout llFindLoc;

    @NonNull
    public final RecyclerView rcvLocationList;

    @NonNull
    public final RecyclerView rcvRecentLocationList;

    @NonNull
    public final TabLayout tabLocationType;

    @NonNull
    public final TextView txvCityName;

    private ActivitySelectLocationBinding(@NonNull LoaderLayout rootView,
            @NonNull ClearableEditText clrLocationSearch, @NonNull LoaderLayout ldlLocationListLoader,
            @NonNull LoaderLayout ldlLocationMainLoader, @NonNull LinearLayout llFindLoc,
            @NonNull RecyclerView rcvLocationList, @NonNull RecyclerView rcvRecentLocationList,
            @NonNull TabLayout tabLocationType, @NonNull TextView txvCityName) {
        this.rootView = rootView;
        this.clrLocationSearch = clrLocationSearch;
        this.ldlLocationListLoader = ldlLocationListLoader;
        this.ldlLocationMainLoader = ldlLocationMainLoader;
        this.llFindLoc = llFindLoc;
        this.rcvLocationList = rcvLocationList;
        this.rcvRecentLocationList = rcvRecentLocationList;
        this.tabLocationType = tabLocationType;
        this.txvCityName = txvCityName;
    }

    @Override
    @NonNull
    public LoaderLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches on its own here; a supplied parent only shapes the layout
        // parameters. The addView below does the attaching, so bind receives the root and not the
        // parent.
        View root = inflater.inflate(R.layout.activity_select_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectLocationBinding bind(@NonNull View rootView) {
        int id;
        // Control leaves this labelled block in one of two ways: through the return when all seven
        // lookups succeed, or through a break that carries the first missing ID to the throw
        // below.
        missingId: {
            ClearableEditText clrLocationSearch = rootView.findViewById(R.id.clr_location_search);
            if (clrLocationSearch == null) {
                id = R.id.clr_location_search;
                break missingId;
            }

            LoaderLayout ldlLocationListLoader = rootView.findViewById(R.id.ldl_location_list_loader);
            if (ldlLocationListLoader == null) {
                id = R.id.ldl_location_list_loader;
                break missingId;
            }

            // No lookup is made for this field; the root is cast to LoaderLayout and used
            // directly. It can never be reported missing, and fails only at the cast if the root
            // has another type.
            LoaderLayout ldlLocationMainLoader = (LoaderLayout) rootView;

            LinearLayout llFindLoc = rootView.findViewById(R.id.ll_find_loc);
            if (llFindLoc == null) {
                id = R.id.ll_find_loc;
                break missingId;
            }

            RecyclerView rcvLocationList = rootView.findViewById(R.id.rcv_location_list);
            if (rcvLocationList == null) {
                id = R.id.rcv_location_list;
                break missingId;
            }

            RecyclerView rcvRecentLocationList = rootView.findViewById(R.id.rcv_recent_location_list);
            if (rcvRecentLocationList == null) {
                id = R.id.rcv_recent_location_list;
                break missingId;
            }

            // TabLayout comes from the Material components library. The lookup still only checks
            // the ID, and the declared type is enforced by the assignment cast.
            TabLayout tabLocationType = rootView.findViewById(R.id.tab_location_type);
            if (tabLocationType == null) {
                id = R.id.tab_location_type;
                break missingId;
            }

            TextView txvCityName = rootView.findViewById(R.id.txv_city_name);
            if (txvCityName == null) {
                id = R.id.txv_city_name;
                break missingId;
            }

            return new ActivitySelectLocationBinding((LoaderLayout) rootView, clrLocationSearch, ldlLocationListLoader,
                    ldlLocationMainLoader, llFindLoc, rcvLocationList, rcvRecentLocationList, tabLocationType,
                    txvCityName);
        }
        // getResourceName gives the full package, type and entry name of whichever ID failed, for
        // example tab_location_type if that lookup was the one to return null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
