/*
 * Gives typed access to the seven child views of the activity_search layout, including a
 * ClearableAutoCompleteTextView and a RecyclerView, under a LoaderLayout root. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves every child once, and the
 * resulting object keeps them in final fields, so callers never repeat findViewById. The
 * constructor is private, so bind is the only way to get an instance, and it returns one only when
 * every required view was found.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.ui.codes.codessearch.ClearableAutoCompleteTextView;

public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    private final LoaderLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgSearch;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final LoaderLayout ldlCodeRestaurant;

    @NonNull
    public final RecyclerView rcvCodesRestaurant;

    @NonNull
    public final ClearableAutoCompleteTextView searchBar;

    @NonNull
    public final TextView txvTitle;

    private ActivitySearchBinding(@NonNull LoaderLayout rootView, @NonNull ImageView imgBack,
            @NonNull ImageView imgSearch, @NonNull LinearLayout layoutTitle, @NonNull LoaderLayout ldlCodeRestaurant,
            @NonNull RecyclerView rcvCodesRestaurant, @NonNull ClearableAutoCompleteTextView searchBar,
            @NonNull TextView txvTitle) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgSearch = imgSearch;
        this.layoutTitle = layoutTitle;
        this.ldlCodeRestaurant = ldlCodeRestaurant;
        this.rcvCodesRestaurant = rcvCodesRestaurant;
        this.searchBar = searchBar;
        this.txvTitle = txvTitle;
    }

    @Override
    @NonNull
    public LoaderLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root is created without layout parameters from a container
        // and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is kept out of the inflater call so that inflate returns the layout root
        // itself. When attaching is asked for, it happens through addView, so the returned root is
        // the same either way.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, from img_back to txv_title. The first null stops the search
        // and breaks out with that ID, so a layout lacking two views reports only the earlier one.
        missingId: {
            ImageView imgBack = rootView.findViewById(R.id.img_back);
            if (imgBack == null) {
                id = R.id.img_back;
                break missingId;
            }

            ImageView imgSearch = rootView.findViewById(R.id.img_search);
            if (imgSearch == null) {
                id = R.id.img_search;
                break missingId;
            }

            LinearLayout layoutTitle = rootView.findViewById(R.id.layout_title);
            if (layoutTitle == null) {
                id = R.id.layout_title;
                break missingId;
            }

            LoaderLayout ldlCodeRestaurant = rootView.findViewById(R.id.ldl_code_restaurant);
            if (ldlCodeRestaurant == null) {
                id = R.id.ldl_code_restaurant;
                break missingId;
            }

            RecyclerView rcvCodesRestaurant = rootView.findViewById(R.id.rcv_codes_restaurant);
            if (rcvCodesRestaurant == null) {
                id = R.id.rcv_codes_restaurant;
                break missingId;
            }

            // The declared type fixes what findViewById must return. If the view with this ID is
            // some other class, the assignment fails with ClassCastException instead of yielding
            // null.
            ClearableAutoCompleteTextView searchBar = rootView.findViewById(R.id.search_bar);
            if (searchBar == null) {
                id = R.id.search_bar;
                break missingId;
            }

            TextView txvTitle = rootView.findViewById(R.id.txv_title);
            if (txvTitle == null) {
                id = R.id.txv_title;
                break missingId;
            }

            return new ActivitySearchBinding((LoaderLayout) rootView, imgBack, imgSearch, layoutTitle,
                    ldlCodeRestaurant, rcvCodesRestaurant, searchBar, txvTitle);
        }
        // The numeric ID is turned back into its resource name so the message says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
