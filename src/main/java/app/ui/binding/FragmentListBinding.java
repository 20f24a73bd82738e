/*
 * Gives typed access to the views of the fragment_list layout, so callers don't repeat
 * findViewById calls. inflate builds the view tree and passes its root to bind. bind requires a
 * header include and a RecyclerView, wraps the header in an ItemInfoBinding, and throws
 * NullPointerException naming the first id it cannot find. The root is a LoaderLayout, and getRoot
 * and the loaderLayout field return that same object.
 */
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
 * ViewBinding для layout-файла с именем: {@code R.layout.fragment_list}.
 */
public final class FragmentListBinding {

    private final LoaderLayout rootLayout;

    @NonNull
    public final ItemInfoBinding headerBinding;
    @NonNull
    public final LoaderLayout loaderLayout;
    @NonNull
    public final RecyclerView resultList;

    private FragmentListBinding(@NonNull LoaderLayout rootView, @NonNull ItemInfoBinding headerBinding,
            @NonNull LoaderLayout loaderLayout, @NonNull RecyclerView resultList) {
        this.rootLayout = rootView;
        this.headerBinding = headerBinding;
        this.loaderLayout = loaderLayout;
        this.resultList = resultList;
    }

    @NonNull
    public LoaderLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentListBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the id just
        // searched, so the code after the block can name it. Lookups run in a fixed order, and
        // only the first missing view is reported.
        missingId: {
            id = R.id.header_binding;
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding == null) {
                break missingId;
            }
            // The header is a nested layout bound by its own bind. That bind can throw for one of
            // its inner views before entry_list is ever checked.
            ItemInfoBinding binding_headerBinding = ItemInfoBinding.bind(headerBinding);

            // Nothing is searched here because the root itself is the loader. A root of any other
            // type throws ClassCastException.
            LoaderLayout loaderLayout = (LoaderLayout) rootView;

            id = R.id.entry_list;
            RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
            if (resultList == null) {
                break missingId;
            }

            return new FragmentListBinding((LoaderLayout) rootView, binding_headerBinding,
                    loaderLayout, resultList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater make layout params suited to
        // the parent without adding the view. Attaching happens by hand below, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
