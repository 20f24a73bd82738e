/*
 * Wraps the ui_grocery_menu_item_blank_new layout, a LinearLayout root with no child fields. The
 * only thing the binding gives is typed access to that root through getRoot. inflate builds the
 * tree and hands it to bind, which rejects null and casts the root.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiGroceryMenuItemBlankNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private UiGroceryMenuItemBlankNewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiGroceryMenuItemBlankNewBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiGroceryMenuItemBlankNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater's return value as the inflated root rather than parent.
        View root = inflater.inflate(R.layout.ui_grocery_menu_item_blank_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind is reached for both the attached and the detached case, with the same root object.
        return bind(root);
    }

    @NonNull
    public static UiGroceryMenuItemBlankNewBinding bind(@NonNull View rootView) {
        // A null root is the only failure checked here, because there are no children to find.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires a LinearLayout at the top of the tree.
        return new UiGroceryMenuItemBlankNewBinding((LinearLayout) rootView);
    }
}
