package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;

/**
 * Binding class for guideline_text_detail layout.
 */
public final class GuidelineTextBinding
{

    /**
     * The root layout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The guideline.
     */
    @NonNull
    public final Guideline guideline;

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
     * Constructor for GuidelineTextBinding.
     *
     * @param rootLayout The root layout.
     * @param guideline  The guideline.
     * @param label1     The first label.
     * @param label2     The second label.
     * @param label3     The third label.
     */
    private GuidelineTextBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull Guideline guideline,
        @NonNull TextView label1,
        @NonNull TextView label2,
        @NonNull TextView label3
    ) {
        // Only bind calls this private constructor, after null-checking all four children, so no
        // field is ever null.
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }

    /**
     * Binds the layout to the view.
     *
     * @param view The view to bind.
     * @return The GuidelineTextBinding instance.
     */
    @NonNull
    public static GuidelineTextBinding bind(@NonNull View view)
    {
        // id always holds the id most recently searched for, so the exception names the missing
        // view.
        String missingId;
        int id;

        // A Guideline is a View child of the ConstraintLayout, so it is required and null-checked
        // like the labels; removing it from the layout makes bind throw.
        id = R.id.guideline;
        // The lookup casts to the declared type, so the view under guideline must be a Guideline
        // or this line throws ClassCastException.
        Guideline guideline = ViewBindings.findChildViewById(view, id);
        if (guideline == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // label1 to label3 pair with guideline_label_1 to guideline_label_3 by number; the first
        // missing one stops the method.
        id = R.id.guideline_label_1;
        TextView label1 = ViewBindings.findChildViewById(view, id);
        if (label1 == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.guideline_label_2;
        TextView label2 = ViewBindings.findChildViewById(view, id);
        if (label2 == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.guideline_label_3;
        TextView label3 = ViewBindings.findChildViewById(view, id);
        if (label3 == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast after every lookup, so a missing child is reported before a root that
        // is not a ConstraintLayout.
        return new GuidelineTextBinding(
            (ConstraintLayout) view,
            guideline,
            label1,
            label2,
            label3
        );
    }

    /**
     * Inflates the layout to create a new instance of GuidelineTextBinding.
     *
     * @param inflater The LayoutInflater to use to inflate the layout.
     * @param parent   The parent view to attach the inflated layout to.
     * @param attach   Whether or not to attach the inflated layout to the parent view.
     * @return The GuidelineTextBinding instance.
     */
    @NonNull
    public static GuidelineTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach)
    {
        // This class has only the three-argument inflate; the root takes layout params from parent
        // and is added only when attach is true, which requires a non-null parent.
        final View root = inflater.inflate(R.layout.guideline_text_detail, parent, false);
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
