/*
 * Binds a layout whose root is a CardView holding two text views and one plain View child. inflate
 * builds the tree from a layout resource and hands it to bind, which finds all three children or
 * throws naming the missing one. titleText and subtitleText are second names for textView and
 * textView2.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

public final class CardSummaryBinding {
    private final CardView rootView;

    public final TextView textView;

    public final TextView textView2;

    /**
     * Typed only as View, so the lookup accepts any widget class that carries this ID.
     */
    public final View view;

    /** The same view as textView. */
    public final TextView titleText;

    /** The same view as textView2. */
    public final TextView subtitleText;

    /**
     * The aliases are filled from the same parameters as textView and textView2, so no extra
     * lookup is done.
     */
    private CardSummaryBinding(CardView cardView, TextView textView, TextView textView2, View view) {
        this.rootView = cardView;
        this.textView = textView;
        this.textView2 = textView2;
        this.view = view;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    /**
     * Lookups run in the order title text, subtitle text, plain view, and i follows that order for
     * the error message. Example: if both texts exist but the plain view does not, i holds the
     * third ID at the throw.
     */
    public static CardSummaryBinding bind(View view) {
        int i = 2131363767;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363767);
        if (textView != null) {
            i = 2131363822;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363822);
            if (textView2 != null) {
                i = 2131364228;
                View childView = ViewBindings.findChildViewById(view, 2131364228);
                if (childView != null) {
                    // The root is cast to CardView only after all three children are found; a root
                    // of another type throws ClassCastException here.
                    return new CardSummaryBinding((CardView) view, textView, textView2, childView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CardSummaryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attach set to false and adds the view by hand when attachToParent is true; in
     * that case viewGroup must not be null.
     */
    public static CardSummaryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558897, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public CardView getRoot() {
        return this.rootView;
    }
}
