package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

/**
 * Binding class for recycler_view layout.
 */
public final class LoaderListBinding2
{

    /**
     * The root layout.
     */
    @NonNull
    private final LoaderLayout rootLayout;

    /**
     * The loader layout.
     */
    @NonNull
    public final LoaderLayout loaderLayout;

    /**
     * The recycler view.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Constructor for LoaderListBinding2.
     *
     * @param rootLayout   The root layout.
     * @param loaderLayout The loader layout.
     * @param recyclerView The recycler view.
     */
    private LoaderListBinding2(
        @NonNull LoaderLayout rootLayout,
        @NonNull LoaderLayout loaderLayout,
        @NonNull RecyclerView recyclerView
    ) {
        // bind passes the same LoaderLayout for both rootLayout and loaderLayout, so the two
        // fields always refer to one view.
        this.rootLayout = rootLayout;
        this.loaderLayout = loaderLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Binds the layout to the view.
     *
     * @param view The view to bind.
     * @return The LoaderListBinding2 instance.
     */
    @NonNull
    public static LoaderListBinding2 bind(@NonNull View view)
    {
        String missingId;
        int id;

        // The root is cast before any lookup, so a root that is not a LoaderLayout throws
        // ClassCastException before the recycler view is checked.
        LoaderLayout loaderLayout = (LoaderLayout) view;

        // The search covers the root's descendants only, and a missing recycler view throws with
        // its resource name instead of returning null.
        id = R.id.loader_recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new LoaderListBinding2(
            loaderLayout,
            loaderLayout,
            recyclerView
        );
    }

    /**
     * Inflates the layout to create a new instance of LoaderListBinding2.
     *
     * @param inflater The LayoutInflater to use to inflate the layout.
     * @return The LoaderListBinding2 instance.
     */
    @NonNull
    public static LoaderListBinding2 inflate(@NonNull LayoutInflater inflater)
    {
        // With no parent the root gets no layout params from a container and is not attached; the
        // caller must add it to a view tree.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout to create a new instance of LoaderListBinding2.
     *
     * @param inflater The LayoutInflater to use to inflate the layout.
     * @param parent   The parent view to attach the inflated layout to.
     * @param attach   Whether or not to attach the inflated layout to the parent view.
     * @return The LoaderListBinding2 instance.
     */
    @NonNull
    public static LoaderListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach)
    {
        // Inflating against parent without attaching lets the root pick up layout params from
        // parent; it is added only when attach is true, and then parent must be non-null.
        final View root = inflater.inflate(R.layout.recycler_view, parent, false);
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
