/*
 * Holds references to the fragment_map views: an animation view, an action button, a map container
 * with a MapView, and five text labels under a ConstraintLayout root. inflate builds the tree from
 * R.layout.fragment_map and calls bind. bind looks up each child in a set order and either returns
 * a binding holding all of them or throws NullPointerException with the resource name of the first
 * id not found. The binding only keeps references and does not touch the views' state.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lorrovia.androidapp.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;

/**
 * ViewBinding для layout-файла с именем: {@code R.layout.fragment_map}.
 */
public final class FragmentMapBinding {

    private final ConstraintLayout rootLayout;

    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final TextView labelFive;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelTwo;

    /**
     * The labels arrive in one-to-five order while the fields are declared five-to-one. Each is
     * assigned by name, so the two orders need not match.
     */
    private FragmentMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull MaterialButton actionButton,
            @NonNull ConstraintLayout contentLayout, @NonNull MapView mapView,
            @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
            @NonNull TextView labelFour, @NonNull TextView labelFive) {

        this.rootLayout = rootView;
        this.animationView = animationView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.mapView = mapView;
        this.labelFive = labelFive;
        this.labelFour = labelFour;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMapBinding   bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // Every break leaves id holding the lookup that just returned null. After the block,
        // getResourceName turns it into a package:id/name string such as one ending in
        // id/map_view, and that string goes into the exception message.
        missingId: {
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The field contentLayout holds the view whose id is map_container.
            id = R.id.map_container;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.map_view;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            // Labels are searched from five down to one, so when several are missing,
            // map_label_five is the one named in the error.
            id = R.id.map_label_five;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.map_label_four;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.map_label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.map_label_three;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.map_label_two;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            // The root is cast only after all children are found. A root that is not a
            // ConstraintLayout therefore fails here with ClassCastException rather than with the
            // missing-view error.
            return new FragmentMapBinding((ConstraintLayout) rootView, animationView, actionButton,
                    contentLayout, mapView, labelOne, labelTwo, labelThree, labelFour, labelFive);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentMapBinding   inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMapBinding   inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. The view is
        // added by addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
