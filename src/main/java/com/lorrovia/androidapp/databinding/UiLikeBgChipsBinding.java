/*
 * Binds the ui_like_bg_chips layout, rooted at a RelativeLayout, to its one TextView, tvName. Both
 * inflate paths go through bind, which throws if that text view is absent, so tvName is never null
 * on a built instance.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

/**
 * ViewBinding class for the ui_like_bg_chips.xml layout file.
 */
public final class UiLikeBgChipsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvName;

    private UiLikeBgChipsBinding(@NonNull RelativeLayout rootView,
                                 @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static UiLikeBgChipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no LayoutParams are derived and the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiLikeBgChipsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned root is the chip layout itself. It is added to
        // parent only on request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.ui_like_bg_chips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiLikeBgChipsBinding bind(@NonNull View rootView) {
        // With a single lookup, id is always R.id.tv_name when the exception below is thrown.
        int id;
        missingId:
        {
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName != null) {
                // Requires the root to be a RelativeLayout; any other root class throws
                // ClassCastException here.
                return new UiLikeBgChipsBinding((RelativeLayout) rootView, tvName);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
