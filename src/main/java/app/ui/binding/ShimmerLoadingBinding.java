/*
 * Inflates or binds the shimmer_loading layout and exposes its shimmer container and title text.
 * Only the three-argument inflate exists, so callers always pass a parent choice and an attach
 * flag; it delegates to bind, which throws naming the first of the two ids it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLoadingBinding {
    private final ConstraintLayout rootView;
    public final ShimmerFrameLayout shimmerView;
    public final TextView titleView;

    private ShimmerLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ShimmerFrameLayout shimmerView,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.shimmerView = shimmerView;
        this.titleView = titleView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so the returned view is the layout root; a non-null parent is
        // required when attachToParent is true.
        View root = inflater.inflate(R.layout.shimmer_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerLoadingBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.shimmerView;
        ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
        if (shimmerView != null) {
            // Checked only once the shimmer view is found, so if both are missing the exception
            // names R.id.shimmerView.
            id = R.id.shimmerTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                // The root must be a ConstraintLayout; the text view found under
                // R.id.shimmerTitleText becomes the titleView field.
                return new ShimmerLoadingBinding((ConstraintLayout) rootView, shimmerView, titleText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
