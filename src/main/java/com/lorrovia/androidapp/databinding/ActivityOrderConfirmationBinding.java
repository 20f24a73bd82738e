/*
 * Wraps the activity_order_confirmation layout, whose only bound view is its LoaderLayout root.
 * inflate builds the tree and bind casts the root, storing it both as the private root and as
 * ldlOrderConfirmation.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

@SuppressWarnings("unused")
public final class ActivityOrderConfirmationBinding implements ViewBinding {
    @NonNull
    private final LoaderLayout rootView;

    @NonNull
    public final LoaderLayout ldlOrderConfirmation;

    private ActivityOrderConfirmationBinding(@NonNull LoaderLayout rootView,
        @NonNull LoaderLayout ldlOrderConfirmation) {
        // Both fields receive the same object from bind.
        this.rootView = rootView;
        this.ldlOrderConfirmation = ldlOrderConfirmation;
    }

    @Override
    @NonNull
    public LoaderLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_order_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderConfirmationBinding bind(@NonNull View rootView) {
        // No child lookup can fail here, so the only explicit check is for a null root. It is
        // reported as NullPointerException with the message "rootView", since the @NonNull
        // annotation alone does not stop a null at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any class other than LoaderLayout throws ClassCastException here.
        LoaderLayout ldlOrderConfirmation = (LoaderLayout) rootView;

        // getRoot() and ldlOrderConfirmation therefore refer to the same object.
        return new ActivityOrderConfirmationBinding((LoaderLayout) rootView, ldlOrderConfirmation);
    }
}
