/*
 * Wraps an inflated ui_item_menu layout, whose root must be a LinearLayout, and holds typed
 * references to one ImageView and one TextView inside it. Both inflate overloads end in bind, and
 * bind is the only caller of the private constructor, so every instance has both child views
 * already resolved.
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
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

/**
 * ViewBinding class for the ui_item_menu.xml layout file.
 */
public final class UiItemMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView aivMenuIcon;

    @NonNull
    public final TextView atvMenuText;

    private UiItemMenuBinding(@NonNull LinearLayout rootView,
                              @NonNull ImageView aivMenuIcon,
                              @NonNull TextView atvMenuText) {
        this.rootView = rootView;
        this.aivMenuIcon = aivMenuIcon;
        this.atvMenuText = atvMenuText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static UiItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes are not turned into LayoutParams, and
        // the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiItemMenuBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, so the parent only supplies
        // LayoutParams and the inflater returns the layout's own root rather than the parent.
        // Attaching is then done by hand, which requires a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.ui_item_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiItemMenuBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when one fails it still holds that view's ID for the
        // error message. The icon is checked before the text.
        int id;
        missingId:
        {
            id = R.id.aiv_menu_icon;
            ImageView aivMenuIcon = rootView.findViewById(id);
            if (aivMenuIcon != null) {
                id = R.id.atv_menu_text;
                TextView atvMenuText = rootView.findViewById(id);
                if (atvMenuText != null) {
                    // The cast throws ClassCastException if the given view is not a LinearLayout.
                    return new UiItemMenuBinding((LinearLayout) rootView, aivMenuIcon, atvMenuText);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
