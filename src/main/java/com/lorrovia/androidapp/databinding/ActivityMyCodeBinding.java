/*
 * Binds the activity_my_code layout, whose LoaderLayout root holds a RecyclerView. bind casts the
 * root and finds rcv_my_codes by id, then returns both; if rcv_my_codes is missing, it throws
 * NullPointerException naming that id.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

@SuppressWarnings("unused")
public final class ActivityMyCodeBinding implements ViewBinding {
    @NonNull
    private final LoaderLayout rootView;

    @NonNull
    public final LoaderLayout ldlMyCodesLoader;

    @NonNull
    public final RecyclerView rcvMyCodes;

    /**
     * Reached only from bind, so rootView and ldlMyCodesLoader are the same non-null object.
     */
    private ActivityMyCodeBinding(@NonNull LoaderLayout rootView,
        @NonNull LoaderLayout ldlMyCodesLoader, @NonNull RecyclerView rcvMyCodes) {
        this.rootView = rootView;
        this.ldlMyCodesLoader = ldlMyCodesLoader;
        this.rcvMyCodes = rcvMyCodes;
    }

    @Override
    @NonNull
    public LoaderLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_code, parent, false);
        // A true attachToParent with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyCodeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported after the block.
        int id;
        missingId: {
            // The cast runs before the lookup, so a root that is not a LoaderLayout throws
            // ClassCastException even when the list view is also missing.
            LoaderLayout ldlMyCodesLoader = (LoaderLayout) rootView;

            id = R.id.rcv_my_codes;
            RecyclerView rcvMyCodes = rootView.findViewById(id);
            if (rcvMyCodes == null) {
                break missingId;
            }

            return new ActivityMyCodeBinding((LoaderLayout) rootView, ldlMyCodesLoader, rcvMyCodes);
        }
        // Reached only when rcv_my_codes was not found; id holds that lookup's value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
