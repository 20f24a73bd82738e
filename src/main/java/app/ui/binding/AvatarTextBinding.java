/*
 * Binds a ConstraintLayout root that holds a Drawee image view and a text view. bind finds both by
 * ID and builds the holder. No inflate helper is offered, so callers must pass an already inflated
 * tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

public final class AvatarTextBinding {
    private final ConstraintLayout rootView;

    public final SimpleDraweeView draweeView;

    public final TextView textView;

    private AvatarTextBinding(ConstraintLayout constraintLayout, SimpleDraweeView simpleDraweeView, TextView textView) {
        this.rootView = constraintLayout;
        this.draweeView = simpleDraweeView;
        this.textView = textView;
    }

    /**
     * Looks up the image first and then the text. i tracks the ID being looked up, so the
     * exception names whichever is missing first, and the root cast runs only once both are found.
     */
    public static AvatarTextBinding bind(View view) {
        int i = 2131362485;
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, 2131362485);
        if (simpleDraweeView != null) {
            i = 2131364148;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131364148);
            if (textView != null) {
                return new AvatarTextBinding((ConstraintLayout) view, simpleDraweeView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
