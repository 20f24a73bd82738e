/*
 * Binds a ConstraintLayout root that holds one text view and one image view. bind requires both
 * and throws naming the first one missing, and getRoot returns the view that was passed in. No
 * inflate is offered, so the root must come from a tree built elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class IncludedLayoutTwo {
    private final ConstraintLayout rootView;

    public final TextView textView;

    public final ImageView imageView;

    private IncludedLayoutTwo(ConstraintLayout constraintLayout, TextView textView, ImageView imageView) {
        this.rootView = constraintLayout;
        this.textView = textView;
        this.imageView = imageView;
    }

    /**
     * The text is looked up before the image, so when both are absent the message names the text
     * view's ID.
     */
    public static IncludedLayoutTwo bind(View view) {
        int i = 2131362247;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362247);
        if (textView != null) {
            i = 2131362410;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362410);
            if (imageView != null) {
                return new IncludedLayoutTwo((ConstraintLayout) view, textView, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
