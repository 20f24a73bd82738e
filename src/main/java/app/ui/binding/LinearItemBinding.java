package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;

/**
 * Binding class for linear_item layout.
 */
public final class LinearItemBinding
{

    /**
     * The root layout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The image view.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * The content layout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The title text view.
     */
    @NonNull
    public final TextView titleView;

    /**
     * Constructor for LinearItemBinding.
     *
     * @param rootLayout        The root layout.
     * @param imageView         The image view.
     * @param contentLayout     The content layout.
     * @param titleView         The title text view.
     */
    private LinearItemBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull ImageView imageView,
        @NonNull LinearLayout contentLayout,
        @NonNull TextView titleView
    ) {
        // bind passes the root for both rootLayout and contentLayout, so they always refer to the
        // same LinearLayout.
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }

    /**
     * Binds the layout to the view.
     *
     * @param view The view to bind.
     * @return The LinearItemBinding instance.
     */
    @NonNull
    public static LinearItemBinding bind(@NonNull View view)
    {
        String missingId;
        int id;

        // The image is found under image_view_2, the same id name CardDetailBinding uses for its
        // second image view.
        id = R.id.image_view_2;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast sits between the two lookups: a missing image is reported before a wrong root
        // type, and a wrong root type before a missing title.
        LinearLayout rootLayout = (LinearLayout) view;

        // The title comes from item_title; a missing view throws with that resource name.
        id = R.id.item_title;
        TextView titleView = ViewBindings.findChildViewById(view, id);
        if (titleView == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // No lookup backs contentLayout; the root is passed twice.
        return new LinearItemBinding(
            rootLayout,
            imageView,
            rootLayout,
            titleView
        );
    }

    /**
     * Inflates the layout to create a new instance of LinearItemBinding.
     *
     * @param inflater The LayoutInflater to use to inflate the layout.
     * @param parent   The parent view to attach the inflated layout to.
     * @param attach   Whether or not to attach the inflated layout to the parent view.
     * @return The LinearItemBinding instance.
     */
    @NonNull
    public static LinearItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach)
    {
        // Inflating against parent without attaching gives the root its layout params; addView
        // runs only when attach is true and then needs a non-null parent.
        final View root = inflater.inflate(R.layout.linear_item, parent, false);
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
    public LinearLayout getRoot()
    {
        // Same object as contentLayout.
        return rootLayout;
    }

}
