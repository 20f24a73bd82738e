/*
 * Keeps typed references to the views of the gift card home screen layout, so callers reach each
 * widget without repeated lookups. A caller inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes a root it already inflated straight to bind. bind
 * looks up each child by id in a fixed order and builds the immutable instance only when every one
 * is found. The first absent view stops the process with a NullPointerException that names its id.
 * The root must be a LoaderLayout, and that same object is exposed both by getRoot and by
 * loaderLayoutGiftCard.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lorrovia.androidapp.core.discretescrollview.DiscreteScrollView;

/**
 * Instances come only from bind, through the private constructor. Every public field is final and
 * non-null, so once a binding exists each view reference stays fixed for its lifetime.
 */
public final class ActivityGiftCardHomeBinding implements ViewBinding {
    @NonNull
    private final LoaderLayout rootView;

    @NonNull
    public final MaterialButton btnSubmit;

    @NonNull
    public final TextInputEditText etCustomAmount;

    @NonNull
    public final TextInputEditText etMessage;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imgRemove;

    @NonNull
    public final LinearLayout layoutAddImage;

    @NonNull
    public final LinearLayout layoutCustomAmount;

    @NonNull
    public final RelativeLayout layoutPhoto;

    @NonNull
    public final RelativeLayout layoutSelectedImage;

    /**
     * This is not looked up by id. bind assigns the root itself here, so this field and getRoot
     * return one and the same view.
     */
    @NonNull
    public final LoaderLayout loaderLayoutGiftCard;

    @NonNull
    public final RadioGroup radioGroupCardType;

    @NonNull
    public final RecyclerView rcvAmount;

    @NonNull
    public final RecyclerView rcvCardCategory;

    /**
     * Declared as DiscreteScrollView rather than RecyclerView. The result of findViewById is
     * assigned to this type, so the element with this id in the layout must be of that class.
     */
    @NonNull
    public final DiscreteScrollView rcvGiftCard;

    @NonNull
    public final RadioButton rgGiftBusiness;

    @NonNull
    public final RadioButton rgGiftFriend;

    @NonNull
    public final ImageView selectedImage;

    @NonNull
    public final TextView txvAddPhoto;

    @NonNull
    public final TextView txvAmountTitle;

    @NonNull
    public final TextView txvChangeImage;

    @NonNull
    public final TextView txvCustomAmount;

    @NonNull
    public final TextView txvImageName;

    @NonNull
    public final TextView txvMessage;

    @NonNull
    public final TextView txvSelectCard;

    /**
     * Private, so bind is the only way in. It stores its arguments unchanged and checks nothing,
     * because bind has already proven each one non-null.
     */
    private ActivityGiftCardHomeBinding(@NonNull LoaderLayout rootView, @NonNull MaterialButton btnSubmit,
            @NonNull TextInputEditText etCustomAmount, @NonNull TextInputEditText etMessage,
            @NonNull ImageView image, @NonNull ImageView imgRemove, @NonNull LinearLayout layoutAddImage,
            @NonNull LinearLayout layoutCustomAmount, @NonNull RelativeLayout layoutPhoto,
            @NonNull RelativeLayout layoutSelectedImage, @NonNull LoaderLayout loaderLayoutGiftCard,
            @NonNull RadioGroup radioGroupCardType, @NonNull RecyclerView rcvAmount,
            @NonNull RecyclerView rcvCardCategory, @NonNull DiscreteScrollView rcvGiftCard,
            @NonNull RadioButton rgGiftBusiness, @NonNull RadioButton rgGiftFriend,
            @NonNull ImageView selectedImage, @NonNull TextView txvAddPhoto, @NonNull TextView txvAmountTitle,
            @NonNull TextView txvChangeImage, @NonNull TextView txvCustomAmount, @NonNull TextView txvImageName,
            @NonNull TextView txvMessage, @NonNull TextView txvSelectCard) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etCustomAmount = etCustomAmount;
        this.etMessage = etMessage;
        this.image = image;
        this.imgRemove = imgRemove;
        this.layoutAddImage = layoutAddImage;
        this.layoutCustomAmount = layoutCustomAmount;
        this.layoutPhoto = layoutPhoto;
        this.layoutSelectedImage = layoutSelectedImage;
        this.loaderLayoutGiftCard = loaderLayoutGiftCard;
        this.radioGroupCardType = radioGroupCardType;
        this.rcvAmount = rcvAmount;
        this.rcvCardCategory = rcvCardCategory;
        this.rcvGiftCard = rcvGiftCard;
        this.rgGiftBusiness = rgGiftBusiness;
        this.rgGiftFriend = rgGiftFriend;
        this.selectedImage = selectedImage;
        this.txvAddPhoto = txvAddPhoto;
        this.txvAmountTitle = txvAmountTitle;
        this.txvChangeImage = txvChangeImage;
        this.txvCustomAmount = txvCustomAmount;
        this.txvImageName = txvImageName;
        this.txvMessage = txvMessage;
        this.txvSelectCard = txvSelectCard;
    }

    /**
     * Satisfies ViewBinding with the narrower LoaderLayout return type, so callers get the top of
     * the inflated tree already typed, without a cast.
     */
    @Override
    @NonNull
    public LoaderLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and no attaching, the root's layout_ attributes get no parent to turn
     * them into layout parameters, and the view is left detached for the caller to place.
     */
    @NonNull
    public static ActivityGiftCardHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because parent is used directly for
     * addView.
     */
    @NonNull
    public static ActivityGiftCardHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true, because
        // attaching makes it return the parent instead of the new root, and bind needs the
        // layout's own root. Passing parent anyway still lets the root's layout_ attributes become
        // layout parameters of the parent's type.
        View root = inflater.inflate(R.layout.activity_gift_card_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree that contains these ids, not only one from inflate. The int id always
     * holds the id most recently tried, so after a break it names exactly the first missing view.
     * If the layout lacked et_message, for example, the btn_submit and et_custom_amount checks
     * would pass and the exception would name et_message.
     */
    @NonNull
    public static ActivityGiftCardHomeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the single exit for every failed lookup. A break skips the return
        // and falls through to the exception below, so a partial binding is never returned.
        missingId: {
            id = R.id.btn_submit;
            // findViewById searches rootView and all its descendants. Its result is assigned to
            // the declared type, so an element with this id but of another class fails with
            // ClassCastException instead of reaching the null check.
            MaterialButton btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_custom_amount;
            TextInputEditText etCustomAmount = rootView.findViewById(id);
            if (etCustomAmount == null) {
                break missingId;
            }

            id = R.id.et_message;
            TextInputEditText etMessage = rootView.findViewById(id);
            if (etMessage == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.img_remove;
            ImageView imgRemove = rootView.findViewById(id);
            if (imgRemove == null) {
                break missingId;
            }

            id = R.id.layout_add_image;
            LinearLayout layoutAddImage = rootView.findViewById(id);
            if (layoutAddImage == null) {
                break missingId;
            }

            id = R.id.layout_custom_amount;
            LinearLayout layoutCustomAmount = rootView.findViewById(id);
            if (layoutCustomAmount == null) {
                break missingId;
            }

            id = R.id.layout_photo;
            RelativeLayout layoutPhoto = rootView.findViewById(id);
            if (layoutPhoto == null) {
                break missingId;
            }

            id = R.id.layout_selected_image;
            RelativeLayout layoutSelectedImage = rootView.findViewById(id);
            if (layoutSelectedImage == null) {
                break missingId;
            }

            // The root itself is reused here instead of a lookup, so no null check is needed. If
            // the root is not a LoaderLayout, this cast throws ClassCastException before any later
            // view is checked.
            LoaderLayout loaderLayoutGiftCard = (LoaderLayout) rootView;

            id = R.id.radio_group_card_type;
            RadioGroup radioGroupCardType = rootView.findViewById(id);
            if (radioGroupCardType == null) {
                break missingId;
            }

            id = R.id.rcv_amount;
            RecyclerView rcvAmount = rootView.findViewById(id);
            if (rcvAmount == null) {
                break missingId;
            }

            id = R.id.rcv_card_category;
            RecyclerView rcvCardCategory = rootView.findViewById(id);
            if (rcvCardCategory == null) {
                break missingId;
            }

            id = R.id.rcv_gift_card;
            DiscreteScrollView rcvGiftCard = rootView.findViewById(id);
            if (rcvGiftCard == null) {
                break missingId;
            }

            id = R.id.rg_gift_business;
            RadioButton rgGiftBusiness = rootView.findViewById(id);
            if (rgGiftBusiness == null) {
                break missingId;
            }

            id = R.id.rg_gift_friend;
            RadioButton rgGiftFriend = rootView.findViewById(id);
            if (rgGiftFriend == null) {
                break missingId;
            }

            id = R.id.selected_image;
            ImageView selectedImage = rootView.findViewById(id);
            if (selectedImage == null) {
                break missingId;
            }

            id = R.id.txv_add_photo;
            TextView txvAddPhoto = rootView.findViewById(id);
            if (txvAddPhoto == null) {
                break missingId;
            }

            id = R.id.txv_amount_title;
            TextView txvAmountTitle = rootView.findViewById(id);
            if (txvAmountTitle == null) {
                break missingId;
            }

            id = R.id.txv_change_image;
            TextView txvChangeImage = rootView.findViewById(id);
            if (txvChangeImage == null) {
                break missingId;
            }

            id = R.id.txv_custom_amount;
            TextView txvCustomAmount = rootView.findViewById(id);
            if (txvCustomAmount == null) {
                break missingId;
            }

            id = R.id.txv_image_name;
            TextView txvImageName = rootView.findViewById(id);
            if (txvImageName == null) {
                break missingId;
            }

            id = R.id.txv_message;
            TextView txvMessage = rootView.findViewById(id);
            if (txvMessage == null) {
                break missingId;
            }

            id = R.id.txv_select_card;
            TextView txvSelectCard = rootView.findViewById(id);
            if (txvSelectCard == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. Casting rootView again gives the same
            // object already held in loaderLayoutGiftCard.
            return new ActivityGiftCardHomeBinding((LoaderLayout) rootView, btnSubmit, etCustomAmount,
                    etMessage, image, imgRemove, layoutAddImage, layoutCustomAmount, layoutPhoto,
                    layoutSelectedImage, loaderLayoutGiftCard, radioGroupCardType, rcvAmount,
                    rcvCardCategory, rcvGiftCard, rgGiftBusiness, rgGiftFriend, selectedImage,
                    txvAddPhoto, txvAmountTitle, txvChangeImage, txvCustomAmount, txvImageName, txvMessage,
                    txvSelectCard);
        }
        // This is reached only through a break. getResourceName gives the package-qualified name,
        // for example "com.lorrovia.androidapp:id/btn_submit" when the submit button is absent,
        // which is easier to trace than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null. Any absent required view ends here, as a NullPointerException
        // carrying the readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
