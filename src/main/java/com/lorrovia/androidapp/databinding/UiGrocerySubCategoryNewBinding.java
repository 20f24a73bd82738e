/*
 * Wraps the ui_grocery_sub_category_new layout, whose LinearLayout root holds twelve views. These
 * include quantity add and subtract controls, an image, a count container, a TextSwitcher and
 * several TextViews. inflate builds the view tree and forwards its root to bind. bind then
 * resolves all twelve children by id in field order and fails on the first one absent, so a built
 * binding never holds a null field. Callers read or change these views through the public final
 * fields rather than through repeated findViewById calls.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class UiGrocerySubCategoryNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed ImageView while the subtract control below is an ImageButton. Because ImageButton
     * extends ImageView, either widget in the layout binds here, but callers see only ImageView
     * methods.
     */
    @NonNull
    public final ImageView imgBtnQuantityAdd;

    @NonNull
    public final ImageButton imgBtnQuantitySubtract;

    @NonNull
    public final ImageView imgDesc;

    /**
     * A SimpleDraweeView rather than a plain ImageView, so images are set through its own API,
     * such as setImageURI.
     */
    @NonNull
    public final SimpleDraweeView imvItemImage;

    @NonNull
    public final LinearLayout llItemCount;

    @NonNull
    public final TextView txvAddToCart;

    @NonNull
    public final TextView txvItemActualPrice;

    /**
     * A TextSwitcher, not a TextView. Text is changed through its setText or setCurrentText, which
     * work on its child TextViews.
     */
    @NonNull
    public final TextSwitcher txvItemCount;

    @NonNull
    public final TextView txvItemName;

    @NonNull
    public final TextView txvItemPrice;

    @NonNull
    public final TextView txvItemQuantity;

    @NonNull
    public final TextView txvOffer;

    private UiGrocerySubCategoryNewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgBtnQuantityAdd, @NonNull ImageButton imgBtnQuantitySubtract,
            @NonNull ImageView imgDesc, @NonNull SimpleDraweeView imvItemImage,
            @NonNull LinearLayout llItemCount, @NonNull TextView txvAddToCart,
            @NonNull TextView txvItemActualPrice, @NonNull TextSwitcher txvItemCount,
            @NonNull TextView txvItemName, @NonNull TextView txvItemPrice,
            @NonNull TextView txvItemQuantity, @NonNull TextView txvOffer) {
        this.rootView = rootView;
        this.imgBtnQuantityAdd = imgBtnQuantityAdd;
        this.imgBtnQuantitySubtract = imgBtnQuantitySubtract;
        this.imgDesc = imgDesc;
        this.imvItemImage = imvItemImage;
        this.llItemCount = llItemCount;
        this.txvAddToCart = txvAddToCart;
        this.txvItemActualPrice = txvItemActualPrice;
        this.txvItemCount = txvItemCount;
        this.txvItemName = txvItemName;
        this.txvItemPrice = txvItemPrice;
        this.txvItemQuantity = txvItemQuantity;
        this.txvOffer = txvOffer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiGrocerySubCategoryNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the root detached, and the caller adds getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiGrocerySubCategoryNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so its return value is the new root that bind needs. parent
        // only supplies LayoutParams for the root's layout_ attributes.
        View root = inflater.inflate(R.layout.ui_grocery_sub_category_new, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiGrocerySubCategoryNewBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // Example: if the first seven lookups succeed and txv_item_count is absent, id becomes
        // R.id.txv_item_count. The break then skips the last four lookups, and the exception names
        // txv_item_count.
        missingId: {
            id = R.id.img_btn_quantity_add;
            // findViewById searches the whole subtree under rootView. The assignment casts the
            // result, so a view of an incompatible type under this id throws ClassCastException
            // instead of being reported as missing.
            ImageView imgBtnQuantityAdd = rootView.findViewById(id);
            if (imgBtnQuantityAdd == null) {
                break missingId;
            }

            id = R.id.img_btn_quantity_subtract;
            // This target is an ImageButton, so a plain ImageView under img_btn_quantity_subtract
            // fails the cast here.
            ImageButton imgBtnQuantitySubtract = rootView.findViewById(id);
            if (imgBtnQuantitySubtract == null) {
                break missingId;
            }

            id = R.id.img_desc;
            ImageView imgDesc = rootView.findViewById(id);
            if (imgDesc == null) {
                break missingId;
            }

            id = R.id.imv_item_image;
            SimpleDraweeView imvItemImage = rootView.findViewById(id);
            if (imvItemImage == null) {
                break missingId;
            }

            id = R.id.ll_item_count;
            LinearLayout llItemCount = rootView.findViewById(id);
            if (llItemCount == null) {
                break missingId;
            }

            id = R.id.txv_add_to_cart;
            TextView txvAddToCart = rootView.findViewById(id);
            if (txvAddToCart == null) {
                break missingId;
            }

            id = R.id.txv_item_actual_price;
            TextView txvItemActualPrice = rootView.findViewById(id);
            if (txvItemActualPrice == null) {
                break missingId;
            }

            id = R.id.txv_item_count;
            // A TextView in the layout under this id would fail, because TextView is not a
            // TextSwitcher.
            TextSwitcher txvItemCount = rootView.findViewById(id);
            if (txvItemCount == null) {
                break missingId;
            }

            id = R.id.txv_item_name;
            TextView txvItemName = rootView.findViewById(id);
            if (txvItemName == null) {
                break missingId;
            }

            id = R.id.txv_item_price;
            TextView txvItemPrice = rootView.findViewById(id);
            if (txvItemPrice == null) {
                break missingId;
            }

            id = R.id.txv_item_quantity;
            TextView txvItemQuantity = rootView.findViewById(id);
            if (txvItemQuantity == null) {
                break missingId;
            }

            id = R.id.txv_offer;
            TextView txvOffer = rootView.findViewById(id);
            if (txvOffer == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout. Otherwise this cast throws after all twelve
            // lookups have succeeded.
            return new UiGrocerySubCategoryNewBinding((LinearLayout) rootView, imgBtnQuantityAdd,
                    imgBtnQuantitySubtract, imgDesc, imvItemImage, llItemCount, txvAddToCart,
                    txvItemActualPrice, txvItemCount, txvItemName, txvItemPrice, txvItemQuantity,
                    txvOffer);
        }
        // Runs only after a break, so id is always the lookup that returned null. getResourceName
        // gives its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
