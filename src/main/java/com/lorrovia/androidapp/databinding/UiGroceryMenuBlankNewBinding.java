/*
 * Wraps the ui_grocery_menu_blank_new layout, whose root is a LinearLayout with no child views
 * exposed. inflate produces the tree and passes it to bind. bind only validates the root and casts
 * it, so getRoot is the single handle a caller gets.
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

public final class UiGroceryMenuBlankNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private UiGroceryMenuBlankNewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiGroceryMenuBlankNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Neither a parent nor attaching is used here, so the caller places getRoot() into a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiGroceryMenuBlankNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, which keeps its return value as the new root for bind.
        View root = inflater.inflate(R.layout.ui_grocery_menu_blank_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiGroceryMenuBlankNewBinding bind(@NonNull View rootView) {
        // With nothing to look up inside the tree, a null root is the only missing-view case,
        // reported with the text rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root other than a LinearLayout fails this cast with ClassCastException.
        return new UiGroceryMenuBlankNewBinding((LinearLayout) rootView);
    }
}
