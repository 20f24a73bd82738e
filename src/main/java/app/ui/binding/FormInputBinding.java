/*
 * Inflates or binds the form_autocomplete layout and gathers its autocomplete field, text input
 * wrapper, container, four text views and a divider into one object. Both inflate overloads end in
 * bind, which checks each required child in a fixed order and throws naming the first absent id,
 * so a returned instance has every reference set. The one-argument inflate produces a detached
 * view that the caller must add to a hierarchy itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FormInputBinding {
    private final LinearLayout rootView;
    public final AutoCompleteTextView autoCompleteView;
    public final LinearLayout container;
    public final TextInputLayout inputLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView captionView;
    public final TextView hintView;
    /**
     * Typed as plain View because bind only needs to find R.id.lineView; the view's concrete class
     * is not checked.
     */
    public final View dividerView;

    private FormInputBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView autoCompleteView,
            @NonNull LinearLayout container, @NonNull TextInputLayout inputLayout,
            @NonNull TextView titleView, @NonNull TextView subtitleView,
            @NonNull TextView captionView, @NonNull TextView hintView,
            @NonNull View dividerView) {
        this.rootView = rootView;
        this.autoCompleteView = autoCompleteView;
        this.container = container;
        this.inputLayout = inputLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.hintView = hintView;
        this.dividerView = dividerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root receives no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, so the inflater returns the layout's own root
        // rather than the parent; a given parent still supplies the layout params.
        View root = inflater.inflate(R.layout.form_autocomplete, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment, so a missing child is reported only after the view has
        // already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static FormInputBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides which id the exception names when several children are missing:
        // only the first absent one in this sequence is reported.
        id = R.id.autoComplete;
        AutoCompleteTextView autoComplete = ViewBindings.findChildViewById(rootView, id);
        if (autoComplete != null) {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = R.id.formInputLayout;
                TextInputLayout formInputLayout = ViewBindings.findChildViewById(rootView, id);
                if (formInputLayout != null) {
                    id = R.id.titleText;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.subtitleText;
                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = R.id.captionText;
                            TextView captionText = ViewBindings.findChildViewById(rootView, id);
                            if (captionText != null) {
                                id = R.id.hintText;
                                TextView hintText = ViewBindings.findChildViewById(rootView, id);
                                if (hintText != null) {
                                    id = R.id.lineView;
                                    View lineView = ViewBindings.findChildViewById(rootView, id);
                                    if (lineView != null) {
                                        // Arguments are positional and four of them share the
                                        // TextView type, so reordering titleText, subtitleText,
                                        // captionText or hintText here would still compile but put
                                        // the wrong views in the fields. The root must be a
                                        // LinearLayout or this cast throws.
                                        return new FormInputBinding((LinearLayout) rootView, autoComplete,
                                                container,
                                                formInputLayout, titleText, subtitleText, captionText, hintText,
                                                lineView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id tried, which is the missing one, and getResourceName turns it into
        // a readable package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
