/*
 * Collects typed references to the views of a layout whose root is a LoaderLayout and which
 * contains a coordinator, a swipe-to-refresh container, a shimmer placeholder, a list, an image
 * and three text views. inflate creates the tree and passes its root to bind, which checks ten
 * children in a fixed order and throws on the first one that is absent, so a built instance never
 * holds null. The root itself fills two fields, rootLoader and loaderView, while loader is a
 * separate child found by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerRefreshBinding {
    @NonNull
    private final LoaderLayout rootLoader;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout container;

    /**
     * A LoaderLayout found by id below the root; it has the root's type but is a different view.
     */
    @NonNull
    public final LoaderLayout loader;

    /**
     * Always the root view itself rather than a child, so it is identical to what getRoot returns.
     */
    @NonNull
    public final LoaderLayout loaderView;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    private ShimmerRefreshBinding(@NonNull LoaderLayout rootLoader, @NonNull ImageView image,
            @NonNull ConstraintLayout container, @NonNull LoaderLayout loader,
            @NonNull LoaderLayout loaderView, @NonNull CoordinatorLayout coordinator,
            @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmer,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView footerText) {
        this.rootLoader = rootLoader;
        this.image = image;
        this.container = container;
        this.loader = loader;
        this.loaderView = loaderView;
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.shimmer = shimmer;
        this.swipeRefresh = swipeRefresh;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @NonNull
    public LoaderLayout getRoot() {
        return this.rootLoader;
    }

    @NonNull
    public static ShimmerRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root is created without layout
        // parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerRefreshBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed whatever the caller asked for, so the parent only supplies layout
        // parameters; attaching happens by hand next, and the inflated root, not the parent, is
        // what bind receives.
        View root = inflater.inflate(2131558499, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerRefreshBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            // The id is written before each lookup so that, after a break, it still holds the id
            // of the view that came back null.
            id = 2131362410;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = 2131362584;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131362810;
            LoaderLayout loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            // Set from the root by a cast with no id lookup, so it cannot take the missing-view
            // path; a root of another type throws ClassCastException here.
            LoaderLayout loaderView = (LoaderLayout) rootView;

            id = 2131362935;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = 2131363202;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131363418;
            // Typed lookup: a view of another class under this id throws ClassCastException at
            // this assignment instead of returning null.
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            id = 2131363455;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = 2131363686;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363690;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131363691;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the root is cast a second time for
            // rootLoader.
            return new ShimmerRefreshBinding((LoaderLayout) rootView, image, container, loader,
                    loaderView, coordinator, recyclerView, shimmer, swipeRefresh, titleText,
                    subtitleText, footerText);
        }
        // Reached only by a break; the remembered id is turned into its resource name for the
        // message, and getResourceName throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
