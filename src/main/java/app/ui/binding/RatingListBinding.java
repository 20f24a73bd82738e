package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;

/**
 * Binding class for rating_list_detail layout.
 */
public final class RatingListBinding
{

    /**
     * The root layout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The rating bar.
     */
    @NonNull
    public final RatingBar ratingBar;

    /**
     * The recycler view.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The first label.
     */
    @NonNull
    public final TextView label1;

    /**
     * The second label.
     */
    @NonNull
    public final TextView label2;

    /**
     * The third label.
     */
    @NonNull
    public final TextView label3;

    /**
     * Constructor for RatingListBinding.
     *
     * @param rootLayout   The root layout.
     * @param ratingBar    The rating bar.
     * @param recyclerView The recycler view.
     * @param label1       The first label.
     * @param label2       The second label.
     * @param label3       The third label.
     */
    private RatingListBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull RatingBar ratingBar,
        @NonNull RecyclerView recyclerView,
        @NonNull TextView label1,
        @NonNull TextView label2,
        @NonNull TextView label3
    ) {
        // Only bind calls this private constructor, after null-checking each child, so every field
        // here is non-null.
        this.rootLayout = rootLayout;
        this.ratingBar = ratingBar;
        this.recyclerView = recyclerView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }

    /**
     * Binds the layout to the view.
     *
     * @param view The view to bind.
     * @return The RatingListBinding instance.
     */
    @NonNull
    public static RatingListBinding bind(@NonNull View view)
    {
        // id is overwritten before each lookup, so the throw branch names the id that was just
        // missed.
        String missingId;
        int id;

        // Order is rating bar, recycler view, then rating_label_1 to rating_label_3; the first
        // missing view stops the method.
        id = R.id.rating_bar;
        // The lookup casts to the declared type, so the view under rating_bar must be a RatingBar
        // or this line throws ClassCastException instead of the missing-view message.
        RatingBar ratingBar = ViewBindings.findChildViewById(view, id);
        if (ratingBar == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This layout uses rating_recycler_view, not the recycler_view id that other bindings look
        // up.
        id = R.id.rating_recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // label1 to label3 pair with rating_label_1 to rating_label_3 by number.
        id = R.id.rating_label_1;
        TextView label1 = ViewBindings.findChildViewById(view, id);
        if (label1 == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.rating_label_2;
        TextView label2 = ViewBindings.findChildViewById(view, id);
        if (label2 == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.rating_label_3;
        TextView label3 = ViewBindings.findChildViewById(view, id);
        if (label3 == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast last, so a root that is not a ConstraintLayout is only reported once
        // all five children are found.
        return new RatingListBinding(
            (ConstraintLayout) view,
            ratingBar,
            recyclerView,
            label1,
            label2,
            label3
        );
    }

    /**
     * Inflates the layout to create a new instance of RatingListBinding.
     *
     * @param inflater The LayoutInflater to use to inflate the layout.
     * @param parent   The parent view to attach the inflated layout to.
     * @param attach   Whether or not to attach the inflated layout to the parent view.
     * @return The RatingListBinding instance.
     */
    @NonNull
    public static RatingListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach)
    {
        // This class has only the three-argument inflate, so callers always state parent and
        // attach; when attach is true, parent must be non-null.
        final View root = inflater.inflate(R.layout.rating_list_detail, parent, false);
        if (attach) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Gets the root layout.
     *
     * @return The root layout.
     */
    @NonNull
    public ConstraintLayout getRoot()
    {
        // Returns the view that was passed to bind.
        return rootLayout;
    }

}
