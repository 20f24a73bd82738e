/*
 * Gives typed access to the activity_test layout: a LoaderLayout root holding a WebView with ID
 * web_view_payment. inflate builds the tree, and bind fills both fields.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class ActivityTestBinding implements ViewBinding {
    @NonNull
    private final LoaderLayout rootView;

    /**
     * Refers to the root itself, the same instance that getRoot returns.
     */
    @NonNull
    public final LoaderLayout loaderLayoutPayment;

    @NonNull
    public final WebView webViewPayment;

    private ActivityTestBinding(@NonNull LoaderLayout rootView, @NonNull LoaderLayout loaderLayoutPayment,
            @NonNull WebView webViewPayment) {
        this.rootView = rootView;
        this.loaderLayoutPayment = loaderLayoutPayment;
        this.webViewPayment = webViewPayment;
    }

    @Override
    @NonNull
    public LoaderLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching, if requested, happens
        // through addView, so bind receives the layout root.
        View root = inflater.inflate(R.layout.activity_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestBinding bind(@NonNull View rootView) {
        // With only one ID to check, no labelled block is needed. The root is cast to LoaderLayout
        // before the lookup, so a wrong root type fails first.
        LoaderLayout loaderLayoutPayment = (LoaderLayout) rootView;

        WebView webViewPayment = rootView.findViewById(R.id.web_view_payment);
        if (webViewPayment == null) {
            // If the WebView is absent, the resource name of its ID goes into the exception
            // message.
            String missingId = rootView.getResources().getResourceName(R.id.web_view_payment);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ActivityTestBinding((LoaderLayout) rootView, loaderLayoutPayment, webViewPayment);
    }
}
