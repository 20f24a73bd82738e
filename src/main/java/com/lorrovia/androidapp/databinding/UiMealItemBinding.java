/*
 * Binds the ui_meal_item layout, rooted at a LinearLayout, to a nested LinearLayout and two
 * TextViews. The inflate overloads create the view tree and pass its root to bind, which resolves
 * all three children by ID before building the binding. The binding stores only these final
 * references and exposes the root through getRoot.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

/**
 * ViewBinding class for the ui_meal_item.xml layout file.
 */
public final class UiMealItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutMeal;

    @NonNull
    public final TextView txvSubTitle;

    @NonNull
    public final TextView txvTitle;

    private UiMealItemBinding(@NonNull LinearLayout rootView,
                              @NonNull LinearLayout layoutMeal,
                              @NonNull TextView txvSubTitle,
                              @NonNull TextView txvTitle) {
        this.rootView = rootView;
        this.layoutMeal = layoutMeal;
        this.txvSubTitle = txvSubTitle;
        this.txvTitle = txvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static UiMealItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes yield no LayoutParams and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiMealItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the meal layout's root. The
        // optional addView then attaches it, and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.ui_meal_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiMealItemBinding bind(@NonNull View rootView) {
        // Lookups run in the order layout_meal, txv_sub_title, txv_title. id is updated before
        // each one, so if only txv_title were missing, the first two checks would pass and the
        // exception would name txv_title.
        int id;
        missingId:
        {
            id = R.id.layout_meal;
            LinearLayout layoutMeal = rootView.findViewById(id);
            if (layoutMeal != null) {
                id = R.id.txv_sub_title;
                TextView txvSubTitle = rootView.findViewById(id);
                if (txvSubTitle != null) {
                    id = R.id.txv_title;
                    TextView txvTitle = rootView.findViewById(id);
                    if (txvTitle != null) {
                        // Reached only when all three children were found. The cast throws
                        // ClassCastException for a root that is not a LinearLayout.
                        return new UiMealItemBinding((LinearLayout) rootView, layoutMeal, txvSubTitle, txvTitle);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Any missing child is reported as a NullPointerException carrying the resolved resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
