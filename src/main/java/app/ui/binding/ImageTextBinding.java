package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;

/**
 * Binding class for image_text layout.
 */
public final class ImageTextBinding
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
     * The title text view.
     */
    @NonNull
    public final TextView titleView;

    /**
     * Constructor for ImageTextBinding.
     *
     * @param rootLayout The root layout.
     * @param imageView  The image view.
     * @param titleView  The title text view.
     */
    private ImageTextBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull ImageView imageView,
        @NonNull TextView titleView
    ) {
        // Only bind calls this private constructor, after null-checking both children, so neither
        // field is ever null.
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    /**
     * Binds the layout to the view.
     *
     * @param view The view to bind.
     * @return The ImageTextBinding instance.
     */
    @NonNull
    public static ImageTextBinding bind(@NonNull View view)
    {
        // id is reassigned before each lookup, so the throw branch names the id that was just
        // missed.
        String missingId;
        int id;

        // The image comes from icon_view, not the image_view id used by ToolbarBinding and
        // ImageFeedBinding.
        id = R.id.icon_view;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // titleView is bound to the subtitle id, not title; a view under that id must be a
        // TextView or the assignment throws ClassCastException.
        id = R.id.subtitle;
        TextView titleView = ViewBindings.findChildViewById(view, id);
        if (titleView == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast after both lookups, so a missing child is reported before a root that
        // is not a ConstraintLayout.
        return new ImageTextBinding(
            (ConstraintLayout) view,
            imageView,
            titleView
        );
    }

    /**
     * Inflates the layout to create a new instance of ImageTextBinding.
     *
     * @param inflater The LayoutInflater to use to inflate the layout.
     * @return The ImageTextBinding instance.
     */
    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater)
    {
        // With no parent the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout to create a new instance of ImageTextBinding.
     *
     * @param inflater The LayoutInflater to use to inflate the layout.
     * @param parent   The parent view to attach the inflated layout to.
     * @param attach   Whether or not to attach the inflated layout to the parent view.
     * @return The ImageTextBinding instance.
     */
    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach)
    {
        // Inflating against parent without attaching gives the root its layout params; addView
        // runs only when attach is true and then needs a non-null parent.
        final View root = inflater.inflate(R.layout.image_text, parent, false);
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
        return rootLayout;
    }

}
