/*
 * Wraps the ui_grocery_main_item layout, whose LinearLayout root holds a CircleImageView and a
 * TextView. inflate creates the tree from the layout and forwards its root to bind. bind finds
 * both children by id and fails with the missing id's name if either one is absent. As a result, a
 * built instance always has both fields set.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class UiGroceryMainItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView clvItemImage;

    @NonNull
    public final TextView txvItemName;

    private UiGroceryMainItemBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView clvItemImage, @NonNull TextView txvItemName) {
        this.rootView = rootView;
        this.clvItemImage = clvItemImage;
        this.txvItemName = txvItemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiGroceryMainItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiGroceryMainItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below so that the inflater returns the new root, which
        // is what bind needs.
        View root = inflater.inflate(R.layout.ui_grocery_main_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiGroceryMainItemBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // If clv_item_image is found but txv_item_name is not, id still holds R.id.txv_item_name
        // when the break runs, and that name is the one reported.
        missingId: {
            id = R.id.clv_item_image;
            // The declared type causes a cast of the found view. A view with this id that is not a
            // CircleImageView throws ClassCastException instead of reaching the null check.
            CircleImageView clvItemImage = rootView.findViewById(id);
            if (clvItemImage == null) {
                break missingId;
            }

            id = R.id.txv_item_name;
            TextView txvItemName = rootView.findViewById(id);
            if (txvItemName == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout for this cast to succeed.
            return new UiGroceryMainItemBinding((LinearLayout) rootView, clvItemImage, txvItemName);
        }
        // Reached only through a break, so id is always the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
