/*
 * Binds the ui_order_food_item layout, rooted at a LinearLayout, to one plain View and six
 * TextViews. Both inflate overloads funnel into bind, which resolves the seven children by ID in a
 * fixed order. Only when every lookup succeeds is the private constructor called, so the public
 * final fields are never null on a built binding. No state beyond these references is kept.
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
 * ViewBinding class for the ui_order_food_item.xml layout file.
 */
public final class UiOrderFoodItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as plain View, so bind accepts any view class carrying this ID.
     */
    @NonNull
    public final View groupDivider;

    @NonNull
    public final TextView txvOrderFoodChoiceName;

    @NonNull
    public final TextView txvOrderFoodItemCount;

    @NonNull
    public final TextView txvOrderFoodItemDiscPerc;

    @NonNull
    public final TextView txvOrderFoodItemDiscPrice;

    @NonNull
    public final TextView txvOrderFoodItemName;

    @NonNull
    public final TextView txvOrderFoodItemPrice;

    private UiOrderFoodItemBinding(@NonNull LinearLayout rootView,
                                   @NonNull View groupDivider,
                                   @NonNull TextView txvOrderFoodChoiceName,
                                   @NonNull TextView txvOrderFoodItemCount,
                                   @NonNull TextView txvOrderFoodItemDiscPerc,
                                   @NonNull TextView txvOrderFoodItemDiscPrice,
                                   @NonNull TextView txvOrderFoodItemName,
                                   @NonNull TextView txvOrderFoodItemPrice) {
        this.rootView = rootView;
        this.groupDivider = groupDivider;
        this.txvOrderFoodChoiceName = txvOrderFoodChoiceName;
        this.txvOrderFoodItemCount = txvOrderFoodItemCount;
        this.txvOrderFoodItemDiscPerc = txvOrderFoodItemDiscPerc;
        this.txvOrderFoodItemDiscPrice = txvOrderFoodItemDiscPrice;
        this.txvOrderFoodItemName = txvOrderFoodItemName;
        this.txvOrderFoodItemPrice = txvOrderFoodItemPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static UiOrderFoodItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no LayoutParams are derived and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiOrderFoodItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the item's own root. Attaching
        // is a separate addView that needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.ui_order_food_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiOrderFoodItemBinding bind(@NonNull View rootView) {
        // id is assigned before each of the seven lookups, so the thrown message names the first
        // view that was not found.
        int id;
        missingId:
        {
            // Order: group_divider, then the choice name, count, discount percent, discount price,
            // name and price TextViews. If both group_divider and txv_order_food_item_price were
            // absent, only group_divider is reported, because the chain stops at the first null.
            id = R.id.group_divider;
            View groupDivider = rootView.findViewById(id);
            if (groupDivider != null) {
                id = R.id.txv_order_food_choice_name;
                TextView txvOrderFoodChoiceName = rootView.findViewById(id);
                if (txvOrderFoodChoiceName != null) {
                    id = R.id.txv_order_food_item_count;
                    TextView txvOrderFoodItemCount = rootView.findViewById(id);
                    if (txvOrderFoodItemCount != null) {
                        id = R.id.txv_order_food_item_disc_perc;
                        TextView txvOrderFoodItemDiscPerc = rootView.findViewById(id);
                        if (txvOrderFoodItemDiscPerc != null) {
                            id = R.id.txv_order_food_item_disc_price;
                            TextView txvOrderFoodItemDiscPrice = rootView.findViewById(id);
                            if (txvOrderFoodItemDiscPrice != null) {
                                id = R.id.txv_order_food_item_name;
                                TextView txvOrderFoodItemName = rootView.findViewById(id);
                                if (txvOrderFoodItemName != null) {
                                    id = R.id.txv_order_food_item_price;
                                    TextView txvOrderFoodItemPrice = rootView.findViewById(id);
                                    if (txvOrderFoodItemPrice != null) {
                                        // Reached only with all seven views found. The root cast
                                        // throws ClassCastException if the layout's root is not a
                                        // LinearLayout.
                                        return new UiOrderFoodItemBinding((LinearLayout) rootView, groupDivider, txvOrderFoodChoiceName, txvOrderFoodItemCount, txvOrderFoodItemDiscPerc, txvOrderFoodItemDiscPrice, txvOrderFoodItemName, txvOrderFoodItemPrice);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName gives a readable package:type/name string in place of the raw integer
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child is reported as a NullPointerException rather than a layout-specific
        // exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
