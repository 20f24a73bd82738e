/*
 * Binds the views of the activity_mobile_registration layout: a save button, two text input fields
 * with their TextInputLayout wrappers, and the LoaderLayout root. inflate creates the tree and
 * passes its root to bind. bind finds five children by id and returns an instance, or throws
 * NullPointerException naming the first id that is absent.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("unused")
public final class ActivityMobileRegistrationBinding implements ViewBinding {
    @NonNull
    private final LoaderLayout rootView;

    @NonNull
    public final MaterialButton btnSaveMobileNumber;

    @NonNull
    public final TextInputEditText edtCountryCode;

    @NonNull
    public final TextInputEditText edtMobileNumber;

    @NonNull
    public final LoaderLayout loaderLayoutRegisterMobile;

    @NonNull
    public final TextInputLayout txvCountryCode;

    @NonNull
    public final TextInputLayout txvInputMobileNumber;

    /**
     * Only bind calls this, after all five lookups succeed, so no field is null.
     */
    private ActivityMobileRegistrationBinding(@NonNull LoaderLayout rootView,
        @NonNull MaterialButton btnSaveMobileNumber, @NonNull TextInputEditText edtCountryCode,
        @NonNull TextInputEditText edtMobileNumber, @NonNull LoaderLayout loaderLayoutRegisterMobile,
        @NonNull TextInputLayout txvCountryCode, @NonNull TextInputLayout txvInputMobileNumber) {
        this.rootView = rootView;
        this.btnSaveMobileNumber = btnSaveMobileNumber;
        this.edtCountryCode = edtCountryCode;
        this.edtMobileNumber = edtMobileNumber;
        this.loaderLayoutRegisterMobile = loaderLayoutRegisterMobile;
        this.txvCountryCode = txvCountryCode;
        this.txvInputMobileNumber = txvInputMobileNumber;
    }

    @Override
    @NonNull
    public LoaderLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMobileRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument inflate with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMobileRegistrationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root for bind; a given parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.activity_mobile_registration, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMobileRegistrationBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported after the block.
        int id;
        missingId: {
            id = R.id.btn_save_mobile_number;
            // The first missing view ends the search. For example, with btn_save_mobile_number
            // absent, the message names it and no later id is checked.
            MaterialButton btnSaveMobileNumber = rootView.findViewById(id);
            if (btnSaveMobileNumber == null) {
                break missingId;
            }

            id = R.id.edt_country_code;
            // The same id names appear in the login layout, but the search covers only this
            // rootView's subtree, so the two do not clash.
            TextInputEditText edtCountryCode = rootView.findViewById(id);
            if (edtCountryCode == null) {
                break missingId;
            }

            id = R.id.edt_mobile_number;
            TextInputEditText edtMobileNumber = rootView.findViewById(id);
            if (edtMobileNumber == null) {
                break missingId;
            }

            // The root doubles as loaderLayoutRegisterMobile. A root of another class throws
            // ClassCastException here, but only after the first three lookups have succeeded.
            LoaderLayout loaderLayoutRegisterMobile = (LoaderLayout) rootView;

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

            return new ActivityMobileRegistrationBinding((LoaderLayout) rootView,
                btnSaveMobileNumber, edtCountryCode, edtMobileNumber, loaderLayoutRegisterMobile,
                txvCountryCode, txvInputMobileNumber);
        }
        // id still holds the value assigned just before the break, so the name is that of the
        // failing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        // Layout mismatches thus fail at bind time, not on later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
