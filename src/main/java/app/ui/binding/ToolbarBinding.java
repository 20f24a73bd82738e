package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;

/**
 * Binding class for a layout with an image, a list and two text views.
 */
public final class ToolbarBinding
{

    /**
     * The root layout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The image view.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * The recycler view.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The title text view.
     */
    @NonNull
    public final TextView titleView;

    /**
     * The subtitle text view.
     */
    @NonNull
    public final TextView subtitleView;

    /**
     * Constructor for ToolbarBinding.
     *
     * @param rootLayout   The root layout.
     * @param imageView    The image view.
     * @param recyclerView The recycler view.
     * @param titleView    The title text view.
     * @param subtitleView The subtitle text view.
     */
    private ToolbarBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull ImageView imageView,
        @NonNull RecyclerView recyclerView,
        @NonNull TextView titleView,
        @NonNull TextView subtitleView
    ) {
        // Only bind calls this private constructor, and bind rejects every null lookup first, so
        // each public field here is non-null for the life of the instance.
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Binds the layout to the view.
     *
     * @param view The view to bind.
     * @return The ToolbarBinding instance.
     */
    @NonNull
    public static ToolbarBinding bind(@NonNull View view)
    {
        // id is reassigned before each lookup, so the throw branch always names the id that was
        // just searched for; getResourceName turns it into a package:type/entry string for the
        // message.
        String missingId;
        int id;

        // Lookups run in field order and stop at the first missing child, so a layout lacking
        // several views reports only the earliest one.
        id = R.id.image_view;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.subtitle;
        TextView subtitle = ViewBindings.findChildViewById(view, id);
        if (subtitle == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after all four children are found; a root that is not a
        // ConstraintLayout fails here with ClassCastException, not with the missing-view message.
        return new ToolbarBinding(
            (ConstraintLayout) view,
            imageView,
            recyclerView,
            title,
            subtitle
        );
    }

    /**
     * Gets the root layout.
     *
     * @return The root layout.
     */
    @NonNull
    public ConstraintLayout getRoot()
    {
        // This is the same view object that was passed to bind.
        return rootLayout;
    }

}
