/*
 * Wraps the activity_text layout, whose only bound view is its RelativeLayout root. The binding
 * exposes that root twice, through getRoot and through activityText.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class ActivityTextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout activityText;

    private ActivityTextBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityText) {
        this.rootView = rootView;
        this.activityText = activityText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater returns the layout root without attaching it. addView attaches it when
        // requested, and bind then only wraps that root.
        View root = inflater.inflate(R.layout.activity_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTextBinding bind(@NonNull View rootView) {
        // There are no child IDs to look up, so this check and the cast below are the only failure
        // paths.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the root element to be a RelativeLayout; nothing else in the tree is
        // examined.
        RelativeLayout activityText = (RelativeLayout) rootView;
        return new ActivityTextBinding((RelativeLayout) rootView, activityText);
    }
}
