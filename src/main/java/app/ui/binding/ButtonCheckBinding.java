package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Binding class for button_check_detail layout.
 */
public final class ButtonCheckBinding
{

    /**
     * The root layout.
     */
    @NonNull
    private final LoaderLayout rootLayout;

    /**
     * The button.
     */
    @NonNull
    public final MaterialButton button;

    /**
     * The check box.
     */
    @NonNull
    public final CheckBox checkBox;
    
    /**
     * The loader layout.
     */
    @NonNull
    public final LoaderLayout loaderLayout;
    
    /**
     * The title text view.
     */
    @NonNull
    public final TextView titleView;

    /**
     * Constructor for ButtonCheckBinding.
     *
     * @param rootLayout   The root layout.
     * @param button       The button.
     * @param checkBox     The check box.
     * @param loaderLayout The loader layout.
     * @param titleView    The title text view.
     */
    private ButtonCheckBinding(
        @NonNull LoaderLayout rootLayout,
        @NonNull MaterialButton button,
        @NonNull CheckBox checkBox,
        @NonNull LoaderLayout loaderLayout,
        @NonNull TextView titleView
    ) {
        // rootLayout and loaderLayout are always the same view here, and bind null-checks the
        // other children before calling this constructor.
        this.rootLayout = rootLayout;
        this.button = button;
        this.checkBox = checkBox;
        this.loaderLayout = loaderLayout;
        this.titleView = titleView;
    }

    /**
     * Binds the layout to the view.
     *
     * @param view The view to bind.
     * @return The ButtonCheckBinding instance.
     */
    @NonNull
    public static ButtonCheckBinding bind(@NonNull View view)
    {
        // id holds the id most recently searched for, so the exception message names the view that
        // was missing.
        String missingId;
        int id;

        // Order is button, check box, root cast, then title; the first failure stops the method.
        id = R.id.button;
        // The lookup casts to the declared type, so the view under button must be a MaterialButton
        // or this line throws ClassCastException instead of the missing-view message.
        MaterialButton button = ViewBindings.findChildViewById(view, id);
        if (button == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.check_box;
        CheckBox checkBox = ViewBindings.findChildViewById(view, id);
        if (checkBox == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Because the cast sits here, a missing button or check box is reported before a root that
        // is not a LoaderLayout, and that before a missing title.
        LoaderLayout loaderLayout = (LoaderLayout) view;

        // The title comes from check_title, not the shared title id.
        id = R.id.check_title;
        TextView titleView = ViewBindings.findChildViewById(view, id);
        if (titleView == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ButtonCheckBinding(
            loaderLayout,
            button,
            checkBox,
            loaderLayout,
            titleView
        );
    }

    /**
     * Inflates the layout to create a new instance of ButtonCheckBinding.
     *
     * @param inflater The LayoutInflater to use to inflate the layout.
     * @return The ButtonCheckBinding instance.
     */
    @NonNull
    public static ButtonCheckBinding inflate(@NonNull LayoutInflater inflater)
    {
        // With no parent the root gets no container layout params and stays detached until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout to create a new instance of ButtonCheckBinding.
     *
     * @param inflater The LayoutInflater to use to inflate the layout.
     * @param parent   The parent view to attach the inflated layout to.
     * @param attach   Whether or not to attach the inflated layout to the parent view.
     * @return The ButtonCheckBinding instance.
     */
    @NonNull
    public static ButtonCheckBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach)
    {
        // Inflating against parent without attaching gives the root its layout params; addView
        // runs only when attach is true, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.button_check_detail, parent, false);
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
    public LoaderLayout getRoot()
    {
        // Same object as loaderLayout.
        return rootLayout;
    }

}
