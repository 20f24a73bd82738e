/*
 * Binds the restaurant-list screen's layout to typed, final view fields so callers reach each view
 * without looking it up themselves. The two inflate methods create the view tree and hand it to
 * bind, which finds every required child by ID in a fixed order and passes them to the private
 * constructor. If any lookup returns null, bind stops at that ID and throws a NullPointerException
 * naming its resource. The root view must be a RelativeLayout, because bind casts it to one.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Each instance holds references to one inflated view tree and is built only through bind. All
 * fields are final, so the references never change after construction.
 */
public final class ActivityRestaurantListBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it as the RelativeLayout the
     * cast in bind produced.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNav;

    @NonNull
    public final MaterialButton btnTrack;

    @NonNull
    public final MaterialCardView cardPendingOrder;

    @NonNull
    public final MaterialCardView cardPendingReview;

    @NonNull
    public final ImageView imvClose;

    @NonNull
    public final ImageView imvOrderStatus;

    @NonNull
    public final LoaderLayout ldlHomeListLoader;

    @NonNull
    public final RecyclerView rcvHomeItems;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final SwipeRefreshLayout srlRestListRefresh;

    @NonNull
    public final TextView totalRestaurant;

    @NonNull
    public final TextView txvOrderText;

    @NonNull
    public final TextView txvRate;

    @NonNull
    public final TextView txvReviewSubText;

    @NonNull
    public final TextView txvReviewText;

    /**
     * Only bind calls this, after every lookup has succeeded, so each argument is non-null by the
     * time it is stored.
     */
    private ActivityRestaurantListBinding(@NonNull RelativeLayout rootView,
            @NonNull BottomNavigationView bottomNav, @NonNull MaterialButton btnTrack,
            @NonNull MaterialCardView cardPendingOrder, @NonNull MaterialCardView cardPendingReview,
            @NonNull ImageView imvClose, @NonNull ImageView imvOrderStatus,
            @NonNull LoaderLayout ldlHomeListLoader, @NonNull RecyclerView rcvHomeItems,
            @NonNull ShimmerFrameLayout shimmerViewContainer,
            @NonNull SwipeRefreshLayout srlRestListRefresh, @NonNull TextView totalRestaurant,
            @NonNull TextView txvOrderText, @NonNull TextView txvRate,
            @NonNull TextView txvReviewSubText, @NonNull TextView txvReviewText) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.btnTrack = btnTrack;
        this.cardPendingOrder = cardPendingOrder;
        this.cardPendingReview = cardPendingReview;
        this.imvClose = imvClose;
        this.imvOrderStatus = imvOrderStatus;
        this.ldlHomeListLoader = ldlHomeListLoader;
        this.rcvHomeItems = rcvHomeItems;
        this.shimmerViewContainer = shimmerViewContainer;
        this.srlRestListRefresh = srlRestListRefresh;
        this.totalRestaurant = totalRestaurant;
        this.txvOrderText = txvOrderText;
        this.txvRate = txvRate;
        this.txvReviewSubText = txvReviewSubText;
        this.txvReviewText = txvReviewText;
    }

    /**
     * Returns the same root that bind received. Callers pass it to the host screen, for example as
     * its content view.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching. The root therefore gets no layout
     * parameters from any parent container.
     */
    @NonNull
    public static ActivityRestaurantListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent may be null only when attachToParent is false, because addView is called on it
     * when the flag is true.
     */
    @NonNull
    public static ActivityRestaurantListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. Attaching is done separately below, so the
        // returned root is the inflated layout itself and not the parent.
        View root = inflater.inflate(R.layout.activity_restaurant_list, parent, false);
        // With attachToParent true, the root is added to the parent after inflation and before
        // binding. A failed bind then still leaves the view in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree that contains all fifteen IDs below the given root, not only one made
     * by inflate.
     */
    @NonNull
    public static ActivityRestaurantListBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. After a break it still names the view that was
        // not found.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path. Success
        // returns from inside the block, so the code after it runs only when a view is missing.
        missingId: {
            id = R.id.bottom_nav;
            // The cast assumes the view under this ID has the declared class. A view of another
            // type would throw ClassCastException rather than reach the missing-ID path.
            BottomNavigationView bottomNav = (BottomNavigationView) rootView.findViewById(id);
            if (bottomNav == null) {
                break missingId;
            }

            // IDs are checked in declaration order, so only the first missing one is reported. For
            // example, if both btn_track and txv_rate are absent, id still equals R.id.btn_track
            // at the break.
            id = R.id.btn_track;
            MaterialButton btnTrack = (MaterialButton) rootView.findViewById(id);
            if (btnTrack == null) {
                break missingId;
            }

            id = R.id.card_pending_order;
            MaterialCardView cardPendingOrder = (MaterialCardView) rootView.findViewById(id);
            if (cardPendingOrder == null) {
                break missingId;
            }

            id = R.id.card_pending_review;
            MaterialCardView cardPendingReview = (MaterialCardView) rootView.findViewById(id);
            if (cardPendingReview == null) {
                break missingId;
            }

            id = R.id.imv_close;
            ImageView imvClose = (ImageView) rootView.findViewById(id);
            if (imvClose == null) {
                break missingId;
            }

            id = R.id.imv_order_status;
            ImageView imvOrderStatus = (ImageView) rootView.findViewById(id);
            if (imvOrderStatus == null) {
                break missingId;
            }

            id = R.id.ldl_home_list_loader;
            LoaderLayout ldlHomeListLoader = (LoaderLayout) rootView.findViewById(id);
            if (ldlHomeListLoader == null) {
                break missingId;
            }

            id = R.id.rcv_home_items;
            RecyclerView rcvHomeItems = (RecyclerView) rootView.findViewById(id);
            if (rcvHomeItems == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView.findViewById(id);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            id = R.id.srl_rest_list_refresh;
            SwipeRefreshLayout srlRestListRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
            if (srlRestListRefresh == null) {
                break missingId;
            }

            id = R.id.total_restaurant;
            TextView totalRestaurant = (TextView) rootView.findViewById(id);
            if (totalRestaurant == null) {
                break missingId;
            }

            id = R.id.txv_order_text;
            TextView txvOrderText = (TextView) rootView.findViewById(id);
            if (txvOrderText == null) {
                break missingId;
            }

            id = R.id.txv_rate;
            TextView txvRate = (TextView) rootView.findViewById(id);
            if (txvRate == null) {
                break missingId;
            }

            id = R.id.txv_review_sub_text;
            TextView txvReviewSubText = (TextView) rootView.findViewById(id);
            if (txvReviewSubText == null) {
                break missingId;
            }

            id = R.id.txv_review_text;
            TextView txvReviewText = (TextView) rootView.findViewById(id);
            if (txvReviewText == null) {
                break missingId;
            }

            // The root is cast here only after every child lookup has succeeded. A root that is
            // not a RelativeLayout fails at this point with ClassCastException.
            return new ActivityRestaurantListBinding((RelativeLayout) rootView, bottomNav,
                    btnTrack, cardPendingOrder, cardPendingReview, imvClose, imvOrderStatus,
                    ldlHomeListLoader, rcvHomeItems, shimmerViewContainer, srlRestListRefresh,
                    totalRestaurant, txvOrderText, txvRate, txvReviewSubText, txvReviewText);
        }
        // Turns the numeric ID into its resource name so the message is readable. This call itself
        // throws if the ID is not known to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Uses NullPointerException for a missing view, so callers that catch by type must catch
        // that exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
