/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout, so
 * callers reach the image, container, loader, scroll view, list, title and divider without looking
 * them up again. Either inflate builds the view tree and hands its root to bind, or a caller
 * passes an existing root to bind directly. bind resolves every child before it constructs the
 * object, so an instance that exists has every field set, and a missing child ends in an exception
 * instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.core.LoaderLayout;

public final class LoaderScrollBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LoaderLayout loader;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    @NonNull
    public final View divider;

    private LoaderScrollBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView image,
            @NonNull LinearLayout container, @NonNull LoaderLayout loader,
            @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView,
            @NonNull TextView title, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.container = container;
        this.loader = loader;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.title = title;
        this.divider = divider;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LoaderScrollBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is created without layout parameters from
        // any parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoaderScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed to the inflater whatever the caller asked for, so a given parent only
        // supplies layout parameters; attaching is done by hand next, which keeps the returned
        // view the inflated root rather than the parent.
        View root = inflater.inflate(2131558615, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoaderScrollBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            // The id is written before each lookup so that, when a lookup returns null and the
            // labeled block is left by break, the variable still holds the id of the view that
            // failed.
            id = 2131362413;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = 2131362591;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131362897;
            LoaderLayout loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = 2131363031;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131363158;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131364148;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131364228;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view; the cast throws ClassCastException
            // if the view passed in is not a ConstraintLayout.
            return new LoaderScrollBinding((ConstraintLayout) rootView, image, container, loader,
                    scrollView, recyclerView, title, divider);
        }
        // Reached only by a break. getResourceName turns the remembered numeric id into its
        // resource name for the message, and throws Resources.NotFoundException if these resources
        // do not know that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
