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
 * Binding class for a layout with an image, a list and two labels.
 */
public final class ImageFeedBinding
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
     * Constructor for ImageFeedBinding.
     *
     * @param rootLayout   The root layout.
     * @param imageView    The image view.
     * @param recyclerView The recycler view.
     * @param label1       The first label.
     * @param label2       The second label.
     */
    private ImageFeedBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull ImageView imageView,
        @NonNull RecyclerView recyclerView,
        @NonNull TextView label1,
        @NonNull TextView label2
    ) {
        // Only bind calls this private constructor, after null-checking every child, so all fields
        // are non-null.
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.label1 = label1;
        this.label2 = label2;
    }

    /**
     * Binds the layout to the view.
     *
     * @param view The view to bind.
     * @return The ImageFeedBinding instance.
     */
    @NonNull
    public static ImageFeedBinding bind(@NonNull View view)
    {
        // This class has no inflate method, so bind is the only way in and the caller supplies a
        // view that is already inflated.
        String missingId;
        int id;

        // The ids and their order match ToolbarBinding exactly: image_view, recycler_view, title,
        // subtitle. Here title feeds label1 and subtitle feeds label2.
        id = R.id.image_view;
        // The first missing id throws with its resource name, and the later ids are not searched.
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
        TextView label1 = ViewBindings.findChildViewById(view, id);
        if (label1 == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.subtitle;
        TextView label2 = ViewBindings.findChildViewById(view, id);
        if (label2 == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast last, so a root that is not a ConstraintLayout is reported only once
        // all four children are found.
        return new ImageFeedBinding(
            (ConstraintLayout) view,
            imageView,
            recyclerView,
            label1,
            label2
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
        // Returns the view that was passed to bind.
        return rootLayout;
    }

}
