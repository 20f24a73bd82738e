/*
 * Gives typed access to the seven child views of the activity_settings layout: four CardViews and
 * three TextViews under a ConstraintLayout root. inflate creates the view tree and delegates to
 * bind, which is the only way to build the object because the constructor is private. bind returns
 * a binding only after every child is found, so all fields are non-null for the object's lifetime.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardChangeCity;

    @NonNull
    public final CardView cardChangePass;

    @NonNull
    public final CardView cardDelAddress;

    @NonNull
    public final CardView cardManageCards;

    @NonNull
    public final TextView txvAddAddress;

    @NonNull
    public final TextView txvChangeCity;

    @NonNull
    public final TextView txvChangePaswd;

    private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardChangeCity,
            @NonNull CardView cardChangePass, @NonNull CardView cardDelAddress, @NonNull CardView cardManageCards,
            @NonNull TextView txvAddAddress, @NonNull TextView txvChangeCity, @NonNull TextView txvChangePaswd) {
        this.rootView = rootView;
        this.cardChangeCity = cardChangeCity;
        this.cardChangePass = cardChangePass;
        this.cardDelAddress = cardDelAddress;
        this.cardManageCards = cardManageCards;
        this.txvAddAddress = txvAddAddress;
        this.txvChangeCity = txvChangeCity;
        this.txvChangePaswd = txvChangePaswd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment. The caller must place the
        // returned root itself, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is split out of the inflater call so that the inflater returns the layout's
        // own root. A non-null parent still provides its layout parameters.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        int id;
        // All seven IDs are checked in declaration order. When one is absent, its ID is stored and
        // the break skips straight past the constructor call to the error path, so no partly
        // filled binding is ever made.
        missingId: {
            CardView cardChangeCity = rootView.findViewById(R.id.card_change_city);
            if (cardChangeCity == null) {
                id = R.id.card_change_city;
                break missingId;
            }

            CardView cardChangePass = rootView.findViewById(R.id.card_change_pass);
            if (cardChangePass == null) {
                id = R.id.card_change_pass;
                break missingId;
            }

            CardView cardDelAddress = rootView.findViewById(R.id.card_del_address);
            if (cardDelAddress == null) {
                id = R.id.card_del_address;
                break missingId;
            }

            CardView cardManageCards = rootView.findViewById(R.id.card_manage_cards);
            if (cardManageCards == null) {
                id = R.id.card_manage_cards;
                break missingId;
            }

            TextView txvAddAddress = rootView.findViewById(R.id.txv_add_address);
            if (txvAddAddress == null) {
                id = R.id.txv_add_address;
                break missingId;
            }

            TextView txvChangeCity = rootView.findViewById(R.id.txv_change_city);
            if (txvChangeCity == null) {
                id = R.id.txv_change_city;
                break missingId;
            }

            TextView txvChangePaswd = rootView.findViewById(R.id.txv_change_paswd);
            if (txvChangePaswd == null) {
                id = R.id.txv_change_paswd;
                break missingId;
            }

            // The root must be a ConstraintLayout because getRoot returns it under that type; a
            // different root element fails at this cast.
            return new ActivitySettingsBinding((ConstraintLayout) rootView, cardChangeCity, cardChangePass,
                    cardDelAddress, cardManageCards, txvAddAddress, txvChangeCity, txvChangePaswd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child surfaces here as a NullPointerException carrying the view's resource
        // name, rather than as a later null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
