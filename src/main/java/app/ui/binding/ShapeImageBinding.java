package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding class for shape_image_detail layout.
 */
public final class ShapeImageBinding
{

    /**
     * The root layout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The shape image view.
     */
    @NonNull
    public final ShapeableImageView shapeImageView;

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
     * Constructor for ShapeImageBinding.
     *
     * @param rootLayout     The root layout.
     * @param shapeImageView The shape image view.
     * @param label1         The first label.
     * @param label2         The second label.
     * @param label3         The third label.
     */
    private ShapeImageBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull ShapeableImageView shapeImageView,
        @NonNull TextView label1,
        @NonNull TextView label2,
        @NonNull TextView label3
    ) {
        // Only bind calls this private constructor, after null-checking all four children, so no
        // field is ever null.
        this.rootLayout = rootLayout;
        this.shapeImageView = shapeImageView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }

    /**
     * Binds the layout to the view.
     *
     * @param view The view to bind.
     * @return The ShapeImageBinding instance.
     */
    @NonNull
    public static ShapeImageBinding bind(@NonNull View view)
    {
        // id is reassigned before each lookup, so the throw branch always names the id that was
        // just missed.
        String missingId;
        int id;

        // Order is image, shape_label_1, shape_label_2, then subtitle; the first missing view
        // stops the method.
        id = R.id.shape_image_view;
        // The lookup casts to the declared type, so the view under shape_image_view must be a
        // ShapeableImageView or this line throws ClassCastException.
        ShapeableImageView shapeImageView = ViewBindings.findChildViewById(view, id);
        if (shapeImageView == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.shape_label_1;
        TextView label1 = ViewBindings.findChildViewById(view, id);
        if (label1 == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.shape_label_2;
        TextView label2 = ViewBindings.findChildViewById(view, id);
        if (label2 == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // label3 is found under subtitle, not a shape_ prefixed id; ToolbarBinding,
        // ImageFeedBinding and ImageTextBinding look up the same id name, so renaming it affects
        // all of them.
        id = R.id.subtitle;
        TextView label3 = ViewBindings.findChildViewById(view, id);
        if (label3 == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after every child is found, so a missing child is reported before
        // a root that is not a ConstraintLayout.
        return new ShapeImageBinding(
            (ConstraintLayout) view,
            shapeImageView,
            label1,
            label2,
            label3
        );
    }

    /**
     * Inflates the layout to create a new instance of ShapeImageBinding.
     *
     * @param inflater The LayoutInflater to use to inflate the layout.
     * @param parent   The parent view to attach the inflated layout to.
     * @param attach   Whether or not to attach the inflated layout to the parent view.
     * @return The ShapeImageBinding instance.
     */
    @NonNull
    public static ShapeImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach)
    {
        // This class has only the three-argument inflate; the root takes layout params from parent
        // and is added only when attach is true, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.shape_image_detail, parent, false);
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
