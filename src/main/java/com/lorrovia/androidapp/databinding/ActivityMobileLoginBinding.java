/*
 * Holds typed references to the views of the activity_mobile_login layout, so callers need no
 * findViewById calls of their own. inflate builds the view tree and passes its root to bind. bind
 * looks up eight children by id and returns an instance, or throws NullPointerException naming the
 * first id it could not find. The root must be a LoaderLayout, and getRoot and
 * loaderLayoutRegisterMobile return that same root object.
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
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("unused")
public final class ActivityMobileLoginBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which narrows the ViewBinding return type to
     * LoaderLayout.
     */
    @NonNull
    private final LoaderLayout rootView;

    @NonNull
    public final MaterialCardView cardContent;

    @NonNull
    public final TextInputEditText edtCountryCode;

    @NonNull
    public final TextInputEditText edtMobileNumber;

    @NonNull
    public final LoaderLayout loaderLayoutRegisterMobile;

    @NonNull
    public final TextView txvChooseOption;

    @NonNull
    public final TextInputLayout txvCountryCode;

    @NonNull
    public final TextInputLayout txvInputMobileNumber;

    @NonNull
    public final TextView txvSignUp;

    @NonNull
    public final TextView txvSubmit;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; each field is
     * therefore non-null for the life of the binding.
     */
    private ActivityMobileLoginBinding(@NonNull LoaderLayout rootView,
        @NonNull MaterialCardView cardContent, @NonNull TextInputEditText edtCountryCode,
        @NonNull TextInputEditText edtMobileNumber, @NonNull LoaderLayout loaderLayoutRegisterMobile,
        @NonNull TextView txvChooseOption, @NonNull TextInputLayout txvCountryCode,
        @NonNull TextInputLayout txvInputMobileNumber, @NonNull TextView txvSignUp,
        @NonNull TextView txvSubmit) {
        this.rootView = rootView;
        this.cardContent = cardContent;
        this.edtCountryCode = edtCountryCode;
        this.edtMobileNumber = edtMobileNumber;
        this.loaderLayoutRegisterMobile = loaderLayoutRegisterMobile;
        this.txvChooseOption = txvChooseOption;
        this.txvCountryCode = txvCountryCode;
        this.txvInputMobileNumber = txvInputMobileNumber;
        this.txvSignUp = txvSignUp;
        this.txvSubmit = txvSubmit;
    }

    @Override
    @NonNull
    public LoaderLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach, so no container supplies
        // layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because inflate would otherwise return the
        // parent instead of the layout root that bind needs. The parent is still passed so the
        // root gets layout params from it.
        View root = inflater.inflate(R.layout.activity_mobile_login, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMobileLoginBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported after the block.
        int id;
        missingId: {
            id = R.id.card_content;
            // findViewById searches rootView and its descendants. If the view under this id is of
            // another class, the assignment throws ClassCastException instead of taking the
            // missing-id path.
            MaterialCardView cardContent = rootView.findViewById(id);
            if (cardContent == null) {
                break missingId;
            }

            id = R.id.edt_country_code;
            TextInputEditText edtCountryCode = rootView.findViewById(id);
            if (edtCountryCode == null) {
                break missingId;
            }

            id = R.id.edt_mobile_number;
            TextInputEditText edtMobileNumber = rootView.findViewById(id);
            if (edtMobileNumber == null) {
                break missingId;
            }

            // The root itself is cast here, with no lookup. A root that is not a LoaderLayout
            // throws ClassCastException, but only after card_content and both edit fields were
            // found; a missing one of those is reported first.
            LoaderLayout loaderLayoutRegisterMobile = (LoaderLayout) rootView;

            id = R.id.txv_choose_option;
            TextView txvChooseOption = rootView.findViewById(id);
            if (txvChooseOption == null) {
                break missingId;
            }

            id = R.id.txv_country_code;
            TextInputLayout txvCountryCode = rootView.findViewById(id);
            if (txvCountryCode == null) {
                break missingId;
            }

            id = R.id.txv_input_mobile_number;
            TextInputLayout txvInputMobileNumber = rootView.findViewById(id);
            if (txvInputMobileNumber == null) {
                break missingId;
            }

            id = R.id.txv_sign_up;
            TextView txvSignUp = rootView.findViewById(id);
            if (txvSignUp == null) {
                break missingId;
            }

            id = R.id.txv_submit;
            // Lookups run in a fixed order and stop at the first absence: if txv_sign_up and
            // txv_submit are both missing, only txv_sign_up is named.
            TextView txvSubmit = rootView.findViewById(id);
            if (txvSubmit == null) {
                break missingId;
            }

            // The first argument and loaderLayoutRegisterMobile are the same object.
            return new ActivityMobileLoginBinding((LoaderLayout) rootView, cardContent,
                edtCountryCode, edtMobileNumber, loaderLayoutRegisterMobile, txvChooseOption,
                txvCountryCode, txvInputMobileNumber, txvSignUp, txvSubmit);
        }
        // Turns the numeric id into its resource name for the message, in the form
        // "com.lorrovia.androidapp:id/txv_submit".
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that no longer matches this class therefore fails when the binding is made, not
        // on a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
