/*
 * Binds the ui_my_code_item layout, whose root is a Material Components MaterialCardView, to seven
 * TextViews inside the card. Both inflate overloads pass the inflated root to bind, which resolves
 * each TextView by ID in a fixed order and constructs the binding only after all seven are found.
 * The fields are final and are set once by the private constructor, so callers can read them
 * directly without null checks.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * ViewBinding class for the ui_my_code_item.xml layout file.
 */
public final class UiMyCodeItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as MaterialCardView rather
     * than plain View.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView txvCode;

    @NonNull
    public final TextView txvCodeAmount;

    @NonNull
    public final TextView txvCodeNumber;

    @NonNull
    public final TextView txvCodeValidity;

    @NonNull
    public final TextView txvDiscountPrice;

    @NonNull
    public final TextView txvRedeem;

    @NonNull
    public final TextView txvRestaurantName;

    private UiMyCodeItemBinding(@NonNull MaterialCardView rootView,
                                @NonNull TextView txvCode,
                                @NonNull TextView txvCodeAmount,
                                @NonNull TextView txvCodeNumber,
                                @NonNull TextView txvCodeValidity,
                                @NonNull TextView txvDiscountPrice,
                                @NonNull TextView txvRedeem,
                                @NonNull TextView txvRestaurantName) {
        this.rootView = rootView;
        this.txvCode = txvCode;
        this.txvCodeAmount = txvCodeAmount;
        this.txvCodeNumber = txvCodeNumber;
        this.txvCodeValidity = txvCodeValidity;
        this.txvDiscountPrice = txvDiscountPrice;
        this.txvRedeem = txvRedeem;
        this.txvRestaurantName = txvRestaurantName;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static UiMyCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the card gets no parent-derived
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiMyCodeItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The card is always inflated detached so the inflater returns the card itself. It is
        // added to parent afterwards only when asked, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.ui_my_code_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiMyCodeItemBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress, so a failure reports exactly the first absent view
        // among the seven.
        int id;
        missingId:
        {
            // Order: txv_code, txv_code_amount, txv_code_number, txv_code_validity,
            // txv_discount_price, txv_redeem, txv_restaurant_name. A lookup that returns a view of
            // another class fails at assignment with ClassCastException instead of the
            // missing-view error.
            id = R.id.txv_code;
            TextView txvCode = rootView.findViewById(id);
            if (txvCode != null) {
                id = R.id.txv_code_amount;
                TextView txvCodeAmount = rootView.findViewById(id);
                if (txvCodeAmount != null) {
                    id = R.id.txv_code_number;
                    TextView txvCodeNumber = rootView.findViewById(id);
                    if (txvCodeNumber != null) {
                        id = R.id.txv_code_validity;
                        TextView txvCodeValidity = rootView.findViewById(id);
                        if (txvCodeValidity != null) {
                            id = R.id.txv_discount_price;
                            TextView txvDiscountPrice = rootView.findViewById(id);
                            if (txvDiscountPrice != null) {
                                id = R.id.txv_redeem;
                                TextView txvRedeem = rootView.findViewById(id);
                                if (txvRedeem != null) {
                                    id = R.id.txv_restaurant_name;
                                    TextView txvRestaurantName = rootView.findViewById(id);
                                    if (txvRestaurantName != null) {
                                        // All seven lookups succeeded. The cast throws
                                        // ClassCastException if the root is not a
                                        // MaterialCardView, for example if the layout's root were
                                        // changed to a plain FrameLayout.
                                        return new UiMyCodeItemBinding((MaterialCardView) rootView, txvCode, txvCodeAmount, txvCodeNumber, txvCodeValidity, txvDiscountPrice, txvRedeem, txvRestaurantName);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Resolves the integer ID to its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
