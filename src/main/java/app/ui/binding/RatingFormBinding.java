/*
 * Binds a form layout: a ConstraintLayout root holding a Material button, a text input field, a
 * TextInputLayout, a LinearLayout, a RatingBar, a RecyclerView and a text view. inflate builds it
 * from a layout resource and passes the root to bind, which checks seven children in a fixed order
 * and throws naming the first one absent. actionButton, reviewList and textInput are second names
 * for button, recyclerView and editText, so each pair is one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RatingFormBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton button;

    /**
     * Found by its own ID, separately from textInputLayout; bind does not check how the two are
     * nested.
     */
    public final TextInputEditText editText;

    public final LinearLayout linearLayout;

    public final RatingBar ratingBar;

    public final RecyclerView recyclerView;

    public final TextInputLayout textInputLayout;

    public final TextView textView;

    /** The same view as button. */
    public final MaterialButton actionButton;

    /** The same view as recyclerView. */
    public final RecyclerView reviewList;

    /** The same view as editText. */
    public final TextInputEditText textInput;

    /**
     * The three aliases are set from the same parameters as their primary fields, so no view is
     * looked up twice.
     */
    private RatingFormBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, TextInputEditText textInputEditText, LinearLayout linearLayout, RatingBar ratingBar, RecyclerView recyclerView, TextInputLayout textInputLayout, TextView textView) {
        this.rootView = constraintLayout;
        this.button = materialButton;
        this.editText = textInputEditText;
        this.linearLayout = linearLayout;
        this.ratingBar = ratingBar;
        this.recyclerView = recyclerView;
        this.textInputLayout = textInputLayout;
        this.textView = textView;
        this.actionButton = materialButton;
        this.reviewList = recyclerView;
        this.textInput = textInputEditText;
    }

    /**
     * Lookup order: button, edit text, linear layout, rating bar, list, input layout, text.
     * Example: if the first four exist but the list does not, i holds the fifth ID and the message
     * names the list's resource.
     */
    public static RatingFormBinding bind(View view) {
        int i = 2131362014;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362014);
        if (materialButton != null) {
            i = 2131362265;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, 2131362265);
            if (textInputEditText != null) {
                i = 2131362708;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362708);
                if (linearLayout != null) {
                    i = 2131363151;
                    RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, 2131363151);
                    if (ratingBar != null) {
                        i = 2131363204;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363204);
                        if (recyclerView != null) {
                            i = 2131363606;
                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131363606);
                            if (textInputLayout != null) {
                                i = 2131364021;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131364021);
                                if (textView != null) {
                                    // The root is cast to ConstraintLayout only after all seven
                                    // lookups succeed.
                                    return new RatingFormBinding((ConstraintLayout) view, materialButton, textInputEditText, linearLayout, ratingBar, recyclerView, textInputLayout, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; the later children are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Attaches by hand after an unattached inflate; a null viewGroup with attachToParent true
     * fails at addView.
     */
    public static RatingFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558594, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the view bind received, typed as ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
