package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorrovia.androidapp.R;

/**
 * Binding class for lottie_detail layout.
 */
public final class LottieDetailBinding
{

    /**
     * The root layout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The animation view.
     */
    @NonNull
    public final LottieAnimationView animationView;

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
     * The fourth label.
     */
    @NonNull
    public final TextView label4;

    /**
     * The fifth label.
     */
    @NonNull
    public final TextView label5;

    /**
     * The sixth label.
     */
    @NonNull
    public final TextView label6;

    /**
     * The seventh label.
     */
    @NonNull
    public final TextView label7;

    /**
     * The eighth label.
     */
    @NonNull
    public final TextView label8;

    /**
     * The ninth label.
     */
    @NonNull
    public final TextView label9;

    /**
     * The tenth label.
     */
    @NonNull
    public final TextView label10;

    /**
     * The eleventh label.
     */
    @NonNull
    public final TextView label11;

    /**
     * The twelfth label.
     */
    @NonNull
    public final TextView label12;

    /**
     * Constructor for LottieDetailBinding.
     *
     * @param rootLayout    The root layout.
     * @param animationView The animation view.
     * @param label1        The first label.
     * @param label2        The second label.
     * @param label3        The third label.
     * @param label4        The fourth label.
     * @param label5        The fifth label.
     * @param label6        The sixth label.
     * @param label7        The seventh label.
     * @param label8        The eighth label.
     * @param label9        The ninth label.
     * @param label10       The tenth label.
     * @param label11       The eleventh label.
     * @param label12       The twelfth label.
     */
    private LottieDetailBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull LottieAnimationView animationView,
        @NonNull TextView label1,
        @NonNull TextView label2,
        @NonNull TextView label3,
        @NonNull TextView label4,
        @NonNull TextView label5,
        @NonNull TextView label6,
        @NonNull TextView label7,
        @NonNull TextView label8,
        @NonNull TextView label9,
        @NonNull TextView label10,
        @NonNull TextView label11,
        @NonNull TextView label12
    ) {
        // Only bind calls this private constructor, after checking all thirteen children, so none
        // of these fourteen fields is ever null.
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
    }

    /**
     * Binds the layout to the view.
     *
     * @param view The view to bind.
     * @return The LottieDetailBinding instance.
     */
    @NonNull
    public static LottieDetailBinding bind(@NonNull View view)
    {
        // id always holds the id most recently searched for, so the exception names exactly the
        // view that was not found.
        String missingId;
        int id;

        // Checks run animation view first, then label_1 through label_12; the first missing view
        // throws and the later ones are never searched.
        id = R.id.animation_view;
        // The lookup casts to the declared type, so the view under animation_view must be a
        // LottieAnimationView or this assignment throws ClassCastException rather than the
        // missing-view message.
        LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
        if (animationView == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Each labelN field is tied to the id label_N with the same number, from label1 and
        // label_1 up to label12 and label_12; renumbering ids in the layout without keeping this
        // pairing moves text into the wrong fields.
        id = R.id.label_1;
        // As with the animation view, each view found under a label id must be a TextView,
        // otherwise the assignment fails with ClassCastException.
        TextView label1 = ViewBindings.findChildViewById(view, id);
        if (label1 == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.label_2;
        TextView label2 = ViewBindings.findChildViewById(view, id);
        if (label2 == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.label_3;
        TextView label3 = ViewBindings.findChildViewById(view, id);
        if (label3 == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.label_4;
        TextView label4 = ViewBindings.findChildViewById(view, id);
        if (label4 == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.label_5;
        TextView label5 = ViewBindings.findChildViewById(view, id);
        if (label5 == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.label_6;
        TextView label6 = ViewBindings.findChildViewById(view, id);
        if (label6 == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.label_7;
        TextView label7 = ViewBindings.findChildViewById(view, id);
        if (label7 == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.label_8;
        TextView label8 = ViewBindings.findChildViewById(view, id);
        if (label8 == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.label_9;
        TextView label9 = ViewBindings.findChildViewById(view, id);
        if (label9 == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.label_10;
        TextView label10 = ViewBindings.findChildViewById(view, id);
        if (label10 == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.label_11;
        TextView label11 = ViewBindings.findChildViewById(view, id);
        if (label11 == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This is the last check; reaching the constructor call means all thirteen children were
        // present.
        id = R.id.label_12;
        TextView label12 = ViewBindings.findChildViewById(view, id);
        if (label12 == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast after all lookups, so a missing child is reported ahead of a root that
        // is not a ConstraintLayout.
        return new LottieDetailBinding(
            (ConstraintLayout) view,
            animationView,
            label1,
            label2,
            label3,
            label4,
            label5,
            label6,
            label7,
            label8,
            label9,
            label10,
            label11,
            label12
        );
    }

    /**
     * Inflates the layout to create a new instance of LottieDetailBinding.
     *
     * @param inflater The LayoutInflater to use to inflate the layout.
     * @return The LottieDetailBinding instance.
     */
    @NonNull
    public static LottieDetailBinding inflate(@NonNull LayoutInflater inflater)
    {
        // With no parent the root gets no layout params from a container and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout to create a new instance of LottieDetailBinding.
     *
     * @param inflater The LayoutInflater to use to inflate the layout.
     * @param parent   The parent view to attach the inflated layout to.
     * @param attach   Whether or not to attach the inflated layout to the parent view.
     * @return The LottieDetailBinding instance.
     */
    @NonNull
    public static LottieDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach)
    {
        // Inflating against parent without attaching gives the root layout params from parent;
        // addView then attaches it only when attach is true, which requires a non-null parent.
        final View root = inflater.inflate(R.layout.lottie_detail, parent, false);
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
