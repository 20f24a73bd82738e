/*
 * Gives typed access to the views of the activity_saved_card layout. The inflate overloads create
 * the layout and hand its root to bind, which looks up each required child once, in a fixed order,
 * and stores it in a final field. A binding only exists once every child has been found, so its
 * fields can be used without null checks.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class ActivitySavedCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llPayOnline;

    @NonNull
    public final LoaderLayout loaderLayoutCards;

    @NonNull
    public final RecyclerView rcvSavedCards;

    @NonNull
    public final TextView txvAddCards;

    private ActivitySavedCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPayOnline,
            @NonNull LoaderLayout loaderLayoutCards, @NonNull RecyclerView rcvSavedCards,
            @NonNull TextView txvAddCards) {
        this.rootView = rootView;
        this.llPayOnline = llPayOnline;
        this.loaderLayoutCards = loaderLayoutCards;
        this.rcvSavedCards = rcvSavedCards;
        this.txvAddCards = txvAddCards;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySavedCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySavedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root rather than the
        // parent. A given parent still supplies layout parameters, and the addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.activity_saved_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySavedCardBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup records its ID and breaks out of this labelled block, which skips the
        // return, so every missing view reaches the single throw at the end. For example, if only
        // rcv_saved_cards is absent, the first two lookups succeed and the error names that ID.
        missingId: {
            LinearLayout llPayOnline = rootView.findViewById(R.id.ll_pay_online);
            if (llPayOnline == null) {
                id = R.id.ll_pay_online;
                break missingId;
            }

            LoaderLayout loaderLayoutCards = rootView.findViewById(R.id.loader_layout_cards);
            if (loaderLayoutCards == null) {
                id = R.id.loader_layout_cards;
                break missingId;
            }

            RecyclerView rcvSavedCards = rootView.findViewById(R.id.rcv_saved_cards);
            if (rcvSavedCards == null) {
                id = R.id.rcv_saved_cards;
                break missingId;
            }

            TextView txvAddCards = rootView.findViewById(R.id.txv_add_cards);
            if (txvAddCards == null) {
                id = R.id.txv_add_cards;
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; any other root
            // type fails with ClassCastException.
            return new ActivitySavedCardBinding((LinearLayout) rootView, llPayOnline, loaderLayoutCards, rcvSavedCards,
                    txvAddCards);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
