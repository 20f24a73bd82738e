/*
 * Wraps the ui_grocery_sub_category_name layout, a LinearLayout root with a plain View bgView and
 * a TextView tvName. inflate creates the tree and passes it to bind. bind looks up both children
 * and throws with the resource name of whichever one is absent first. A returned binding therefore
 * has both references set.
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

public final class UiGrocerySubCategoryNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as View, so any view type carrying bg_view binds, and callers only get View methods
     * on it.
     */
    @NonNull
    public final View bgView;

    @NonNull
    public final TextView tvName;

    private UiGrocerySubCategoryNameBinding(@NonNull LinearLayout rootView, @NonNull View bgView,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiGrocerySubCategoryNameBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied, and the caller must
        // attach the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiGrocerySubCategoryNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so that the returned view is the root that bind expects, even when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.ui_grocery_sub_category_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiGrocerySubCategoryNameBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // If bg_view is present but tv_name is absent, id holds R.id.tv_name at the break, so
        // tv_name is what the exception reports.
        missingId: {
            id = R.id.bg_view;
            View bgView = rootView.findViewById(id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.tv_name;
            // The assignment casts the found view, so a non-TextView under tv_name throws
            // ClassCastException.
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new UiGrocerySubCategoryNameBinding((LinearLayout) rootView, bgView, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
