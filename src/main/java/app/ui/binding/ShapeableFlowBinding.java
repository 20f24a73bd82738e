/*
 * Binds a ConstraintLayout root holding a Flow helper, a ShapeableImageView and six text views.
 * image and label1 to label6 are second names for imageView and textView to textView6. inflate
 * builds the tree from a layout resource and passes it to bind, which does eight lookups in a
 * fixed order and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableFlowBinding {
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout helper that is looked up like any child; bind requires it to be present.
     */
    public final Flow flow;

    public final ShapeableImageView imageView;

    public final TextView textView;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    /** The same view as imageView. */
    public final ShapeableImageView image;

    /** The same view as textView. */
    public final TextView label1;

    /** The same view as textView2. */
    public final TextView label2;

    /** The same view as textView3. */
    public final TextView label3;

    /** The same view as textView4. */
    public final TextView label4;

    /** The same view as textView5. */
    public final TextView label5;

    /** The same view as textView6. */
    public final TextView label6;

    /**
     * Each alias is set from the same parameter as its primary field, so label1 and textView are
     * one view, and so on.
     */
    private ShapeableFlowBinding(ConstraintLayout constraintLayout, Flow flow, ShapeableImageView shapeableImageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = constraintLayout;
        this.flow = flow;
        this.imageView = shapeableImageView;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.image = shapeableImageView;
        this.label1 = textView;
        this.label2 = textView2;
        this.label3 = textView3;
        this.label4 = textView4;
        this.label5 = textView5;
        this.label6 = textView6;
    }

    /**
     * Order: flow, image, then the six texts. i holds the ID of the current lookup. Example: if
     * the flow and image exist but the first text does not, i holds the third ID when the throw
     * runs.
     */
    public static ShapeableFlowBinding bind(View view) {
        int i = 2131362313;
        Flow flow = (Flow) ViewBindings.findChildViewById(view, 2131362313);
        if (flow != null) {
            i = 2131362432;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362432);
            if (shapeableImageView != null) {
                i = 2131363746;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363746);
                if (textView != null) {
                    i = 2131363780;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363780);
                    if (textView2 != null) {
                        i = 2131363808;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363808);
                        if (textView3 != null) {
                            i = 2131363854;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131363854);
                            if (textView4 != null) {
                                i = 2131364023;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131364023);
                                if (textView5 != null) {
                                    // This ID literal matches the one AnimatedStatsBinding looks
                                    // up for its textView5.
                                    i = 2131364066;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131364066);
                                    if (textView6 != null) {
                                        // The root is cast only after all eight children are
                                        // found.
                                        return new ShapeableFlowBinding((ConstraintLayout) view, flow, shapeableImageView, textView, textView2, textView3, textView4, textView5, textView6);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns i into the name of the first missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates without attaching, then adds the view to viewGroup when attachToParent is true,
     * before bind runs.
     */
    public static ShapeableFlowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131559040, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the same root object that bind received.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
