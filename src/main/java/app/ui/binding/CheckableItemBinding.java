/*
 * Binds a ConstraintLayout root holding a Material check box, an image view, two nested
 * ConstraintLayouts and three text views. Only bind is offered, so the layout must be inflated
 * elsewhere and its root passed in. bind checks seven children in a fixed order and throws naming
 * the first one absent, so a binding that is returned holds no null views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckableItemBinding {
    private final ConstraintLayout rootView;

    public final MaterialCheckBox checkBox;

    public final ImageView imageView;

    /**
     * A nested layout found by ID. It is a different view from rootView, which is the view passed
     * to bind.
     */
    public final ConstraintLayout constraintLayout;

    public final ConstraintLayout constraintLayout2;

    public final TextView textView;

    public final TextView textView2;

    public final TextView textView3;

    /**
     * Parameter names are shifted by one against the field names. The parameter constraintLayout
     * is the root, while constraintLayout2 and constraintLayout3 go into the fields
     * constraintLayout and constraintLayout2.
     */
    private CheckableItemBinding(ConstraintLayout constraintLayout, MaterialCheckBox materialCheckBox, ImageView imageView, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.checkBox = materialCheckBox;
        this.imageView = imageView;
        this.constraintLayout = constraintLayout2;
        this.constraintLayout2 = constraintLayout3;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    /**
     * Seven lookups in order: the check box, the image, the two nested layouts, then the three
     * texts. Example: if the check box and image exist but the first nested layout does not, i
     * holds the third ID when the throw runs.
     */
    public static CheckableItemBinding bind(View view) {
        int i = 2131362061;
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, 2131362061);
        if (materialCheckBox != null) {
            i = 2131362408;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362408);
            if (imageView != null) {
                i = 2131362578;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362578);
                if (constraintLayout != null) {
                    i = 2131362579;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362579);
                    if (constraintLayout2 != null) {
                        i = 2131363678;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363678);
                        if (textView != null) {
                            i = 2131363680;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363680);
                            if (textView2 != null) {
                                i = 2131363694;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363694);
                                if (textView3 != null) {
                                    // The root cast comes after every lookup, so a wrong root type
                                    // surfaces only when all seven children are present.
                                    return new CheckableItemBinding((ConstraintLayout) view, materialCheckBox, imageView, constraintLayout, constraintLayout2, textView, textView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; i names the first child that was missing, because later
        // lookups never ran.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
