package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

/**
 * Binding class for recycler_view_include layout.
 */
public final class LoaderIncludeBinding
{

    /**
     * The root layout.
     */
    @NonNull
    private final LoaderLayout rootLayout;

    /**
     * The included binding.
     */
    @NonNull
    public final CardItemBinding2 includedBinding;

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
     * Constructor for LoaderIncludeBinding.
     *
     * @param rootLayout     The root layout.
     * @param includedBinding The included binding.
     * @param loaderLayout   The loader layout.
     * @param recyclerView   The recycler view.
     */
    private LoaderIncludeBinding(
        @NonNull LoaderLayout rootLayout,
        @NonNull CardItemBinding2 includedBinding,
        @NonNull LoaderLayout loaderLayout,
        @NonNull RecyclerView recyclerView
    ) {
        // bind passes the root for both rootLayout and loaderLayout, so they always refer to one
        // LoaderLayout.
        this.rootLayout = rootLayout;
        this.includedBinding = includedBinding;
        this.loaderLayout = loaderLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Binds the layout to the view.
     *
     * @param view The view to bind.
     * @return The LoaderIncludeBinding instance.
     */
    @NonNull
    public static LoaderIncludeBinding bind(@NonNull View view)
    {
        String missingId;
        int id;

        // The included layout is found by card_item and held as a plain View until it is bound
        // below.
        id = R.id.card_item;
        View includeView = ViewBindings.findChildViewById(view, id);

        if (includeView == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The included view is bound before the root is cast and before the recycler view is
        // checked, so anything CardItemBinding2.bind throws surfaces first.
        CardItemBinding2 includedBinding = CardItemBinding2.bind(includeView);

        // A root that is not a LoaderLayout throws ClassCastException here, after the included
        // view was bound.
        LoaderLayout loaderLayout = (LoaderLayout) view;

        // Uses include_recycler_view, not the recycler_view id other bindings share.
        id = R.id.include_recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new LoaderIncludeBinding(
            loaderLayout,
            includedBinding,
            loaderLayout,
            recyclerView
        );
    }

    /**
     * Inflates the layout to create a new instance of LoaderIncludeBinding.
     *
     * @param inflater The LayoutInflater to inflate the layout.
     * @return The LoaderIncludeBinding instance.
     */
    @NonNull
    public static LoaderIncludeBinding inflate(@NonNull LayoutInflater inflater)
    {
        // With no parent the root gets no container layout params and stays detached until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout to create a new instance of LoaderIncludeBinding.
     *
     * @param inflater The LayoutInflater to inflate the layout.
     * @param parent   The parent view to attach the inflated layout to.
     * @param attach   Whether or not to attach the inflated layout to the parent view.
     * @return The LoaderIncludeBinding instance.
     */
    @NonNull
    public static LoaderIncludeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach)
    {
        // Inflating against parent without attaching gives the root layout params from parent;
        // addView runs only when attach is true, and then parent must be non-null.
        final View root = inflater.inflate(R.layout.recycler_view_include, parent, false);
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
        return rootLayout;
    }

}
